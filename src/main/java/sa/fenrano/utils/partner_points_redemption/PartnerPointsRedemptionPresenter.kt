/*
 * Handles the dialog's events: it shows the partner on start, sends a redemption request for the
 * partner's code in a coroutine, and maps each Result variant to either the code screen or an
 * error message. Every view call goes through the nullable presenterView, so it is skipped
 * whenever that is null.
 */
package sa.fenrano.utils.partner_points_redemption

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.launch

import sa.fenrano.R
import sa.fenrano.analytics.FenranoAnalytics
import sa.fenrano.arch.BaseCoroutinePresenter
import sa.fenrano.data.entities.Partner
import sa.fenrano.data.entities.RedeemPartnerLoyaltyPointsRequest
import sa.fenrano.data.user.UserRepository
import sa.fenrano.network.Result
import sa.fenrano.utils.ResourceProvider

class PartnerPointsRedemptionPresenter(
    uiContext: CoroutineContext,
    private val userRepository: UserRepository,
    private val resourceProvider: ResourceProvider,
    private val fenranoAnalytics: FenranoAnalytics
) : BaseCoroutinePresenter<PartnerPointsRedemptionMvp.View>(uiContext), PartnerPointsRedemptionMvp.Presenter {

    override fun onStart(partner: Partner) {
        presenterView?.showData(partner)
    }

    override fun onExchangePointsClicked(partner: Partner) {
        // A partner without a name is not logged, but the points are still exchanged.
        partner.name?.let { fenranoAnalytics.logEvent("partner_redeem", mapOf("name" to it)) }
        presenterView?.showProgress()
        // The coroutine comes from BaseCoroutinePresenter, built with the given uiContext; the
        // spinner shown above is hidden after the when, whichever branch ran.
        launch {
            when (val result =
                userRepository.redeemPartnerLoyaltyPoints(RedeemPartnerLoyaltyPointsRequest(partner.code))) {
                is Result.Success -> presenterView?.showResultCode(result.value.code)
                is Result.GenericError -> result.error?.let { presenterView?.showMessage(it) }
                is Result.Empty,
                is Result.NetworkError -> presenterView?.showMessage(resourceProvider.getString(R.string.general_error))
            }
            presenterView?.hideProgress()
        }
    }

    override fun onCopyCodeToClipboardClicked(code: String) {
        presenterView?.copyTextToClipboard(code)
    }
}
