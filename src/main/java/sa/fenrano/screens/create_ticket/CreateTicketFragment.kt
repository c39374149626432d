/*
 * Renders the create-ticket form and passes user actions to an injected presenter. The presenter
 * calls back through CreateTicketMvp.View to fill the reason and image lists, toggle loading, show
 * errors and navigate. The request JSON, the details text and the cost fields are not stored. They
 * are read from the host activity's intent and the view at the moment they are needed. The
 * presenter is attached in onViewCreated before onStart and detached in onDestroyView. Picked
 * images come back through onActivityResult and reach the presenter as a URI.
 */
package sa.fenrano.screens.create_ticket

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyRecyclerView
import com.canhub.cropper.CropImage
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import org.koin.android.ext.android.inject
import sa.fenrano.R
import sa.fenrano.screens.ticketDetails.TicketDetailsActivity
import sa.fenrano.utils.ComplaintImageViewModel_
import sa.fenrano.utils.ComplaintReasonViewModel_
import sa.fenrano.utils.FenranoEditText
import sa.fenrano.utils.FenranoSquareButton
import sa.fenrano.utils.FullScreenLoading
import sa.fenrano.utils.ReasonViewModel
import sa.fenrano.utils.setGone
import sa.fenrano.utils.setVisible
import sa.fenrano.utils.showSnackbarError
import sa.fenrano.utils.showToast

class CreateTicketFragment : Fragment(), CreateTicketMvp.View {

    companion object {
        /**
         * Tags the picker launch so onActivityResult can tell its result apart from other results.
         */
        private const val IMAGE_PICKER_RC = 555

        fun newInstance() = CreateTicketFragment()
    }

    /**
     * Resolved lazily by Koin on first access, which here is onViewCreated.
     */
    private val presenter: CreateTicketMvp.Presenter by inject()

    /**
     * Reads the extra by the literal key that CreateTicketActivity writes; yields null if the
     * activity was started without it.
     */
    private val requestJson: String?
        get() = requireActivity().intent.getStringExtra("request_key")

    private val moreDetails: String
        get() = requireView().findViewById<TextInputEditText>(R.id.detailsInput).text.toString()

    /**
     * Non-numeric or blank text becomes null rather than throwing: "12.5" gives 12.5, while "" or
     * "abc" gives null.
     */
    private val totalCost: Double?
        get() = requireView().findViewById<FenranoEditText>(R.id.totalValue).getText()
            .toDoubleOrNull()

    private val partsCost: Double?
        get() = requireView().findViewById<FenranoEditText>(R.id.partsCostValue).getText()
            .toDoubleOrNull()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_ticket, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching first lets the presenter call back into the view during onStart.
        presenter.onAttachView(this)
        presenter.onStart(requestJson)

        requireView().findViewById<TextView>(R.id.addImages)
            .setOnClickListener { presenter.onAddImageClicked() }

        requireView().findViewById<FenranoSquareButton>(R.id.btnBack)
            .setOnClickListener { presenter.onBackClicked() }

        requireView().findViewById<MaterialButton>(R.id.btnCreate)
            .setOnClickListener {
                // The three values are read when the button is clicked, so the presenter gets the
                // current field contents.
                presenter.onCreateClicked(
                    moreDetails,
                    totalCost,
                    partsCost
                )
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDetachView()
    }

    override fun setReasons(reasons: List<ReasonViewModel>) {
        // withModels rebuilds the whole list on each call; model ids are list positions.
        requireView().findViewById<EpoxyRecyclerView>(R.id.rvReasons).withModels {
            reasons.forEachIndexed { index, reasonViewModel ->
                add(
                    ComplaintReasonViewModel_()
                        .id(index)
                        .reason(reasonViewModel)
                        .hasDivider(reasons.last().code != reasonViewModel.code)
                        .clickListener { model, _, _, _ ->
                            presenter.onReasonSelected(model.reason())
                        }
                )
            }
        }
    }

    override fun setImages(images: List<String>) {
        requireView().findViewById<EpoxyRecyclerView>(R.id.rvImages).withModels {
            images.forEachIndexed { index, image ->
                add(
                    ComplaintImageViewModel_()
                        .id(index)
                        .image(image)
                        .showDelete(true)
                        .deleteClickListener { _, _, _, position ->
                            presenter.onDeleteImageClicked(position)
                        }
                )
            }
        }
    }

    override fun showImagePicker() {
        // The chosen image comes back to onActivityResult under IMAGE_PICKER_RC.
        startActivityForResult(
            CropImage.getPickImageChooserIntent(
                requireContext(),
                getString(R.string.new_request_attach_photo),
                false,
                true
            ), IMAGE_PICKER_RC
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results for other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == IMAGE_PICKER_RC) {
            val imageUri = CropImage.getPickImageResultUriContent(requireContext(), data)
            presenter.onImageSelected(imageUri)
        }
    }

    override fun showLoading() {
        requireView().findViewById<FullScreenLoading>(R.id.loading).setVisible()
    }

    override fun hideLoading() {
        requireView().findViewById<FullScreenLoading>(R.id.loading).setGone()
    }

    override fun showError(error: String) {
        showSnackbarError(error)
    }

    /**
     * With the String overload, the presenter can pass either raw text or an Int id.
     */
    override fun showError(error: Int) {
        showSnackbarError(error)
    }

    override fun showMessage(message: Int) {
        showToast(message)
    }

    override fun exit() {
        // Finishing the host activity closes the whole screen, because that activity only hosts
        // this fragment.
        requireActivity().finish()
    }

    override fun openTicketDetails(ticketId: String) {
        // Starts the details screen without finishing this one; the presenter decides whether to
        // call exit as well.
        TicketDetailsActivity.show(requireContext(), ticketId)
    }
}
