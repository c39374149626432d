/*
 * Drives the loyalty rewards screen: attaching a view logs a screen event and loads the points
 * configuration, then passes points, holder name, formatted expiry, redeem options and partners to
 * the view. A redeem click opens an estimation dialog for platinum entries and a confirmation for
 * the others, and confirming redeems through the repository. userTotalPoints, set by a successful
 * load, is the state the platinum branch reads. Every view call goes through the nullable
 * presenterView, so it is skipped while no view is attached.
 */
package sa.fenrano.screens.loyalty

import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import sa.fenrano.R
import sa.fenrano.analytics.FenranoAnalytics
import sa.fenrano.arch.BaseCoroutinePresenter
import sa.fenrano.data.entities.Partner
import sa.fenrano.data.entities.RedeemPointsEstimation
import sa.fenrano.data.user.UserRepository
import sa.fenrano.network.Result

class LoyaltyPresenter(
    uiContext: CoroutineContext,
    private val userRepository: UserRepository,
    private val fenranoAnalytics: FenranoAnalytics
) : BaseCoroutinePresenter<LoyaltyMvp.View>(uiContext), LoyaltyMvp.Presenter {

    /**
     * Expiry dates are formatted as day/month/year with English digits, whatever the device
     * locale.
     */
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)

    /**
     * This stays null until a load succeeds, and while it is null, platinum clicks show nothing.
     */
    private var userTotalPoints: Int? = null

    override fun onAttachView(presenterView: LoyaltyMvp.View) {
        super.onAttachView(presenterView)
        fenranoAnalytics.logEvent("rewards_screen")
        getLoyaltyPointsConfigs()
    }

    override fun onPartnerClicked(partner: Partner) {
        // A partner without a name is not logged, but the dialog is still shown.
        partner.name?.let { fenranoAnalytics.logEvent("partner_click", mapOf("name" to it)) }
        presenterView?.showPartnerDialog(partner)
    }

    fun getLoyaltyPointsConfigs() {
        // Progress is hidden after every result branch, but content is shown only on success.
        presenterView?.showProgress()
        presenterView?.hideContent()

        launch {
            when (val result = userRepository.getLoyaltyPointsConfigs()) {
                is Result.Success -> {
                    val response = result.value
                    userTotalPoints = response.points
                    presenterView?.showContent()
                    presenterView?.showUserPoints(
                        response.points,
                        userRepository.getCachedAccountDetails()?.name,
                        response.expireDate?.let { dateFormat.format(it) }
                    )
                    // A platinum entry opens the estimation dialog, where any amount is redeemed.
                    presenterView?.showRedeemPointsList(response.redeemPointsEstimation)
                    presenterView?.showPartners(response.partners.orEmpty())
                }
                is Result.GenericError -> result.error?.let {
                    // Retry reruns the whole load, which shows progress and hides content again.
                    presenterView?.showErrorWithRetryAction(it) {
                        getLoyaltyPointsConfigs()
                    }
                }
                is Result.Empty, is Result.NetworkError -> presenterView?.showErrorWithRetryAction(R.string.general_error) {
                    getLoyaltyPointsConfigs()
                }
            }
            presenterView?.hideProgress()
        }
    }

    override fun onRedeemPointsClicked(pointsEstimation: RedeemPointsEstimation) {
        // Nothing is logged when worth is null.
        pointsEstimation.worth?.let { fenranoAnalytics.logEvent("redeem_cash", mapOf("cash" to it)) }
        when {
            // Without loaded points, a platinum click only logs the analytics event.
            pointsEstimation.isPlatinum -> userTotalPoints?.let {
                presenterView?.showEstimationDialog(
                    it
                )
            }
            // The two conditions cover both values of isPlatinum, so exactly one branch runs.
            !pointsEstimation.isPlatinum -> presenterView?.showConfirmation(pointsEstimation)
        }
    }

    override fun onRedeemPointsConfirmed(pointsEstimation: RedeemPointsEstimation) {
        presenterView?.showProgress()
        launch {
            // Only the estimation's point count is sent, and progress is hidden at the end
            // whatever the result.
            val result = userRepository.redeemLoyaltyPoints(pointsEstimation.points)
            when (result) {
                is Result.Success -> {
                    fenranoAnalytics.logEvent("redeem_cash")
                    result.value.message?.let { presenterView?.showMessage(it) }
                    // The screen exits after success even when no message comes back.
                    presenterView?.exit()
                }
                is Result.GenericError -> result.error?.let {
                    presenterView?.showMessage(
                        it
                    )
                }
                is Result.Empty, is Result.NetworkError -> presenterView?.showMessage(R.string.general_error)
            }
            presenterView?.hideProgress()
        }
    }

    override fun onBackPressed() {
        presenterView?.exit()
    }
}
