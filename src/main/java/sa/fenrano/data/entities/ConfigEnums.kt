/*
 * Groups lookup lists into one object: five lists of Reason for cancelling requests in different
 * states, two City lists, and the complaint, status and Service lists.
 */
package sa.fenrano.data.entities

/**
 * Every list is nullable and defaults to null, so callers must tell a missing list from an empty
 * one.
 */
data class ConfigEnums(
    val cancellingPendingRequestsWithoutAppliedWorkers: List<Reason>? = null,
    val cancellingPendingRequestsWithAppliedWorkers: List<Reason>? = null,
    val cancellingActiveRequestReasonsAsArray: List<Reason>? = null,
    val cancellingActiveRequestReasonsAsArrayV2: List<Reason>? = null,
    val cancellingPostponedRequestsReasons: List<Reason>? = null,
    val cities: List<City>? = null,
    val citiesToHidePrices: List<City>? = null,
    val ticketComplaintsList: List<TicketComplaint>? = null,
    val ticketStatusesList: List<TicketStatus>? = null,
    val services: List<Service>? = null
)
