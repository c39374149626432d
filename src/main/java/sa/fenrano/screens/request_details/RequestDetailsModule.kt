/*
 * Registers a Koin factory for the request-details presenter, with five more dependencies resolved
 * by type.
 */
package sa.fenrano.screens.request_details

import org.koin.core.qualifier.named
import org.koin.dsl.module

val requestDetailsModule = module {
	
	factory<RequestDetailsMvp.Presenter> {
		RequestDetailsPresenter(
			get(named("UI")),
			get(), get(), get(), get(), get()
		)
	}
	
}
