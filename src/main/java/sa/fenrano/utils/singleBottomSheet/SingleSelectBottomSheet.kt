/*
 * Shows a titled bottom sheet where the user picks at most one item from a list supplied as
 * arguments. newInstance stores the list as JSON and the title as a string in the arguments
 * bundle. onViewCreated reads both back, fills itemList and hands it to an Epoxy controller. Row
 * clicks return through the controller's listener. They flip selection in itemList, rebuild the
 * rows and report the clicked item to the parent fragment, which onAttach requires to implement
 * Listener.
 */
package sa.fenrano.utils.singleBottomSheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import sa.fenrano.R

class SingleSelectBottomSheet : BottomSheetDialogFragment(), SingleSelectSheetController.Listener {

    companion object {
        private const val ITEM_LIST_KEY = "item list key"
        private const val TITLE_KEY = "title key"

        /**
         * The list goes into the bundle as a JSON string, so it is restored by parsing in
         * onViewCreated.
         */
        fun newInstance(title: String, itemList: List<SheetItem>): SingleSelectBottomSheet =
            SingleSelectBottomSheet()
                .apply {
                    arguments = Bundle()
                        .apply {
                            putString(ITEM_LIST_KEY, Gson().toJson(itemList))
                            putString(TITLE_KEY, title)
                        }
                }
    }

    private lateinit var listener: Listener

    /**
     * The working copy of the items. Entries are swapped for new copies rather than changed in
     * place, because SheetItem is immutable.
     */
    private val itemList: MutableList<SheetItem> = mutableListOf()

    private val controller = SingleSelectSheetController()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.layout_single_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.title)
            .apply {
                text = arguments?.getString(TITLE_KEY)
            }

        // The TypeToken keeps the generic element type, so Gson builds SheetItem objects for the
        // list.
        val myType = object : TypeToken<ArrayList<SheetItem>>() {}.type
        val items: List<SheetItem> = Gson().fromJson<List<SheetItem>>(arguments?.getString(ITEM_LIST_KEY), myType)
        itemList.addAll(items)

        controller.apply {
            setData(itemList)
            // Inside apply, listener resolves to the controller's property, so row clicks reach
            // onItemClicked here. It is read only when a row is clicked, so setting it after
            // setData still comes before any click.
            listener = this@SingleSelectBottomSheet
        }

        requireView()
            .findViewById<EpoxyRecyclerView>(R.id.rvItems)
            .setController(controller)
    }

    override fun onItemClicked(index: Int, item: SheetItem) {
        toggleSelectionState(index, item)
        controller.setData(itemList)
        // The listener receives the item as it was before toggling, so its selected flag holds the
        // old state.
        listener.onItemSelected(item)
    }

    /**
     * Example: with A selected, clicking C deselects A and selects C; clicking C again leaves
     * nothing selected.
     */
    private fun toggleSelectionState(index: Int, item: SheetItem) {
        // The clicked entry flips; any other selected entry is deselected.
        for (i in itemList.indices) {
            if (i != index && itemList[i].selected) itemList[i] = itemList[i].deselect()
        }
        replaceItem(index, if (item.selected) item.deselect() else item.select())
    }

    private fun replaceItem(index: Int, newItem: SheetItem) {
        // An index outside the list matches no position, so the list keeps the same contents.
        val list =  itemList.mapIndexed { i, item -> if (index == i) newItem else item }
        itemList.clear()
        itemList.addAll(list)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = parentFragment as Listener

        } catch (e: ClassCastException) {
            throw ClassCastException("${requireActivity()} must implement SingleSelectBottomSheet Listener")
        }
    }

    /**
     * onCreateDialog reads this through theme, so the dialog uses this style.
     */
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    interface Listener {

        fun onItemSelected(item: SheetItem)
    }
}
