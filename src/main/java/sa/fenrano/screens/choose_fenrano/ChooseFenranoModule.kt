/*
 * Registers a Koin factory, so each injection of ChooseFenranoMvp.Presenter builds a new
 * ChooseFenranoPresenter from the "UI" coroutine context, the repository and the analytics.
 */
package sa.fenrano.screens.choose_fenrano

import kotlin.coroutines.CoroutineContext

import org.koin.core.qualifier.named
import org.koin.dsl.module

import sa.fenrano.analytics.FenranoAnalytics
import sa.fenrano.data.requests.RequestRepository

val chooseFenranoModule = module {
    factory<ChooseFenranoMvp.Presenter> { 
        ChooseFenranoPresenter(
            get<CoroutineContext>(named("UI")),
            get<RequestRepository>(),
            get<FenranoAnalytics>()
        )
    }
}
