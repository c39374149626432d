/*
 * Registers the splash presenter as a Koin factory, so each injection builds a new SplashPresenter
 * with the UI-named coroutine context and three data dependencies.
 */
package sa.fenrano.screens.splash

import kotlin.coroutines.CoroutineContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import sa.fenrano.data.configs.ConfigsRepository
import sa.fenrano.data.deeplinks.DeepLinksDataManager
import sa.fenrano.data.user.UserRepository

val splashModule = module {

	factory<SplashMvp.Presenter> {
		SplashPresenter(
			get<CoroutineContext>(named("UI")), get<ConfigsRepository>(), get<UserRepository>(), get<DeepLinksDataManager>()
		)
	}
}
