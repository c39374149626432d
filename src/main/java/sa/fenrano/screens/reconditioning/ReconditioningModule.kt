/*
 * Registers a Koin factory that builds a new reconditioning presenter per injection, using the
 * "UI"-qualified coroutine context.
 */
package sa.fenrano.screens.reconditioning

import org.koin.core.qualifier.named
import org.koin.dsl.module

val reconditioningModule = module {
	
	factory<ReconditioningMvp.Presenter> { ReconditioningPresenter(get(named("UI")), get(), get()) }
	
}
