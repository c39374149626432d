/*
 * Shows one device as a card with its icon, its name, an expand arrow and a nested list of
 * selectable options. setOptionGroup binds a SelectableOptionGroup, and its expanded flag drives
 * the divider, the list's visibility and the arrow's angle. Every tap, whether on the arrow or on
 * an option row, is passed to listener together with the group's UUID. The view keeps no
 * selection, quantity or expansion state of its own, so the caller must bind a new
 * SelectableOptionGroup to show any change.
 */
package sa.fenrano.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import coil.load
import sa.fenrano.R
import sa.fenrano.data.entities.Device
import sa.fenrano.databinding.OptionGroupViewBinding

class OptionGroupView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attributeSet, defStyleAttr) {
    /**
     * uuid identifies the group in every Listener callback; expanded decides whether the option
     * list and divider are shown.
     */
    data class SelectableOptionGroup(val uuid: String, val device: Device, val options: List<OptionView.SelectableOption>, val expanded: Boolean)

    private val binding: OptionGroupViewBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = OptionGroupViewBinding.inflate(inflater, this)
        background = ContextCompat.getDrawable(context, R.drawable.background_devices_container)
        elevation = 4.px.toFloat()
    }

    fun setOptionGroup(optionGroup: SelectableOptionGroup) {
        val deviceUrl = optionGroup.device.url
        // With no URL the icon is loaded with no data, so a reused view does not keep the image it
        // already showed.
        binding.icon.load(deviceUrl)
        binding.title.text = optionGroup.device.name
        binding.divider.setVisibleOrInvisible(optionGroup.expanded)
        // The arrow below is animated to an absolute angle over 300 ms, 90 degrees when expanded
        // and 270 when collapsed, so binding again with an unchanged flag leaves it where it is.
        binding.rvOptions.setVisible(optionGroup.expanded)
        (binding.expand).animate()
            .rotation(if (optionGroup.expanded) 90F else 270F)
            .setDuration(300)
            .start()
        (binding.expand).setOnClickListener {
            // listener is read when the tap happens, not when binding, so a listener assigned
            // after setOptionGroup still gets the event; with none set the tap is dropped.
            listener?.onExpandClicked(optionGroup.uuid)
        }

        // With no item animator, changes to the option list appear without RecyclerView change
        // animations.
        binding.rvOptions.itemAnimator = null

        binding.rvOptions.withModels {
            optionGroup.options.forEach {
                optionView {
                    // Joining code and group UUID gives the same option distinct ids in different
                    // groups, e.g. code "A" in groups "g1" and "g2" gives "Ag1" and "Ag2".
                    id(it.option.code + it.optionGroupUUID)
                    option(it)
                    // Each callback reads the option code and group UUID back from the tapped
                    // model.
                    clickListener { model, _, _, _ ->
                        listener?.onOptionSelected(model.option().option.code, model.option().optionGroupUUID)
                    }
                    increaseQuantityClickListener { model, _, _, _ ->
                        listener?.onOptionQuantityIncrease(model.option().option.code, model.option().optionGroupUUID)
                    }
                    decreaseQuantityClickListener { model, _, _, _ ->
                        listener?.onOptionQuantityDecrease(model.option().option.code, model.option().optionGroupUUID)
                    }
                }
            }
        }
    }

    /**
     * Assigns no listener; it replaces the layout params with full width, wrap-content height and
     * fixed margins, then requests a redraw.
     */
    fun setListeners() {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            setMargins(32.px, 8.px, 32.px, 8.px)
        }
        invalidate()
    }

    /**
     * Null by default, in which case every user action in this view is ignored.
     */
    var listener: Listener? = null

    interface Listener{
        fun onOptionQuantityDecrease(optionCode: String, optionGroupUUID: String)
        fun onOptionQuantityIncrease(optionCode: String, optionGroupUUID: String)
        fun onOptionSelected(optionCode: String, optionGroupUUID: String)
        fun onExpandClicked(optionGroupUUID: String)
    }
}
