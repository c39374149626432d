/*
 * Hosts the splash screen: applies the locale helper to the base context, then starts
 * InvalidateConfigsWorker and shows SplashFragment as the whole content, on fresh launches only.
 */
package sa.fenrano.screens.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.koin.android.ext.android.inject
import sa.fenrano.utils.LocaleHelper
import sa.fenrano.workers.InvalidateConfigsWorker

class SplashActivity : AppCompatActivity() {

	private val localeHelper: LocaleHelper by inject()

	override fun attachBaseContext(newBase: Context?) {
		super.attachBaseContext(newBase?.let { localeHelper.onAttach(it) })
		newBase?.let { localeHelper.maybeSetDefaultLocale(newBase) }
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// On recreation the fragment manager restores SplashFragment itself, so returning here
		// avoids a duplicate fragment and a second worker launch.
		if (savedInstanceState != null) {
			return
		}

		InvalidateConfigsWorker.launch(this)

		supportFragmentManager.beginTransaction()
				.replace(android.R.id.content, SplashFragment.newInstance())
				.commit()
	}

	companion object {

		fun show(context: Context) {
			val intent = Intent(context, SplashActivity::class.java)
			// NEW_TASK with CLEAR_TASK wipes the existing task, leaving the splash as its only
			// activity.
			intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
			context.startActivity(intent)
		}
	}
}
