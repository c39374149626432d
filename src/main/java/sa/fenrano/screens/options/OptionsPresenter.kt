/*
 * Drives the options step of building a service request. It reads the cached configs, finds the
 * field that matches the draft's service code, and lists that field's devices. Selecting a device
 * appends an option group of its options, deselecting it removes that group, and each change
 * pushes the whole group list to the view, newest first. Images are uploaded to Firebase Storage
 * and their download URLs are kept as attachments. The device and option handlers assume
 * onAttachView's coroutine has already filled the lateinit fields.
 */
package sa.fenrano.screens.options

import android.net.Uri

import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.launch

import sa.fenrano.R
import sa.fenrano.analytics.FenranoAnalytics
import sa.fenrano.arch.BaseCoroutinePresenter
import sa.fenrano.data.configs.ConfigsRepository
import sa.fenrano.data.entities.ConfigResponse
import sa.fenrano.data.entities.Device
import sa.fenrano.data.entities.Field
import sa.fenrano.data.entities.OptionGroup
import sa.fenrano.utils.DeviceView.SelectableDevice
import sa.fenrano.utils.OptionGroupView.SelectableOptionGroup
import sa.fenrano.utils.OptionView.SelectableOption
import sa.fenrano.utils.RequestDraftBuilder
import sa.fenrano.utils.ServicesProvider

/**
 * Device code whose option group, when present, must have at least one selected option before the
 * user can move on.
 */
private const val KEY_OPTION_OTHER = "others"

class OptionsPresenter(
    uiContext: CoroutineContext,
    private val configsRepository: ConfigsRepository,
    private val fenranoAnalytics: FenranoAnalytics,
) : BaseCoroutinePresenter<OptionsMvp.View>(uiContext),
    OptionsMvp.Presenter {

    /**
     * These are set inside onAttachView's coroutine, so any handler that reads them before it
     * completes throws an uninitialized-property exception.
     */
    private lateinit var configs: ConfigResponse
    private lateinit var field: Field
    private lateinit var rawOptionGroups: List<OptionGroup>
    private lateinit var devices: List<SelectableDevice>
    /**
     * Holds the groups in the order they were added, with one group per selected device; the view
     * receives them reversed.
     */
    private val optionGroups: MutableList<SelectableOptionGroup> = mutableListOf()
    private val storage = FirebaseStorage.getInstance()
    private var attachments: List<String> = emptyList()

    override fun onAttachView(presenterView: OptionsMvp.View) {
        super.onAttachView(presenterView)
        launch {
            // A null from the repository aborts the rest of this setup, so the title, icon and
            // devices are never shown.
            configs = checkNotNull(configsRepository.getCachedConfigs()) {
                "Configs shouldn't be null"
            }
            field = checkNotNull(
                ServicesProvider.prepareServices().find { it.code == RequestDraftBuilder.serviceCode }
            ) {
                "Field shouldn't be null"
            }
            presenterView.setFieldTitle(field.nameResId)
            presenterView.setFieldIcon(field.iconResId)
            // Gathers the option groups of every service whose field code matches the draft into
            // one flat list, skipping services that have none; the result is null only when enums
            // or services are missing.
            rawOptionGroups = checkNotNull(
                configs.enums?.services?.filter { it.field.code == RequestDraftBuilder.serviceCode }
                    ?.mapNotNull { it.optionGroups }?.flatten()
            ) {
                "Option group shouldn't be null"
            }
            devices = rawOptionGroups.mapNotNull { it.device }.map(::SelectableDevice)
            presenterView.setDevices(devices)
        }
    }

    /**
     * Toggles the clicked device by its code, then keeps optionGroups in step: selecting appends a
     * fresh group, and deselecting removes every group with that device code.
     */
    override fun onDeviceClicked(clickedDevice: SelectableDevice) {
        devices = devices.map { device ->
            when (device.device.code) {
                clickedDevice.device.code -> device.copy(isSelected = !device.isSelected)
                else -> device
            }
        }
        presenterView?.setDevices(devices.toMutableList())
        // Re-reads the device from the new list because clickedDevice may still hold the selection
        // state from before the toggle.
        val updatedDevice = checkNotNull(devices.find { it.device.code == clickedDevice.device.code }) {
            "isDeviceSelected shouldn't be null"
        }
        if (updatedDevice.isSelected) {
            addNewOptionGroup(updatedDevice.device)
        } else {
            optionGroups.removeAll { it.device.code == clickedDevice.device.code }
        }
        updateOptionGroups()
    }

    override fun onOptionQuantityIncrease(optionCode: String, optionGroupUUID: String) {
        val optionGroup = checkNotNull(optionGroups.find { it.uuid == optionGroupUUID }) {
            "OptionGroup shouldn't be null"
        }
        val updatedOptions = optionGroup.options.map { option ->
            when (option.option.code) {
                optionCode -> option.copy(quantity = option.quantity + 1)
                else -> option
            }
        }
        // Replaces the group by position because groups are immutable copies; indexOf finds it by
        // equality with the element just found.
        optionGroups[optionGroups.indexOf(optionGroup)] = optionGroup.copy(options = updatedOptions)
        updateOptionGroups()
    }

    override fun onOptionQuantityDecrease(optionCode: String, optionGroupUUID: String) {
        val optionGroup = checkNotNull(optionGroups.find { it.uuid == optionGroupUUID }) {
            "OptionGroup shouldn't be null"
        }
        val updatedOptions = optionGroup.options.map { option ->
            when (option.option.code) {
                // Quantity never drops below 1: 3 becomes 2, and 1 stays 1.
                optionCode -> option.copy(quantity = (option.quantity - 1).coerceAtLeast(1))
                else -> option
            }
        }
        optionGroups[optionGroups.indexOf(optionGroup)] = optionGroup.copy(options = updatedOptions)
        updateOptionGroups()
    }

    /**
     * Only flips the expanded flag and redraws; selections and quantities are left unchanged.
     */
    override fun onExpandOptionGroupClicked(optionGroupUUID: String) {
        val optionGroup = checkNotNull(optionGroups.find { it.uuid == optionGroupUUID }) {
            "OptionGroup shouldn't be null"
        }
        optionGroups[optionGroups.indexOf(optionGroup)] = optionGroup.copy(expanded = !optionGroup.expanded)
        presenterView?.setOptionGroups(optionGroups.reversed().toMutableList())
    }

    /**
     * Toggles only the option with this code in the given group; options with the same code in
     * other groups are not affected.
     */
    override fun onOptionSelected(optionCode: String, optionGroupUUID: String) {
        val optionGroup = checkNotNull(optionGroups.find { it.uuid == optionGroupUUID }) {
            "OptionGroup shouldn't be null"
        }
        val updatedOptions = optionGroup.options.map { option ->
            when (option.option.code) {
                optionCode -> option.copy(isSelected = !option.isSelected)
                else -> option
            }
        }
        optionGroups[optionGroups.indexOf(optionGroup)] = optionGroup.copy(options = updatedOptions)
        updateOptionGroups()
    }

    // Newest option group is shown first
    private fun updateOptionGroups() {
        presenterView?.setOptionGroups(optionGroups.reversed().toMutableList())
    }

    /**
     * The draft is written before validation, so a rejected tap still leaves the current groups,
     * text and attachments in RequestDraftBuilder.
     */
    override fun onNextClicked(problemDetails: String) {
        RequestDraftBuilder.optionGroups = optionGroups
        RequestDraftBuilder.problemDetails = problemDetails
        RequestDraftBuilder.attachments = attachments

        // The "others" device requires at least one of its options to be selected
        val isOthersOptionGroupSelected = optionGroups.any { it.device.code == KEY_OPTION_OTHER }
        // Only the options of the first "others" group are checked.
        val isOthersOptionSelected =
            optionGroups.firstOrNull { it.device.code == KEY_OPTION_OTHER }?.options?.any { it.isSelected } ?: false
        if (isOthersOptionGroupSelected && !isOthersOptionSelected) {
            presenterView?.showMoreDetailsError()
            return
        }
        // Analytics events fire only after validation passes, just before navigation.
        if (problemDetails.isNotBlank()) {
            fenranoAnalytics.logEvent("write_request_more_details")
        }

        if (attachments.isNotEmpty()) {
            fenranoAnalytics.logEvent("request_add_photo")
        }
        presenterView?.openEstimatedCost()
    }

    override fun onBackClicked() {
        presenterView?.exit()
    }

    override fun onAddImageClicked() {
        presenterView?.showImagePicker()
    }

    override fun onDeleteImageClicked(position: Int) {
        // Removes the first entry equal to the URL at that position; a position outside the list
        // throws.
        attachments = attachments.minus(attachments[position])
        presenterView?.setImages(attachments)
    }

    /**
     * Loading stays visible until both the upload and the download-URL lookup have finished.
     */
    override fun onImageSelected(uri: Uri) {
        presenterView?.showLoading()
        val metadata = StorageMetadata.Builder()
            .setContentType("image/jpeg")
            .build()

        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        // The path is "Services/", then the yyyyMMdd_HHmmss timestamp, an underscore and the URI's
        // last segment, which prints as "null" when the URI has none.
        val imagePath = "Services/" + timeStamp + "_" + uri.lastPathSegment;
        val storageReference = storage.reference.child(imagePath)
        // Rethrowing the failed upload's exception fails the chained task, so the URL lookup is
        // skipped and the listener takes its error branch.
        storageReference.putFile(uri, metadata).continueWithTask { task ->
            if (!task.isSuccessful) {
                task.exception?.let {
                    throw it
                }
            }
            storageReference.downloadUrl
        }.addOnCompleteListener { task ->
            presenterView?.hideLoading()
            // On failure, loading is hidden, a general error shows and attachments stay unchanged.
            if (task.isSuccessful) {
                // The download URL is stored here, not the local URI, and it is later copied into
                // the draft.
                attachments = attachments.plus(task.result.toString())
                presenterView?.setImages(attachments)
            } else {
                presenterView?.showError(R.string.general_error)
            }
        }
    }

    /**
     * Builds a group from the first raw option group with the same device code, tags each option
     * with a new UUID, and leaves this group as the only expanded one.
     */
    private fun addNewOptionGroup(device: Device) {
        // A fresh UUID on each add means a device that is selected again gets a new group
        // identity.
        val optionGroupUUID = UUID.randomUUID().toString()
        val options =
            checkNotNull(rawOptionGroups.find { it.device?.code == device.code }?.options?.map {
                SelectableOption(it, optionGroupUUID)
            }) {
                "Device options shouldn't be null"
            }
        optionGroups.add(SelectableOptionGroup(optionGroupUUID, device, options, true))
        // Collapse every group except the newly added one
        optionGroups.reversed().drop(1).forEach { group ->
            optionGroups[optionGroups.indexOf(group)] = group.copy(expanded = false)
        }
    }
}
