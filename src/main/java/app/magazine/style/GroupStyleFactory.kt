/*
 * Builds a GroupStyle from optional strings: any orientation except "horizontal" gives VERTICAL
 * and any layout except "grid" gives Linear, so (null, null) yields Linear(VERTICAL).
 */
package app.magazine.style

import com.evtetec.model.prism.GroupStyle

fun createGroupStyle(layout: String?, orientation: String?): GroupStyle =
    when (orientation) {
        "horizontal" -> GroupStyle.Orientation.HORIZONTAL
        else -> GroupStyle.Orientation.VERTICAL
    }.let {
        when (layout) {
            "grid" -> GroupStyle.Grid(it)
            else -> GroupStyle.Linear(it)
        }
    }
