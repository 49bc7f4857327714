/*
 * Holds one required url string, which Moshi maps through ActionJsonAdapter and Android passes
 * between components as a Parcelable.
 */
package com.evtetec.api.commerce.model.module

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Action(
    val url: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Action> = ActionCreator()
    }

    class ActionCreator : Parcelable.Creator<Action> {
        override fun createFromParcel(parcel: Parcel): Action {
            // The !! relies on writeToParcel having written the non-null url.
            return Action(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Action?> {
            return arrayOfNulls(size)
        }

    }
}
