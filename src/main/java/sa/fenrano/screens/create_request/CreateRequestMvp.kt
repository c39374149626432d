package sa.fenrano.screens.create_request

import androidx.annotation.StringRes
import com.google.android.gms.maps.model.LatLng
import sa.fenrano.data.entities.PaymentMethod

interface CreateRequestMvp {

    interface View {
        fun showError(error: String)
        fun showError(@StringRes errorRes: Int)
        fun exit()
        fun showMessage(text: String)
        fun showMessage(@StringRes textRes: Int)
        fun showPromoProgress()
        fun hidePromoProgress()
        fun showCreateRequestProgress()
        fun hideCreateRequestProgress()
        fun showPromoAddedSuccess()
        /**
         * Hands the new request's id and display number back to the view to report as the screen
         * result.
         */
        fun announceRequestCreated(requestId: String, prettyId: Int)
        fun setPromoCode(promoCode: String)
        fun openPriceList()
    }

    /**
     * Attach and detach come from sa.fenrano.arch.Presenter. The view calls them in onViewCreated
     * and onDestroyView.
     */
    interface Presenter : sa.fenrano.arch.Presenter<CreateRequestMvp.View> {
        fun onBackPressed()
        fun onPriceListClicked()
        /**
         * location and serviceCode may be null, because the view forwards raw intent extras
         * unchecked.
         */
        fun onAddPromoClicked(promoCode: String, location: LatLng?, serviceCode: String?)
        fun onCreateRequestClicked(
            serviceCode: String?,
            location: LatLng?,
            paymentMethod: PaymentMethod?,
            technicianId: String?
        )
    }

}
