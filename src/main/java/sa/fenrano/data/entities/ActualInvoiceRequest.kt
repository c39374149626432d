/*
 * Invoice amounts split into worker wage and parts cost; both are nullable doubles.
 */
package sa.fenrano.data.entities

data class ActualInvoiceRequest(
    val workerWage: Double?,
    val partsCost: Double?
)
