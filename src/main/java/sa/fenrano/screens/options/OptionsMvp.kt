/*
 * Defines the contract between the options screen and its presenter. The presenter reacts to taps,
 * image picks and deletions. It then pushes whole lists of devices, option groups and image
 * strings back to the view, along with loading, error and navigation calls. An option group is
 * addressed by a UUID string and an option inside it by its code, so selection and quantity
 * changes need both.
 */
package sa.fenrano.screens.options

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import sa.fenrano.utils.DeviceView
import sa.fenrano.utils.OptionGroupView

interface OptionsMvp {
    interface View {
        fun setOptionGroups(optionGroups: List<OptionGroupView.SelectableOptionGroup>)
        fun setDevices(devices: List<DeviceView.SelectableDevice>)
        fun setImages(images: List<String>)
        fun showImagePicker()
        fun setFieldIcon(@DrawableRes icon: Int)
        fun setFieldTitle(@StringRes title: Int)
        fun openEstimatedCost()
        fun showLoading()
        fun hideLoading()
        fun exit()
        fun showMoreDetailsError()
        fun showError(@StringRes error: Int)
    }

    interface Presenter : sa.fenrano.arch.Presenter<View> {
        fun onBackClicked()
        fun onOptionSelected(optionCode: String, optionGroupUUID: String)
        fun onExpandOptionGroupClicked(optionGroupUUID: String)
        fun onNextClicked(problemDetails: String)
        fun onAddImageClicked()
        fun onImageSelected(uri: Uri)
        fun onDeleteImageClicked(position: Int)
        fun onDeviceClicked(clickedDevice: DeviceView.SelectableDevice)
        fun onOptionQuantityDecrease(optionCode: String, optionGroupUUID: String)
        fun onOptionQuantityIncrease(optionCode: String, optionGroupUUID: String)
    }
}
