/*
 * A bottom-sheet dialog that shows service tiles in an Epoxy grid and reports the tapped service
 * code back to its host. The caller builds it through newInstance, with an optional list of codes
 * stored in the arguments. onAttach resolves the host as the Listener before any view exists, and
 * onViewCreated maps the codes onto the full catalogue from ServicesProvider. A tap notifies the
 * listener and then dismisses the sheet.
 */
package sa.fenrano.utils

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import sa.fenrano.R
import sa.fenrano.data.entities.Field

class ServicesBottomSheet : BottomSheetDialogFragment() {

    lateinit var listener: Listener

    interface Listener {
        fun onServiceSelected(serviceCode: String)
    }

    companion object {

        private const val KEY_SERVICES_CODE_LIST = "service code"

        fun newInstance(serviceCodeList: ArrayList<String>): ServicesBottomSheet {
            return ServicesBottomSheet().apply {
                arguments = Bundle().apply {
                    putStringArrayList(KEY_SERVICES_CODE_LIST, serviceCodeList)
                }
            }
        }
    }

    /**
     * Built once per fragment instance on first use. Each call to prepareServices returns a fresh
     * list, so this sheet has its own copy.
     */
    private val allServicesList: ArrayList<Field> by lazy { ServicesProvider.prepareServices() }
    private val serviceCodeList: ArrayList<String>? by lazy {
        arguments?.getStringArrayList(KEY_SERVICES_CODE_LIST)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.layout_services_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a code list in the arguments, the whole catalogue is shown. Otherwise tiles
        // follow the caller's code order, and single throws if a code is missing from the
        // catalogue or matches more than one entry.
        val servicesList = serviceCodeList?.map { code ->
            allServicesList.single { it.code == code }
        } ?: allServicesList
        view.findViewById<EpoxyRecyclerView>(R.id.servicesRV).withModels {
            servicesList.forEach { field ->
                add(FenranoServiceViewModel_().apply {
                    id(field.code)
                    service(field)
                    clickListener { model, parentView, clickedView, position ->
                        listener.onServiceSelected(model.service().code)
                        dismiss()
                    }
                    // Gives each tile a third of the row, so three tiles fit per row: with a span
                    // count of 6, each tile takes 2.
                    spanSizeOverride { totalSpanSize, _, _ ->
                        totalSpanSize / 3
                    }
                })
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The listener is the parent fragment, or the activity when the sheet is hosted
            // directly by one (HomeActivity).
            listener = (parentFragment ?: requireActivity()) as Listener
        } catch (e: ClassCastException) {
            throw ClassCastException("${requireActivity()} must implement ServicesBottomSheet Listener")
        }
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme
}
