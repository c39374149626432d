/*
 * Models a ticket complaint category as a code with an optional display name, and supplies preset
 * categories as shared constants that Java code reads as static fields.
 */
package sa.fenrano.data.entities

data class TicketComplaint(
    val code: String,
    val name: String? = null,
){
    /**
     * Presets set only the code, and data class equality compares both fields, so a value with a
     * non-null name never equals a preset; compare codes instead.
     */
    companion object {
         @JvmField val technicalDeal = TicketComplaint("technicalDeal")
         @JvmField val warrantyExpired = TicketComplaint("warrantyExpired")
         @JvmField val financialCompensation = TicketComplaint("financialCompensation")
         @JvmField val technicalLag = TicketComplaint("TechnicalLag")
         @JvmField val problemDuringTheWarrantyPeriod = TicketComplaint("problemDuringTheWarrantyPeriod")
         @JvmField val technicianHasNotBeenPaid = TicketComplaint("technicianHasNotBeenPaid")
         @JvmField val technicalAppearance = TicketComplaint("technicalAppearance")
         @JvmField val theTechnicianDidNotAttend = TicketComplaint("TheTechnicianDidNotAttend")
         @JvmField val complaintOnTheBill = TicketComplaint("complaintOnTheBill")
         @JvmField val customerFraud = TicketComplaint("customerFraud")
         @JvmField val other = TicketComplaint("other")
    }
}
