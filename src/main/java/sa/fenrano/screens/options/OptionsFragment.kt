/*
 * Acts as the passive view of an options screen, where the user picks a device, selects options
 * and sets quantities, adds details text and attaches photos. A presenter injected through Koin is
 * attached in onViewCreated and detached in onDestroyView, so it can only push state into the view
 * between those two calls. The presenter supplies plain lists, and the fragment rebuilds Epoxy
 * models in three recyclers from them. Every click and input event is passed back to the
 * presenter. Image picking leaves the fragment through startActivityForResult, and the returned
 * image comes back in onActivityResult under a private request code.
 */
package sa.fenrano.screens.options

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.canhub.cropper.CropImage

import org.koin.android.ext.android.inject

import sa.fenrano.R
import sa.fenrano.databinding.FragmentOptionsBinding
import sa.fenrano.screens.estimated_cost.EstimatedCostActivity
import sa.fenrano.utils.DeviceView
import sa.fenrano.utils.DeviceViewModel_
import sa.fenrano.utils.ComplaintImageViewModel_
import sa.fenrano.utils.OptionGroupView
import sa.fenrano.utils.OptionGroupViewModel_
import sa.fenrano.utils.setGone
import sa.fenrano.utils.setVisible
import sa.fenrano.utils.showToastError

class OptionsFragment: Fragment(), OptionsMvp.View {

    companion object {
        fun newInstance()= OptionsFragment()

        /**
         * Request code that links the launch in showImagePicker to the check in onActivityResult.
         */
        private const val IMAGE_PICKER_RC = 532
    }

    /**
     * Assigned in onCreateView, so it must not be used before the view is inflated.
     */
    private lateinit var binding: FragmentOptionsBinding
    /**
     * Resolved lazily from Koin on first access, which is the onAttachView call in onViewCreated.
     */
    private val presenter: OptionsMvp.Presenter by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOptionsBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Takes a string resource id and resolves it here.
     */
    override fun setFieldTitle(title: Int) {
        binding.fieldName.setText(getString(title))
    }

    override fun setFieldIcon(icon: Int) {
        binding.titleDetails.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), icon), null, null, null)
    }

    /**
     * withModels rebuilds the full model list on each call. Ids come from the device code so Epoxy
     * can match rows between rebuilds. With a total span of 6, each device gets 2, so three fit in
     * a row.
     */
    override fun setDevices(devices: List<DeviceView.SelectableDevice>) {
        binding.rvDevices.withModels {
            devices.forEach { device ->
                DeviceViewModel_()
                    .id(device.device.code)
                    .device(device)
                    .clickListener { model, _, _, _ ->
                        presenter.onDeviceClicked(model.device())
                    }
                    // Each device takes a third of the row
                    .spanSizeOverride { totalSpanSize, _, _ ->
                        totalSpanSize / 3
                    }
                    .addTo(this)
            }
        }
    }

    /**
     * Keyed by group UUID. Each callback passes that UUID on so the presenter can tell which group
     * the event belongs to.
     */
    override fun setOptionGroups(optionGroups: List<OptionGroupView.SelectableOptionGroup>) {
        binding.rvOptionGroups.withModels {
            optionGroups.forEach { group ->
                OptionGroupViewModel_()
                    .id(group.uuid)
                    .optionGroup(group)
                    .listener(object : OptionGroupView.Listener {
                        override fun onOptionSelected(optionCode: String, optionGroupUUID: String) {
                            presenter.onOptionSelected(optionCode, optionGroupUUID)
                        }

                        override fun onOptionQuantityIncrease(optionCode: String, optionGroupUUID: String) {
                            presenter.onOptionQuantityIncrease(optionCode, optionGroupUUID)
                        }

                        override fun onOptionQuantityDecrease(optionCode: String, optionGroupUUID: String) {
                            presenter.onOptionQuantityDecrease(optionCode, optionGroupUUID)
                        }

                        override fun onExpandClicked(optionGroupUUID: String) {
                            presenter.onExpandOptionGroupClicked(optionGroupUUID)
                        }

                    })
                    .addTo(this)
            }
        }
    }

    override fun openEstimatedCost() {
        EstimatedCostActivity.show(this)
    }

    /**
     * Ids are list indices. The rows here are only image models in list order, so the adapter
     * position given to the delete listener is also the index into images.
     */
    override fun setImages(images: List<String>) {
        binding.rvImages.withModels {
            images.forEachIndexed { i, image ->
                ComplaintImageViewModel_()
                    .id(i)
                    .image(image)
                    .showDelete(true)
                    .deleteClickListener { _, _, _, position ->
                        presenter.onDeleteImageClicked(position)
                    }
                    .addTo(this)
            }
        }
    }

    /**
     * The result comes back through onActivityResult under IMAGE_PICKER_RC.
     */
    override fun showImagePicker() {
        startActivityForResult(
            CropImage.getPickImageChooserIntent(
                requireContext(),
                getString(R.string.new_request_attach_photo),
                false,
                true
            ),
            IMAGE_PICKER_RC
        )
    }

    override fun showLoading() {
        binding.loading.setVisible()
    }

    override fun hideLoading() {
        binding.loading.setGone()
    }

    /**
     * error is a string resource id.
     */
    override fun showError(error: Int) = showToastError(error)

    override fun showMoreDetailsError() {
        Toast.makeText(requireContext(), getString(R.string.error_choose_service), Toast.LENGTH_LONG).show()
    }

    /**
     * A result is handled only when it is both RESULT_OK and from the image picker, so a cancelled
     * pick reaches the presenter as nothing at all.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == IMAGE_PICKER_RC) {
                presenter.onImageSelected(CropImage.getPickImageResultUriContent(requireContext(), data))
            }
        }
    }

    /**
     * Finishes the host activity, which closes the whole options screen and not just this
     * fragment.
     */
    override fun exit() {
        requireActivity().finish()
    }

    /**
     * Binding already exists at this point, so the presenter can push state right away when it is
     * attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.onAttachView(this)

        // Clears any error still showing from an earlier submission before the presenter validates
        // the new details text.
        binding.btnNext.setOnClickListener {
            binding.detailsLayout.isErrorEnabled = false
            binding.detailsLayout.error = null

            presenter.onNextClicked(binding.detailsInput.text.toString())
        }

        binding.addImages.setOnClickListener {
            presenter.onAddImageClicked()
        }

        binding.btnBack.setOnClickListener {
            presenter.onBackClicked()
        }
    }

    /**
     * Detaching here stops the presenter from calling into views that are being destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        presenter.onDetachView()
    }
}
