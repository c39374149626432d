/*
 * Acts as the passive view of the estimated-cost screen. It forwards button clicks, wallet-switch
 * toggles, promo-code text and payment choices to an injected presenter, and renders whatever the
 * presenter pushes back: the cost breakdown, payment method, wallet offer, progress indicators,
 * dialogs and toasts. The presenter is attached in onViewCreated and detached in onDestroyView, so
 * its calls into this view rely on the binding created in onCreateView. The payment sheet exists
 * only after showPaymentMethodPicker has run.
 */
package sa.fenrano.screens.estimated_cost

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import org.koin.android.ext.android.inject
import sa.fenrano.R
import sa.fenrano.data.entities.PaymentMethod
import sa.fenrano.databinding.FragmentEstimatedCostBinding
import sa.fenrano.screens.home.HomeActivity
import sa.fenrano.utils.ChoosePaymentBottomSheet
import sa.fenrano.utils.OptionGroupCostView
import sa.fenrano.utils.disableTouch
import sa.fenrano.utils.enableTouch
import sa.fenrano.utils.optionGroupCostView
import sa.fenrano.utils.setGone
import sa.fenrano.utils.setVisible
import sa.fenrano.utils.showToast
import sa.fenrano.utils.showToastError

class EstimatedCostFragment : Fragment(), EstimatedCostMvp.View, ChoosePaymentBottomSheet.Listener {

    companion object {
        const val REQUEST_ID_KEY = "request id"
        const val REQUEST_PRETTY_ID_KEY = "request pretty id"

        /**
         * Returns a fragment with no arguments bundle; everything it shows comes from the
         * presenter.
         */
        fun newInstance(): EstimatedCostFragment {
            return EstimatedCostFragment()
        }
    }

    /**
     * Assigned in onCreateView; any view method called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentEstimatedCostBinding
    /**
     * Assigned only by showPaymentMethodPicker, so hidePaymentMethodPicker before any show throws.
     */
    private lateinit var choosePaymentMethodSheet: ChoosePaymentBottomSheet
    /**
     * Koin resolves the presenter lazily, on first access in onViewCreated.
     */
    private val presenter by inject<EstimatedCostMvp.Presenter>()
    /**
     * Read at click time, so each create-request call sends the switch's current state.
     */
    private val useWalletCredit get() = binding.useWalletSwitch.isChecked

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEstimatedCostBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching before wiring listeners is safe because the binding was already inflated in
        // onCreateView.
        presenter.onAttachView(this)
        binding.btnBack.setOnClickListener { presenter.onBackClicked() }
        binding.btnCreateRequest.setOnClickListener {
            presenter.onCreateRequestClicked(useWalletCredit)
        }
        binding.btnPromoCode.setOnClickListener {
            presenter.onAddPromoClicked(binding.editPromoCode.getText())
        }
        binding.paymentMethodContainer.setOnClickListener {
            presenter.onPaymentMethodClicked()
        }
        // CompoundButton also fires this listener when the checked state is changed in code, not
        // only by touch.
        binding.useWalletSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onUseWalletCreditChecked(isChecked)
        }
    }

    override fun setPaymentMethod(paymentMethod: PaymentMethod) {
        // Cash has no icon, so the plain cash view replaces the image; any other value not matched
        // below throws.
        if (paymentMethod == PaymentMethod.CASH) {
            binding.paymentMethod.setGone()
            binding.cash.setVisible()
        } else {
            binding.cash.setGone()
            binding.paymentMethod.setVisible()
            binding.paymentMethod.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), when (paymentMethod) {
                        PaymentMethod.STC -> R.drawable.ic_stc_pay
                        PaymentMethod.MADA -> R.drawable.ic_mada_pay
                        PaymentMethod.TAMARA -> R.drawable.ic_tamara
                        else -> throw IllegalStateException("Cash doesn't have icon")
                    }
                )
            )
        }
    }

    override fun showPaymentMethodPicker(paymentMethod: PaymentMethod) {
        // Each call builds a new sheet and replaces the stored reference, handing it the current
        // method's key.
        choosePaymentMethodSheet = ChoosePaymentBottomSheet.newInstance(paymentMethod.key)
        choosePaymentMethodSheet.show(childFragmentManager, "ChoosePaymentBottomSheet")
    }

    override fun hidePaymentMethodPicker() {
        choosePaymentMethodSheet.dismiss()
    }

    override fun showCreateRequestProgress() {
        // Touch is blocked before the bar appears and restored only after it hides, so no second
        // request can be started while one is shown as running.
        disableTouch()
        binding.createRequestProgressbar.setVisible()
    }

    override fun hideCreateRequestProgress() {
        binding.createRequestProgressbar.setGone()
        enableTouch()
    }

    override fun openHomeAndExit() {
        val intent = HomeActivity.buildIntent(requireContext())
        // With CLEAR_TOP, an existing HomeActivity in the task has the activities above it
        // cleared; this method does not finish the current activity itself.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    override fun showNoInsuranceForCashWarning() {
        MaterialDialog(requireContext()).apply {
            title(R.string.warning_title)
            message(R.string.warning_no_insurance_for_cash)
            // Not cancelable, so the warning can be left only through the OK button.
            cancelable(false)
            positiveButton(R.string.general_ok)
        }.show()
    }

    override fun showUseWalletCreditSwitch(balance: Double) {
        binding.useWalletSwitch.setVisible()
        // For a balance of 25.5 the text is the first string, " 25.5 ", then the second string; a
        // whole balance such as 25.0 prints as "25.0".
        val switchText = getString(R.string.use_wallet_credit_1) + " " +
                "$balance" + " " + getString(R.string.use_wallet_credit_2)
        val balanceText = SpannableString(switchText)
        // Highlight the balance amount; failures leave the text unstyled
        try {
            balanceText.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(requireContext(), R.color.green)
                ),
                switchText.indexOf(balance.toString()),
                switchText.indexOf(balance.toString()) + balance.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Exception) {
        }
        binding.useWalletSwitch.text = balanceText
    }

    override fun hideUseWalletCreditSwitch() {
        binding.useWalletSwitch.setGone()
    }

    override fun setTotal(total: Double) {
        // Uses the same amount-plus-currency format as the values written in setData.
        binding.estimatedCost.text = "$total ${getString(R.string.general_currency)}"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with onAttachView in onViewCreated, so the presenter is detached once the
        // binding's views are torn down.
        presenter.onDetachView()
    }

    /**
     * Receives the choice made in the payment sheet and passes it on to the presenter unchanged.
     */
    override fun onPaymentMethodSelected(method: PaymentMethod) {
        presenter.onPaymentMethodSelected(method)
    }

    override fun showProgress() {
        binding.progress.setVisible()
    }

    override fun hideProgress() {
        binding.progress.setGone()
    }

    override fun setData(
        optionGroups: List<OptionGroupCostView.ViewModel>,
        sumCost: Float,
        vatCost: Float,
        estimatedCost: Float,
        costBeforeDiscount: Float?,
        discount: Float,
        hidePrices: Boolean
    ) {
        // Rebuilds the list models on each call, keying each model by its device code, so two
        // groups sharing a code would collide.
        binding.rvOptionGroups.withModels {
            for (optionGroup in optionGroups) {
                optionGroupCostView {
                    id(optionGroup.device.code)
                    optionGroup(optionGroup)
                }
            }
        }
        // Shown only for a positive discount, though the formatted text is written either way.
        binding.promoCodeDetails.setVisible(discount > 0)
        binding.promoCodeDetails.text = this.getString(R.string.promoCode_details, discount)
        binding.sumValue.text = "$sumCost ${getString(R.string.general_currency)}"
        binding.vatValue.text = "$vatCost ${getString(R.string.general_currency)}"
        binding.estimatedCost.text = "$estimatedCost ${getString(R.string.general_currency)}"
        // Hidden when there are no groups or prices must be hidden; the sum, VAT and total texts
        // are still updated underneath.
        binding.estimatedCostContainer.setVisible(optionGroups.isNotEmpty() && !hidePrices)
        binding.promoCodeContainer.setVisible()
        binding.rvOptionGroups.setVisible(optionGroups.isNotEmpty())
        binding.estimatedCostBeforeDiscount.setVisible(costBeforeDiscount != null)
        // A null cost writes the text "null", but the view was just hidden in that case.
        binding.estimatedCostBeforeDiscount.text = costBeforeDiscount.toString()
        // The strike-through flag is ORed into the existing flags, so repeated calls leave them
        // unchanged.
        binding.estimatedCostBeforeDiscount.paintFlags = binding.estimatedCostBeforeDiscount.paintFlags or
                Paint.STRIKE_THRU_TEXT_FLAG
    }

    override fun exit() {
        // Finishes the whole host activity, not just this fragment.
        requireActivity().finish()
    }

    override fun showError(error: String) {
        showToastError(error)
    }

    override fun showError(error: Int) {
        showToastError(error)
    }

    override fun showMessage(text: String) {
        showToast(text)
    }

    override fun showMessage(text: Int) {
        showToast(text)
    }

    override fun showPromoProgress() {
        binding.promoProgressbar.setVisible()
    }

    override fun hidePromoProgress() {
        binding.promoProgressbar.setGone()
    }

    override fun setPromoCode(promoCode: String) {
        binding.editPromoCode.setText(promoCode)
    }

    override fun showPromoAddedSuccess() {
        binding.promoSuccess.setVisible()
    }
}
