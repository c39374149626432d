/*
 * Holds a point count, its worth as text and a platinum flag, which Gson maps from a JSON field
 * named platinum. The class also round-trips through an Android Parcel.
 */
package sa.fenrano.data.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RedeemPointsEstimation(
    val points: Int,
    val worth: String,
    @SerializedName("platinum") val isPlatinum: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(points)
        parcel.writeString(worth)
        // The flag is written as the int 1 or 0, and createFromParcel treats any nonzero value as
        // true.
        parcel.writeInt(if (isPlatinum) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RedeemPointsEstimation> {
        override fun createFromParcel(parcel: Parcel): RedeemPointsEstimation {
            return RedeemPointsEstimation(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RedeemPointsEstimation?> {
            return arrayOfNulls(size)
        }
    }
}
