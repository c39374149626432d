/*
 * Koin module that creates a new EditTicketPresenter on each request, passing the UI-named
 * dependency first.
 */
package sa.fenrano.screens.edit_ticket

import org.koin.core.qualifier.named
import org.koin.dsl.module

val editTicketModule = module {

    factory<EditTicketMvp.Presenter> {
        EditTicketPresenter(get(named("UI")), get(), get(), get())
    }
}
