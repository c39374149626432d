/*
 * Registers the presenter as a factory, so each injection gets a new instance.
 */
package sa.fenrano.screens.verification

import org.koin.core.qualifier.named
import org.koin.dsl.module

val verificationModule = module {
    factory<VerificationMvp.Presenter> { VerificationPresenter(get(named("UI")), get(), get()) }
}
