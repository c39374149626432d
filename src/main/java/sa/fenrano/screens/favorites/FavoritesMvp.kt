/*
 * The presenter receives taps on technicians and service choices, and drives the view's progress,
 * list, error, empty-state and navigation calls.
 */
package sa.fenrano.screens.favorites

import sa.fenrano.data.entities.Technician

interface FavoritesMvp {
    interface Presenter : sa.fenrano.arch.Presenter<View> {
        fun onRequestFenranoClicked(technician: Technician)
        fun onServiceSelected(serviceCode: String)
        fun onFenranoClicked(technician: Technician)
    }

    interface View {
        fun showProgress()
        fun hideProgress()
        fun showTechnicians(technicians: List<Technician>)
        /**
         * One overload takes a string resource id, the other a ready message; either way, the view
         * receives a callback that repeats the failed action.
         */
        fun showErrorWithRetryAction(error: Int, retryAction: () -> Unit)
        fun showErrorWithRetryAction(error: String, retryAction: () -> Unit)
        fun showChooseService(technicianServices: List<String>)
        fun openCreateRequest()
        fun openTechnicianDetails(technicianId: String)
        fun showEmptyState()
        fun hideEmptyState()
    }
}
