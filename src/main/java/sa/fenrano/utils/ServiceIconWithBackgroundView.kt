/*
 * A custom ConstraintLayout that inflates its own child layout and lets callers swap in an icon by
 * drawable resource id. Each setIcon call looks the image view up again rather than keeping a
 * reference to it.
 */
package sa.fenrano.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import sa.fenrano.R

class ServiceIconWithBackgroundView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    init {
        inflate(context, R.layout.view_service_icon_with_background, this)
    }

    fun setIcon(iconRes: Int) {
        findViewById<ImageView>(R.id.icon).setImageDrawable(
            ContextCompat.getDrawable(context, iconRes)
        )
    }
}
