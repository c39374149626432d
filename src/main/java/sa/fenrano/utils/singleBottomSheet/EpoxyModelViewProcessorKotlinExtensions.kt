/*
 * Lets Epoxy model-building code add a configured single-select row in one call.
 */
package sa.fenrano.utils.singleBottomSheet

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.singleSelectView(modelInitializer: SingleSelectViewModelBuilder.() -> Unit) {
    add(SingleSelectViewModel_().apply { modelInitializer() })
}
