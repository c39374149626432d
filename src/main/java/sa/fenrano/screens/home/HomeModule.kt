/*
 * Registers Koin factory bindings for the presenters of the home, services, requests, menu and
 * offers screens, each under its Mvp.Presenter interface. Every presenter receives the dependency
 * qualified as "UI" for uiContext. Its repositories, analytics and other collaborators are
 * resolved by type from the same Koin graph.
 */
package sa.fenrano.screens.home

import org.koin.core.qualifier.named
import org.koin.dsl.module
import sa.fenrano.screens.menu.MenuMvp
import sa.fenrano.screens.menu.MenuPresenter
import sa.fenrano.screens.offers.OffersMvp
import sa.fenrano.screens.offers.OffersPresenter
import sa.fenrano.screens.requests.RequestsMvp
import sa.fenrano.screens.requests.RequestsPresenter
import sa.fenrano.screens.services.ServicesMvp
import sa.fenrano.screens.services.ServicesPresenter

val homeModule = module {
    // Because this is a factory rather than a single, each injection builds a fresh presenter, so
    // screens never share presenter state.
    factory<HomeMvp.Presenter> {
        HomePresenter(
            uiContext = get(named("UI")), requestRepository = get(),
            requestChangesListener = get(), deepLinksDataManager = get(), fenranoAnalytics = get()
        )
    }

    factory<ServicesMvp.Presenter> {
        ServicesPresenter(
            uiContext = get(named("UI")),
            adsRepository = get(),
            fenranoAnalytics = get(),
            configsRepository = get()
        )
    }

    factory<RequestsMvp.Presenter> {
        // This presenter needs only the "UI"-qualified dependency; Koin throws at resolution if no
        // definition carries that name.
        RequestsPresenter(uiContext = get(named("UI")))
    }

    factory<MenuMvp.Presenter> {
        MenuPresenter(
            uiContext = get(named("UI")), userRepository = get(),
            configsRepository = get(), resourceProvider = get(), fenranoAnalytics = get()
        )
    }

    factory<OffersMvp.Presenter> {
        OffersPresenter(
            uiContext = get(named("UI")), userRepository = get(),
            fenranoAnalytics = get()
        )
    }
}
