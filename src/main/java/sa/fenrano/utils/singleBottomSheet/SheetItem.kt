/*
 * An immutable list entry whose selection changes only by copying it into a new instance.
 */
package sa.fenrano.utils.singleBottomSheet

data class SheetItem(val id: String, val name: String, val selected: Boolean = false) {

    fun select(): SheetItem = copy(selected = true)

    fun deselect(): SheetItem = copy(selected = false)
}
