/*
 * Defines the contract between the wallet fragment and its presenter. The view passes raw user
 * input and lifecycle events through Presenter. The presenter drives display, navigation and
 * payment launches back through View.
 */
package sa.fenrano.screens.wallet

interface WalletMvp {

  interface Presenter : sa.fenrano.arch.Presenter<View> {
    fun onStart()

    fun onStcPayClicked()

    fun onMadaClicked()

    fun onRechargeWithVoucherClicked(voucher: String)

    /**
     * The amount arrives as raw text while openStcPayment takes a Double, so parsing happens
     * between the two calls.
     */
    fun onRechargeWithCardClicked(amount: String)

    fun onBackClicked()

    fun onMadaPaymentResult(paymentStatus: String?)

    fun onStcPayConfirmed()
  }

  interface View {
    fun showBalance(balance: String)

    fun showEmptyVoucherError()

    fun showEmptyRechargeAmountError()

    fun showUnselectedPaymentMethodError()

    fun showLoading()

    fun hideLoading()

    fun selectStc()

    fun selectMada()

    fun showMessage(message: String)

    fun showMessage(message: Int)

    fun showErrorWithRetryAction(error: String, retryAction: () -> Unit)

    fun showErrorWithRetryAction(error: Int, retryAction: () -> Unit)

    fun openStcPayment(amount: Double)

    fun openOnlinePayment(paymentUrl: String, requestCode: Int)

    fun reset()

    fun exit()
  }
}
