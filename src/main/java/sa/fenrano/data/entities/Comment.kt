/*
 * Holds a comment's text, commenter string and timestamps, all nullable.
 */
package sa.fenrano.data.entities

import java.util.Date

data class Comment(
    val text: String?,
    val commenter: String?,
    val createdAt: Date?,
    val updatedAt: Date?
)
