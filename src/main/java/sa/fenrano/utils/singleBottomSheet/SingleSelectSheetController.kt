/*
 * Builds one row model per sheet item, keyed by the item's id. It forwards each row click, with
 * its adapter position and bound item, to the listener.
 */
package sa.fenrano.utils.singleBottomSheet

import com.airbnb.epoxy.TypedEpoxyController

class SingleSelectSheetController : TypedEpoxyController<List<SheetItem>>() {

    interface Listener {

        fun onItemClicked(index: Int, item: SheetItem)
    }

    /**
     * This must be assigned before any row is clicked, or the lateinit read throws.
     */
    lateinit var listener: Listener

    override fun buildModels(data: List<SheetItem>?) {
        data?.forEach { item ->
            singleSelectView {
                id(item.id)
                item(item)
                clickListener { model, _, _, index ->  this@SingleSelectSheetController.listener.onItemClicked(index, model.item()) }
            }
        }
    }
}
