/*
 * The contract between the offers screen and its presenter: the view renders loading, errors,
 * offers and sharing, and the presenter handles offer clicks and share clicks.
 */
package sa.fenrano.screens.offers

import sa.fenrano.data.entities.Offer

/**
 * MVP contract for Offer Screen
 */
interface OffersMvp {
    interface View {
        fun showLoading()
        fun hideLoading()
        fun showErrorWithRetryAction(error: String, retryAction: () -> Unit)
        /**
         * The Int overload takes a string resource id, such as R.string.general_error.
         */
        fun showErrorWithRetryAction(error: Int, retryAction: () -> Unit)
        fun showOffers(offers: List<Offer>)
        fun shareOffer(url: String)
    }

    interface Presenter : sa.fenrano.arch.Presenter<OffersMvp.View> {
        fun onOfferClicked(offer: Offer)
        fun onShareOfferClicked(offer: Offer)
    }
}
