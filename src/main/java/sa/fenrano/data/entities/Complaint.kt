/*
 * Complaint record tying together users, where the complaint was received and its procedures;
 * every field is nullable, so isSolved can be true, false or null.
 */
package sa.fenrano.data.entities

data class Complaint(
    val complainName: TicketComplaint?,
    val openedBy: User?,
    val complainReceivedIn: ComplaintReceivedIn?,
    val procedures: List<TicketProcedure>?,
    val isSolved: Boolean?,
    val whoCausedTheComplaint: User?,
    val whoWillSolveTheComplaint: User?
)
