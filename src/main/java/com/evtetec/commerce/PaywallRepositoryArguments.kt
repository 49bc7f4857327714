/*
 * Carries paywall launch options as a Parcelable so they can be passed between Android components.
 * writeToParcel writes each field in a fixed order, and PaywallArgumentsCreator reads them back in
 * exactly that order, so the two sides must change together. The nullable int and map fields are
 * each preceded by an int presence flag.
 */
package com.evtetec.commerce

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.purchase.EditorialExclusive
import java.util.LinkedHashMap

data class PaywallRepositoryArguments(
    val id: String? = null,
    val loggedInOverride: Boolean = false,
    val fromMeterToast: Boolean = false,
    val locationOverride: String? = null,
    val localSubscriptionOverride: Boolean = false,
    val onHoldOverride: Boolean = false,
    val meterRemaining: Int? = null,
    val exclusive: EditorialExclusive = EditorialExclusive.UNKNOWN,
    val customData: Map<String, String>? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // Booleans are written as 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(if (loggedInOverride) 1 else 0)
        out.writeInt(if (fromMeterToast) 1 else 0)
        out.writeString(locationOverride)
        out.writeInt(if (localSubscriptionOverride) 1 else 0)
        out.writeInt(if (onHoldOverride) 1 else 0)
        // The presence flag comes first: 3 is written as 1 then 3, and null is written as a single
        // 0.
        if (meterRemaining == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(meterRemaining)
        }
        // The enum is stored by its constant name and restored with valueOf, which throws on a
        // name it does not recognise.
        out.writeString(exclusive.name)
        if (customData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size comes before the entries, then keys and values alternate, so a map of "a"
            // to "b" becomes 1, 1, "a", "b".
            out.writeInt(customData.size)
            customData.forEach { (key: String, value: String) ->
                out.writeString(key)
                out.writeString(value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaywallRepositoryArguments> = PaywallArgumentsCreator()
    }

    class PaywallArgumentsCreator : Parcelable.Creator<PaywallRepositoryArguments> {
        override fun createFromParcel(parcel: Parcel): PaywallRepositoryArguments =
            PaywallRepositoryArguments(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                EditorialExclusive.valueOf(parcel.readString()!!),
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // LinkedHashMap keeps the entries in the order they were written.
                    val map = LinkedHashMap<String, String>(size)
                    repeat(size) { map[parcel.readString()!!] = parcel.readString()!! }
                    map
                } else {
                    null
                }
            )

        override fun newArray(size: Int): Array<PaywallRepositoryArguments?> {
            return arrayOfNulls(size)
        }
    }
}
