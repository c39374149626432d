/*
 * Drives the services screen. On attach it loads cached configs in a coroutine, draws the service
 * list without the "reconditioning" entry, and fetches ads, showing or hiding the ad area
 * depending on the result. Click handlers log analytics events and store the chosen service code
 * in RequestDraftBuilder before asking the view to open the request location. View calls go
 * through the nullable presenterView, so anything that arrives after detach is dropped.
 */
package sa.fenrano.screens.services

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import sa.fenrano.analytics.FenranoAnalytics
import sa.fenrano.arch.BaseCoroutinePresenter
import sa.fenrano.data.ads.AdsRepository
import sa.fenrano.data.configs.ConfigsRepository
import sa.fenrano.data.entities.Advertisement
import sa.fenrano.data.entities.ConfigResponse
import sa.fenrano.network.Result
import sa.fenrano.utils.RequestDraftBuilder
import sa.fenrano.utils.ServicesProvider

class ServicesPresenter(
    uiContext: CoroutineContext,
    private val adsRepository: AdsRepository,
    private val fenranoAnalytics: FenranoAnalytics,
    private val configsRepository: ConfigsRepository
) : BaseCoroutinePresenter<ServicesMvp.View>(uiContext), ServicesMvp.Presenter {
    private lateinit var configs: ConfigResponse

    override fun onAttachView(presenterView: ServicesMvp.View) {
        super.onAttachView(presenterView)
        launch {
            // Throws if nothing is cached. Nothing waits for this coroutine, so setServices and
            // setAds below do not depend on it.
            configs = configsRepository.getCachedConfigs() ?: error("Configs shouldn't be null")
        }
        setServices()
        setAds()
    }

    private fun setAds() = launch {
        // Any result other than Success hides the ad area; no error is shown.
        when (val res = adsRepository.getAds()) {
            is Result.Success -> presenterView?.showAds(res.value.ads)
            else -> presenterView?.hideAds()
        }
    }

    private fun setServices() {
        val displayServices = ServicesProvider.prepareServices()
        displayServices
            .find {
                // find returns only the first match, so only one "reconditioning" entry is
                // removed. The remove call needs prepareServices to return a mutable list.
                it.code == "reconditioning"
            }
            ?.let {
                displayServices.remove(it)
            }
        presenterView?.drawServices(displayServices)
    }

    override fun onAdClicked(ad: Advertisement) {
        fenranoAnalytics.logEvent("click_on_ads_action")
        // An ad with no external URL only logs the click.
        ad.externalUrl?.let {
            presenterView?.openBrowser(it)
        }
    }

    override fun onBlackBoxClicked() {
        fenranoAnalytics.logEvent("Online_store_Black_box_action")
        presenterView?.openStore()
    }

    override fun onReconditioningClicked() {
        // Sets the same draft field as onServiceClicked but logs no analytics event.
        RequestDraftBuilder.serviceCode = "reconditioning"
        presenterView?.openRequestLocation()
    }

    override fun onServiceClicked(serviceCode: String) {
        // For example, code "x" logs "field_action" with {"field": "x"}.
        fenranoAnalytics.logEvent("field_action", mapOf("field" to serviceCode))
        RequestDraftBuilder.serviceCode = serviceCode
        presenterView?.openRequestLocation()
    }
}
