/*
 * Represents a completed store purchase that can be passed between Android components as a
 * Parcelable and turned into a PurchaseTelxEvent. writeToParcel writes the fields in a fixed order
 * and CuentoPurchaseCreator reads them back in that same order, so the two must always be changed
 * together.
 */
package app.purchase

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.purchase.PurchaseRecord
import com.evtetec.purchase.PurchaseTelxEvent
import com.evtetec.purchase.Variant

data class CuentoPurchase(
    override val sku: String,
    override val orderId: String,
    private val price: Double,
    private val currencyCode: String?,
    private val date: String,
    val order: String,
    val signature: String,
    val subscription: Boolean,
    private val variant: Variant?,
    val token: String,
    private val acknowledged: Boolean
) : PurchaseRecord(sku, orderId) {

    val isAcknowledged get() = acknowledged

    /**
     * Carries only sku, order id, price, currency, date and variant into the event; order,
     * signature, token, subscription and acknowledged are left out.
     */
    override fun toPurchaseEvent() =
        PurchaseTelxEvent(
            sku = sku,
            currency = currencyCode,
            price = price,
            date = date,
            variant = variant,
            orderId = orderId
        )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sku)
        out.writeString(orderId)
        out.writeDouble(price)
        out.writeString(currencyCode)
        out.writeString(date)
        out.writeString(order)
        out.writeString(signature)
        // Booleans are written as ints, 1 for true and 0 for false; the creator treats any nonzero
        // value as true.
        out.writeInt(if (subscription) 1 else 0)
        // A presence flag comes before the variant: a null variant writes just 0, while a set
        // variant writes 1 followed by its name, which the creator passes to Variant.valueOf.
        if (variant == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(variant.name)
        }
        out.writeString(token)
        out.writeInt(if (acknowledged) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * mechanism looks it up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CuentoPurchase> = CuentoPurchaseCreator()
    }

    class CuentoPurchaseCreator : Parcelable.Creator<CuentoPurchase> {
        override fun createFromParcel(parcel: Parcel): CuentoPurchase {

            // Arguments are read in exactly the order writeToParcel wrote them; each !! throws if
            // a string that must be non-null comes back null, and only currencyCode is read as
            // nullable.
            return CuentoPurchase(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else Variant.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<CuentoPurchase?> {
            return arrayOfNulls(size)
        }

    }

}
