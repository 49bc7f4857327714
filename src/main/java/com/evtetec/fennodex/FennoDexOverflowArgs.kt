/*
 * Builds a FennoDexOverflowFragment with an arguments Bundle holding the issue, reader mode, page,
 * panel, title and overflow items, under keys the fragment must read back unchanged.
 */
package com.evtetec.fennodex

import android.os.Bundle
import app.bradaro.model.OverflowItem
import java.util.ArrayList

fun createOverflowFragment(
    issueId: String?,
    verticalReader: Boolean,
    title: String,
    pageNumber: String,
    panelId: String,
    overflowList: List<OverflowItem>
): FennoDexOverflowFragment {
    val bundle = Bundle()
    bundle.putString("IssueId", issueId)
    bundle.putBoolean("VerticalReader", verticalReader)
    bundle.putString("PageNumber", pageNumber)
    bundle.putString("PanelNumber", panelId)
    bundle.putString("FennoDexOverflowTitle", title)
    // The list is copied into an ArrayList because putParcelableArrayList accepts only that type.
    bundle.putParcelableArrayList("FennoDexOverflowList", ArrayList(overflowList))
    return FennoDexOverflowFragment().apply { arguments = bundle }
}
