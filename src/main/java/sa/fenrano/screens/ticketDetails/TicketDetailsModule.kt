/*
 * Registers a factory that builds a new ticket details presenter from the dependency qualified
 * "UI" plus two more resolved by type.
 */
package sa.fenrano.screens.ticketDetails

import org.koin.core.qualifier.named
import org.koin.dsl.module

val ticketDetailsModule = module {

    factory<TicketDetailsMvp.Presenter> { TicketDetailsPresenter(get(named("UI")), get(), get()) }

}
