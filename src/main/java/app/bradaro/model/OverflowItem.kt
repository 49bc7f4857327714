/*
 * Parcelable overflow menu entry described by title and icon ids, an item type and an enabled
 * flag.
 */
package app.bradaro.model

import android.os.Parcelable
import com.evtetec.fennodex.data.FennoDexOverflowItemType

interface OverflowItem : Parcelable {
    val titleId: Int

    val iconId: Int

    val type: FennoDexOverflowItemType
    val isEnabled: Boolean
}
