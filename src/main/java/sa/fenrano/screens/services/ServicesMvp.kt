/*
 * Contract between the services screen and its presenter: the view forwards card, tile and ad
 * taps, and the presenter answers by drawing services, showing or hiding ads and opening the
 * browser, store or location screens.
 */
package sa.fenrano.screens.services

import sa.fenrano.data.entities.Advertisement
import sa.fenrano.data.entities.Field

interface ServicesMvp {

    interface Presenter : sa.fenrano.arch.Presenter<View> {
        fun onAdClicked(ad: Advertisement)

        fun onServiceClicked(serviceCode: String)

        fun onBlackBoxClicked()

        fun onReconditioningClicked()
    }

    interface View {
        fun drawServices(fields: List<Field>)

        fun openBrowser(url: String)

        fun showAds(ads: List<Advertisement>)

        fun hideAds()

        fun openStore()

        fun openRequestLocation()
    }
}
