package sa.fenrano.screens.stc_pay

import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Builds a new StcPayPresenter per injection, passing the "UI"-qualified dependency first.
 */
val stcPayModule = module {
    factory<StcPayMvp.Presenter> { StcPayPresenter(get(qualifier = named("UI")), get()) }
}
