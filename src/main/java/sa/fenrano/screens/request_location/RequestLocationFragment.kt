/*
 * Lets the user pick a location by panning a map; the camera target (map centre) is always the
 * selected point. The fragment is a passive MVP view: clicks, permission results and lifecycle
 * events go to the injected presenter, which calls back into view methods such as setupMap,
 * checkLocationPermission, moveMapToLocation and the dialog and navigation methods. The map
 * reference exists only after setupMap's async callback, so map calls before that do nothing and
 * coordinates fall back to 0.0. Geocoder reverse-geocodes the centre into an address line or a
 * city, and activity results come back through onActivityResult.
 */
package sa.fenrano.screens.request_location

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import java.io.IOException
import org.koin.android.ext.android.inject
import pub.devrel.easypermissions.EasyPermissions
import sa.fenrano.R
import sa.fenrano.data.entities.CameraLocation
import sa.fenrano.screens.choose_fenrano.ChooseFenranoActivity
import sa.fenrano.screens.estimated_cost.EstimatedCostActivity
import sa.fenrano.screens.options.OptionsActivity
import sa.fenrano.screens.reconditioning.ReconditioningActivity
import sa.fenrano.utils.FenranoLocationSearch
import sa.fenrano.utils.FenranoSquareButton
import sa.fenrano.utils.LocaleHelper
import sa.fenrano.utils.getCurrentLocale

/**
 * Implements OnMapReadyCallback and PermissionCallbacks so the fragment itself can be handed to
 * getMapAsync and to EasyPermissions.
 */
class RequestLocationFragment : Fragment(), RequestLocationMvp.View, OnMapReadyCallback,
    EasyPermissions.PermissionCallbacks {

    /**
     * Assigned in onViewCreated; calling getLastKnownLocation before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    private val presenter: RequestLocationMvp.Presenter by inject()
    private val localeHelper: LocaleHelper by inject()
    /**
     * Lazy so requireContext runs only on first use, when the fragment is attached; the locale is
     * fixed at that first use and not refreshed.
     */
    private val geocoder by lazy {
        val context = requireContext()
        val currentLocale = context.getCurrentLocale()
        Geocoder(context, currentLocale)
    }

    /**
     * Null until onMapReady, which is why every map access uses a safe call.
     */
    private var googleMap: GoogleMap? = null

    companion object {

        const val LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION
        /**
         * Passed to EasyPermissions when asking for fine location.
         */
        const val RC_LOCATION = 1002
        /**
         * Matched in onActivityResult to recognise the Places autocomplete result.
         */
        const val RC_LOCATION_SEARCH = 233

        fun newInstance(): RequestLocationFragment {
            return RequestLocationFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_request_location, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        // Places must be initialised before an Autocomplete intent is built; the check skips
        // re-initialising when the view is recreated.
        if (!Places.isInitialized()) {
            Places.initialize(
                requireContext(),
                getString(R.string.google_maps_key),
                localeHelper.load()
            )
        }
        // Attached here and detached in onDestroyView, so the presenter holds the view only while
        // it exists.
        presenter.onAttachView(this)

        requireView().findViewById<TextView>(R.id.btnConfirmLocation).setOnClickListener {
            // A failing lookup throws IOException, which becomes null, so the presenter then gets
            // a null city.
            val address = try {
                geocoder.getFromLocation(
                    googleMap?.cameraPosition?.target?.latitude ?: 0.0,
                    googleMap?.cameraPosition?.target?.longitude ?: 0.0,
                    1
                )
            } catch (e: IOException) {
                null
            }
            // Locality can be null even when an address is found; only the first result is
            // requested.
            val city = address?.firstOrNull()?.locality
            // If the map is not ready yet, this sends LatLng(0.0, 0.0).
            presenter.onSelectedLocationConfirmed(
                LatLng(
                    googleMap?.cameraPosition?.target?.latitude ?: 0.0,
                    googleMap?.cameraPosition?.target?.longitude ?: 0.0
                ),
                city
            )
        }

        requireView().findViewById<FenranoSquareButton>(R.id.back)
            .setClickListener { presenter.onBackPressed() }

        requireView().findViewById<FenranoSquareButton>(R.id.getLocation).setClickListener {
            presenter.onGetLocationClicked()
        }
        requireView().findViewById<FenranoLocationSearch>(R.id.searchLocation).setClickListener {
            presenter.onSearchLocationClicked()
        }

        requireView().findViewById<TextView>(R.id.btnSaveLocation).setOnClickListener {
            // Unlike confirm, this sends the full CameraLocation with its address line.
            presenter.onSaveLocationClicked(getCurrentCameraLocation())
        }
        requireView().findViewById<TextView>(R.id.btnChooseSavedAddress).setOnClickListener {
            presenter.onSavedAddressesClicked()
        }
    }

    override fun setupMap() {
        // The cast throws if the layout has no SupportMapFragment with id map.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun getLastKnownLocation() {
        // Success can still carry a null location when no fix is cached; the presenter receives it
        // as is.
        fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
            presenter.onGetLastKnownLocation(location)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // From here on map calls take effect; the presenter is told so it can continue its setup.
        this.googleMap = googleMap
        presenter.onMapReady()
    }

    override fun checkLocationPermission() {
        // Only fine location is checked.
        if (EasyPermissions.hasPermissions(requireContext(), LOCATION_PERMISSION)) {
            presenter.onHasLocationPermission()
        } else {
            presenter.onHasNoLocationPermission()
        }
    }

    override fun moveMapToLocation(location: LatLng) {
        // Jumps to the target at once, then animates to zoom 15 around the same point; both calls
        // are skipped while the map is null.
        googleMap?.moveCamera(CameraUpdateFactory.newLatLng(location))
        val cameraPosition: CameraPosition = CameraPosition.Builder()
            .target(location)      // Sets the center of the map to the location
            .zoom(15f)                   // Sets the zoom
            .build()                   // Creates a CameraPosition from the builder
        val update: CameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
        googleMap?.animateCamera(update)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions maps the result onto onPermissionsGranted or onPermissionsDenied on this
        // fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun requestLocationPermission() {
        EasyPermissions.requestPermissions(
            this,
            getString(R.string.title_location_permission),
            RC_LOCATION,
            LOCATION_PERMISSION
        )
    }

    override fun startLocationPinListening() {
        // Runs every time the camera stops moving, so each pan ends with a new geocoder lookup; it
        // replaces any earlier idle listener.
        googleMap?.setOnCameraIdleListener {
            requireView().findViewById<TextView>(R.id.addressDetails).text =
                getCurrentCameraLocation().address
        }
    }

    /**
     * Built from the current centre: no map gives (0.0, 0.0), and a failed or empty geocoding
     * gives an empty address.
     */
    private fun getCurrentCameraLocation(): CameraLocation {
        val target = googleMap?.cameraPosition?.target
        val latitude = target?.latitude ?: 0.0
        val longitude = target?.longitude ?: 0.0
        val address = try {
            geocoder.getFromLocation(latitude, longitude, 1)
        } catch (e: IOException) {
            null
        }
        return CameraLocation(
            latitude,
            longitude,
            address?.firstOrNull()?.getAddressLine(0) ?: ""
        )
    }

    /**
     * Request code and permission list are ignored, since only the one location permission is ever
     * requested.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        presenter.onLocationPermissionGranted()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        presenter.onLocationPermissionDenied()
    }

    override fun exit() {
        requireActivity().finish()
    }

    override fun openSearchPlaces() {
        // Only coordinates are asked for, so the returned Place carries LAT_LNG and nothing else
        // useful.
        val fields = listOf(Place.Field.LAT_LNG)

        val intent = Autocomplete.IntentBuilder(
            AutocompleteActivityMode.OVERLAY,
            fields
        ).build(requireContext())

        startActivityForResult(intent, RC_LOCATION_SEARCH)
    }

    override fun openEstimatedCost() {
        EstimatedCostActivity.show(this)
    }

    override fun openOptions() {
        OptionsActivity.show(requireContext())
    }

    override fun openCreateReconditioningRequest() {
        ReconditioningActivity.show(this)
    }

    override fun showSaveLocationDialog(location: CameraLocation) {
        MaterialDialog(requireContext()).show {
            title(R.string.save_location)
            message(text = location.address)
            // waitForPositiveButton delays the callback until Save; allowEmpty lets a blank name
            // through as an empty string.
            input(
                getString(R.string.location_name),
                waitForPositiveButton = true,
                allowEmpty = true
            ) { _, text ->
                presenter.onConfirmSaveLocationClicked(location, text.toString())
            }
            negativeButton(R.string.general_cancel)
            positiveButton(R.string.save)
        }
    }

    override fun showSavedAddressesDialog(locations: List<CameraLocation>) {
        MaterialDialog(
            requireContext(),
            BottomSheet()
        ).show {
            title(R.string.choose_from_saved_addresses)
            // Rows are built in list order as "name - address", so the chosen index maps straight
            // back to locations.
            listItemsSingleChoice(
                items = locations.map { it.name + " - " + it.address }
            ) { dialog, index, text -> presenter.onSavedAddressSelected(locations[index]) }
        }
    }

    override fun openChooseFenrano(requestId: String, requestPrettyId: Int) {
        ChooseFenranoActivity.show(requireContext(), requestId, requestPrettyId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result that is not RESULT_OK is dropped for every request code.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            RC_LOCATION_SEARCH -> {
                data?.let {
                    val place = Autocomplete.getPlaceFromIntent(data)
                    // getLatLng may be null; it is passed to the presenter unchanged.
                    presenter.onGetLocationFromSearch(place.latLng)
                }
            }
            // Codes 121 and 252 are handled the same way: missing data gives null for both values,
            // and a missing pretty-id extra gives 0.
            121 -> {
                val prettyId = data?.getIntExtra("request pretty id", 0)
                val requestId = data?.getStringExtra("request id")
                presenter.onRequestCreated(requestId, prettyId)
            }
            252 -> {
                val prettyId = data?.getIntExtra("request pretty id", 0)
                val requestId = data?.getStringExtra("request id")
                presenter.onRequestCreated(requestId, prettyId)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with onAttachView in onViewCreated so the presenter does not keep a destroyed
        // view.
        presenter.onDetachView()
    }

}
