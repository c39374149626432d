/*
 * Shows a device as a padded chip with its name and icon, styled as selected or unselected. The
 * binding inflates the layout into this view. Drawables and colors are resolved once at
 * construction. setDevice switches the background, title color and icon tint together from
 * SelectableDevice.isSelected. Clicks reach clickListener only after setListeners is called.
 */
package sa.fenrano.utils

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import coil.load
import sa.fenrano.R
import sa.fenrano.data.entities.Device
import sa.fenrano.databinding.DeviceViewBinding

class DeviceView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {
    var clickListener: OnClickListener? = null

    /**
     * Passing this as parent inflates the layout's views directly into this ConstraintLayout.
     */
    private val binding = DeviceViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Both backgrounds and both colors are fetched once per view and reused on every setDevice
     * call.
     */
    private val selectedBackground = ContextCompat.getDrawable(context, R.drawable.background_device_selected)
    private val unselectedBackground = ContextCompat.getDrawable(context, R.drawable.background_device_unselected)
    private val selectedColor = ContextCompat.getColor(context, R.color.status_active)
    private val unselectedColor = ContextCompat.getColor(context, R.color.color_text_title)

    init {
        // Padding is applied in code, and the unselected background is the default look until
        // setDevice runs.
        val horizontalPadding = 16.px
        val verticalPadding = 8.px
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        background = unselectedBackground
    }

    fun setDevice(selectableDevice: SelectableDevice) {
        // One flag drives three properties, e.g. isSelected true gives the selected background,
        // status_active title and the same icon tint.
        background = if (selectableDevice.isSelected) selectedBackground else unselectedBackground
        binding.title.setTextColor(if (selectableDevice.isSelected) selectedColor else unselectedColor)
        binding.title.text = selectableDevice.device.name
        // With a null url the icon is loaded with no data, so it does not keep what it showed before.
        binding.icon.load(selectableDevice.device.url)
        binding.icon.imageTintList = ColorStateList.valueOf(if (selectableDevice.isSelected) selectedColor else unselectedColor)
    }

    fun setListeners() {
        setOnClickListener(clickListener)
    }

    /**
     * Pairs a Device with its selection flag, which defaults to false (unselected).
     */
    data class SelectableDevice(
        val device: Device,
        val isSelected: Boolean = false
    )
}
