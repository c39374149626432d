package sa.fenrano

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import sa.fenrano.data.ads.AdsRepository
import sa.fenrano.data.configs.ConfigsRepository
import sa.fenrano.data.user.UserRepository
import sa.fenrano.screens.choose_fenrano.ChooseFenranoMvp
import sa.fenrano.screens.confirm_receipt.ConfirmReceiptMvp
import sa.fenrano.screens.create_request.CreateRequestMvp
import sa.fenrano.screens.create_ticket.CreateTicketMvp
import sa.fenrano.screens.edit_profile.EditProfileMvp
import sa.fenrano.screens.edit_ticket.EditTicketMvp
import sa.fenrano.screens.estimated_cost.EstimatedCostMvp
import sa.fenrano.screens.favorites.FavoritesMvp
import sa.fenrano.screens.home.HomeMvp
import sa.fenrano.screens.login.LoginMvp
import sa.fenrano.screens.loyalty.LoyaltyMvp
import sa.fenrano.screens.menu.MenuMvp
import sa.fenrano.screens.offers.OffersMvp
import sa.fenrano.screens.options.OptionsMvp
import sa.fenrano.screens.rating.RatingMvp
import sa.fenrano.screens.reconditioning.ReconditioningMvp
import sa.fenrano.screens.request_details.RequestDetailsMvp
import sa.fenrano.screens.request_list.RequestListMvp
import sa.fenrano.screens.request_location.RequestLocationMvp
import sa.fenrano.screens.request_services.RequestServicesMvp
import sa.fenrano.screens.requests.RequestsMvp
import sa.fenrano.screens.send_gift.SendGiftMvp
import sa.fenrano.screens.services.ServicesMvp
import sa.fenrano.screens.signup.SignupMvp
import sa.fenrano.screens.splash.SplashMvp
import sa.fenrano.screens.stc_pay.StcPayMvp
import sa.fenrano.screens.stc_pay_confirmation.StcPayConfirmationMvp
import sa.fenrano.screens.technician_profile.TechnicianProfileMvp
import sa.fenrano.screens.ticketDetails.TicketDetailsMvp
import sa.fenrano.screens.ticket_list.TicketListMvp
import sa.fenrano.screens.verification.VerificationMvp
import sa.fenrano.screens.wallet.WalletMvp
import sa.fenrano.stubs.backend.Backend
import sa.fenrano.utils.LocaleHelper
import sa.fenrano.utils.loyalty_points_estimation.LoyaltyPointsEstimationMvp
import sa.fenrano.utils.partner_points_redemption.PartnerPointsRedemptionMvp

@RunWith(RobolectricTestRunner::class)
class KoinGraphTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun everyPresenterAndWorkerDependencyResolves() {
        // Robolectric creates the manifest's application, FenranoApp, whose onCreate starts Koin
        // with its module list.
        val koin = GlobalContext.get()
        // BuildConfig reads its hosts once, so they point at the replacement backend before any
        // binding builds a client.
        Backend.start()
        // What the fragments, dialogs and workers inject; a missing binding or argument throws.
        listOf(
            SplashMvp.Presenter::class, LoginMvp.Presenter::class, VerificationMvp.Presenter::class,
            SignupMvp.Presenter::class, HomeMvp.Presenter::class, ServicesMvp.Presenter::class,
            RequestsMvp.Presenter::class, MenuMvp.Presenter::class, OffersMvp.Presenter::class,
            RequestLocationMvp.Presenter::class, ChooseFenranoMvp.Presenter::class,
            RequestDetailsMvp.Presenter::class, RequestListMvp.Presenter::class,
            ConfirmReceiptMvp.Presenter::class, StcPayMvp.Presenter::class,
            StcPayConfirmationMvp.Presenter::class, TechnicianProfileMvp.Presenter::class,
            EditProfileMvp.Presenter::class, ReconditioningMvp.Presenter::class,
            FavoritesMvp.Presenter::class, RatingMvp.Presenter::class, LoyaltyMvp.Presenter::class,
            TicketListMvp.Presenter::class, CreateTicketMvp.Presenter::class,
            TicketDetailsMvp.Presenter::class, EditTicketMvp.Presenter::class,
            OptionsMvp.Presenter::class, EstimatedCostMvp.Presenter::class,
            RequestServicesMvp.Presenter::class, WalletMvp.Presenter::class,
            SendGiftMvp.Presenter::class, CreateRequestMvp.Presenter::class,
            LoyaltyPointsEstimationMvp.Presenter::class, PartnerPointsRedemptionMvp.Presenter::class,
            UserRepository::class, ConfigsRepository::class, AdsRepository::class, LocaleHelper::class
        ).forEach { koin.get<Any>(it) }
    }
}
