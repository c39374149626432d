/*
 * Shows the user's offers as an Epoxy list and forwards user actions to a presenter injected
 * through Koin. The fragment attaches itself to the presenter once its view exists and detaches
 * when the view is destroyed. In between, the presenter drives it through the view methods:
 * loading on and off, errors with a retry callback, the offer list and sharing a URL.
 */
package sa.fenrano.screens.offers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyRecyclerView
import org.koin.android.ext.android.inject
import sa.fenrano.R
import sa.fenrano.data.entities.Offer
import sa.fenrano.utils.SingleOfferViewModel_
import sa.fenrano.utils.disableTouch
import sa.fenrano.utils.enableTouch
import sa.fenrano.utils.setGone
import sa.fenrano.utils.setVisible
import sa.fenrano.utils.shareText
import sa.fenrano.utils.showSnackbarError

/**
 * Screen for displaying the list of available offers
 */
class OffersFragment : Fragment(), OffersMvp.View {
    companion object {
        fun newInstance() = OffersFragment()
    }

    /**
     * Resolved by Koin on first access, which is the attach call in onViewCreated.
     */
    private val presenter: OffersMvp.Presenter by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_offers, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching here, after the layout is inflated, matters because the presenter immediately
        // calls showLoading, which looks up views in the layout.
        presenter.onAttachView(this)
    }

    override fun showLoading() {
        disableTouch()
        // The view!! calls assume the presenter only calls back while the view exists; after
        // onDestroyView they would throw.
        view!!.findViewById<ProgressBar>(R.id.progress).setVisible()
    }

    override fun hideLoading() {
        view!!.findViewById<ProgressBar>(R.id.progress).setGone()
        enableTouch()
    }

    override fun showErrorWithRetryAction(error: String, retryAction: () -> Unit) {
        showSnackbarError(error, true, retryAction)
    }

    override fun showErrorWithRetryAction(error: Int, retryAction: () -> Unit) {
        showSnackbarError(error, true, retryAction)
    }

    override fun showOffers(offers: List<Offer>) {
        // Each call rebuilds the whole model list from the given offers, so an empty list clears
        // the screen.
        view!!.findViewById<EpoxyRecyclerView>(R.id.rvOffers).withModels {
            offers.forEach { offer ->
                add(SingleOfferViewModel_().apply {
                    // Epoxy uses this id to match models between rebuilds.
                    id(offer.id)
                    offer(offer)

                    // Reads the offer bound to the clicked model, so the callback always gets the
                    // offer of that row.
                    clickListener { model, _, _, _ ->
                        presenter.onOfferClicked(model.offer())
                    }

                    shareClickListener { model, _, _, _ ->
                        presenter.onShareOfferClicked(model.offer())
                    }
                })
            }
        }
    }

    override fun shareOffer(url: String) {
        shareText(url)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching here means the presenter stops calling back into a view that is gone.
        presenter.onDetachView()
    }
}
