/*
 * Lifecycle contract for presenters: attach a view of type PV, then detach it when it goes away.
 */
package sa.fenrano.arch

interface Presenter<PV> {
    fun onAttachView(presenterView: PV)
    fun onDetachView()
}
