/*
 * Drives the estimated-cost screen of a request draft: on attach it loads cached configs, applies
 * any promo code from a deep link, then fetches the wallet balance and a cost estimate, and shows
 * the chosen payment method. Draft state is held in RequestDraftBuilder, which this presenter
 * reads and updates (promo code, payment method, wallet flag) before building and submitting the
 * request. Estimate lines are resolved to devices and options by matching codes against the cached
 * configs. The last estimate total and wallet balance are kept in fields so the wallet-credit
 * toggle can recompute the displayed total without a network call.
 */
package sa.fenrano.screens.estimated_cost

import kotlin.coroutines.CoroutineContext
import kotlin.math.max

import kotlinx.coroutines.launch

import sa.fenrano.R
import sa.fenrano.analytics.FenranoAnalytics
import sa.fenrano.arch.BaseCoroutinePresenter
import sa.fenrano.data.configs.ConfigsRepository
import sa.fenrano.data.deeplinks.DeepLinksDataManager
import sa.fenrano.data.entities.ConfigResponse
import sa.fenrano.data.entities.CostEstimationResponse
import sa.fenrano.data.entities.Device
import sa.fenrano.data.entities.Option
import sa.fenrano.data.entities.OptionGroupCostResponse
import sa.fenrano.data.entities.PaymentMethod
import sa.fenrano.data.requests.RequestRepository
import sa.fenrano.data.user.UserRepository
import sa.fenrano.network.Result
import sa.fenrano.utils.OptionGroupCostView
import sa.fenrano.utils.RequestChangesListener
import sa.fenrano.utils.RequestDraftBuilder

class EstimatedCostPresenter(
    uiContext: CoroutineContext,
    private val requestRepository: RequestRepository,
    private val configsRepository: ConfigsRepository,
    private val userRepository: UserRepository,
    private val fenranoAnalytics: FenranoAnalytics,
    private val deepLinksDataManager: DeepLinksDataManager,
    private val requestChangesListener: RequestChangesListener,
    ) : BaseCoroutinePresenter<EstimatedCostMvp.View>(uiContext), EstimatedCostMvp.Presenter {
    /**
     * Assigned in onAttachView before any estimate is requested; getDevice and getOption read it,
     * so they fail with UninitializedPropertyAccessException if reached before attach.
     */
    private lateinit var configs: ConfigResponse

    /**
     * Total of the most recent successful estimate; stays 0.0 until one arrives.
     */
    private var estimatedCost: Double = 0.0

    /**
     * Last non-null balance received; a later result without credits hides the switch but leaves
     * this value unchanged.
     */
    private var userCredit: Double = 0.0

    override fun onAttachView(presenterView: EstimatedCostMvp.View) {
        super.onAttachView(presenterView)
        launch {
            // Throws IllegalArgumentException when no configs are cached.
            configs = requireNotNull(configsRepository.getCachedConfigs())

            // The deep-link promo is written to the draft before getCostEstimation builds its
            // request.
            deepLinksDataManager.promoCode?.let {
                presenterView.setPromoCode(it)
                RequestDraftBuilder.promoCode = it
            }

            // Each call launches its own coroutine, so balance and estimate requests run
            // concurrently and their results may arrive in either order.
            getBalance()
            getCostEstimation()

            presenterView.setPaymentMethod(RequestDraftBuilder.paymentMethod)

        }
    }

    // region get balance

    private fun getBalance() {
        launch {
            // Runs once per emission, so the switch is shown or hidden again each time the account
            // details flow emits.
            userRepository.getAccountDetails().collect { result ->
                if (result is Result.Success) {

                    val balance = result.value.credits
                    if (balance != null) {
                        userCredit = balance

                        presenterView?.showUseWalletCreditSwitch(userCredit)
                    } else {
                        presenterView?.hideUseWalletCreditSwitch()
                    }

                } else {
                    presenterView?.hideUseWalletCreditSwitch()
                }
            }
        }
    }


    // endregion

    // region get cost estimation

    private fun getCostEstimation() {
        val request = RequestDraftBuilder.buildCostEstimationRequest()

        // With no option groups nothing is requested and no progress is shown, so estimatedCost
        // keeps its previous value.
        if (request.optionGroups.isNullOrEmpty()) return

        presenterView?.showProgress()
        launch {
            when (val result = requestRepository.getCostEstimation(request)) {
                is Result.Success -> showData(result.value)

                is Result.GenericError -> {
                    // A GenericError carrying no error shows nothing, though the progress is still
                    // hidden below.
                    result.error?.let {
                        presenterView?.showError(it)
                    }
                }

                is Result.NetworkError, is Result.Empty -> presenterView?.showError(R.string.general_error)
            }
            // Reached after every result branch, so the progress indicator is always cleared once
            // the call returns.
            presenterView?.hideProgress()
        }
    }

    private fun showData(costEstimationResponse: CostEstimationResponse) {
        val optionGroupsViewModels: MutableList<OptionGroupCostView.ViewModel> = mutableListOf()

        // Groups estimate lines by device, so the number of lines per device becomes its count;
        // lines with codes A, A, B give A with deviceCount 2 and B with 1.
        val optionGroups: Map<String, List<OptionGroupCostResponse>> =

            costEstimationResponse.calculatedCost.optionGroups.groupBy { it.deviceCode }

        optionGroups.forEach { (key, value) ->

            optionGroupsViewModels.add(
                OptionGroupCostView.ViewModel(
                    getDevice(costEstimationResponse, key),
                    deviceCount = value.count(),
                    options = value.associate {
                        // Keyed by Option, so if one device has two lines with the same option,
                        // the later amount replaces the earlier one.
                        getOption(costEstimationResponse, it.deviceCode, it.optionCode) to it.amount
                    }
                )
            )
        }

        estimatedCost = costEstimationResponse.calculatedCost.total.toDouble()
        val vat = costEstimationResponse.calculatedCost.vat.toFloat()

        presenterView?.setData(
            optionGroupsViewModels,
            costEstimationResponse.calculatedCost.subTotal,
            vat,
            costEstimationResponse.calculatedCost.total,
            if (costEstimationResponse.calculatedCost.subTotal + vat == costEstimationResponse.calculatedCost.total) null
            else costEstimationResponse.calculatedCost.subTotal + vat,
            costEstimationResponse.calculatedCost.discount,
            RequestDraftBuilder.shouldHidePrices
        )

    }

    // endregion

    // region create request

    override fun onCreateRequestClicked(useWalletCredit: Boolean) {

        // Stored before buildRequestDraft runs so the submitted draft carries the wallet choice.
        RequestDraftBuilder.shouldUseCustomerBalance = useWalletCredit

        // The analytics event name depends on whether a technician is set on the draft.
        if (RequestDraftBuilder.technicianId != null) {
            fenranoAnalytics.logEvent("private_Order_action")
        } else {
            fenranoAnalytics.logEvent("Place a request")
        }

        presenterView?.showCreateRequestProgress()
        launch {
            val requestDraftRequest = RequestDraftBuilder.buildRequestDraft()

            when (val result = userRepository.createRequest(requestDraftRequest)) {
                is Result.Success -> {
                    // Listening starts with the new request's prettyId, and the draft is reset
                    // only after success, so a failed submit keeps the draft intact for a retry.
                    requestChangesListener.startListening(result.value.prettyId)
                    presenterView?.showMessage(R.string.message_request_created)

                    RequestDraftBuilder.reset()

                    presenterView?.openHomeAndExit()
                }

                is Result.GenericError -> {
                    result.error?.let {
                        presenterView?.showError(it)
                    }
                }

                is Result.NetworkError, is Result.Empty -> presenterView?.showError(R.string.general_error)
            }
            presenterView?.hideCreateRequestProgress()
        }
    }

    // endregion

    // region back

    override fun onBackClicked() {
        presenterView?.exit()
    }

    // endregion

    // region promo

    override fun onAddPromoClicked(promoCode: String) {
        if (promoCode.isBlank()) {
            presenterView?.showError(R.string.error_empty_promo)
            return
        }

        // A missing service code or location ends the call with no message and no progress shown.
        val serviceCode = RequestDraftBuilder.serviceCode ?: return
        val location = RequestDraftBuilder.location ?: return

        presenterView?.showPromoProgress()
        launch {
            val result = userRepository.addPromoCode(
                promoCode,
                location.latitude.toString(),
                location.longitude.toString(),
                serviceCode
            )
            // Captured for the analytics event, which is logged for every outcome.
            val success = result is Result.Success

            if (result is Result.Success) {
                RequestDraftBuilder.promoCode = promoCode

                presenterView?.showMessage(result.value.message)
                presenterView?.showPromoAddedSuccess()
                // The estimate is requested again only after the promo is stored in the draft, so
                // the new request includes it.
                getCostEstimation()
            } else if (result is Result.GenericError) {
                result.error?.let {
                    presenterView?.showError(it)
                }
            } else if (result is Result.NetworkError || result is Result.Empty) {
                presenterView?.showError(R.string.general_error)
            }

            fenranoAnalytics.logEvent(
                "discount_code_action",
                mapOf("status" to if (success) "valid" else "invalid")
            )
            presenterView?.hidePromoProgress()
        }
    }

    // endregion

    // region payment method

    override fun onPaymentMethodClicked() {
        presenterView?.showPaymentMethodPicker(RequestDraftBuilder.paymentMethod)
    }

    override fun onPaymentMethodSelected(paymentMethod: PaymentMethod) {
        RequestDraftBuilder.paymentMethod = paymentMethod
        presenterView?.setPaymentMethod(RequestDraftBuilder.paymentMethod)
        presenterView?.hidePaymentMethodPicker()

        // The cash warning appears after the picker is hidden, whenever cash is chosen, including
        // when it was already selected.
        if (paymentMethod == PaymentMethod.CASH) {
            presenterView?.showNoInsuranceForCashWarning()
        }
    }

    // endregion

    // region use wallet credit

    override fun onUseWalletCreditChecked(isChecked: Boolean) {
        // Credit is subtracted and clamped at zero: a 150 estimate with 100 credit shows 50, while
        // an 80 estimate with 100 credit shows 0.
        val builtEstimatedCost = if (isChecked) max(estimatedCost - userCredit, 0.0) else estimatedCost
        presenterView?.setTotal(builtEstimatedCost)
    }

    // endregion

    // region internal methods

    private fun getDevice(costEstimationResponse: CostEstimationResponse, deviceCode: String): Device {
        // Takes the first service whose field matches the estimate, then the first option group
        // for the device; the !! throws NullPointerException when either is missing.
        return (configs.enums?.services?.firstOrNull {
            it.field.code == costEstimationResponse.calculatedCost.field
        }?.optionGroups?.firstOrNull { it.device?.code == deviceCode }?.device)!!
    }

    private fun getOption(
        costEstimationResponse: CostEstimationResponse,
        deviceCode: String,
        optionCode: String
    ): Option {
        // Same lookup as getDevice, continuing to the first option with the given code; a missing
        // match throws NullPointerException through !!.
        return (configs.enums?.services?.firstOrNull {
            it.field.code == costEstimationResponse.calculatedCost.field
        }?.optionGroups?.firstOrNull { it.device?.code == deviceCode }?.options?.firstOrNull { it.code == optionCode })!!
    }

    // endregion
}
