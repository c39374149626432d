/*
 * Shows a single complaint as a title made from a localized prefix and the complaint's name.
 */
package sa.fenrano.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import sa.fenrano.R
import sa.fenrano.data.entities.Complaint

class ComplaintView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {
    init {
        inflate(context, R.layout.view_complaint, this)
    }

    fun setComplaint(complaint: Complaint) {
        // When complainName is null the name part is empty, e.g. a prefix "Complaint" yields
        // "Complaint: ".
        val title = "${context.getString(R.string.ticket_details_complain_cell_prefix)}: ${complaint.complainName?.name ?: ""}"
        findViewById<TextView>(R.id.title).text = title
    }
}
