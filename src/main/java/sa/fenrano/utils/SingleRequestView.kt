/*
 * Custom row view that shows one Request: it inflates its own layout once, then setRequest fills
 * in time, date, service name and icon, city, number and a status badge from the request's fields.
 * Badge colors and drawables are loaded from resources lazily and cached per instance. Clicks
 * reach the row only after clickListener is assigned and setListeners is called.
 */
package sa.fenrano.utils

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import java.text.SimpleDateFormat

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import sa.fenrano.R
import sa.fenrano.data.entities.Request
import sa.fenrano.data.entities.RequestStatus

/**
 * Implementing KoinComponent lets inject() resolve LocaleHelper from Koin while the constructor
 * keeps the shape needed for inflation from XML.
 */
class SingleRequestView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), KoinComponent {

    private val localeHelper: LocaleHelper by inject()

    /**
     * Each badge color is read from resources on first use and reused by every later setRequest
     * call on this view.
     */
    private val statusActiveColor by lazy {
        ContextCompat.getColor(context, R.color.status_active)
    }

    private val statusPendingColor by lazy {
        ContextCompat.getColor(context, R.color.status_pending)
    }

    private val statusPostponedColor by lazy {
        ContextCompat.getColor(context, R.color.status_postponed)
    }

    private val statusCanceledColor by lazy {
        ContextCompat.getColor(context, R.color.status_canceled)
    }

    /**
     * Drawables are cached the same way, so a given status always sets the same Drawable object on
     * statusIcon.
     */
    private val iconStatusActive by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_status_active)
    }

    private val iconStatusPending by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_status_pending)
    }

    private val iconStatusPostponed by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_status_postponed)
    }

    private val iconStatusDone by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_status_done)
    }

    private val iconStatusReviewed by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_status_reviewed)
    }

    private val iconStatusCanceled by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_status_canceled)
    }

    /**
     * The layout is attached as children of this view, so every findViewById below searches it;
     * this must run before setRequest or setListeners.
     */
    init {
        inflate(context, R.layout.single_request_view, this)
    }

    fun setRequest(request: Request) {
        // Takes the first service whose code equals request.field; with no match the service name
        // becomes empty and the service icon keeps whatever it showed before.
        val service = ServicesProvider.prepareServices()
            .firstOrNull { it.code == request.field }
        // Formatters are rebuilt on each call with the locale from localeHelper.load(), so a
        // locale change appears on the next bind; e.g. 14:05 prints as "02:05 PM" in an English
        // locale, since hh is the 12-hour field.
        val timeFormat = SimpleDateFormat("hh:mm aaa", localeHelper.load())
        val dateFormat = SimpleDateFormat("MMM d, yyyy", localeHelper.load())
        val serviceName = service?.let { context.getString(it.nameResId) } ?: ""
        // A prettyId of 42 gives "#42".
        val requestNumber = "#${request.prettyId}"
        // When createdAt is null, the time and date views are cleared.
        findViewById<TextView>(R.id.requestTime).text =
            request.createdAt?.let { timeFormat.format(it) } ?: ""
        findViewById<TextView>(R.id.requestDate).text =
            request.createdAt?.let { dateFormat.format(it) } ?: ""
        findViewById<TextView>(R.id.serviceName).text = serviceName
        findViewById<TextView>(R.id.requestLocation).text = request.city
        findViewById<TextView>(R.id.requestNumber).text = requestNumber
        service?.let {
            findViewById<ServiceIconWithBackgroundView>(R.id.serviceIcon).setIcon(it.iconResId)
        }

        // Each branch sets label, badge tint and icon together; TimedOut reuses Pending's color
        // and icon with its own label, while Done and Reviewed reuse Active's color but keep their
        // own icons.
        when (request.requestStatus) {
            RequestStatus.Active -> {
                findViewById<TextView>(R.id.requestStatus).text =
                    context.getString(R.string.requests_state_active)
                findViewById<View>(R.id.statusBackground).backgroundTintList =
                    ColorStateList.valueOf(statusActiveColor)
                findViewById<ImageView>(R.id.statusIcon).setImageDrawable(iconStatusActive)
            }

            RequestStatus.Postponed -> {
                findViewById<TextView>(R.id.requestStatus).text =
                    context.getString(R.string.requests_state_postponed)
                findViewById<View>(R.id.statusBackground).backgroundTintList =
                    ColorStateList.valueOf(statusPostponedColor)
                findViewById<ImageView>(R.id.statusIcon).setImageDrawable(iconStatusPostponed)
            }

            RequestStatus.Pending -> {
                findViewById<TextView>(R.id.requestStatus).text =
                    context.getString(R.string.requests_state_pending)
                findViewById<View>(R.id.statusBackground).backgroundTintList =
                    ColorStateList.valueOf(statusPendingColor)
                findViewById<ImageView>(R.id.statusIcon).setImageDrawable(iconStatusPending)
            }

            RequestStatus.TimedOut -> {
                findViewById<TextView>(R.id.requestStatus).text =
                    context.getString(R.string.requests_state_timeout)
                findViewById<View>(R.id.statusBackground).backgroundTintList =
                    ColorStateList.valueOf(statusPendingColor)
                findViewById<ImageView>(R.id.statusIcon).setImageDrawable(iconStatusPending)
            }

            RequestStatus.Canceled -> {
                findViewById<TextView>(R.id.requestStatus).text =
                    context.getString(R.string.requests_state_canceled)
                findViewById<View>(R.id.statusBackground).backgroundTintList =
                    ColorStateList.valueOf(statusCanceledColor)
                findViewById<ImageView>(R.id.statusIcon).setImageDrawable(iconStatusCanceled)
            }
            RequestStatus.Done -> {
                findViewById<TextView>(R.id.requestStatus).text =
                    context.getString(R.string.requests_state_done)
                findViewById<View>(R.id.statusBackground).backgroundTintList =
                    ColorStateList.valueOf(statusActiveColor)
                findViewById<ImageView>(R.id.statusIcon).setImageDrawable(iconStatusDone)
            }
            RequestStatus.Reviewed -> {
                findViewById<TextView>(R.id.requestStatus).text =
                    context.getString(R.string.requests_state_reviewed)
                findViewById<View>(R.id.statusBackground).backgroundTintList =
                    ColorStateList.valueOf(statusActiveColor)
                findViewById<ImageView>(R.id.statusIcon).setImageDrawable(iconStatusReviewed)
            }
        }

    }

    /**
     * Only stored here; it takes effect when setListeners hands its current value to
     * itemContainer, so assign it first and call setListeners again after replacing it.
     */
    var clickListener: OnClickListener? = null

    fun setListeners() {
        findViewById<ConstraintLayout>(R.id.itemContainer).setOnClickListener(clickListener)
    }
}
