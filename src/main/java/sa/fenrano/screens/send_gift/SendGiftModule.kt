/*
 * Koin binding that builds a new send-gift presenter per injection, using the context qualified as
 * UI.
 */
package sa.fenrano.screens.send_gift

import org.koin.core.qualifier.named
import org.koin.dsl.module

val sendGiftModule = module {

    factory<SendGiftMvp.Presenter> {
        SendGiftPresenter(
            uiContext = get(named("UI")),
            userRepository = get(),
            fenranoAnalytics = get()
        )
    }

}
