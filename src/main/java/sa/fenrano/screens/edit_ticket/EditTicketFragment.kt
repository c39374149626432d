/*
 * Renders the ticket-editing form and forwards each wired user action to the injected presenter,
 * which answers through the View methods. The ticket JSON is read from the hosting activity's
 * intent and passed to onStart once the view is attached. Cost fields are parsed on each access
 * and become null when the text is not numeric. Images come from a cropper chooser started for a
 * result, and its URI goes back to the presenter.
 */
package sa.fenrano.screens.edit_ticket

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.canhub.cropper.CropImage
import kotlinx.android.synthetic.main.fragment_edit_ticket.*
import org.koin.android.ext.android.inject
import sa.fenrano.R
import sa.fenrano.utils.ComplaintImageViewModel_
import sa.fenrano.utils.ComplaintReasonViewModel_
import sa.fenrano.utils.ReasonViewModel
import sa.fenrano.utils.setGone
import sa.fenrano.utils.setVisible
import sa.fenrano.utils.showSnackbarError
import sa.fenrano.utils.showToast

class EditTicketFragment : Fragment(), EditTicketMvp.View {

  /**
   * Read from the activity intent on each access; null when the extra is absent.
   */
  private val ticketJson: String?
    get() = requireActivity().intent.getStringExtra(EditTicketActivity.TICKET_JSON_KEY)

  private val moreDetails: String
    get() = detailsInput.text.toString()

  /**
   * Empty or non-numeric text gives null: "12a" gives null and "12.5" gives 12.5.
   */
  private val totalCost: Double?
    get() = totalValue.getText().toDoubleOrNull()

  private val partsCost: Double?
    get() = partsCostValue.getText().toDoubleOrNull()

  companion object {
    private const val IMAGE_PICKER_RC = 555

    fun newInstance(): EditTicketFragment {
      return EditTicketFragment()
    }
  }

  private val presenter by inject<EditTicketMvp.Presenter>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = inflater.inflate(R.layout.fragment_edit_ticket, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Attaching comes before onStart so the presenter can render the ticket into this view.
    presenter.onAttachView(this)
    presenter.onStart(ticketJson)

    addImages.setOnClickListener { presenter.onAddImageClicked() }

    btnBack.setOnClickListener {
      presenter.onBackClicked()
    }

    btnCreate.setOnClickListener {
      presenter.onCreateClicked(moreDetails, totalCost, partsCost)
    }

    btnDelete.setOnClickListener {
      presenter.onDeleteTicketClicked()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Pairs with the attach in onViewCreated, so the presenter follows the view lifecycle rather
    // than the fragment's.
    presenter.onDetachView()
  }

  override fun setReasons(reasons: List<ReasonViewModel>) {
    rvReasons.withModels {
      reasons.forEachIndexed { index, reason ->
        ComplaintReasonViewModel_().let {
          it.id(index)
          it.reason(reason)
          // Only items whose code equals the last reason's code lose the divider, so duplicate
          // codes would drop it from each of them.
          it.hasDivider(reasons.last().code != reason.code)
          it.clickListener { model, _, _, _ ->
            presenter.onReasonSelected(model.reason())
          }
          add(it)
        }
      }
    }
  }

  override fun setImages(images: List<String>) {
    rvImages.withModels {
      images.forEachIndexed { index, image ->
        ComplaintImageViewModel_().let {
          it.id(index)
          it.image(image)
          it.showDelete(true)
          // The lambda's fourth argument shadows the loop index, and that argument is what reaches
          // the presenter.
          it.deleteClickListener { _, _, _, index ->
            presenter.onDeleteImageClicked(index)
          }
          add(it)
        }
      }
    }
  }

  override fun showImagePicker() {
    // The false and true flags leave out document sources and include the camera.
    val intent = CropImage.getPickImageChooserIntent(
      requireContext(),
      getString(R.string.new_request_attach_photo),
      false,
      true
    )
    startActivityForResult(intent, IMAGE_PICKER_RC)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    super.onActivityResult(requestCode, resultCode, intent)
    // Cancelled picks and other request codes are ignored.
    if (resultCode == Activity.RESULT_OK && requestCode == IMAGE_PICKER_RC) {
      presenter.onImageSelected(
        CropImage.getPickImageResultUriContent(requireContext(), intent)
      )
    }
  }

  override fun showLoading() {
    loading.setVisible()
  }

  override fun hideLoading() {
    loading.setGone()
  }

  override fun showError(error: String) {
    showSnackbarError(error)
  }

  override fun showError(error: Int) {
    showSnackbarError(error)
  }

  override fun showMessage(message: Int) {
    showToast(message)
  }

  override fun setMoreDetails(moreDetails: String) {
    detailsInput.setText(moreDetails)
  }

  override fun setTotalCost(partsCost: String) {
    totalValue.setText(partsCost)
  }

  override fun setPartsCost(partsCost: String) {
    partsCostValue.setText(partsCost)
  }

  override fun exit() {
    requireActivity().finish()
  }
}
