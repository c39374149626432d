/*
 * Defines the home screen's MVP contract: the view exposes navigation and offers-badge callbacks,
 * and the presenter handles service selection.
 */
package sa.fenrano.screens.home

interface HomeMvp {
    interface View {
        fun openRequestLocation()
        fun showServicesSheet(services: List<String>)
        fun removeOffersCount()
        fun showOffersCount(offersCount: Int)
        fun openOffers()
        fun openWallet()
    }

    interface Presenter : sa.fenrano.arch.Presenter<View> {
        fun onServiceClicked(serviceCode: String)
    }
}
