/*
 * Drives the home screen: attaching a view starts one coroutine that updates the offers badge,
 * starts change tracking for the first active or pending request, then acts on any stored deep
 * link. Each suspend step finishes before the next begins, so the deep link is handled only after
 * both repository calls return. A deep link of type "services" either pre-fills the shared
 * RequestDraftBuilder service code and opens request location, or shows a chooser sheet; type
 * "screen" opens the wallet or offers. Tapping a service logs an analytics event and takes the
 * same pre-fill path.
 */
package sa.fenrano.screens.home

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import sa.fenrano.analytics.FenranoAnalytics
import sa.fenrano.arch.BaseCoroutinePresenter
import sa.fenrano.data.deeplinks.DeepLinksDataManager
import sa.fenrano.data.requests.RequestRepository
import sa.fenrano.network.Result
import sa.fenrano.utils.RequestChangesListener
import sa.fenrano.utils.RequestDraftBuilder

class HomePresenter(
    uiContext: CoroutineContext,
    private val fenranoAnalytics: FenranoAnalytics,
    private val requestRepository: RequestRepository,
    private val deepLinksDataManager: DeepLinksDataManager,
    private val requestChangesListener: RequestChangesListener
) : BaseCoroutinePresenter<HomeMvp.View>(uiContext), HomeMvp.Presenter {

    override fun onAttachView(presenterView: HomeMvp.View) {
        super.onAttachView(presenterView)
        // Runs in the presenter's coroutine scope built from uiContext, so the view calls below
        // happen on that context.
        launch {
            setOffersCount()
            startListeningOnActiveRequests()
            checkDeepLinks()
        }
    }

    private suspend fun startListeningOnActiveRequests() {
        // The statuses go as one comma-separated filter string, and only the first returned
        // request is tracked; a failed call or an empty list starts no listener.
        requestRepository.getRequests("active,pending").also {
            if (it is Result.Success) {
                it.value.requests.firstOrNull()?.prettyId?.let { requestPrettyId ->
                    requestChangesListener.startListening(requestPrettyId)
                }
            }
        }
    }

    private fun checkDeepLinks() {
        val type = deepLinksDataManager.type
        // Any other type, including null, is ignored.
        if (type == "services") {
            handleServicesDeeplink()
        } else if (type == "screen") {
            handleScreenDeeplink()
        }
    }

    private fun handleScreenDeeplink() {
        val screen = deepLinksDataManager.screen
        if (screen == "wallet") {
            presenterView?.openWallet()
        } else if (screen == "offers") {
            presenterView?.openOffers()
        }
    }

    private fun handleServicesDeeplink() {
        if (deepLinksDataManager.services.isNullOrBlank()) return
        // Splitting does not trim, so "a,b" gives two codes and shows the sheet, "a" opens
        // location directly, and "a," yields ["a", ""] and also shows the sheet.
        val deepLinksServicesList = deepLinksDataManager.services?.split(',')?.toTypedArray() ?: return
        if (deepLinksServicesList.size == 1) {
            // Sets the draft's service code before navigating, the same way onServiceClicked does.
            RequestDraftBuilder.serviceCode = deepLinksServicesList.first()
            presenterView?.openRequestLocation()
        } else {
            presenterView?.showServicesSheet(deepLinksServicesList.toList())
        }
    }

    override fun onServiceClicked(serviceCode: String) {
        fenranoAnalytics.logEvent("field_action", mapOf("field" to serviceCode))
        RequestDraftBuilder.serviceCode = serviceCode
        presenterView?.openRequestLocation()
    }

    private suspend fun setOffersCount() {
        requestRepository.getRequestsAndOffersStatus().also { result ->
            if (result is Result.Success) {
                // A null count counts as zero, so a failed call, a null count and zero all end in
                // removeOffersCount; the early return is what skips that removal.
                val offersCount = result.value.validOffers ?: 0
                if (offersCount > 0) {
                    presenterView?.showOffersCount(result.value.validOffers ?: 0)
                    return
                }
            }
            presenterView?.removeOffersCount()
        }
    }
}
