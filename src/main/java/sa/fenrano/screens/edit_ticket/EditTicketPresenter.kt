/*
 * Loads an existing ticket for editing, lets the user change its complaint reasons, images,
 * details and invoice figures, and then saves or deletes it. onStart parses the ticket from JSON,
 * loads complaint reasons from configs, and pushes the reasons (with selection flags), images,
 * description and invoice values to the view. The parsed ticket, the reason view models and the
 * image URL list are held as mutable state. User actions replace that state, and onCreateClicked
 * reads it to build the update request. onStart must run first, because saving and deleting return
 * early when no ticket was parsed.
 */
package sa.fenrano.screens.edit_ticket

import android.net.Uri
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import com.google.gson.Gson
import kotlinx.coroutines.launch
import sa.fenrano.R
import sa.fenrano.arch.BaseCoroutinePresenter
import sa.fenrano.data.configs.ConfigsRepository
import sa.fenrano.data.entities.ActualInvoiceRequest
import sa.fenrano.data.entities.ComplaintRequest
import sa.fenrano.data.entities.EditTicketRequest
import sa.fenrano.data.entities.Ticket
import sa.fenrano.data.entities.TicketComplaint
import sa.fenrano.data.tickets.TicketsRepository
import sa.fenrano.network.Result
import sa.fenrano.utils.ReasonViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext

class EditTicketPresenter(
    uiContext: CoroutineContext,
    private val gson: Gson,
    private val configsRepository: ConfigsRepository,
    private val ticketsRepository: TicketsRepository
) :
    BaseCoroutinePresenter<EditTicketMvp.View>(uiContext),
    EditTicketMvp.Presenter {

    /**
     * Set only in onStart. While it is null, onCreateClicked and onDeleteTicketClicked return
     * without doing anything.
     */
    private var ticket: Ticket? = null
    private var complaintReasons: List<TicketComplaint>? = null
    /**
     * Built from complaintReasons in onStart, changed by onReasonSelected, and filtered by
     * isSelected in onCreateClicked.
     */
    private var complaintReasonsViewModel: List<ReasonViewModel>? = null

    private val storage: FirebaseStorage = FirebaseStorage.getInstance()
    /**
     * Holds download URLs. Each change assigns a new list instead of mutating the old one, and the
     * result is pushed to the view.
     */
    private var complaintImages: List<String> = emptyList()


    override fun onStart(ticketJson: String?) {
        // A null argument leaves the ticket null, so the screen stays empty and the save and
        // delete actions do nothing.
        if (ticketJson == null) return
        ticket = gson.fromJson(ticketJson, Ticket::class.java)
        launch {
            // Must finish before the mapping below. If the configs request fails, the view exits
            // and complaintReasons stays null, so no reasons are set.
            getReasons()
            val complaintCodes = ticket?.complaints?.map { it.complainName?.code }
            complaintReasonsViewModel = complaintReasons?.map {
                // For example, if the ticket's complaint codes are [A, C] and the reasons are A, B
                // and C, then A and C start selected and B does not. A reason with no name shows
                // as an empty string.
                ReasonViewModel(it.code, it.name ?: "", complaintCodes?.contains(it.code) == true)
            }
            complaintReasonsViewModel?.let { presenterView?.setReasons(it) }
            ticket?.images?.let {
                complaintImages = it
                presenterView?.setImages(complaintImages)
            }
            ticket?.description?.let { presenterView?.setMoreDetails(it) }

            ticket?.actualInvoice?.let { invoice ->
                invoice.workerWage?.let { presenterView?.setTotalCost(it.toString()) }
                invoice.partsCost?.let { presenterView?.setPartsCost(it.toString()) }
            }
        }
    }

    override fun onReasonSelected(reason: ReasonViewModel) {
        // Flips the flag only for the entry whose code matches, so tapping a selected reason
        // unselects it. If reasons were never loaded, the list becomes empty.
        complaintReasonsViewModel = complaintReasonsViewModel?.map {
            if (it.code == reason.code)
                it.copy(isSelected = !it.isSelected)
            else
                it
        } ?: emptyList()
        presenterView?.setReasons(complaintReasonsViewModel ?: emptyList())
    }

    override fun onAddImageClicked() {
        presenterView?.showImagePicker()
    }

    override fun onDeleteImageClicked(position: Int) {
        // position must be a valid index or this throws. minus removes the first entry equal to
        // that URL, which is a different entry if the same URL appears earlier in the list.
        val imageUrl = complaintImages[position]
        complaintImages = complaintImages.minus(imageUrl)
        presenterView?.setImages(complaintImages)
    }

    override fun onBackClicked() {
        presenterView?.exit()
    }

    override fun onImageSelected(uri: Uri) {
        presenterView?.showLoading()
        val metadata = StorageMetadata.Builder()
            .setContentType("image/jpeg")
            .build()

        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        // The object path is Tickets/<yyyyMMdd_HHmmss>_<last path segment>, so the same file
        // picked twice within one second maps to the same path.
        val storageRef = storage.reference.child("Tickets/${timeStamp}_${uri.lastPathSegment}")

        val uploadTask = storageRef.putFile(uri, metadata)

        // A failed upload rethrows its exception here, so the download URL is requested only after
        // a successful upload. Any failure hides the loading state and shows a general error.
        uploadTask.continueWithTask { task ->
            if (!task.isSuccessful) {
                task.exception?.let {
                    throw it
                }
            }
            storageRef.downloadUrl
        }.addOnCompleteListener { task ->
            presenterView?.hideLoading()
            if (task.isSuccessful) {
                val downloadUri = task.result
                // The URL is appended only after both the upload and the URL lookup succeed.
                complaintImages = complaintImages.plus(downloadUri.toString())
                presenterView?.setImages(complaintImages)
            } else {
                presenterView?.showError(R.string.general_error)
            }
        }
    }

    override fun onCreateClicked(moreDetails: String, workerWage: Double?, partsCost: Double?) {
        val ticketId = ticket?.id ?: return
        // Returns without sending anything if reasons never loaded. An empty selection is still
        // sent as an empty complaints list.
        val selectedReasons = complaintReasonsViewModel?.filter { it.isSelected } ?: return
        presenterView?.showLoading()
        // Blank or whitespace-only text is sent as a null description.
        val details = moreDetails.takeIf { it.isNotBlank() }
        val imagesUrl = complaintImages
        val reasonsRequest = selectedReasons.map { ComplaintRequest(it.code) }
        val actualInvoice = ActualInvoiceRequest(
            workerWage = workerWage,
            partsCost = partsCost
        )
        val request = EditTicketRequest(
            description = details,
            images = imagesUrl,
            complaints = reasonsRequest,
            actualInvoice = actualInvoice
        )
        launch {
            when (val response = ticketsRepository.updateTicket(
                ticketId,
                request
            )) {
                is Result.Success -> {
                    presenterView?.showMessage(R.string.ticket_saved_successfully)
                    presenterView?.exit()
                }
                is Result.GenericError -> response.error?.let {
                    presenterView?.showError(it)
                }
                is Result.NetworkError -> presenterView?.showError(R.string.general_error)
                is Result.Empty -> presenterView?.showError(R.string.general_error)
            }
            // Runs after every branch, including after exit() has been called.
            presenterView?.hideLoading()
        }
    }

    override fun onDeleteTicketClicked() {
        val ticketId = ticket?.id ?: return
        presenterView?.showLoading()
        launch {
            when (val response = ticketsRepository.deleteTicket(ticketId)) {
                is Result.Success -> {
                    presenterView?.showMessage(R.string.popup_deleted_successfully)
                    presenterView?.exit()
                }
                is Result.GenericError -> response.error?.let {
                    presenterView?.showError(it)
                }
                is Result.NetworkError -> presenterView?.showError(R.string.general_error)
                is Result.Empty -> {
                    presenterView?.showMessage(R.string.popup_deleted_successfully)
                    presenterView?.exit()
                }
            }
            presenterView?.hideLoading()
        }
    }

    private suspend fun getReasons() {
        val result = configsRepository.getConfigs()
        // Any result other than Success closes the screen. A Success with null enums leaves
        // complaintReasons null.
        if (result is Result.Success) {
            val configs = result.value
            val enums = configs.enums
            complaintReasons = enums?.ticketComplaintsList
        } else presenterView?.exit()
    }
}
