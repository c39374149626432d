/*
 * Registers a Koin factory, so each injection of the options presenter gets a new instance wired
 * with the "UI" coroutine context.
 */
package sa.fenrano.screens.options

import kotlin.coroutines.CoroutineContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

val optionsModule = module {

    factory<OptionsMvp.Presenter> {
        OptionsPresenter(
            uiContext = get<CoroutineContext>(named("UI")),
            configsRepository = get(),
            fenranoAnalytics = get()
        )
    }
}
