/*
 * Overflow item for reporting a problem with an issue, defaulting to TEXT_SELECT type and the
 * report-issue title and icon. It is parcelled as title id, icon id, enum name and a 1 or 0
 * enabled flag.
 */
package app.bradaro.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.fennodex.FennoDexIcons
import com.evtetec.fennodex.FennoDexStrings
import com.evtetec.fennodex.data.FennoDexOverflowItemType

data class ReportIssue(
    override val titleId: Int = FennoDexStrings.reportIssue,
    override val iconId: Int = FennoDexIcons.reportIssue,
    override val type: FennoDexOverflowItemType = FennoDexOverflowItemType.TEXT_SELECT,
    private val enableItem: Boolean = true
) : OverflowItem {
    /**
     * The write sequence must stay aligned with ReportIssueItemCreator, which reads the four
     * values back by position only.
     */
    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeInt(titleId)
        p.writeInt(iconId)
        p.writeString(type.name)
        p.writeInt(if (enableItem) 1 else 0)
    }

    override fun describeContents() = 0

    /**
     * Reflects the constructor's enableItem, so callers can show the entry greyed out.
     */
    override val isEnabled: Boolean
        get() = enableItem

    /**
     * Nonzero reads as enabled. A null or unknown type name throws instead of falling back to a
     * default.
     */
    class ReportIssueItemCreator : Parcelable.Creator<ReportIssue> {
        override fun createFromParcel(p: Parcel): ReportIssue =
            ReportIssue(p.readInt(), p.readInt(), FennoDexOverflowItemType.valueOf(p.readString()!!), p.readInt() != 0)

        override fun newArray(size: Int): Array<ReportIssue?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportIssue> = ReportIssueItemCreator()
    }
}
