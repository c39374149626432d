/*
 * Renders RequestReceiptDetailsView under Robolectric for requests parsed from JSON. It then
 * checks which receipt lines the view's Epoxy list shows, and in what order, by comparing their
 * title string resources.
 */
package sa.fenrano.utils

import android.content.Context
import android.os.Looper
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

@RunWith(RobolectricTestRunner::class)
class UtilsViewsTest {

    /**
     * Wraps the application context in AppTheme so the view inflates under the app's theme.
     */
    private val context: Context =
        ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.AppTheme)

    @After
    fun stopApp() = stopKoin()

    @Test
    fun receiptListsWageAndPartsOnlyForNonMobileRequestsAndVatOnlyWhenCharged() {
        fun lines(json: String): List<Int> {
            val view = RequestReceiptDetailsView(context)
            view.setRequest(Gson().fromJson(json, Request::class.java))
            // Runs the main looper's pending work, so the list reflects the new request before its
            // models are read.
            shadowOf(Looper.getMainLooper()).idle()
            val adapter = view.findViewById<EpoxyRecyclerView>(R.id.rvReceiptItems).adapter as EpoxyControllerAdapter
            return adapter.copyOfModels.map { (it as ReceiptItemViewModel_).item().title }
        }
        // These three lines close the receipt in both cases, whatever the field or VAT.
        val tail = listOf(R.string.request_receipt_total, R.string.request_receipt_discount,
            R.string.request_details_money_taken_from_credit)
        // A plumbing request with 15.0 VAT lists wage, parts, delivery fees and VAT ahead of the
        // tail.
        assertEquals(
            listOf(R.string.request_receipt_worker_wage, R.string.request_receipt_parts_cost,
                R.string.request_details_spare_parts_delivery_fees, R.string.request_details_vat) + tail,
            lines("""{"field":"plumbing","vatValue":15.0,"total":115.0}""")
        )
        // A mobiles request with zero VAT loses wage, parts and VAT, keeping only delivery fees
        // before the same tail.
        assertEquals(
            listOf(R.string.request_details_spare_parts_delivery_fees) + tail,
            lines("""{"field":"mobiles","vatValue":0.0,"total":100.0}""")
        )
    }
}
