/*
 * Checks that the shared RequestDraftBuilder turns the fields a screen sets on it into the
 * create-request and cost-estimation bodies, and which of those fields it requires. Both tests
 * write to the same builder object, so reset runs after each one to keep one test's draft out of
 * the next.
 */
package sa.fenrano.utils

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import sa.fenrano.data.entities.CreateRequestBody
import sa.fenrano.data.entities.Device
import sa.fenrano.data.entities.FenranoLocation
import sa.fenrano.data.entities.GetCostEstimationRequest
import sa.fenrano.data.entities.Option
import sa.fenrano.data.entities.OptionGroupEstimationRequest
import sa.fenrano.data.entities.PaymentMethod

class RequestDraftBuilderTest {

    /**
     * Builds a selectable option that uses the code for both of Option's first two arguments; only
     * options with selected true reach the built bodies, each carrying its quantity.
     */
    private fun option(code: String, selected: Boolean, quantity: Int = 1) =
        OptionView.SelectableOption(Option(code, code, "10", "10"), "g", selected, quantity)

    private fun group(device: String, vararg options: OptionView.SelectableOption) =
        OptionGroupView.SelectableOptionGroup(device, Device(device, device, null), options.toList(), true)

    @After
    fun reset() = RequestDraftBuilder.reset()

    @Test
    fun buildsTheRequestAndTheCostEstimationBodiesFromTheDraft() {
        RequestDraftBuilder.apply {
            serviceCode = "plumbing"
            location = LatLng(24.5, 46.25)
            promoCode = "SAVE"
            paymentMethod = PaymentMethod.CASH
            technicianId = "t1"
            problemDetails = "leak"
            attachments = listOf("https://files/a.jpg")
            shouldUseCustomerBalance = true
            // Only selected options survive. Sink keeps fix with quantity 2 and heater keeps clean
            // with the default 1. Oven has nothing selected and drops out entirely, which leaves
            // the two entries in selected.
            optionGroups = listOf(
                group("sink", option("fix", true, 2), option("replace", false)),
                group("heater", option("clean", true)),
                group("oven", option("paint", false))
            )
        }
        val selected = listOf(
            OptionGroupEstimationRequest("sink", "fix", 2),
            OptionGroupEstimationRequest("heater", "clean", 1)
        )
        // The LatLng doubles become strings in the body, so 24.5 and 46.25 turn into "24.5" and
        // "46.25".
        val location = FenranoLocation("24.5", "46.25")

        val body = RequestDraftBuilder.buildRequestDraft()
        assertEquals(
            CreateRequestBody(
                field = "plumbing", fenranoLocation = location, promoCode = "SAVE", paymentMethod = "cash",
                technicianId = "t1", optionGroups = selected, customerDescription = "leak",
                images = listOf("https://files/a.jpg"), shouldUseCustomerBalance = true
            ),
            body
        )
        // Gson writes the wire names, not the Kotlin ones: technicianId goes out as workerId, and
        // optionGroups as maintenanceList, whose entries carry deviceCode, maintenanceCode and
        // amount.
        val json = Gson().toJsonTree(body).asJsonObject
        assertEquals("46.25", json["location"].asJsonObject["longitude"].asString)
        assertEquals("t1", json["workerId"].asString)
        val first = json["maintenanceList"].asJsonArray[0].asJsonObject
        assertEquals(listOf("sink", "fix", 2), listOf(first["deviceCode"].asString, first["maintenanceCode"].asString, first["amount"].asInt))

        // The estimate reuses the service, promo code, location and the same selections. It has
        // none of the payment, technician, description, attachment or balance fields.
        assertEquals(
            GetCostEstimationRequest("plumbing", "SAVE", location, selected),
            RequestDraftBuilder.buildCostEstimationRequest()
        )
    }

    @Test
    fun aDraftNeedsServiceAndLocationAndResetClearsThemButKeepsTheBalanceChoice() {
        RequestDraftBuilder.location = LatLng(1.0, 2.0)
        RequestDraftBuilder.shouldUseCustomerBalance = true
        // With a location but no service code, the draft is rejected with
        // IllegalArgumentException.
        assertTrue(runCatching { RequestDraftBuilder.buildRequestDraft() }.exceptionOrNull() is IllegalArgumentException)
        RequestDraftBuilder.serviceCode = "cleaning"
        assertEquals("cleaning", RequestDraftBuilder.buildCostEstimationRequest().field)
        // Reset clears the service code and the location. With only the service set again, the
        // estimate fails for the missing location, while the balance choice made before reset
        // still reads true.
        RequestDraftBuilder.reset()
        RequestDraftBuilder.serviceCode = "cleaning"
        assertTrue(runCatching { RequestDraftBuilder.buildCostEstimationRequest() }.exceptionOrNull() is IllegalArgumentException)
        assertTrue(RequestDraftBuilder.shouldUseCustomerBalance)
    }
}
