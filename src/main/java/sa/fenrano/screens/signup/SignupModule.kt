/*
 * Koin factory that builds a new SignupPresenter on each request, using the "UI"-named context.
 */
package sa.fenrano.screens.signup

import org.koin.core.qualifier.named
import org.koin.dsl.module

val signupModule = module {
    factory<SignupMvp.Presenter> { SignupPresenter(get(named("UI")), get(), get(), get(), get()) }
}
