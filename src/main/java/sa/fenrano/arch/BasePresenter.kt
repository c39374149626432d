/*
 * Holds the attached view between onAttachView and onDetachView, and presenterView is null
 * whenever no view is attached.
 */
package sa.fenrano.arch

abstract class BasePresenter<PV> : Presenter<PV> {

    @JvmField
    var presenterView: PV? = null

    override fun onAttachView(presenterView: PV) {
        this.presenterView = presenterView
    }

    override fun onDetachView() {
        presenterView = null
    }
}
