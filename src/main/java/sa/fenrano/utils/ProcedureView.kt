/*
 * Displays one ticket procedure by inflating its layout once at construction. setProcedure writes
 * the procedure's name into the title and can be called again to show another.
 */
package sa.fenrano.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import sa.fenrano.R
import sa.fenrano.data.entities.TicketProcedure

class ProcedureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_procedure, this)
    }

    fun setProcedure(procedure: TicketProcedure) {
        findViewById<TextView>(R.id.title).text = procedure.name
    }
}
