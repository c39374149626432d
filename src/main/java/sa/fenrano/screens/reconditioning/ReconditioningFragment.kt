/*
 * Shows the reconditioning request form and forwards its button clicks to an injected presenter,
 * which calls back into the view methods here. The presenter is attached once the view exists and
 * detached when it is destroyed, so callbacks reach only a live view hierarchy. On success the
 * request id and pretty id are put into the hosting activity's result under the two keys below.
 * The caller of ReconditioningActivity.show reads them from there.
 */
package sa.fenrano.screens.reconditioning

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import org.koin.android.ext.android.inject
import sa.fenrano.R
import sa.fenrano.utils.FenranoSquareButton
import sa.fenrano.utils.disableTouch
import sa.fenrano.utils.enableTouch
import sa.fenrano.utils.setGone
import sa.fenrano.utils.setVisible
import sa.fenrano.utils.showToast
import sa.fenrano.utils.showToastError

class ReconditioningFragment : Fragment(), ReconditioningMvp.View {
    companion object {
        const val REQUEST_ID_KEY = "request id"
        const val REQUEST_PRETTY_ID_KEY = "request pretty id"

        fun newInstance() = ReconditioningFragment()
    }

    private val presenter: ReconditioningMvp.Presenter by inject()

    /**
     * The text is read from the current view on each access, so it matches the field at the moment
     * of the click; requireView throws if no view exists.
     */
    private val reconditioningDetails: String?
        get() {
            val detailsEditText = requireView().findViewById<TextInputEditText>(R.id.detailsEditText)
            return detailsEditText.text?.toString()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_reconditioning, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onAttachView(this)

        requireView().findViewById<FenranoSquareButton>(R.id.btnBack).setOnClickListener {
            presenter.onBackPressed()
        }
        requireView().findViewById<TextView>(R.id.btnCreateRequest).setOnClickListener {
            presenter.onCreateRequestClicked(reconditioningDetails)
        }
    }

    override fun showError(error: String) {
        showToastError(error)
    }

    override fun showError(errorRes: Int) {
        showToastError(errorRes)
    }

    /**
     * Input is blocked while the request is in flight, so hideProgress must follow to restore
     * touch.
     */
    override fun showProgress() {
        requireView().findViewById<ProgressBar>(R.id.createRequestProgressbar).setVisible()
        disableTouch()
    }

    override fun hideProgress() {
        requireView().findViewById<ProgressBar>(R.id.createRequestProgressbar).setGone()
        enableTouch()
    }

    override fun showMessage(message: Int) {
        showToast(message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDetachView()
    }

    /**
     * This only sets the activity result; the activity stays open until exit is called.
     */
    override fun announceRequestCreated(requestId: String, prettyId: Int) {
        requireActivity().setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(REQUEST_ID_KEY, requestId)
            putExtra(REQUEST_PRETTY_ID_KEY, prettyId)
        })
    }

    override fun exit() {
        requireActivity().finish()
    }
}
