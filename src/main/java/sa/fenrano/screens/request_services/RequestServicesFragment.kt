/*
 * Shows a read-only summary of a request. The request is decoded from the activity's intent and
 * handed to the presenter, which pushes back option groups, problem details and image attachments
 * to render. The presenter is attached before onStart and detached in onDestroyView. The back
 * button lets the presenter decide when to call exit.
 */
package sa.fenrano.screens.request_services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.airbnb.epoxy.OnModelClickListener
import com.google.gson.Gson

import org.koin.android.ext.android.inject

import sa.fenrano.data.entities.Request
import sa.fenrano.databinding.FragmentRequestServicesBinding
import sa.fenrano.utils.ComplaintImageView
import sa.fenrano.utils.ComplaintImageViewModel_
import sa.fenrano.utils.OptionGroupCostView
import sa.fenrano.utils.complaintImageView
import sa.fenrano.utils.optionGroupCostView
import sa.fenrano.utils.setVisible

class RequestServicesFragment : Fragment(), RequestServicesMvp.View {

    private lateinit var binding: FragmentRequestServicesBinding

    private val presenter: RequestServicesMvp.Presenter by inject()

    /**
     * Decoded on first use from the string extra that RequestServicesActivity.show writes; this
     * literal must equal REQUEST_KEY.
     */
    private val request by lazy {
        Gson()
                .fromJson(
                        requireActivity().intent.getStringExtra("request_key"),
                        Request::class.java
                )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRequestServicesBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.onAttachView(this)

        presenter.onStart(request)

        binding.btnBack.setOnClickListener {
            presenter.onBackClicked()
        }
    }

    override fun setData(optionGroups: List<OptionGroupCostView.ViewModel>, problemDetails: String?, attachments: List<String>?) {
        binding.rvOptionGroups.withModels {
            optionGroups.forEach {
                optionGroupCostView {
                    // Epoxy models need stable ids, so each option group is keyed by its device
                    // code; two groups with the same code would collide.
                    id(it.device.code)
                    optionGroup(it)
                }
            }
        }

        binding.detailsInput.setText(problemDetails)
        // A null string hides the field, while an empty string still shows it.
        binding.detailsInput.setVisible(problemDetails != null)

        // The header and the list are both hidden when attachments is null or empty.
        binding.images.setVisible(!attachments.isNullOrEmpty())
        binding.rvImages.setVisible(!attachments.isNullOrEmpty())
        binding.rvImages.withModels {
            attachments?.forEachIndexed { i, a ->
                complaintImageView {
                    // Images are keyed by position, so ids stay unique even if the same image path
                    // repeats.
                    id(i)
                    image(a)
                    showDelete(false)

                    // Images are read-only here, so deleting does nothing
                    deleteClickListener(OnModelClickListener<ComplaintImageViewModel_, ComplaintImageView> { _, _, _, _ ->

                    })
                }
            }
        }
    }

    override fun exit() {
        requireActivity().finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching here pairs with the attach in onViewCreated, so the presenter does not keep a
        // destroyed view.
        presenter.onDetachView()
    }

    companion object {
        fun newInstance() = RequestServicesFragment()
    }
}
