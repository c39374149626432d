package sa.fenrano.utils

import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.gson.Gson
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import sa.fenrano.R
import sa.fenrano.data.entities.Request
import sa.fenrano.utils.donation_view.DonationAmountView
import sa.fenrano.utils.donation_view.DonationView
import sa.fenrano.utils.singleBottomSheet.SingleSelectView

@RunWith(RobolectricTestRunner::class)
class UtilsViewsTest {

    private val context: Context =
        ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.AppTheme)

    @After
    fun stopApp() = stopKoin()

    @Test
    fun everyViewAndDialogLayoutInflatesWithTheAppTheme() {
        listOf<Class<out View>>(
            CancelRequestView::class.java, ComplaintImageView::class.java,
            ComplaintReasonView::class.java, ComplaintView::class.java, ComplexMenuItemView::class.java,
            DeviceView::class.java, DonationAmountView::class.java, DonationView::class.java,
            FenranoButton::class.java, FenranoCheckBox::class.java, FenranoEditText::class.java,
            FenranoLocationSearch::class.java, FenranoPinView::class.java,
            FenranoServiceView::class.java, FenranoSquareButton::class.java,
            FullScreenLoading::class.java, GiftAmountView::class.java, OptionCostView::class.java,
            OptionGroupCostView::class.java, OptionGroupView::class.java, OptionView::class.java,
            PartnerView::class.java, PaymentMethodView::class.java, ProcedureView::class.java,
            RatingEmojisView::class.java, RatingTabsView::class.java, ReceiptItemView::class.java,
            RedeemLoyaltyPointsView::class.java, RequestDetailsHeaderView::class.java,
            RequestFactView::class.java, RequestReceiptDetailsView::class.java,
            ReviewPropertiesView::class.java, SearchingTechniciansView::class.java,
            ServiceIconWithBackgroundView::class.java, SimpleMenuItemView::class.java,
            SingleDetailsItemView::class.java, SingleOfferView::class.java,
            SingleRatingEmojiView::class.java, SingleRatingTabView::class.java,
            SingleRequestView::class.java, SingleReviewPropertyView::class.java,
            SingleReviewView::class.java, SingleSelectView::class.java,
            SingleTicketInfoItemView::class.java, TechnicianReviewsView::class.java,
            TechnicianView::class.java, TicketDetailsHeaderView::class.java,
            TicketDetailsView::class.java, TicketView::class.java
        ).forEach { it.getConstructor(Context::class.java).newInstance(context) }
        listOf(
            R.layout.dialog_add_voucher, R.layout.dialog_redeem_loyalty_points,
            R.layout.dialog_partner_points_redemption, R.layout.bottom_sheet_choose_payment,
            R.layout.layout_services_bottom_sheet, R.layout.layout_single_bottom_sheet
        ).forEach { LayoutInflater.from(context).inflate(it, null) }
    }

    @Test
    fun layoutAttributesReachTheViewsThatReadThem() {
        val sheet = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_choose_payment, null)
        val cash = sheet.findViewById<PaymentMethodView>(R.id.cashPay)
        assertEquals(context.getString(R.string.request_summary_cash), cash.findViewById<TextView>(R.id.text).text)
        assertEquals(View.GONE, sheet.findViewById<PaymentMethodView>(R.id.stcPay).findViewById<TextView>(R.id.text).visibility)

        val donation = DonationView(context)
        val amounts = listOf(R.id.buttonDonation5SAR, R.id.buttonDonation10SAR, R.id.buttonDonation50SAR)
            .map { donation.findViewById<DonationAmountView>(it).findViewById<TextView>(R.id.amount).text.toString() }
        assertEquals(listOf("5", "10", "50"), amounts)
    }

    @Test
    fun receiptListsWageAndPartsOnlyForNonMobileRequestsAndVatOnlyWhenCharged() {
        fun lines(json: String): List<Int> {
            val view = RequestReceiptDetailsView(context)
            view.setRequest(Gson().fromJson(json, Request::class.java))
            shadowOf(Looper.getMainLooper()).idle()
            val adapter = view.findViewById<EpoxyRecyclerView>(R.id.rvReceiptItems).adapter as EpoxyControllerAdapter
            return adapter.copyOfModels.map { (it as ReceiptItemViewModel_).item().title }
        }
        val tail = listOf(R.string.request_receipt_total, R.string.request_receipt_discount,
            R.string.request_details_money_taken_from_credit)
        assertEquals(
            listOf(R.string.request_receipt_worker_wage, R.string.request_receipt_parts_cost,
                R.string.request_details_spare_parts_delivery_fees, R.string.request_details_vat) + tail,
            lines("""{"field":"plumbing","vatValue":15.0,"total":115.0}""")
        )
        assertEquals(
            listOf(R.string.request_details_spare_parts_delivery_fees) + tail,
            lines("""{"field":"mobiles","vatValue":0.0,"total":100.0}""")
        )
    }
}
