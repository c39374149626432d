/*
 * Declares the Koin module that supplies the estimated-cost screen with its presenter.
 */
package sa.fenrano.screens.estimated_cost

import org.koin.core.qualifier.named
import org.koin.dsl.module

val estimatedCostModule = module {

    // This is a factory, not a single, so every injection gets a new presenter; uiContext is the
    // definition qualified "UI".
    factory<EstimatedCostMvp.Presenter> {
        EstimatedCostPresenter(
            uiContext = get(named("UI")),
            requestRepository = get(),
            configsRepository = get(),
            userRepository = get(),
            fenranoAnalytics = get(),
            deepLinksDataManager = get(),
            requestChangesListener = get()
        )
    }

}
