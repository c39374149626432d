/*
 * Drives the create-ticket screen by decoding the incoming request from JSON and loading complaint
 * reasons from the configs repository. It then tracks which reasons are selected and which
 * uploaded image URLs are attached. Each picked image is uploaded to Firebase Storage, and its
 * download URL is kept in memory. On create, the selected reason codes, optional details, image
 * URLs and invoice figures are sent through the tickets repository. onStart must receive non-null
 * JSON first, because it sets both the request and the reason list that create depends on.
 */
package sa.fenrano.screens.create_ticket

import android.net.Uri
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import sa.fenrano.R
import sa.fenrano.arch.BaseCoroutinePresenter
import sa.fenrano.data.configs.ConfigsRepository
import sa.fenrano.data.entities.ActualInvoiceRequest
import sa.fenrano.data.entities.ComplaintRequest
import sa.fenrano.data.entities.CreateTicketRequest
import sa.fenrano.data.entities.Request
import sa.fenrano.data.entities.TicketComplaint
import sa.fenrano.data.tickets.TicketsRepository
import sa.fenrano.network.Result
import sa.fenrano.utils.ReasonViewModel

class CreateTicketPresenter(
    uiContext: CoroutineContext,
    private val gson: Gson,
    private val configsRepository: ConfigsRepository,
    private val ticketsRepository: TicketsRepository
) : BaseCoroutinePresenter<CreateTicketMvp.View>(uiContext), CreateTicketMvp.Presenter {

    /**
     * Raw reasons from the configs; this stays null if loading the configs fails.
     */
    private var complaintReasons: List<TicketComplaint>? = null
    /**
     * Reasons as shown to the view, with their selection flags; create reads this list, not the
     * raw reasons.
     */
    private var complaintReasonsViewModel: List<ReasonViewModel>? = null
    private var request: Request? = null
    private val storage = FirebaseStorage.getInstance()
    /**
     * Download URLs of uploaded images in upload order; each change replaces the whole list.
     */
    private var complaintImages = listOf<String>()

    override fun onStart(requestJson: String?) {
        // Without JSON nothing is loaded and request stays null, so create returns early later.
        requestJson ?: return
        request = gson.fromJson(requestJson, Request::class.java)

        launch {
            getReasons()
            complaintReasonsViewModel = complaintReasons?.map {
                ReasonViewModel(it.code, it.name.orEmpty())
            }
            complaintReasonsViewModel?.let { presenterView?.setReasons(it) }
        }
    }

    override fun onReasonSelected(reason: ReasonViewModel) {
        // Only the entry whose code matches is flipped, so tapping a selected reason deselects it;
        // if no reasons were loaded, the result is an empty list.
        complaintReasonsViewModel = complaintReasonsViewModel?.map {
            if (it.code == reason.code)
                it.copy(isSelected = !it.isSelected)
            else
                it
        }.orEmpty()
        presenterView?.setReasons(complaintReasonsViewModel.orEmpty())
    }

    override fun onAddImageClicked() {
        presenterView?.showImagePicker()
    }

    override fun onDeleteImageClicked(position: Int) {
        // Removes the first entry equal to the URL at this position; a position outside the list
        // throws.
        complaintImages = complaintImages.minus(complaintImages[position])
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
        // The object name is the local time as yyyyMMdd_HHmmss, then an underscore, then the URI's
        // last path segment.
        val storageRef = storage.reference.child("Tickets/" + timeStamp + "_" + uri.lastPathSegment)

        val uploadTask = storageRef.putFile(uri, metadata)

        uploadTask.continueWithTask { task ->
            if (!task.isSuccessful) {
                task.exception?.let {
                    throw it
                }
            }
            storageRef.downloadUrl
        }.addOnCompleteListener { task ->
            presenterView?.hideLoading()
            // A failed upload or URL lookup shows a general error and no image is
            // added.
            if (task.isSuccessful) {
                val downloadUri = task.result
                complaintImages += downloadUri.toString()
                presenterView?.setImages(complaintImages)
            } else {
                presenterView?.showError(R.string.general_error)
            }
        }
    }

    override fun onCreateClicked(moreDetails: String, workerWage: Double?, partsCost: Double?) {
        val requestId = request?.id ?: return
        // Reasons must already be loaded; an empty selection still proceeds and sends no
        // complaints.
        val complaints = complaintReasonsViewModel?.filter { it.isSelected } ?: return
        presenterView?.showLoading()
        // Blank details become null; the invoice wraps the wage and cost as given, nulls included.
        val ticketRequest = CreateTicketRequest(
            requestId,
            moreDetails.takeIf {  moreDetails.isNotBlank() },
            complaintImages,
            complaints.map { ComplaintRequest(it.code) },
            ActualInvoiceRequest(workerWage, partsCost)
        )
        launch {
            // A GenericError without a message shows nothing, but loading is still hidden below
            // after every branch.
            when (val result = ticketsRepository.createTicket(ticketRequest)) {
                is Result.GenericError -> result.error?.let { presenterView?.showError(it) }
                is Result.NetworkError,
                is Result.Empty -> presenterView?.showError(R.string.general_error)
                is Result.Success -> {
                    presenterView?.showMessage(R.string.ticket_saved_successfully)
                    // Ticket details open only when the server returned an id; the screen exits
                    // either way.
                    result.value.id?.let {
                        presenterView?.openTicketDetails(it)
                    }
                    presenterView?.exit()
                }
            }
            presenterView?.hideLoading()
        }
    }

    private suspend fun getReasons() {
        // Only success sets complaintReasons; any other result closes the screen, and onStart then
        // skips setReasons because the list is still null.
        when (val result = configsRepository.getConfigs()) {
            is Result.Success -> {
                val response = result.value
                complaintReasons = response.enums?.ticketComplaintsList
            }
            else -> presenterView?.exit()
        }
    }

}
