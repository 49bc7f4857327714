/*
 * Holds the Parcelable detail of a web view card, whose title mirrors its id. It writes the id,
 * url and tags in that order, and the CREATOR reads them back in the same order.
 */
package com.evtetec.commerce.webview

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.prism.components.BaseComponentDetail

data class WebViewComponentData(
    override val id: String = "",
    val url: String,
    override val tags: List<String> = emptyList(),
) : BaseComponentDetail() {

    override val title: String get() = id

    override fun describeContents(): Int = 0

    /**
     * Any change to this write order must be matched in createFromParcel, or the fields are read
     * into the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(url)
        out.writeStringList(tags)
    }

    companion object CREATOR : Parcelable.Creator<WebViewComponentData> {
        /**
         * Each !! throws a NullPointerException if the parcel holds a null where a value was
         * written.
         */
        override fun createFromParcel(parcel: Parcel): WebViewComponentData =
            WebViewComponentData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
            )

        override fun newArray(size: Int): Array<WebViewComponentData?> = arrayOfNulls(size)
    }
}
