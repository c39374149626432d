/*
 * Defines the edit-ticket contract between a screen and its presenter. The view forwards user
 * events to the presenter: start, reason choice, image add or delete, create, delete and back. The
 * presenter answers through the view's setters, loading and error calls, the image picker and
 * exit.
 */
package sa.fenrano.screens.edit_ticket

import android.net.Uri
import sa.fenrano.utils.ReasonViewModel

//region contract
interface EditTicketMvp {

    interface View {
        fun showLoading()

        fun hideLoading()

        fun showError(error: String)

        fun showError(error: Int)

        fun showMessage(message: Int)

        fun setReasons(reasons: List<ReasonViewModel>)

        fun setMoreDetails(moreDetails: String)

        fun setPartsCost(partsCost: String)

        fun setImages(images: List<String>)

        fun setTotalCost(partsCost: String)

        fun showImagePicker()

        fun exit()
    }

    interface Presenter : sa.fenrano.arch.Presenter<View> {

        /**
         * The ticket JSON is nullable, so the presenter must also handle a start with no ticket.
         */
        fun onStart(ticketJson: String?)

        fun onReasonSelected(reason: ReasonViewModel)

        fun onImageSelected(uri: Uri)

        fun onDeleteImageClicked(position: Int)

        fun onAddImageClicked()

        /**
         * The costs are nullable, so empty or missing inputs can reach the presenter as null.
         */
        fun onCreateClicked(moreDetails: String, workerWage: Double?, partsCost: Double?)

        fun onDeleteTicketClicked()

        fun onBackClicked()
    }

}
//endregion
