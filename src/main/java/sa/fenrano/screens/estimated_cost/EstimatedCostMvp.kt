/*
 * Defines the contract between the estimated-cost screen and its presenter: the presenter receives
 * user actions such as picking a payment method, adding a promo code or creating the request, and
 * answers through the view's show, hide and set calls.
 */
package sa.fenrano.screens.estimated_cost

import sa.fenrano.data.entities.PaymentMethod
import sa.fenrano.utils.OptionGroupCostView

interface EstimatedCostMvp {
    interface View {

        fun showError(error: Int)
        fun showError(error: String)
        fun showProgress()
        fun hideProgress()
        fun hidePaymentMethodPicker()
        fun hideCreateRequestProgress()
        fun hidePromoProgress()
        fun openHomeAndExit()
        fun showNoInsuranceForCashWarning()
        fun showCreateRequestProgress()
        fun showPromoAddedSuccess()

        fun showMessage(text: String)

        fun showMessage(text: Int)

        fun setPromoCode(promoCode: String)

        fun showPromoProgress()
        fun showPaymentMethodPicker(paymentMethod: PaymentMethod)
        /**
         * Pushes the whole cost breakdown in one call; costBeforeDiscount may be null while every
         * other total is always given.
         */
        fun setData(
            optionGroups: List<OptionGroupCostView.ViewModel>,
            sumCost: Float,
            vatCost: Float,
            estimatedCost: Float,
            costBeforeDiscount: Float?,
            discount: Float,
            hidePrices: Boolean
        )

        fun setPaymentMethod(paymentMethod: PaymentMethod)

        fun exit()
        fun setTotal(total: Double)
        fun showUseWalletCreditSwitch(balance: Double)
        fun hideUseWalletCreditSwitch()
    }

    interface Presenter : sa.fenrano.arch.Presenter<View> {
        fun onBackClicked()
        /**
         * Carries the wallet switch state at submit time, while onUseWalletCreditChecked reports
         * each toggle as it happens.
         */
        fun onCreateRequestClicked(useWalletCredit: Boolean)
        fun onUseWalletCreditChecked(isChecked: Boolean)
        fun onPaymentMethodSelected(paymentMethod: PaymentMethod)
        fun onPaymentMethodClicked()
        fun onAddPromoClicked(promoCode: String)
    }
}
