/*
 * Holds a purchased SKU with its order ID and turns it into a purchase telemetry event. It is
 * Parcelable: it writes both strings and then reads them back in the same order.
 */
package com.evtetec.purchase

import android.os.Parcel
import android.os.Parcelable

open class PurchaseRecord(open val sku: String, open val orderId: String) :
    Parcelable {

    open fun toPurchaseEvent(): PurchaseTelxEvent =
        PurchaseTelxEvent(sku = sku, orderId = orderId)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sku)
        parcel.writeString(orderId)
    }

    class Creator : Parcelable.Creator<PurchaseRecord> {

        /**
         * Reads sku first and then orderId, so it mirrors writeToParcel, and the !! asserts that
         * both strings are present.
         */
        override fun createFromParcel(parcel: Parcel) =
            PurchaseRecord(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<PurchaseRecord?>(size)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<PurchaseRecord> = Creator()
    }
}
