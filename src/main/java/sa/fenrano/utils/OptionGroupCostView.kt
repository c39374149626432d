/*
 * Shows a card for one device with its count and a list of option cost rows. setOptionGroup takes
 * a ViewModel and builds one OptionCostView model per entry in its options map. setListeners gives
 * the card full width with margins once it sits in a layout.
 */
package sa.fenrano.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import sa.fenrano.R
import sa.fenrano.data.entities.Device
import sa.fenrano.data.entities.Option
import sa.fenrano.databinding.OptionGroupCostViewBinding

class OptionGroupCostView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding = OptionGroupCostViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The card background, elevation and a padding of 16 on every side are set once at
     * construction. Each size goes through getPx.
     */
    init {
        background = ContextCompat.getDrawable(context, R.drawable.background_devices_container)
        elevation = getPx(4).toFloat()
        val padding = getPx(16)
        setPadding(padding, padding, padding, padding)
    }

    /**
     * Each key in options is an option and its value is the quantity shown as "Nx" in that
     * option's row.
     */
    data class ViewModel(val device: Device, val deviceCount: Int, val options: Map<Option, Int>)

    fun setOptionGroup(viewModel: ViewModel) {
        binding.deviceTitle.text = viewModel.device.name
        /**
         * For example, a deviceCount of 3 shows the count string followed by ": 3".
         */
        binding.deviceCount.text = context.getString(R.string.count) + ": " + viewModel.deviceCount
        binding.rvOptions.withModels {
            viewModel.options.forEach { (option, amount) ->
                add(OptionCostViewModel_().apply {
                    // The option code is used as the row id, so each row's identity follows its
                    // option's code.
                    id(option.code)
                    option(option)
                    amount(amount)
                })
            }
        }
    }

    /**
     * Replaces any existing layout params with MATCH_PARENT width, WRAP_CONTENT height and margins
     * of 32 and 8. The margins pass through getPx.
     */
    fun setListeners() {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            setMargins(getPx(32), getPx(8), getPx(32), getPx(8))
        }
        invalidate()
    }

}
