/*
 * An offer card that inflates its own layout and fills the title, body, expiry text, a circular
 * progress indicator and a remotely loaded image from an Offer. setOffer only binds data. Click
 * handling is separate, so callers assign the two listener fields and then call setListeners.
 */
package sa.fenrano.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.request.ImageRequest
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import sa.fenrano.R
import sa.fenrano.data.entities.Offer

class SingleOfferView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {


    var clickListener: OnClickListener? = null
    var shareClickListener: OnClickListener? = null

    init {
        inflate(context, R.layout.single_offer_view, this)
    }

    fun setOffer(offer: Offer) {
        findViewById<TextView>(R.id.title).text = offer.title

        //** ---------------- Set Description ---------------- */
        findViewById<TextView>(R.id.description).text = offer.body

        //** ---------------- Set Progress ---------------- */
        findViewById<CircularProgressBar>(R.id.progress).progress = offer.expirationPercentage ?: 0F

        //** ---------------- Set Offer Image ---------------- */
        val offerImage = findViewById<ImageView>(R.id.offerImage)
        val imageLoader = Coil.imageLoader(offerImage.context)
        // Coil loads offer.imageUrl asynchronously into offerImage and shows the new-offer
        // drawable if the load fails.
        val request = ImageRequest.Builder(offerImage.context)
            .data(offer.imageUrl)
            .target(offerImage)
            .error(R.drawable.image_new_offer)
            .build()
        imageLoader.enqueue(request)

        //** ---------------- Set Offer Expiration date ---------------- */
        findViewById<TextView>(R.id.expirationDate).text = offer.expirationText

        //** ----------------Set Expiration State ---------------- */
        findViewById<TextView>(R.id.expirationState).text = context.getString(
            when (offer.expirationPercentage) {
                // A null percentage counts as expired, matching the progress of 0 set above. Only
                // exactly 100.0F also counts as expired, so 99.9F still reads as time left.
                100.0F, null -> R.string.offer_expired

                else -> R.string.offer_time_left
            }
        )
    }

    /**
     * The card body and the share label get separate listeners. Each field is read at this call,
     * so later assignments need another call.
     */
    fun setListeners() {
        findViewById<ConstraintLayout>(R.id.offerContainer).setOnClickListener(clickListener)
        findViewById<TextView>(R.id.shareOffer).setOnClickListener(shareClickListener)
    }

}
