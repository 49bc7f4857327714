/*
 * Contract for building the reader's overflow menu. buildOverflowItems turns connectivity,
 * download, bookmark, orientation, display cutout and permission inputs into a list of
 * OverflowItem models. The create methods each return MenuHelper properties for one action.
 */
package app.bradaro.model

import android.view.MenuItem
import app.permission.IssuePermission
import com.evtetec.ConnectivityService
import com.evtetec.fennodex.viewmodel.FennoDexViewState
import com.evtetec.mvi.view.helper.activity.MenuHelper

interface OverflowMenuFactory {
    fun buildOverflowItems(
        connectivityService: ConnectivityService,
        issueDownloaded: Boolean,
        issueBookmarked: Boolean,
        verticalOrientation: Boolean,
        allowDisplayCutoutMenuOption: Boolean,
        issuePermission: IssuePermission
    ): List<OverflowItem>

    /**
     * Each create method pairs its state, taken from a flag or from FennoDexViewState, with the
     * click listener the built menu item will call.
     */
    fun createVerticalReaderItem(
        verticalReader: Boolean,
        clickListener: MenuItem.OnMenuItemClickListener
    ): MenuHelper.MenuItemProperties

    fun createReaderItem(
        verticalReader: Boolean,
        viewState: FennoDexViewState,
        clickListener: MenuItem.OnMenuItemClickListener
    ): MenuHelper.MenuItemProperties

    fun createDownloadItem(
        viewState: FennoDexViewState,
        clickListener: MenuItem.OnMenuItemClickListener
    ): MenuHelper.MenuItemProperties

    fun createBookmarkItem(
        viewState: FennoDexViewState,
        clickListener: MenuItem.OnMenuItemClickListener
    ): MenuHelper.MenuItemProperties

    /**
     * Takes no view state, so the share item's properties depend only on the listener passed in.
     */
    fun createShareItem(clickListener: MenuItem.OnMenuItemClickListener): MenuHelper.MenuItemProperties
}
