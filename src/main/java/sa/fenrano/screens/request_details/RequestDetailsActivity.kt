/*
 * Hosts RequestDetailsFragment inside the window's content view. Callers pass the request's string
 * id and integer pretty id as intent extras, under the keys defined here.
 */
package sa.fenrano.screens.request_details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class RequestDetailsActivity : AppCompatActivity() {
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// On recreation the fragment manager restores the existing fragment, so adding it again
		// would stack a duplicate.
		if (savedInstanceState != null) return
		
		supportFragmentManager
			.beginTransaction()
			.replace(android.R.id.content, RequestDetailsFragment.newInstance())
			.commit()
	}
	
	companion object {
		const val REQUEST_ID_KEY = "request id"
		const val REQUEST_PRETTY_ID_KEY = "request pretty id"
		
		fun show(context: Context, requestId: String, requestPrettyId: Int) {
			context.startActivity(buildIntent(context, requestId, requestPrettyId))
		}
		
		/**
		 * Puts in both extras, so any screen reading them finds both keys present.
		 */
		fun buildIntent(context: Context, requestId: String, requestPrettyId: Int): Intent {
			val intent = Intent(context, RequestDetailsActivity::class.java)
			intent.putExtra(REQUEST_ID_KEY, requestId)
			intent.putExtra(REQUEST_PRETTY_ID_KEY, requestPrettyId)
			return intent
		}
	}
	
}
