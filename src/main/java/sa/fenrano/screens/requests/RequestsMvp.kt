/*
 * Declares the requests screen contract; View and Presenter add no members.
 */
package sa.fenrano.screens.requests

internal interface RequestsMvp {

    interface View

    interface Presenter : sa.fenrano.arch.Presenter<View>
}
