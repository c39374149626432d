/*
 * Starts the payment confirmation screen and hosts its single fragment. buildIntent packs the
 * request id, username, OTP and payment references, reference number and PaymentIntent into extras
 * under the companion keys. onCreate then places StcPayConfirmationFragment over the activity
 * content, and the fragment reads those extras back from this activity's intent.
 */
package sa.fenrano.screens.stc_pay_confirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import sa.fenrano.utils.PaymentIntent

class StcPayConfirmationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment, so returning here
        // avoids adding a second copy.
        if (savedInstanceState != null) return

        supportFragmentManager
            .beginTransaction()
            .replace(
                android.R.id.content,
                StcPayConfirmationFragment.newInstance(),
            )
            .commit()
    }

    companion object{
        const val REQUEST_ID_KEY = "request id"
        const val USER_NAME_KEY = "user name"
        const val OTP_REF_KEY = "otp reference"
        const val STC_PAY_REF_KEY = "stc pay reference"
        const val REF_NUM_KEY = "ref number"
        const val PAYMENT_INTENT_KEY = "payment intent"

        /**
         * requestId may be null and is then read back as null; paymentIntent is read back with
         * getSerializableExtra and cast, so it must always be supplied.
         */
        fun buildIntent(
            context: Context,
            requestId: String?,
            username: String,
            otpReference: String,
            stcPayPmtReference: String,
            refNum: String,
            paymentIntent: PaymentIntent,
        ): Intent = Intent(context, StcPayConfirmationActivity::class.java)
            .putExtra(REQUEST_ID_KEY, requestId)
            .putExtra(USER_NAME_KEY, username)
            .putExtra(OTP_REF_KEY, otpReference)
            .putExtra(STC_PAY_REF_KEY, stcPayPmtReference)
            .putExtra(REF_NUM_KEY, refNum)
            .putExtra(PAYMENT_INTENT_KEY, paymentIntent)
    }
}
