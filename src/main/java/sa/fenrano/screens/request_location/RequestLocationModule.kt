/*
 * Registers a Koin factory that builds a new location presenter per injection, using the "UI"
 * context and both repositories.
 */
package sa.fenrano.screens.request_location

import org.koin.core.qualifier.named
import org.koin.dsl.module

val requestLocationModule = module {

    factory<RequestLocationMvp.Presenter> {
        RequestLocationPresenter(get(named("UI")), configsRepository = get(), userRepository = get())
    }

}
