package sa.fenrano.screens.technician_profile

import sa.fenrano.data.entities.Technician

interface TechnicianProfileMvp {

    interface Presenter : sa.fenrano.arch.Presenter<View> {

        /**
         * Called on Technician Profile page opened, with a reference to a technicianId.
         */
        fun onStart(technicianId: String?)
        /**
         * Called on a specific technician request sending
         */
        fun onRequestTechnicianClicked(requestId: String?, technicianId: String?)
        /**
         * Called when the back action is performed
         */
        fun onBackPressed()
    }

    interface View {
        /**
         * The error is either a string resource id or text from the failed result. retryAction
         * repeats the step that failed.
         */
        fun showErrorWithRetryAction(error: Int, retryAction: () -> Unit)
        fun showErrorWithRetryAction(error: String, retryAction: () -> Unit)

        fun showLoading()
        fun hideLoading()

        fun showTechnicianDetails(technician: Technician)
        fun exit()
        /**
         * Takes a string resource id. It is shown after a request succeeds and just before exit().
         */
        fun showMessage(message: Int)
    }

}
