/*
 * Holds the options of a service request being drafted in one process-wide mutable object and
 * turns them into the two network bodies: the create-request body and the cost-estimation body.
 * Callers set the fields step by step and then call a build method. Both builders share the
 * option-group flattening and need serviceCode and location to be set. reset restores the draft to
 * its start values between requests.
 */
package sa.fenrano.utils

import com.google.android.gms.maps.model.LatLng
import sa.fenrano.data.entities.CreateRequestBody
import sa.fenrano.data.entities.FenranoLocation
import sa.fenrano.data.entities.GetCostEstimationRequest
import sa.fenrano.data.entities.OptionGroupEstimationRequest
import sa.fenrano.data.entities.PaymentMethod

object RequestDraftBuilder {
    var serviceCode: String? = null
    var technicianId: String? = null
    var location: LatLng? = null
    var promoCode: String? = null
    var paymentMethod: PaymentMethod = PaymentMethod.MADA
    var optionGroups: List<OptionGroupView.SelectableOptionGroup> = listOf()
    var shouldUseCustomerBalance: Boolean = false
    var shouldHidePrices: Boolean = false
    var problemDetails: String? = null
    var attachments: List<String> = listOf()
    var city: String? = null

    /**
     * requireNotNull throws IllegalArgumentException when serviceCode, location or the payment
     * method's key is null, so those must be set before building.
     */
    fun buildRequestDraft() = CreateRequestBody(
        field = requireNotNull(serviceCode),
        fenranoLocation = FenranoLocation(
            latitude = requireNotNull(location).latitude.toString(),
            longitude = requireNotNull(location).longitude.toString()
        ),
        promoCode = promoCode,
        paymentMethod = requireNotNull(paymentMethod.key),
        technicianId = technicianId,
        optionGroups = buildOptionGroupsRequest(),
        customerDescription = problemDetails,
        images = attachments,
        shouldUseCustomerBalance = shouldUseCustomerBalance
    )

    /**
     * shouldUseCustomerBalance, shouldHidePrices and city are not touched here, so they keep their
     * values into the next draft.
     */
    fun reset() {
        serviceCode = null
        technicianId = null
        location = null
        promoCode = null
        optionGroups = listOf()
        paymentMethod = PaymentMethod.MADA
        problemDetails = null
        attachments = listOf()
    }

    /**
     * Uses the same service, promo code, location and option selections as the draft, without the
     * payment, technician, description or attachments.
     */
    fun buildCostEstimationRequest() = GetCostEstimationRequest(
        field = requireNotNull(serviceCode),
        promoCode = promoCode,
        location = FenranoLocation(
            latitude = requireNotNull(location).latitude.toString(),
            longitude = requireNotNull(location).longitude.toString()
        ),
        optionGroups = buildOptionGroupsRequest()
    )

    /**
     * Flattens the groups into one entry per selected option, paired with its group's device code
     * and the option's quantity. For example, a group with two of three options selected and a
     * group with none selected yield two entries.
     */
    private fun buildOptionGroupsRequest(): List<OptionGroupEstimationRequest> {
        val response = mutableListOf<OptionGroupEstimationRequest>()

        optionGroups.forEach { group ->
            val selectedOptions = group.options.filter { optionView ->
                optionView.isSelected
            }
            val optionsEstimationRequests = selectedOptions.map { optionView ->
                OptionGroupEstimationRequest(
                    device = group.device.code,
                    option = optionView.option.code,
                    amount = optionView.quantity
                )
            }
            response.addAll(optionsEstimationRequests)
        }

        return response
    }
}
