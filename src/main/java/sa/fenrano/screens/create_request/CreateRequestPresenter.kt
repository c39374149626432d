/*
 * Drives the create-request screen: it checks the user's inputs, applies promo codes and sends a
 * new service request through UserRepository, then reports each outcome to the attached view.
 * Network calls run in coroutines launched on the UI context, so view updates happen after each
 * repository result. The field addedPromoCode links the two flows: it is filled on attach from a
 * deep link or after a successful promo check, and later copied into the request body. View calls
 * go through the nullable presenterView, so nothing is shown while no view is attached.
 */
package sa.fenrano.screens.create_request

import com.google.android.gms.maps.model.LatLng

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.launch

import sa.fenrano.R
import sa.fenrano.analytics.FenranoAnalytics
import sa.fenrano.arch.BaseCoroutinePresenter
import sa.fenrano.data.deeplinks.DeepLinksDataManager
import sa.fenrano.data.entities.CreateRequestBody
import sa.fenrano.data.entities.FenranoLocation
import sa.fenrano.data.entities.PaymentMethod
import sa.fenrano.data.entities.PromoCode
import sa.fenrano.data.user.UserRepository
import sa.fenrano.network.Result
import sa.fenrano.utils.RequestChangesListener

class CreateRequestPresenter(
        uiContext: CoroutineContext,
        private val userRepository: UserRepository,
        private val requestChangesListener: RequestChangesListener,
        private val fenranoAnalytics: FenranoAnalytics,
        private val deepLinksDataManager: DeepLinksDataManager
) : BaseCoroutinePresenter<CreateRequestMvp.View>(uiContext), CreateRequestMvp.Presenter {
    /**
     * Promo code to send with the request; null sends none. A later failed promo attempt leaves an
     * earlier accepted code in place.
     */
    private var addedPromoCode: String? = null

    override fun onAttachView(presenterView: CreateRequestMvp.View) {
        super.onAttachView(presenterView)
        // A deep-link promo is shown and stored directly, without going through addPromoCode on
        // the server.
        deepLinksDataManager.promoCode?.run {
            presenterView.setPromoCode(this)
            addedPromoCode = this
        }
    }

    override fun onBackPressed() {
        presenterView?.exit()
    }

    override fun onPriceListClicked() {
        fenranoAnalytics.logEvent(
            "price_list"
        )

        presenterView?.openPriceList()
    }

    override fun onAddPromoClicked(promoCode: String, location: LatLng?, serviceCode: String?) {
        // A whitespace-only code such as "   " is rejected here with no network call.
        if (promoCode.isBlank()) {
            presenterView?.showError(R.string.error_empty_promo)
            return
        }
        // A missing service or location returns silently, with no error shown and the progress
        // indicator never started.
        if (serviceCode == null || location == null) return
        presenterView?.showPromoProgress()
        launch {
            val result = userRepository.addPromoCode(promoCode, location.latitude.toString(), location.longitude.toString(), serviceCode)
            // This flag picks both the view branch and the "valid"/"invalid" status logged below;
            // a GenericError whose error is null shows nothing.
            val success = result is Result.Success
            if (success) {
                addedPromoCode = promoCode
                presenterView?.showMessage((result as Result.Success<PromoCode>).value.message)
                presenterView?.showPromoAddedSuccess()
            } else if (result is Result.GenericError) {
                result.error?.run {
                    presenterView?.showError(this)
                }
            } else if (result is Result.NetworkError || result is Result.Empty) {
                presenterView?.showError(R.string.general_error)
            }

            fenranoAnalytics.logEvent(
                "discount_code_action",
                mapOf("status" to if (success) "valid" else "invalid")
            )

            // Runs after every branch, so the promo progress indicator is always cleared.
            presenterView?.hidePromoProgress()
        }
    }

    override fun onCreateRequestClicked(
        serviceCode: String?,
        location: LatLng?,
        paymentMethod: PaymentMethod?,
        technicianId: String?
    ) {
        // Silent return, as in the promo flow; only a missing payment method gets an error
        // message.
        if (serviceCode == null || location == null) {
            return
        }
        if (paymentMethod == null) {
            presenterView?.showError(R.string.payment_options_subtitle)
            return
        }
        // Whether a technician id is present decides which analytics event is logged.
        if (technicianId != null) {
            fenranoAnalytics.logEvent(
                "private_Order_action"
            )
        } else {
            fenranoAnalytics.logEvent(
                "Place a request"
            )
        }
        presenterView?.showCreateRequestProgress()
        launch {
            // Coordinates are sent as Double.toString text, so a latitude of 24.7136 becomes
            // "24.7136".
            val body = CreateRequestBody(
                field = serviceCode,
                fenranoLocation = FenranoLocation(location.latitude.toString(), location.longitude.toString()),
                promoCode = addedPromoCode,
                paymentMethod = paymentMethod.key,
                technicianId = technicianId
            )
            val result = userRepository.createRequest(body)
            if (result is Result.Success) {
                // Listening starts on the prettyId before the view announces the request and
                // exits.
                requestChangesListener.startListening(result.value.prettyId)
                presenterView?.showMessage(R.string.message_request_created)
                presenterView?.announceRequestCreated(result.value.id, result.value.prettyId)
                presenterView?.exit()
            } else if (result is Result.GenericError) {
                result.error?.run {
                    presenterView?.showError(this)
                }
            } else if (result is Result.NetworkError || result is Result.Empty) {
                presenterView?.showError(R.string.general_error)
            }
            // Also runs after exit() on success, so the progress indicator is hidden on every
            // path.
            presenterView?.hideCreateRequestProgress()
        }
    }

}
