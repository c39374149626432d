/*
 * Registers shared helpers with Koin. The database, request-change listener and resource provider
 * are each created once and reused, while each injection of either presenter gets a new instance.
 * The presenters get the coroutine context registered under the name "UI" and collaborators that
 * are not declared here, so another loaded module has to provide them.
 */
package sa.fenrano.utils

import com.google.firebase.database.FirebaseDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import sa.fenrano.BuildConfig
import sa.fenrano.utils.loyalty_points_estimation.LoyaltyPointsEstimationMvp
import sa.fenrano.utils.loyalty_points_estimation.LoyaltyPointsEstimationPresenter
import sa.fenrano.utils.partner_points_redemption.PartnerPointsRedemptionMvp
import sa.fenrano.utils.partner_points_redemption.PartnerPointsRedemptionPresenter

val utilsModule = module {

    // The database is opened at the URL taken from the build configuration, not the default
    // instance.
    single { FirebaseDatabase.getInstance(BuildConfig.FIREBASE_DB) }

    single<RequestChangesListener> { RequestChangesListenerImpl(androidContext(), get()) }

    single<ResourceProvider> { ResourceProviderImpl(androidContext()) }

    // A factory rather than a single, so two screens never share one presenter's state.
    factory<LoyaltyPointsEstimationMvp.Presenter> {
        LoyaltyPointsEstimationPresenter(
            uiContext = get(named("UI")),
            userRepository = get()
        )
    }

    factory<PartnerPointsRedemptionMvp.Presenter> {
        PartnerPointsRedemptionPresenter(
            uiContext = get(named("UI")),
            userRepository = get(),
            resourceProvider = get(),
            fenranoAnalytics = get()
        )
    }
}
