/*
 * Holds a points balance, redemption estimates, optional partners and an expiry date, and lets
 * Android pass them as a Parcel. writeToParcel and createFromParcel must handle the same fields in
 * the same order: points, estimate count and items, a partner presence flag, partner count and
 * items, then the date. Any mismatch misreads everything after it.
 */
package sa.fenrano.data.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

data class LoyaltyPointsConfigs(
    val points: Int,
    val redeemPointsEstimation: List<RedeemPointsEstimation>,

    @SerializedName(value = "partnersV2")
    val partners: List<Partner>?,
    val expireDate: Date?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(points)
            // Each list is stored as its size followed by each item, so two estimates write 2 and
            // then two item blocks, which the reader loops over.
            writeInt(redeemPointsEstimation.size)
            redeemPointsEstimation.forEach {
                it.writeToParcel(this, flags)
            }
            // A leading 0/1 marks whether the partner list is present
            if (partners == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(partners.size)
                partners.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            writeSerializable(expireDate)
        }
    }

    companion object CREATOR : Parcelable.Creator<LoyaltyPointsConfigs> {
        override fun createFromParcel(parcel: Parcel): LoyaltyPointsConfigs {
            val points = parcel.readInt()
            val redeemPointsEstimationSize = parcel.readInt()
            val redeemPointsEstimation = ArrayList<RedeemPointsEstimation>(redeemPointsEstimationSize).apply {
                repeat(redeemPointsEstimationSize) {
                    add(RedeemPointsEstimation.CREATOR.createFromParcel(parcel))
                }
            }
            // Only 0 means null, and the writer's 1 leads to a size and items. An empty list
            // therefore round-trips as 1 then 0 and stays distinct from null.
            val hasNoPartners = parcel.readInt() == 0
            val partners = if (hasNoPartners) {
                null
            } else {
                val partnersSize = parcel.readInt()
                val partners = ArrayList<Partner>(partnersSize)
                repeat(partnersSize) {
                    partners.add(Partner.CREATOR.createFromParcel(parcel))
                }
                partners
            }
            // writeSerializable accepts null, so a missing expiry reads back as null.
            val expireDate = parcel.readSerializable() as Date?
            return LoyaltyPointsConfigs(
                points = points,
                redeemPointsEstimation = redeemPointsEstimation,
                partners = partners,
                expireDate = expireDate
            )
        }

        override fun newArray(size: Int): Array<out LoyaltyPointsConfigs?> {
            return arrayOfNulls(size)
        }
    }
}
