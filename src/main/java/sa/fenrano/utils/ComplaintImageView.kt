/*
 * Shows one complaint image loaded with Coil from a URL, plus a delete button. The caller decides
 * the button's visibility and sets deleteClickListener, then calls setListeners to attach it.
 */
package sa.fenrano.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.google.android.material.imageview.ShapeableImageView
import sa.fenrano.R

class ComplaintImageView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {
    var deleteClickListener: OnClickListener? = null
    init {
        inflate(context, R.layout.complaint_image_view, this)
    }

    /**
     * Calling this again starts a new load on the same image view for the new URL.
     */
    fun setImage(imageUrl: String) {
        findViewById<ShapeableImageView>(R.id.image).load(imageUrl)
    }

    fun showDelete(showDelete: Boolean) {
        findViewById<AppCompatImageView>(R.id.btnDelete).setVisible(showDelete)
    }

    /**
     * Reads deleteClickListener only at this call, so assign it first.
     */
    fun setListeners() {
        findViewById<AppCompatImageView>(R.id.btnDelete).setOnClickListener(deleteClickListener)
    }
}
