// Stand-in for the Google Places SDK's Place (not served): a place with the one field the app asks
// for, its coordinates.
package com.google.android.libraries.places.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

class Place(val latLng: LatLng?) : Parcelable {
    enum class Field { LAT_LNG }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(latLng, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Place> {
            override fun createFromParcel(source: Parcel) =
                Place(source.readParcelable(LatLng::class.java.classLoader))
            override fun newArray(size: Int) = arrayOfNulls<Place>(size)
        }
    }
}
