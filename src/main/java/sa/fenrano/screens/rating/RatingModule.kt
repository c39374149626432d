/*
 * Registers a Koin factory, so each injection gets a new rating presenter wired with the "UI"
 * coroutine context.
 */
package sa.fenrano.screens.rating

import kotlin.coroutines.CoroutineContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

val ratingModule = module {

    factory<RatingMvp.Presenter> {
        RatingPresenter(
            uiContext = get<CoroutineContext>(named("UI")),
            userRepository = get(),
            fenranoAnalytics = get()
        )
    }
}
