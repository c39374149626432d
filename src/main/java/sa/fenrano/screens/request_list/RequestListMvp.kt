/*
 * Defines the contract between the request list screen and its presenter. The view exposes display
 * and navigation commands, and the presenter receives load and click events. The presenter takes
 * its attach and detach methods from a generic base typed to this view.
 */
package sa.fenrano.screens.request_list

import androidx.annotation.StringRes
import sa.fenrano.data.entities.Request

interface RequestListMvp {
    interface View {
        fun showSwipeToRefreshProgress()
        fun hideSwipeToRefreshProgress()
        fun showData(requests: List<Request>)
        fun showEmptyState()
        fun hideEmptyState()
        fun showProgress()
        fun hideProgress()
        fun showErrorWithRetryAction(error: String, retryAction: () -> Unit)
        /**
         * This overload takes a string resource id instead of text, so the view looks up the
         * message itself.
         */
        fun showErrorWithRetryAction(@StringRes error: Int, retryAction: () -> Unit)
        fun goToChooseTechnician(id: String, prettyId: Int)
        fun goToRequestDetails(id: String, prettyId: Int)
        fun goToConfirmReceipt(id: String, prettyId: Int)
    }

    interface Presenter : sa.fenrano.arch.Presenter<View> {
        fun onRequestClicked(request: Request)
        fun onStart(activeRequests: Boolean, swipeToRefresh: Boolean)
    }
}
