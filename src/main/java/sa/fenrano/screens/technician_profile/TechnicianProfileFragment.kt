/*
 * Displays a technician's profile as an Epoxy list made of a header, the positive and negative
 * review properties, and the reviews, acting as the view of TechnicianProfileMvp. The presenter is
 * injected by Koin, attached in onViewCreated and detached in onDestroyView, and it drives the
 * screen through the View methods. Both ids are read lazily from the host activity's Intent, so
 * each is null when that extra was not set.
 */
package sa.fenrano.screens.technician_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyRecyclerView
import org.koin.android.ext.android.inject
import sa.fenrano.R
import sa.fenrano.data.entities.Technician
import sa.fenrano.utils.FenranoSquareButton
import sa.fenrano.utils.ReviewPropertiesViewModel_
import sa.fenrano.utils.TechnicianReviewsViewModel_
import sa.fenrano.utils.TechnicianViewModel_
import sa.fenrano.utils.disableTouch
import sa.fenrano.utils.enableTouch
import sa.fenrano.utils.setGone
import sa.fenrano.utils.setVisible
import sa.fenrano.utils.showSnackbarError
import sa.fenrano.utils.showToast

class TechnicianProfileFragment :
    Fragment(),
    TechnicianProfileMvp.View {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_technician_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching comes before onStart so that calls back from onStart reach this view;
        // technicianId may be null here.
        presenter.onAttachView(this)
        presenter.onStart(technicianId)
        requireView().findViewById<FenranoSquareButton>(R.id.btnBack).setOnClickListener {
            presenter.onBackPressed()
        }
    }

    override fun showErrorWithRetryAction(error: String, retryAction: () -> Unit) {
        showSnackbarError(error, true, retryAction)
    }

    /**
     * Resource-id overload; both overloads pass true to showSnackbarError along with the retry
     * action.
     */
    override fun showErrorWithRetryAction(error: Int, retryAction: () -> Unit) {
        showSnackbarError(error, true, retryAction)
    }

    override fun showTechnicianDetails(technician: Technician) {
        // withModels rebuilds the whole list on each call, and Epoxy matches models across
        // rebuilds by the fixed ids set below.
        requireView().findViewById<EpoxyRecyclerView>(R.id.rvTechnicianDetails).withModels {
            TechnicianViewModel_()
                .id("Header view")
                .technician(technician)
                .requestFenranoClickListener { _, _, _, _ ->
                    presenter.onRequestTechnicianClicked(requestId, technicianId)
                }
                .addTo(this)
            ReviewPropertiesViewModel_()
                .id("Positive review properties")
                .positiveProperty(true)
                .title(R.string.fenrano_details_positive_feedback)
                .icon(R.drawable.ic_positive_review_properties)
                .properties(technician.positiveReviewProperties)
                .addTo(this)
            ReviewPropertiesViewModel_()
                .id("Negative review properties")
                .positiveProperty(false)
                .title(R.string.fenrano_details_negative_feedback)
                .icon(R.drawable.ic_negative_review_properties)
                .properties(technician.negativeReviewProperties)
                .addTo(this)
            TechnicianReviewsViewModel_()
                .id("Reviews")
                .apply {
                    // When reviews is null the setter is skipped and the model keeps its default.
                    technician.reviews?.let {
                        this.reviews(it)
                    }
                }
                .addTo(this)
        }
    }

    override fun showMessage(@StringRes message: Int) {
        showToast(message)
    }

    override fun showLoading() {
        // Touch stays disabled until hideLoading enables it again, so every showLoading needs a
        // matching hideLoading.
        requireView().findViewById<ProgressBar>(R.id.progress).setVisible()
        disableTouch()
    }

    override fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress).setGone()
        enableTouch()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with onAttachView in onViewCreated, so the presenter holds no view between the
        // two.
        presenter.onDetachView()
    }

    override fun exit() {
        // Finishes the whole host activity rather than popping the fragment.
        requireActivity().finish()
    }

    /**
     * Read on first access; null if there is no activity or the extra is absent.
     */
    private val technicianId by lazy { activity?.intent?.getStringExtra(TechnicianProfileActivity.TECHNICIAN_ID_KEY) }
    private val requestId by lazy { activity?.intent?.getStringExtra(TechnicianProfileActivity.REQUEST_ID_KEY) }

    private val presenter: TechnicianProfileMvp.Presenter by inject()

    companion object {
        fun newInstance() = TechnicianProfileFragment()
    }
}
