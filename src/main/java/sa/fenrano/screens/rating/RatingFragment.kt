/*
 * Renders the technician rating screen and forwards user actions to an injected presenter, which
 * answers through the RatingMvp.View calls implemented here. The presenter is attached once the
 * view exists and detached when the view is destroyed, so presenter callbacks touch the layout
 * only in between. On submit, the fragment gathers the request and technician IDs from the
 * activity's intent, the chosen emoji level, the selected tab properties and the details text, and
 * passes them in one call.
 */
package sa.fenrano.screens.rating

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.main.fragment_rating.*
import org.koin.android.ext.android.inject
import sa.fenrano.R
import sa.fenrano.data.entities.TechnicianReviewProperty
import sa.fenrano.screens.rating.RatingActivity.Companion.REQUEST_ID_KEY
import sa.fenrano.screens.rating.RatingActivity.Companion.TECHNICIAN_ID_KEY
import sa.fenrano.utils.RatingEmojisView
import sa.fenrano.utils.openStore
import sa.fenrano.utils.setGone
import sa.fenrano.utils.setVisible
import sa.fenrano.utils.showSnackbarError
import sa.fenrano.utils.showToast

class RatingFragment : Fragment(), RatingMvp.View, RatingEmojisView.Listener {

    private val presenter: RatingMvp.Presenter by inject()
    /**
     * Read lazily from the hosting activity's intent; either ID is null when its extra was not
     * set, and the presenter accepts nulls.
     */
    private val technicianId by lazy { requireActivity().intent.getStringExtra(TECHNICIAN_ID_KEY) }
    private val requestId by lazy { requireActivity().intent.getStringExtra(REQUEST_ID_KEY) }
    /**
     * Read fresh on each access, so submit gets the text as it stands at the moment of the tap.
     */
    private val ratingDetails: String?
        get() = detailsEditText.text?.toString()

    companion object {
        fun newInstance() = RatingFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_rating, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onAttachView(this)
        ratingEmojis.listener = this
        btnBack.setClickListener { presenter.onBackPressed() }
        submitBtn.setClickListener {
            presenter.onSubmitRatingClicked(requestId, technicianId, ratingEmojis.getSelectedRatingLevel(),
                ratingTabs.getSelectedProperties(), ratingDetails
            )
        }
    }

    override fun showRatingTabs() = ratingTabs.setVisible()

    override fun hideRatingTabs() = ratingTabs.setGone()

    override fun showPositiveRatingTabs() =
        ratingTabs.showPositiveTabs(TechnicianReviewProperty.positiveReviewProperties)

    override fun showNegativeRatingTabs() =
        ratingTabs.showNegativeTabs(TechnicianReviewProperty.negativeReviewProperties)

    /**
     * The emoji listener callback is relayed unchanged, and the presenter decides which tabs to
     * show.
     */
    override fun onRatingLevelClicked(isSelected: Boolean, isPositive: Boolean) =
        presenter.onRatingLevelClicked(isSelected, isPositive)

    override fun showErrorWithRetryAction(error: String, retryAction: () -> Unit) =
        showSnackbarError(error, true, retryAction)

    override fun showErrorWithRetryAction(error: Int, retryAction: () -> Unit) =
        showSnackbarError(error, true, retryAction)

    override fun showProgress() = progress.setVisible()

    override fun hideProgress() = progress.setGone()

    override fun showMessage(message: Int) = showToast(message)

    /**
     * Marks the activity result as OK, so a caller that started it for a result can tell a review
     * was sent; the activity is not finished here.
     */
    override fun announceTechnicianReviewed() = requireActivity().setResult(Activity.RESULT_OK)

    /**
     * Both dialog buttons report back to the presenter, which decides what happens next.
     */
    override fun showRateOnStore() {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(getString(R.string.dialog_rate_on_store_title))
            setMessage(getString(R.string.dialog_rate_on_store_message))
            setPositiveButton(getString(R.string.dialog_rate_on_store_open_store)) { _, _ ->
                presenter.onRateOnStoreClicked()
            }
            setNegativeButton(getString(R.string.general_cancel)) { _, _ ->
                presenter.onDismissRateOnStore()
            }
        }.show()
    }

    override fun openRateOnStore() = openStore()

    override fun exit() {
        requireActivity().finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDetachView()
    }
}
