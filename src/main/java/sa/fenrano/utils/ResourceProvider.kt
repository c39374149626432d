/*
 * Gives callers string resources by id without holding a Context.
 */
package sa.fenrano.utils

interface ResourceProvider {
    fun getString(resId: Int): String
}
