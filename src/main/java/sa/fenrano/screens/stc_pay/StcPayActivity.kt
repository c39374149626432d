/*
 * Hosts the STC Pay screen. buildIntent stores the request id, amount and payment intent as
 * extras. onCreate places a StcPayFragment, which reads those extras back from this activity's
 * intent.
 */
package sa.fenrano.screens.stc_pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import sa.fenrano.utils.PaymentIntent

@Suppress("DEPRECATION")
class StcPayActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation, the fragment manager restores the existing fragment, so replacing it
        // again would discard restored state.
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, StcPayFragment.newInstance())
            .commit()
    }

    /**
     * StcPayFragment reads the extras back using these same keys.
     */
    companion object {
        const val REQUEST_ID_KEY = "request id"
        const val STC_PAY_AMOUNT = "stc pay amount"
        const val PAYMENT_INTENT = "payment intent"


        fun buildIntent(context: Context,
                        requestId: String?,
                        totalAmount: Double,
                        paymentIntent: PaymentIntent
        ): Intent {
            val intent = Intent(context, StcPayActivity::class.java)
            intent.putExtra(REQUEST_ID_KEY, requestId)
            intent.putExtra(STC_PAY_AMOUNT, totalAmount)
            // StcPayFragment reads this back with getSerializableExtra and casts it to
            // PaymentIntent.
            intent.putExtra(PAYMENT_INTENT, paymentIntent)
            return intent
        }
    }
}
