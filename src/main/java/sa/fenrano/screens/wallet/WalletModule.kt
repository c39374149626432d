/*
 * Registers the wallet presenter as a Koin factory, built with the "UI" context.
 */
package sa.fenrano.screens.wallet

import org.koin.core.qualifier.named
import org.koin.dsl.module

val walletModule = module {

  factory<WalletMvp.Presenter> {
    WalletPresenter(
        uiContext = get(named("UI")),
        userRepository = get(),
        fenranoAnalytics = get()
    )
  }
}
