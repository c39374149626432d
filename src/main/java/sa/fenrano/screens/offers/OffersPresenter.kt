/*
 * Fetches offers when a view attaches and turns the repository Result into calls on the view.
 * Share clicks log an analytics event and pass the offer URL back to the view. Fetches run in
 * coroutines started by the base presenter with the given uiContext. Every view call goes through
 * the nullable presenterView, so it is skipped when no view is attached.
 */
package sa.fenrano.screens.offers

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import sa.fenrano.R
import sa.fenrano.analytics.FenranoAnalytics
import sa.fenrano.arch.BaseCoroutinePresenter
import sa.fenrano.data.entities.Offer
import sa.fenrano.data.user.UserRepository
import sa.fenrano.network.Result

/**
 * Presenter logic for [OffersFragment]
 */
class OffersPresenter(
    uiContext: CoroutineContext,
    private val userRepository: UserRepository,
    private val fenranoAnalytics: FenranoAnalytics
) : BaseCoroutinePresenter<OffersMvp.View>(uiContext), OffersMvp.Presenter {
    override fun onAttachView(presenterView: OffersMvp.View) {
        super.onAttachView(presenterView)
        // Runs on every attach, so recreating the view logs the event again and fetches again.
        fenranoAnalytics.logEvent("offers_screen")
        getOffers()
    }

    override fun onOfferClicked(offer: Offer) {
        // Clicking an offer currently triggers no action
    }

    override fun onShareOfferClicked(offer: Offer) {
        fenranoAnalytics.logEvent("share_offer_action")
        // An offer without a URL still logs the event but shares nothing.
        offer.url?.let {
            presenterView?.shareOffer(it)
        }
    }

    /**
     * Fetch user's available offers
     */
    fun getOffers() {
        presenterView?.showLoading()
        launch {
            // Called with the fixed arguments 0 and 10; no other values are requested here.
            val offersResponse = userRepository.getOffers(0, 10)
            when (offersResponse) {
                is Result.Success -> {
                    presenterView?.showOffers(offersResponse.value.offers)
                }
                is Result.GenericError -> offersResponse.error?.let {
                    presenterView?.showErrorWithRetryAction(
                        error = it,
                        retryAction = { getOffers() }
                    )
                }
                is Result.NetworkError, is Result.Empty -> {
                    presenterView?.showErrorWithRetryAction(
                        error = R.string.general_error,
                        retryAction = { getOffers() }
                    )
                }
            }
            // Runs after every branch, so loading is hidden on both success and failure.
            presenterView?.hideLoading()
        }
    }
}
