/*
 * Registers the ticket list presenter in Koin, built from the "UI" coroutine context and the
 * tickets repository.
 */
package sa.fenrano.screens.ticket_list

import kotlin.coroutines.CoroutineContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import sa.fenrano.data.tickets.TicketsRepository

/**
 * Ticket list Koin module.
 */
val ticketsModule = module {
    factory { TicketListPresenter(get<CoroutineContext>(named("UI")), get<TicketsRepository>()) as TicketListMvp.Presenter }
}
