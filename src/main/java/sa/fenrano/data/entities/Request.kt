/*
 * Holds one service request as Gson deserializes it, where SerializedName maps server keys such as
 * "_id", "worker" and "maintenanceListHistory" onto the property names used here. Every
 * constructor property is nullable, so each reader must handle absent fields. Getters derive
 * display and logic values from the raw fields: a RequestStatus wrapper, a string resource for the
 * status, a mobile-field flag and a VAT check.
 */
package sa.fenrano.data.entities

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import sa.fenrano.R
import java.util.Date

data class Request(
    @SerializedName("_id")
    val id: String?,
    @SerializedName("requestPrettyId")
    val prettyId: Int?,
    val field: String?,
    val createdAt: Date?,
    val updatedAt: Date?,
    @SerializedName("appliedWorkersDetails")
    val appliedTechnicians: List<Technician>?,
    @SerializedName("worker")
    val technician: Technician?,
    val city: String?,
    val status: String?,
    val location: FenranoLocation?,
    val paymentMethod: String?,
    val promoCode: PromoCode?,
    val paymentStatuses: List<PaymentStatus>?,
    val workersWage: Double?,
    val partsCost: Double?,
    val deliveryCostOfParts: Double?,
    val discount: Double?,
    val vatValue: Double?,
    val total: Double?,
    val totalAfterDiscount: Double?,
    val moneyTakenFromCustomerCredits: Double?,
    val workerRequestToPostponeTheRequest: PostponeRequest?,
    val requestAddress: String?,
    val partsCostInvoiceUrl: String?,
    val commission: Double?,
    val ticket: String?,
    @SerializedName("maintenanceListHistory")
    val optionGroups: List<OptionGroupCostResponse>?,
    val customerDescription: String?,
    val images: List<String>?,
    val isNotifyMobileForCustomerDecisionToChooseWorkerForHim: Boolean?,
) {
    /**
     * Yields null instead of wrapping a missing status, so callers can tell an absent status apart
     * from an unknown one.
     */
    val requestStatus: RequestStatus?
        get() {
            return if(status != null) RequestStatus(status) else null
        }

    val statusDisplayText: Int
        @StringRes
        get() = when {
            status == RequestStatus.Active.status -> R.string.requests_state_active
            status == RequestStatus.Postponed.status -> R.string.requests_state_postponed
            status == RequestStatus.Pending.status -> R.string.requests_state_pending
            status == RequestStatus.TimedOut.status -> R.string.requests_state_timeout
            status == RequestStatus.Done.status -> R.string.requests_state_done
            status == RequestStatus.Canceled.status -> R.string.requests_state_canceled
            status == RequestStatus.Reviewed.status -> R.string.requests_state_reviewed
            else -> 0
        }

    val isMobile: Boolean
        get() = this.field == "mobiles"

    fun hasValidVAT(): Boolean {
        // A vatValue of 0.0 counts the same as a missing one, while any nonzero value passes,
        // including a negative one.
        return vatValue != null && vatValue != 0.0
    }
}
