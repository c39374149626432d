/*
 * Hosts the home screen: it ties the bottom navigation to the nav host, queues three background
 * workers, sets up the notification channel and permission, and acts as the view for an injected
 * presenter. onCreate attaches itself to the presenter right after inflating the layout, so the
 * presenter's callbacks (offer badge, services sheet, wallet, location) can find their views. A
 * service picked in the bottom sheet goes back through the presenter, which decides which open
 * method to call. The offers button and openOffers both switch the bottom navigation to the offers
 * item.
 */
package sa.fenrano.screens.home

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.widget.ImageView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController

import com.google.android.material.bottomnavigation.BottomNavigationView

import org.koin.android.ext.android.inject

import sa.fenrano.R
import sa.fenrano.screens.request_location.RequestLocationActivity
import sa.fenrano.screens.wallet.WalletActivity
import sa.fenrano.utils.ServicesBottomSheet
import sa.fenrano.workers.FetchAdsWorker
import sa.fenrano.workers.FetchConfigsWorker
import sa.fenrano.workers.RegisterFCMTokenWorker

class HomeActivity : AppCompatActivity(), HomeMvp.View, ServicesBottomSheet.Listener {

    /**
     * Koin resolves the presenter lazily, on first access, which is the onAttachView call in
     * onCreate.
     */
    private val presenter by inject<HomeMvp.Presenter>()

    /**
     * Activity result launchers must be registered before the activity starts, so this is a
     * property initializer; the empty callback means the user's answer is not acted on.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        presenter.onAttachView(this)

        // The cast throws if the navHostFragment container holds any other fragment type.
        val navController = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

        findViewById<BottomNavigationView>(R.id.bottomNavigation).setupWithNavController(navController = navController)

        RegisterFCMTokenWorker.launch(this)
        FetchConfigsWorker.launch(this)
        FetchAdsWorker.launch(this)

        maybeCreateNotificationChannel()

        //For Android 13 and above
        if (ContextCompat.checkSelfPermission(this, POST_NOTIFICATIONS) != PERMISSION_GRANTED &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) {
            // The launcher runs only when the permission is not yet granted and the device is on
            // API 33 or higher.
            requestPermissionLauncher.launch(POST_NOTIFICATIONS)
        }

        findViewById<ImageView>(R.id.btnOffers).setOnClickListener { openOffers() }

    }

    override fun showOffersCount(offersCount: Int) {
        // getOrCreateBadge reuses an existing badge, so repeated calls update the number instead
        // of adding badges.
        findViewById<BottomNavigationView>(R.id.bottomNavigation).getOrCreateBadge(R.id.offers)
            .apply {
                number = offersCount
            }
    }

    override fun removeOffersCount() {
        findViewById<BottomNavigationView>(R.id.bottomNavigation).removeBadge(R.id.offers)
    }

    override fun showServicesSheet(services: List<String>) {
        val bottomSheet = ServicesBottomSheet.newInstance(ArrayList(services))
        bottomSheet.show(supportFragmentManager, "ServicesBottomSheet")
    }

    override fun onServiceSelected(serviceCode: String) {
        presenter.onServiceClicked(serviceCode)
    }

    override fun openWallet() {
        WalletActivity.show(this)
    }

    override fun openOffers() {
        // Setting selectedItemId goes through the listener installed by setupWithNavController,
        // which navigates to the offers destination.
        findViewById<BottomNavigationView>(R.id.bottomNavigation).menu.findItem(R.id.offers).isChecked =
            true
        findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.offers
    }

    override fun openRequestLocation() {
        RequestLocationActivity.show(this)
    }


    /**
     * Channels exist only from API 26. Calling createNotificationChannel again with the same id
     * keeps the existing channel's importance and sound, so later changes here don't reach
     * existing installs.
     */
    private fun maybeCreateNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(
                    getString(R.string.default_channel),
                    getString(R.string.notification_title),
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    description = getString(R.string.app_desc)
                    val soundUri =
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    val audioAttributes = AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .build()
                    setSound(soundUri, audioAttributes)
                }
            // Register the channel with the system
            val notificationManager =
                getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
    }


    companion object {

        fun show(context: Context) {
            context.startActivity(buildIntent(context))
        }

        /**
         * Returns a plain explicit intent with no extras or flags.
         */
        fun buildIntent(context: Context): Intent =
            Intent(context, HomeActivity::class.java)
    }

}
