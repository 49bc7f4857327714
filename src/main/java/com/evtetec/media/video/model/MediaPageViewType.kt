/*
 * Parcels each page view type by its enum name rather than by stringValue, and createFromParcel
 * restores it from that name with valueOf.
 */
package com.evtetec.media.video.model

import android.os.Parcel
import android.os.Parcelable

enum class MediaPageViewType(val stringValue: String) : Parcelable {
  CARD("Card"),
  IN_FOCUS("In Focus");

  class MediaPageViewTypeCreator : Parcelable.Creator<MediaPageViewType> {

    /**
     * valueOf throws for a name that matches no constant, and the !! throws if the parcel holds a
     * null string.
     */
    override fun createFromParcel(parcel: Parcel) = MediaPageViewType.valueOf(parcel.readString()!!)

    override fun newArray(size: Int) = arrayOfNulls<MediaPageViewType>(size)
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(name)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MediaPageViewType> = MediaPageViewTypeCreator()
  }
}
