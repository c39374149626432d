/*
 * Registers a Koin factory that builds a new profile presenter for each injection, using the
 * context named "UI".
 */
package sa.fenrano.screens.technician_profile

import org.koin.core.qualifier.named
import org.koin.dsl.module

val technicianProfileModule = module {
    factory<TechnicianProfileMvp.Presenter> {
        TechnicianProfilePresenter(get(named("UI")), get(), get())
    }
}
