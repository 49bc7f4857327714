/*
 * Passes an update URL and its UpdateType between Android components as a Parcelable, with
 * equality based on both values. writeToParcel writes the URL and then the enum's name, and
 * CREATOR rebuilds an instance by reading those two strings in the same order.
 */
package app.update

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.libupdate.model.UpdateType

class AppUpdateInfo(private val url: String, private val type: UpdateType) : Parcelable {

  override fun describeContents() = 0
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AppUpdateInfo) return false

    if (url != other.url) return false
    if (type != other.type) return false

    return true
  }

  override fun hashCode(): Int = 31 * url.hashCode() + type.hashCode()

  override fun toString(): String {
    return "AppUpdateInfo(url=$url, type=$type)"
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(url)
    out.writeString(type.name)
  }

  class AppUpdateInfoCreator : Parcelable.Creator<AppUpdateInfo> {
    override fun createFromParcel(parcel: Parcel): AppUpdateInfo {
      // A null string fails at !!, and a name that no longer exists in UpdateType makes valueOf
      // throw.
      return AppUpdateInfo(parcel.readString()!!, UpdateType.valueOf(parcel.readString()!!))
    }

    override fun newArray(size: Int): Array<AppUpdateInfo?> {
      return arrayOfNulls(size)
    }

  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AppUpdateInfo> = AppUpdateInfoCreator()
  }


}
