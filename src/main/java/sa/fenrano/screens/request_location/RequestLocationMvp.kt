/*
 * Defines the contract between the location-picking screen and its presenter. View lists the
 * commands the presenter gives, and Presenter lists the events the screen reports back. Permission
 * checks, the last known location, map readiness, search results, saved addresses and created
 * requests all return through Presenter callbacks.
 */
package sa.fenrano.screens.request_location

import android.location.Location

import com.google.android.gms.maps.model.LatLng

import sa.fenrano.data.entities.CameraLocation

interface RequestLocationMvp {

    /**
     * Every member returns Unit, so any answer, such as a location or a permission result, has to
     * come back through a Presenter method.
     */
    interface View {
        fun checkLocationPermission()
        fun requestLocationPermission()
        fun getLastKnownLocation()
        fun setupMap()
        fun startLocationPinListening()
        fun showSaveLocationDialog(location: CameraLocation)
        fun moveMapToLocation(location: LatLng)
        fun openCreateReconditioningRequest()
        fun openOptions()
        fun openEstimatedCost()
        fun openSearchPlaces()
        fun openChooseFenrano(requestId: String, requestPrettyId: Int)
        fun exit()
        fun showSavedAddressesDialog(locations: List<CameraLocation>)
    }

    /**
     * Several callbacks take nullable arguments, so implementations must handle a missing
     * location, search result or request id.
     */
    interface Presenter : sa.fenrano.arch.Presenter<View> {
        fun onLocationPermissionGranted()
        fun onLocationPermissionDenied()
        fun onGetLocationClicked()
        fun onGetLocationFromSearch(latLng: LatLng?)
        fun onBackPressed()
        fun onSearchLocationClicked()
        fun onGetLastKnownLocation(location: Location?)
        fun onMapReady()
        fun onRequestCreated(requestId: String?, requestPrettyId: Int?)
        fun onSaveLocationClicked(location: CameraLocation)
        fun onConfirmSaveLocationClicked(location: CameraLocation, locationName: String)
        fun onSavedAddressesClicked()
        fun onSavedAddressSelected(location: CameraLocation)
        fun onSelectedLocationConfirmed(latLng: LatLng, city: String?)
        fun onHasLocationPermission()
        fun onHasNoLocationPermission()
    }
}
