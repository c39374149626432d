// Stand-in for Google Maps' SupportMapFragment and GoogleMap (play-services-maps needs Google Play
// services and a renderer, so the real jar is not on the class path): a map that draws nothing,
// whose camera moves on moveCamera/animateCamera and then, once the caller returns (the next frame on
// a device), reports idle to its listener.
package com.google.android.gms.maps

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class SupportMapFragment : Fragment() {
    private val map = GoogleMap()

    /** Hands the map over on the main thread, after the caller returns, as the real one does. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }
}

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

class GoogleMap internal constructor() {
    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f)
        private set
    private var onCameraIdleListener: OnCameraIdleListener? = null

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        onCameraIdleListener = listener
    }

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update.move(cameraPosition)
        Handler(Looper.getMainLooper()).post { onCameraIdleListener?.onCameraIdle() }
    }

    fun animateCamera(update: CameraUpdate) = moveCamera(update)
}

class CameraUpdate internal constructor(internal val move: (CameraPosition) -> CameraPosition)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLng(latLng: LatLng) = CameraUpdate { CameraPosition(latLng, it.zoom) }

    @JvmStatic
    fun newCameraPosition(cameraPosition: CameraPosition) = CameraUpdate { cameraPosition }
}
