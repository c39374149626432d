package sa.fenrano.screens.loyalty

import org.koin.core.qualifier.named
import org.koin.dsl.module

val loyaltyModule = module {
    // A new presenter per injection; the first argument is the coroutine context named "UI".
    factory<LoyaltyMvp.Presenter> { LoyaltyPresenter(get(named("UI")), get(), get()) }
}
