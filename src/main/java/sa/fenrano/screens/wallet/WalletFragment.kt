/*
 * Renders the wallet screen and passes every tap to an injected presenter, which decides what
 * happens and calls back through the WalletMvp.View methods implemented here. The presenter is
 * attached and started once the layout exists and detached when it is destroyed, so its callbacks
 * are meant to run only while requireView() is valid. Payments open in separate activities for
 * result, and onActivityResult routes their successful outcomes back to the presenter by request
 * code.
 */
package sa.fenrano.screens.wallet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.main.fragment_wallet.view.*
import org.koin.android.ext.android.inject
import sa.fenrano.R
import sa.fenrano.screens.internal_browser.InternalBrowserActivity
import sa.fenrano.screens.stc_pay.StcPayActivity
import sa.fenrano.utils.PaymentIntent
import sa.fenrano.utils.disableTouch
import sa.fenrano.utils.enableTouch
import sa.fenrano.utils.hideKeyboard
import sa.fenrano.utils.setGone
import sa.fenrano.utils.setVisible
import sa.fenrano.utils.showSnackbarError
import sa.fenrano.utils.showToast

class WalletFragment : Fragment(), WalletMvp.View {

  /**
   * Resolved lazily from Koin; the module registers a factory, so each fragment instance gets its
   * own presenter.
   */
  private val presenter by inject<WalletMvp.Presenter>()

  /**
   * Lazy because requireContext() fails before the fragment is attached; the drawables are built
   * on the first select call.
   */
  private val selectedBackground by lazy {
    ContextCompat.getDrawable(requireContext(), R.drawable.background_payment_method_selected)
  }
  private val unselectedBackground by lazy {
    ContextCompat.getDrawable(requireContext(), R.drawable.background_payment_method_unselected)
  }

  /**
   * Read at click time, so the presenter gets the field's current text, which may be empty.
   */
  private val voucher get() = requireView().editVoucher.text.toString()
  private val amount get() = requireView().editAmount.text.toString()

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? = inflater.inflate(R.layout.fragment_wallet, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Attach comes before onStart so that any view call the presenter makes while starting has a
    // target.
    presenter.onAttachView(this)
    presenter.onStart()

    requireView().btnBack.setOnClickListener { presenter.onBackClicked() }
    requireView().stcPay.setOnClickListener { presenter.onStcPayClicked() }
    requireView().madaPay.setOnClickListener { presenter.onMadaClicked() }
    requireView().btnRechargeWithVoucher.setOnClickListener {
      presenter.onRechargeWithVoucherClicked(voucher)
    }
    requireView().btnRecharge.setOnClickListener { presenter.onRechargeWithCardClicked(amount) }
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // Pairs with the attach in onViewCreated, so the presenter stops referring to a view whose
    // layout is gone.
    presenter.onDetachView()
  }

  override fun showBalance(balance: String) {
    requireView().balance.text = balance
  }

  override fun showEmptyVoucherError() {
    requireView().editVoucher.error = getString(R.string.error_empty_voucher)
  }

  override fun showEmptyRechargeAmountError() {
    requireView().editAmount.error = getString(R.string.error_empty_amount)
  }

  override fun showUnselectedPaymentMethodError() {
    showToast(R.string.error_unselected_payment_method)
  }

  /**
   * Touch is blocked while the progress is shown, so taps cannot reach the buttons; hideLoading
   * undoes both in reverse order.
   */
  override fun showLoading() {
    requireView().progress.setVisible()
    disableTouch()
  }

  override fun hideLoading() {
    enableTouch()
    requireView().progress.setGone()
  }

  /**
   * Exactly one of stcPay and madaPay is highlighted at a time, and tamaraPay stays unselected in
   * both cases.
   */
  override fun selectStc() {
    requireView().stcPay.background = selectedBackground
    requireView().madaPay.background = unselectedBackground
    requireView().tamaraPay.background = unselectedBackground
  }

  override fun selectMada() {
    requireView().stcPay.background = unselectedBackground
    requireView().madaPay.background = selectedBackground
    requireView().tamaraPay.background = unselectedBackground
  }

  override fun showMessage(message: String) {
    showToast(message)
  }

  override fun showMessage(message: Int) {
    showToast(message)
  }

  override fun showErrorWithRetryAction(error: String, retryAction: () -> Unit) {
    showSnackbarError(error, true, retryAction)
  }

  override fun showErrorWithRetryAction(error: Int, retryAction: () -> Unit) {
    showSnackbarError(error, true, retryAction)
  }

  override fun openStcPayment(amount: Double) {
    // 532 is the STC Pay top-up request code
    startActivityForResult(StcPayActivity.buildIntent(requireContext(), null, amount, PaymentIntent.TOP_UP), 532)
  }

  /**
   * The caller picks the request code; onActivityResult handles only 765 this way, so a result for
   * any other code is ignored.
   */
  override fun openOnlinePayment(paymentUrl: String, requestCode: Int) {
    startActivityForResult(
        InternalBrowserActivity.buildIntent(requireContext(), paymentUrl),
        requestCode
    )
  }

  /**
   * The two checks are independent and both need RESULT_OK, so a cancelled payment screen calls
   * nothing on the presenter.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // 765 is the mada top-up request code
    if (resultCode == Activity.RESULT_OK &&
        requestCode == 765) {
      // If data is null, the presenter receives a null status.
      presenter.onMadaPaymentResult(data?.getStringExtra("mada_payment_status"))
    }

    if (resultCode == Activity.RESULT_OK &&
        requestCode == 532) {
      presenter.onStcPayConfirmed()
    }
  }

  override fun reset() {
    // Empties both inputs, so a later tap passes an empty string to the presenter.
    requireView().editVoucher.setText(null)
    requireView().editAmount.setText(null)

    requireContext().hideKeyboard(requireView())
  }

  override fun exit() {
    // Finishes the host activity, which closes the whole wallet screen and not just this fragment.
    requireActivity().finish()
  }

  companion object {
    fun newInstance(): WalletFragment = WalletFragment()
  }
}
