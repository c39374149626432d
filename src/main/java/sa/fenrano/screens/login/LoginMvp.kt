/*
 * Declares the contract between the login screen and its presenter: the view shows state and
 * navigates, and the presenter handles the login tap.
 */
package sa.fenrano.screens.login

interface LoginMvp {

    interface View {
        fun showLoading()
        fun hideLoading()
        fun showError(error: String)
        fun showError(error: Int)
        fun goToVerification(username: String)
        fun openSignup()
        fun showWorkerSignupDialog()
    }

    interface Presenter: sa.fenrano.arch.Presenter<LoginMvp.View> {
        fun onLoginClicked(username: String)
    }
}
