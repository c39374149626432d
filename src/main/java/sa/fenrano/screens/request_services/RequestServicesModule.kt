package sa.fenrano.screens.request_services

import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Each injection gets a new presenter, built from the "UI"-named dependency and one more.
 */
val requestServicesModule = module {
    factory<RequestServicesMvp.Presenter> {
        RequestServicesPresenter(get(named("UI")), get())
    }
}
