/*
 * Defines the contract between the create-ticket screen and its presenter. The view renders
 * reasons, images, loading, errors and messages, and handles navigation. The presenter receives
 * user events and the JSON-encoded request passed in at start.
 */
package sa.fenrano.screens.create_ticket

import android.net.Uri
import sa.fenrano.utils.ReasonViewModel

interface CreateTicketMvp {
    interface View {
        fun setReasons(reasons: List<ReasonViewModel>)
        fun showError(error: Int)
        fun showLoading()
        fun hideLoading()
        fun showImagePicker()
        fun setImages(images: List<String>)
        fun exit()
        fun showError(error: String)
        fun openTicketDetails(ticketId: String)
        fun showMessage(message: Int)
    }

    interface Presenter : sa.fenrano.arch.Presenter<View> {
        fun onStart(requestJson: String?)
        fun onReasonSelected(reason: ReasonViewModel)
        fun onAddImageClicked()
        fun onDeleteImageClicked(position: Int)
        fun onBackClicked()
        fun onImageSelected(uri: Uri)
        /**
         * Wage and cost may be null when the user leaves them empty; they are sent to the server
         * as given.
         */
        fun onCreateClicked(moreDetails: String, workerWage: Double?, partsCost: Double?)
    }
}
