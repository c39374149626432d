/*
 * Holds one review's id, comment text and creation Date, each nullable.
 */
package sa.fenrano.data.entities

import java.util.Date

data class Review(
    val id: String?,
    val comment: String?,
    val createdAt: Date?,
)
