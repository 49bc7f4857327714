/*
 * Builds a FennoDexTableOfContentsFragment whose arguments carry the title, pages and selected
 * page under the same keys its onCreate reads back.
 */
package com.evtetec.fennodex

import android.os.Bundle
import app.bradaro.model.IssuePageContentData
import java.util.ArrayList

fun createTableOfContentsFragment(title: String, pages: List<IssuePageContentData>, selectedPage: Int): FennoDexTableOfContentsFragment {
    val bundle = Bundle().apply {
        putString("TITLE_TABLE_OF_CONTENTS", title)
        putParcelableArrayList("PAGES_TABLE_OF_CONTENTS", ArrayList(pages))
        // The fragment passes this value to scrollToPosition, so it acts as a row index in the
        // list.
        putInt("SELECTED_PAGE_TABLE_OF_CONTENTS", selectedPage)
    }
    return FennoDexTableOfContentsFragment().also {
        it.arguments = bundle
    }
}
