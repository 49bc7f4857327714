/*
 * Turns a new list state into an UpdatePage action for the captured page and sort type, which
 * selectPage then reduces; the pair's own list state is ignored.
 */
package com.evtetec.library.torsarex.viewmodel

import com.evtetec.library.enums.SortType
import app.page.Page2 as Page

class SortOptionStateMapper(val dataPair: Pair<Page, Page.ListState>, val sortType: SortType) :
    (Page.ListState) -> LibraryAction {
    override fun invoke(stateUpdated: Page.ListState): LibraryAction {
        return LibraryAction.UpdatePage(this.dataPair.first to stateUpdated, sortType)
    }
}
