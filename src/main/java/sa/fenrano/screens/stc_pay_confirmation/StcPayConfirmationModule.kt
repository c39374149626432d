/*
 * Koin factory: every injection builds a new presenter from the "UI"-qualified dependency and one
 * other resolved instance.
 */
package sa.fenrano.screens.stc_pay_confirmation

import org.koin.core.qualifier.named
import org.koin.dsl.module

val stcPayConfirmationModule = module {
    factory<StcPayConfirmationMvp.Presenter>{
        StcPayConfirmationPresenter(get(named("UI")), get())
    }
}
