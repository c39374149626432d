/*
 * Registers a Koin factory, so each injection gets a new LoginPresenter built with the context
 * named UI.
 */
package sa.fenrano.screens.login

import org.koin.core.qualifier.named
import org.koin.dsl.module

val loginModule = module {
    factory<LoginMvp.Presenter> {
        LoginPresenter(
            get(named("UI")),
            get(),
            get()
        )
    }
}
