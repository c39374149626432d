/*
 * Registers a Koin factory that builds a fresh create-ticket presenter from the context qualified
 * "UI" plus three injected dependencies.
 */
package sa.fenrano.screens.create_ticket

import org.koin.core.qualifier.named
import org.koin.dsl.module

val createTicketModule = module {
    factory<CreateTicketMvp.Presenter> {
        CreateTicketPresenter(
            get(named("UI")),
            get(),
            get(),
            get()
        )
    }
}
