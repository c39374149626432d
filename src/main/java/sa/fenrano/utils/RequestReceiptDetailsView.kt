/*
 * Shows a request's receipt: a list of cost lines, the formatted total, buttons for the parts
 * invoice and export, and a switch to add the technician to favorites. setRequest is the single
 * entry point. It builds the cost lines with parseReceiptDetails, renders them through Epoxy, and
 * sets each control's visibility and click handling from the request's fields. Favorite toggles go
 * out through the listener. The host then brackets its work with showAddToFavoritesProgress and
 * hideAddToFavoritesProgress.
 */
package sa.fenrano.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.airbnb.epoxy.EpoxyRecyclerView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sa.fenrano.BuildConfig
import sa.fenrano.R
import sa.fenrano.analytics.FenranoAnalytics
import sa.fenrano.data.entities.PaymentStatus
import sa.fenrano.data.entities.Request
import sa.fenrano.data.entities.RequestStatus

class RequestReceiptDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr),
    KoinComponent {

    /**
     * When null, switch toggles are dropped silently.
     */
    var listener: Listener? = null

    /**
     * Koin's inject is lazy, so analytics is resolved on the first click, not at construction.
     */
    private val fenranoAnalytics: FenranoAnalytics by inject()

    init {
        inflate(context, R.layout.view_request_receipt_details, this)
    }

    fun setRequest(request: Request) {
        val receiptItems: List<ReceiptItem> = parseReceiptDetails(request)
        // Models are rebuilt on every call, with position-based ids, so a second setRequest
        // replaces the list.
        findViewById<EpoxyRecyclerView>(R.id.rvReceiptItems).withModels {
            receiptItems.forEachIndexed { index, item ->
                receiptItemView {
                    id(index)
                    item(item)
                }
            }
        }
        // Formats with the default locale to two decimals, e.g. 12.5 becomes "12.50".
        findViewById<TextView>(R.id.total).text = "%.2f".format(request.totalAfterDiscount)
        // Shown only when the latest payment status is Requested: [Paid, Requested] shows it and
        // [Requested, Paid] hides it; the null/empty check short-circuits before last(), which
        // would throw on an empty list.
        findViewById<ConstraintLayout>(R.id.btnPartsCostInvoice).setVisible(
            !request.paymentStatuses.isNullOrEmpty() &&
                    request.paymentStatuses.last()
                        .let { it == PaymentStatus.Requested }
        )
        // The event is logged even when partsCostInvoiceUrl is null; in that case nothing opens.
        findViewById<ConstraintLayout>(R.id.btnPartsCostInvoice).setOnClickListener {
            fenranoAnalytics.logEvent("view_parts_receipt_action")
            request.partsCostInvoiceUrl?.let {
                openLink(context, it)
            }
        }
        // A null total counts as 0.0, so the export button stays hidden.
        findViewById<ConstraintLayout>(R.id.btnExport).setVisible((request.totalAfterDiscount ?: 0.0) > 0.0)
        findViewById<ConstraintLayout>(R.id.btnExport).setOnClickListener {
            // The host is concatenated directly, so INVOICE_HOST must end with a slash.
            openLink(
                context,
                "${BuildConfig.INVOICE_HOST}requests/${request.id}/invoice"
            )
        }
        // Only finished requests allow adding the technician to favorites
        val canAddToFavorites =
            request.status == RequestStatus.Done.status ||
                    request.status == RequestStatus.Reviewed.status
        findViewById<Group>(R.id.groupAddToFavorites).setVisible(canAddToFavorites)
        if (canAddToFavorites) {
            // Detaching first keeps the programmatic isChecked assignment from reaching
            // onAddToFavoritesChecked; the listener is reattached afterwards.
            findViewById<SwitchCompat>(R.id.switchAddToFavorites).setOnCheckedChangeListener(null)
            findViewById<SwitchCompat>(R.id.switchAddToFavorites).isChecked =
                request.technician?.isFavorite ?: false
            findViewById<SwitchCompat>(R.id.switchAddToFavorites).setOnCheckedChangeListener { _, isChecked ->
                listener?.onAddToFavoritesChecked(isChecked)
            }
        }
    }

    /**
     * Builds lines in display order: wage, parts cost, delivery fees, VAT, total, discount, credit
     * used. A mobile request with valid VAT yields 5 lines; a non-mobile one yields 7.
     */
    private fun parseReceiptDetails(request: Request): List<ReceiptItem> {
        return mutableListOf<ReceiptItem>().apply {
            if (!request.isMobile) {
                add(
                    ReceiptItem(
                        R.string.request_receipt_worker_wage,
                        request.workersWage
                    )
                )
            }
            if (!request.isMobile) {
                add(
                    ReceiptItem(
                        R.string.request_receipt_parts_cost,
                        request.partsCost
                    )
                )
            }

            add(
                ReceiptItem(
                    R.string.request_details_spare_parts_delivery_fees,
                    request.deliveryCostOfParts
                )
            )

            // VAT is listed only when hasValidVAT passes; otherwise the line is omitted entirely.
            if (request.hasValidVAT()) {
                add(ReceiptItem(R.string.request_details_vat, request.vatValue))
            }
            add(
                ReceiptItem(
                    R.string.request_receipt_total,
                    request.total
                )
            )
            add(ReceiptItem(R.string.request_receipt_discount, request.discount))
            add(
                ReceiptItem(
                    R.string.request_details_money_taken_from_credit,
                    request.moneyTakenFromCustomerCredits,
                    isDiscount = false
                )
            )
        }
    }

    /**
     * Call before the favorites request starts; hideAddToFavoritesProgress reverses both views.
     */
    fun showAddToFavoritesProgress() {
        findViewById<SwitchCompat>(R.id.switchAddToFavorites).setInvisible()
        findViewById<ProgressBar>(R.id.progressAddToFavorites).setVisible()
    }

    fun hideAddToFavoritesProgress() {
        findViewById<SwitchCompat>(R.id.switchAddToFavorites).setVisible()
        findViewById<ProgressBar>(R.id.progressAddToFavorites).setInvisible()
    }

    interface Listener {
        fun onAddToFavoritesChecked(isChecked: Boolean)
    }
}
