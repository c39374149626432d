/*
 * Drives the wallet top-up screen: it shows the account balance, applies vouchers and sends card
 * recharges to whichever payment method the user picked. onStart collects the account details and
 * runs again after a successful voucher, a paid Mada result or an STC confirmation, so the shown
 * balance is refreshed. The chosen method is kept in selectedPaymentMethod, so onStcPayClicked or
 * onMadaClicked must run before onRechargeWithCardClicked. Every view call goes through the
 * nullable presenterView and is skipped while no view is attached.
 */
package sa.fenrano.screens.wallet

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import sa.fenrano.BuildConfig
import sa.fenrano.R
import sa.fenrano.analytics.FenranoAnalytics
import sa.fenrano.arch.BaseCoroutinePresenter
import sa.fenrano.data.entities.PaymentStatus
import sa.fenrano.data.user.UserRepository
import sa.fenrano.network.Result

class WalletPresenter(
    uiContext: CoroutineContext,
    private val userRepository: UserRepository,
    private val fenranoAnalytics: FenranoAnalytics
) : BaseCoroutinePresenter<WalletMvp.View>(uiContext), WalletMvp.Presenter {

    override fun onAttachView(presenterView: WalletMvp.View) {
        super.onAttachView(presenterView)

        // Logged on every attach, after the base class has stored the view.
        fenranoAnalytics.logEvent("charge_wallet")
    }

    /**
     * Stays null until a method button is tapped; only STC and MADA are assigned in this class.
     */
    private var selectedPaymentMethod: PaymentMethod? = null

    override fun onStart() {
        launch {
            userRepository.getAccountDetails().collect {
                // Success formats credits with two decimals, so 12.5 shows as "12.50". A
                // GenericError with a null message shows nothing. Each retry action calls onStart
                // again.
                when (it) {
                    is Result.Success -> presenterView?.showBalance(
                        String.format(
                            "%.2f",
                            it.value.credits
                        )
                    )
                    is Result.GenericError -> it.error?.let { message ->
                        presenterView?.showErrorWithRetryAction(message) { onStart() }
                    }
                    is Result.Empty, is Result.NetworkError -> presenterView?.showErrorWithRetryAction(
                        R.string.general_error
                    ) { onStart() }
                    else -> Unit
                }
            }
        }
    }

    override fun onBackClicked() {
        presenterView?.exit()
    }

    override fun onRechargeWithVoucherClicked(voucher: String) {
        if (voucher.isBlank()) {
            presenterView?.showEmptyVoucherError()
            return
        }
        // Loading is shown before the coroutine starts and hidden after whichever result branch
        // runs.
        presenterView?.showLoading()
        launch {
            when (val result = userRepository.addVoucher(voucher)) {
                is Result.Success -> {
                    result.value.message?.let { presenterView?.showMessage(it) }
                    // The view is reset before onStart reloads the balance.
                    presenterView?.reset()
                    onStart()
                }
                is Result.GenericError -> result.error?.let { presenterView?.showMessage(it) }
                is Result.Empty, is Result.NetworkError -> presenterView?.showMessage(R.string.general_error)
            }
            presenterView?.hideLoading()
        }
    }

    override fun onRechargeWithCardClicked(amount: String) {
        if (amount.isBlank()) {
            presenterView?.showEmptyRechargeAmountError()
            return
        }
        when (selectedPaymentMethod) {
            PaymentMethod.STC -> presenterView?.openStcPayment(amount.toDouble())
            PaymentMethod.MADA -> openMadaPayment(amount.toDouble())
            PaymentMethod.TAMARA -> error("Tamara is not allowed")
            null -> presenterView?.showUnselectedPaymentMethodError()
        }
    }

    private fun openMadaPayment(amount: Double) = launch {
        val token = userRepository.getLoggedInUserToken()
        // The Double is interpolated as is, so an amount of "50" ends up in the URL as
        // amount=50.0.
        val onlinePaymentUrl =
            "${BuildConfig.HOST}transactions/client/topup/onlinePayment/form/creditcard?&token=$token&amount=$amount"

        // 765 is the request code used for the online payment result
        presenterView?.openOnlinePayment(onlinePaymentUrl, 765)
    }

    override fun onStcPayClicked() {
        selectedPaymentMethod = PaymentMethod.STC
        presenterView?.selectStc()
    }

    override fun onMadaClicked() {
        selectedPaymentMethod = PaymentMethod.MADA
        presenterView?.selectMada()
    }

    override fun onMadaPaymentResult(paymentStatus: String?) {
        // Any status other than Paid, including null, shows the general error and leaves the
        // balance as it is.
        if (paymentStatus != PaymentStatus.Paid.status) {
            presenterView?.showMessage(R.string.general_error)
            return
        }
        onStart()
        presenterView?.reset()
    }

    override fun onStcPayConfirmed() {
        onStart()
        presenterView?.reset()
    }

    enum class PaymentMethod {
        STC, MADA, TAMARA
    }
}
