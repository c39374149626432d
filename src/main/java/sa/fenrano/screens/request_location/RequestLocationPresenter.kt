/*
 * Drives the screen where a service location is picked. On attach it loads cached configs and then
 * walks the view through the permission check, the last known location, map setup and centering
 * the map. The chosen point and city are written into the shared RequestDraftBuilder, and its
 * service code with the configs decides the next screen. Saved addresses are read and written
 * through UserRepository inside coroutines.
 */
package sa.fenrano.screens.request_location

import android.location.Location

import com.google.android.gms.maps.model.LatLng

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.launch

import sa.fenrano.arch.BaseCoroutinePresenter
import sa.fenrano.data.configs.ConfigsRepository
import sa.fenrano.data.entities.CameraLocation
import sa.fenrano.data.entities.ConfigResponse
import sa.fenrano.data.user.UserRepository
import sa.fenrano.utils.RequestDraftBuilder

class RequestLocationPresenter(
    uiContext: CoroutineContext,
    private val configsRepository: ConfigsRepository,
    private val userRepository: UserRepository
) : BaseCoroutinePresenter<RequestLocationMvp.View>(uiContext), RequestLocationMvp.Presenter {

    private var userLastKnownLocation: Location? = null
    private lateinit var configs: ConfigResponse

    /**
     * Configs load before the permission check starts the chain, and onSelectedLocationConfirmed
     * reads them later. If the cache is empty, error() throws inside the coroutine and configs
     * stays uninitialised.
     */
    override fun onAttachView(presenterView: RequestLocationMvp.View) {
        super.onAttachView(presenterView)

        launch {
            configs = configsRepository.getCachedConfigs()
                ?: error("Configs shouldn't be null")
            // Uses the non-null parameter rather than the nullable presenterView property.
            presenterView.checkLocationPermission()
        }
    }

    override fun onHasLocationPermission() {
        presenterView?.getLastKnownLocation()
    }

    override fun onHasNoLocationPermission() {
        presenterView?.requestLocationPermission()
    }

    override fun onLocationPermissionGranted() {
        presenterView?.getLastKnownLocation()
    }

    /**
     * A denied permission closes the screen rather than asking again.
     */
    override fun onLocationPermissionDenied() {
        presenterView?.exit()
    }

    override fun onSelectedLocationConfirmed(latLng: LatLng, city: String?) {
        RequestDraftBuilder.apply {
            location = latLng
            this.city = city
            // A city is hidden-price when any configured entry's code equals it. A null city
            // matches only an entry whose code is null, and missing enums give false.
            shouldHidePrices = configs.enums?.citiesToHidePrices?.any { it.code == city } ?: false
        }

        // Reconditioning wins over the device check in the when below.
        val reconditioning = RequestDraftBuilder.serviceCode == "reconditioning"
        // True when any option group of the selected service has a device
        val device = configs.enums?.services
            ?.filter { it.field.code == RequestDraftBuilder.serviceCode }
            ?.mapNotNull { it.optionGroups }
            ?.flatten()
            ?.mapNotNull { it.device }
            ?.isNotEmpty() ?: false

        // Branches are tried in order: reconditioning, then a service whose option groups list a
        // device, otherwise the cost estimate.
        when {
            reconditioning -> {
                presenterView?.openCreateReconditioningRequest()
            }
            device -> {
                presenterView?.openOptions()
            }
            else -> {
                presenterView?.openEstimatedCost()
            }
        }
    }

    override fun onBackPressed() {
        presenterView?.exit()
    }

    override fun onGetLastKnownLocation(location: Location?) {
        // The location may be null. The map is still set up, and centering waits for onMapReady.
        userLastKnownLocation = location
        presenterView?.setupMap()
    }

    override fun onMapReady() {
        // With no known location, the map centers on 0.0, 0.0.
        presenterView?.moveMapToLocation(
            LatLng(userLastKnownLocation?.latitude ?: 0.0, userLastKnownLocation?.longitude ?: 0.0)
        )
        presenterView?.startLocationPinListening()
    }

    override fun onGetLocationClicked() {
        presenterView?.getLastKnownLocation()
    }

    override fun onSearchLocationClicked() {
        presenterView?.openSearchPlaces()
    }


    override fun onGetLocationFromSearch(latLng: LatLng?) {
        // A null search result leaves the map where it is.
        latLng ?: return
        presenterView?.moveMapToLocation(latLng)
    }

    /**
     * The follow-up screen opens only when both ids are non-null, but the screen exits either way.
     * For example, ("abc", null) only exits.
     */
    override fun onRequestCreated(requestId: String?, requestPrettyId: Int?) {
        requestId?.let {
            requestPrettyId?.let {
                presenterView?.openChooseFenrano(requestId, requestPrettyId)
            }
        }

        presenterView?.exit()
    }

    override fun onSaveLocationClicked(location: CameraLocation) {
        presenterView?.showSaveLocationDialog(location)
    }

    override fun onConfirmSaveLocationClicked(location: CameraLocation, locationName: String) {
        launch {
            // Saves a copy that carries the typed name, and the view gets no confirmation.
            userRepository.saveUserAddress(location.copy(name = locationName))
        }
    }

    override fun onSavedAddressesClicked() {
        launch {
            // Addresses are fetched in the coroutine and shown through the nullable view.
            val userAddresses = userRepository.getUserAddresses()
            presenterView?.showSavedAddressesDialog(userAddresses)
        }
    }

    override fun onSavedAddressSelected(location: CameraLocation) {
        // Only moves the map. The pin listener started in onMapReady handles the new position.
        presenterView?.moveMapToLocation(LatLng(location.lat, location.lng))
    }
}
