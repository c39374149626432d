/*
 * Contract between the verification screen and its presenter: View exposes UI operations and
 * Presenter receives user events. The username stays nullable until the presenter checks it.
 */
package sa.fenrano.screens.verification

interface VerificationMvp {

    interface View {
        fun showLoading()
        fun hideLoading()

        fun showError(error: String)
        fun showError(error: Int)

        fun showVerificationTimeout()

        fun hideResend()
        fun showResend()

        fun hideVerificationTimeout()

        fun openHome()

        fun exit()
        fun exitAll()

        fun clearPin()
    }

    interface Presenter: sa.fenrano.arch.Presenter<View> {

        fun onVerifyClicked(username: String?, pin: String)
        fun onVerificationTimeout()
        fun onResendClicked(username: String?)

    }

}
