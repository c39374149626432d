/*
 * Sets up the application process: onCreate starts Koin with every feature's dependency module,
 * registers the app as its own activity lifecycle observer, and installs a process-wide Coil image
 * loader that can decode SVG. The two companion flags are the state it shares with other code, and
 * only the resume and stop callbacks below write them.
 */
package sa.fenrano

import android.app.Activity
import android.app.Application
import android.os.Bundle
import coil.Coil
import coil.ImageLoader
import coil.decode.SvgDecoder
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import sa.fenrano.analytics.analyticsModule
import sa.fenrano.arch.coroutinesModule
import sa.fenrano.data.dataModule
import sa.fenrano.network.networkModule
import sa.fenrano.screens.choose_fenrano.ChooseFenranoActivity
import sa.fenrano.screens.choose_fenrano.chooseFenranoModule
import sa.fenrano.screens.confirm_receipt.confirmReceiptModule
import sa.fenrano.screens.create_request.createRequestModule
import sa.fenrano.screens.create_ticket.createTicketModule
import sa.fenrano.screens.edit_profile.editProfileModule
import sa.fenrano.screens.edit_ticket.editTicketModule
import sa.fenrano.screens.estimated_cost.estimatedCostModule
import sa.fenrano.screens.favorites.favoritesModule
import sa.fenrano.screens.home.homeModule
import sa.fenrano.screens.login.loginModule
import sa.fenrano.screens.loyalty.loyaltyModule
import sa.fenrano.screens.options.optionsModule
import sa.fenrano.screens.rating.ratingModule
import sa.fenrano.screens.reconditioning.reconditioningModule
import sa.fenrano.screens.request_details.RequestDetailsActivity
import sa.fenrano.screens.request_details.requestDetailsModule
import sa.fenrano.screens.request_list.requestListModule
import sa.fenrano.screens.request_location.requestLocationModule
import sa.fenrano.screens.request_services.requestServicesModule
import sa.fenrano.screens.send_gift.sendGiftModule
import sa.fenrano.screens.signup.signupModule
import sa.fenrano.screens.splash.splashModule
import sa.fenrano.screens.stc_pay.stcPayModule
import sa.fenrano.screens.stc_pay_confirmation.stcPayConfirmationModule
import sa.fenrano.screens.technician_profile.technicianProfileModule
import sa.fenrano.screens.ticketDetails.ticketDetailsModule
import sa.fenrano.screens.ticket_list.ticketsModule
import sa.fenrano.screens.verification.verificationModule
import sa.fenrano.screens.wallet.walletModule
import sa.fenrano.utils.utilsModule

class FenranoApp : Application(), Application.ActivityLifecycleCallbacks {

    /**
     * Process-wide flags that can be read without an instance; they start false each time the
     * process is created because nothing persists them.
     */
    companion object {
        var isRequestDetailsActivityVisible = false
        var isChooseFenranoActivityVisible = false
    }

    override fun onCreate() {
        super.onCreate()
        // A definition that a screen injects must be declared in one of these modules, or
        // resolving it at runtime fails.
        val modules = listOf(
            networkModule,
            dataModule,
            coroutinesModule,
            splashModule,
            loginModule,
            verificationModule,
            signupModule,
            homeModule,
            requestLocationModule,
            chooseFenranoModule,
            requestDetailsModule,
            requestListModule,
            confirmReceiptModule,
            stcPayModule,
            stcPayConfirmationModule,
            technicianProfileModule,
            editProfileModule,
            reconditioningModule,
            favoritesModule,
            ratingModule,
            loyaltyModule,
            utilsModule,
            analyticsModule,
            ticketsModule,
            createTicketModule,
            ticketDetailsModule,
            editTicketModule,
            optionsModule,
            estimatedCostModule,
            requestServicesModule,
            walletModule,
            sendGiftModule,
            createRequestModule
        )

        // Application.onCreate runs before any activity is created, so activity injections find
        // the graph ready. ERROR level limits Koin's logging to errors, and androidContext exposes
        // this Application to module definitions.
        startKoin {
            androidLogger(Level.ERROR)
            androidContext(this@FenranoApp)
            modules(modules)
        }

        // Passing the app itself routes every activity's lifecycle events to the overrides below,
        // which keeps the companion flags current.
        registerActivityLifecycleCallbacks(this)

        // Replaces Coil's default singleton loader, so requests through it use this configuration;
        // SvgDecoder lets SVG sources decode alongside bitmap formats.
        Coil.setImageLoader(
            ImageLoader.Builder(this)
                .componentRegistry {
                    add(SvgDecoder(this@FenranoApp))
                }
                .build()
        )
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is RequestDetailsActivity) {
            isRequestDetailsActivityVisible = true
        } else if (activity is ChooseFenranoActivity) {
            isChooseFenranoActivityVisible = true
        }
    }

    /**
     * Flags are set on resume but cleared on stop, so a flag stays true while its screen is only
     * paused: RequestDetailsActivity resumes (true), pauses (still true), stops (false).
     */
    override fun onActivityStopped(activity: Activity) {
        if (activity is RequestDetailsActivity) {
            isRequestDetailsActivityVisible = false
        } else if (activity is ChooseFenranoActivity) {
            isChooseFenranoActivityVisible = false
        }
    }

    /**
     * The interface requires these callbacks, but they do not touch the flags.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {}
}
