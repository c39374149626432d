/*
 * Registers the create-request presenter with Koin and builds it from the UI coroutine context and
 * shared app services.
 */
package sa.fenrano.screens.create_request

import kotlin.coroutines.CoroutineContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import sa.fenrano.analytics.FenranoAnalytics
import sa.fenrano.data.deeplinks.DeepLinksDataManager
import sa.fenrano.data.user.UserRepository
import sa.fenrano.utils.RequestChangesListener

val createRequestModule = module {
    // A factory gives a fresh presenter on every injection.
    factory<CreateRequestMvp.Presenter> {
        CreateRequestPresenter(
            get<CoroutineContext>(named("UI")),
            get<UserRepository>(),
            get<RequestChangesListener>(),
            get<FenranoAnalytics>(),
            get<DeepLinksDataManager>()
        )
    }
}
