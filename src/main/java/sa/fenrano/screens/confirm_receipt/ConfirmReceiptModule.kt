/*
 * Registers a Koin factory, so each injection of the confirm-receipt presenter builds a new
 * instance from container dependencies.
 */
package sa.fenrano.screens.confirm_receipt

import org.koin.core.qualifier.named
import org.koin.dsl.module

val confirmReceiptModule = module {
    factory<ConfirmReceiptMvp.Presenter> {
        ConfirmReceiptPresenter(
            get(named("UI")),
            get(),
            get(),
            get(),
            get()
        )
    }
}
