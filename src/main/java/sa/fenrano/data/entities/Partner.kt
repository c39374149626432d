/*
 * Holds a partner's code, display text, loyalty points and two string lists, and flattens them
 * into an Android Parcel so the object can be passed between components. writeToParcel and
 * createFromParcel must handle the fields in the same order and with matching types, because a
 * Parcel stores no field names.
 */
package sa.fenrano.data.entities

import android.os.Parcel
import android.os.Parcelable

data class Partner(
    val code: String,
    val name: String?,
    val image: String?,
    val description: String?,
    val brandOffer: String?,
    val loyaltyPoints: Int?,
    val termsAndConditions: List<String>?,
    val howItWorks: List<String>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(image)
        dest.writeString(description)
        dest.writeString(brandOffer)
        // A presence flag precedes the value; a missing value writes only the flag
        if (loyaltyPoints == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(loyaltyPoints)
        }
        dest.writeStringList(termsAndConditions)
        dest.writeStringList(howItWorks)
    }

    companion object CREATOR : Parcelable.Creator<Partner> {
        override fun createFromParcel(parcel: Parcel): Partner {
            // Reads the values back in write order. The !! makes a null code throw. The first
            // readInt is the presence flag: 0 gives null, and any other value causes the points to
            // be read next.
            return Partner(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<Partner?> {
            return arrayOfNulls(size)
        }
    }
}
