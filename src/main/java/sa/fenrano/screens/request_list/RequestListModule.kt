/*
 * Registers the presenter as a factory, so each injection builds a new one using the "UI"
 * coroutine context and the repository.
 */
package sa.fenrano.screens.request_list

import kotlin.coroutines.CoroutineContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import sa.fenrano.data.requests.RequestRepository

val requestListModule = module {
    factory<RequestListMvp.Presenter> {
        RequestListPresenter(
            get<CoroutineContext>(named("UI")),
            get<RequestRepository>()
        )
    }
}
