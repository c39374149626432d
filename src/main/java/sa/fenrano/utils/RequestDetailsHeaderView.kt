/*
 * Shows a request's summary as a vertical list of labelled rows with icons and adds a button that
 * opens the request's services screen. The layout is inflated once at construction. setRequest
 * does the work: it rebuilds the whole row list through Epoxy's withModels and rebinds the button.
 * Private helpers turn the raw request fields into display strings for the service, time and
 * address rows.
 */
package sa.fenrano.utils

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import sa.fenrano.R
import sa.fenrano.data.entities.Request
import sa.fenrano.data.entities.RequestStatus
import sa.fenrano.screens.request_services.RequestServicesActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Inflates its own layout into itself, so the parent only needs to place it and call setRequest.
 */
class RequestDetailsHeaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    init {
        inflate(context, R.layout.view_request_details_header, this)
    }


    /**
     * Each call installs a fresh model-building block, so the rows always reflect the last request
     * passed. The row ids must stay distinct within one build, because Epoxy uses them to match
     * rows between builds.
     */
    fun setRequest(request: Request) {
        findViewById<EpoxyRecyclerView>(R.id.rvItems).withModels {
            SingleDetailsItemViewModel_().apply {
                id("Request number")
                title(R.string.summary_details_order_number)
                icon(R.drawable.ic_request_number)
                value("${request.prettyId}")
                hasDivider(true)
            }.addTo(this)

            SingleDetailsItemViewModel_().apply {
                id("Request status")
                title(R.string.request_details_status)
                icon(R.drawable.ic_request_status)
                value(context.getString(request.statusDisplayText))
                hasDivider(true)
            }.addTo(this)

            SingleDetailsItemViewModel_().apply {
                id("Service")
                title(R.string.request_summary_service)
                icon(R.drawable.ic_request_field)
                value(getRequestServiceName(request.field))
                hasDivider(true)
            }.addTo(this)

            // This row is added only when both the technician and the technician's name are
            // non-null, so an unassigned request shows one row fewer.
            request.technician?.name?.let {
                SingleDetailsItemViewModel_().apply {
                    id("TechnicianName")
                    title(R.string.active_request_details_worker_name)
                    icon(R.drawable.ic_profile)
                    value(it)
                    hasDivider(true)
                }.addTo(this)
            }

            SingleDetailsItemViewModel_().apply {
                id("Time")
                title(R.string.request_details_time)
                icon(R.drawable.ic_request_time)
                value(getRequestTime(request.createdAt))
                hasDivider(true)
            }.addTo(this)

            // The location row is added only for a non-null address, so getRequestAddress is never
            // reached with a null address from here.
            request.requestAddress?.let {
                SingleDetailsItemViewModel_().apply {
                    id("Location")
                    title(R.string.request_details_location)
                    icon(R.drawable.ic_request_location)
                    value(getRequestAddress(request))
                    hasDivider(true)
                }.addTo(this)
            }

            // Only Pending or Active requests in the "home-appliances" field get the appliance
            // warranty text. For example, a Completed home-appliances request, or an Active
            // request in any other field, falls through to the after-completion text.
            val warranty =
                if ((request.requestStatus == RequestStatus.Pending
                            || request.requestStatus == RequestStatus.Active)
                    && request.field == "home-appliances"
                ) {
                    context.getString(R.string.homeAppliance_warranty)
                } else {
                    context.getString(R.string.request_details_warranty_afterCompletingRequest)
                }
            // This is the last row, so it is the only one built without a divider.
            SingleDetailsItemViewModel_().apply {
                id("Insurance")
                title(R.string.request_details_warranty)
                icon(R.drawable.ic_request_insurance)
                value(warranty)
                hasDivider(false)
            }.addTo(this)
        }

        // Setting the listener again on each call replaces the previous one, so the button always
        // opens the latest request.
        findViewById<ConstraintLayout>(R.id.btnMoreDetails).setOnClickListener {
            RequestServicesActivity.show(context, request)
        }
    }

    // Shortens the address to at most 25 characters followed by an ellipsis
    private fun getRequestAddress(request: Request): String {
        // A 40-character address keeps its first 25 characters and becomes 28 with the suffix. A
        // 10-character address keeps all 10 and still gets the "..." suffix.
        val requestAddress = request.requestAddress?.substring(
            0,
            request.requestAddress.length.coerceAtMost(25)
        )

        return "${requestAddress}..."
    }

    private fun getRequestTime(createdAt: Date?): String {
        // The English locale keeps month names and the AM/PM marker in English whatever the device
        // language. The hh field is a two-digit 12-hour clock, and four spaces separate the date
        // from the time.
        val formatter = SimpleDateFormat("MMM d, yyyy    hh:mm aaa", Locale.ENGLISH)
        return if (createdAt == null) {
            ""
        } else {
            formatter.format(createdAt)
        }
    }

    private fun getRequestServiceName(serviceCode: String?): String {
        // The service list is prepared again on every call. If several services share the code,
        // the first one in the list wins.
        val service = ServicesProvider.prepareServices().firstOrNull {
            it.code == serviceCode
        }

        // A null or unknown code shows as an empty value.
        val serviceName = service?.nameResId ?: return ""
        return context.getString(serviceName)
    }

}
