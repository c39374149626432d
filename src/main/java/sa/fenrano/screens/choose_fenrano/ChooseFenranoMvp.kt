/*
 * Sets the contract between the technician-choice screen and its presenter. The presenter calls
 * View methods to show loaders, errors, messages and navigation, and the view sends taps to
 * Presenter methods. Error and message methods come in String and Int pairs. The Int forms take
 * string resource ids such as R.string.general_error.
 */
package sa.fenrano.screens.choose_fenrano

import sa.fenrano.data.entities.Request

interface ChooseFenranoMvp {

    interface View {

        fun showChooseWorkerSuggestion()

        fun showLoading()

        fun showSwipeToRefreshLoading()

        fun hideSwipeToRefreshLoading()

        fun hideLoading()

        fun showErrorWithRetryAction(error: String, action: () -> Unit)

        fun showErrorWithRetryAction(error: Int, action: () -> Unit)

        fun showRequestDetails(request: Request)

        fun showRequestFailedError(error: String)

        fun showRequestFailedError(error: Int)

        fun showAcceptTechnicianError(technicianId: String, error: String)

        fun showAcceptTechnicianError(technicianId: String, error: Int)

        fun showCancellationReasons(reasons: List<String>)

        fun exit()

        fun showMessage(message: Int)

        fun goToTechnicianProfile(technicianId: String, requestId: String)

        fun showWaitForFenrano()

        fun openRequestDetails(requestId: String, requestPrettyId: Int)
    }

    interface Presenter : sa.fenrano.arch.Presenter<View> {
        fun getRequestDetails(requestPrettyId: Int, isRefreshing: Boolean)

        fun onRequestFenranoClicked(requestId: String?, requestPrettyId: Int, technicianId: String?)

        fun onCancelRequestClicked()

        fun onFenranoDetailsClicked(technicianId: String?)

        fun onChooseAutomaticTechnicianClicked(agreed: Boolean)

        /**
         * Both onConfirmCancelRequest overloads end in the same cancel call. The no-argument form
         * uses a reason index of 0 and no extra text.
         */
        fun onConfirmCancelRequest(reasonIndex: Int, userExtraText: String?)

        fun onConfirmCancelRequest()

        fun onBackClicked()
    }
}
