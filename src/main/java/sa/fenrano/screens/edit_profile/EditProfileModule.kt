/*
 * Registers with Koin a factory that builds a new EditProfilePresenter on each request, wiring in
 * the coroutine context qualified as "UI" plus the user, configs, locale and analytics
 * dependencies.
 */
package sa.fenrano.screens.edit_profile

import kotlin.coroutines.CoroutineContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import sa.fenrano.analytics.FenranoAnalytics
import sa.fenrano.data.configs.ConfigsRepository
import sa.fenrano.data.user.UserRepository
import sa.fenrano.utils.LocaleHelper

val editProfileModule = module {
  factory<EditProfileMvp.Presenter> {
    EditProfilePresenter(
      uiContext = get<CoroutineContext>(named("UI")),
      userRepository = get<UserRepository>(),
      configsRepository = get<ConfigsRepository>(),
      localeHelper = get<LocaleHelper>(),
      fenranoAnalytics = get<FenranoAnalytics>()
    )
  }
}
