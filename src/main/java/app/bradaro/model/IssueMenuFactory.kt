/*
 * Builds the Issue Viewer's menu content in two forms: lists of overflow item models chosen by
 * orientation, connectivity and issue state, and MenuItemProperties for individual toolbar
 * actions. buildOverflowItems branches first on orientation and then on connectivity, ending in
 * one of four list builders. The toolbar item methods take visibility flags from
 * fennoDexConfiguration. They derive icon, label, tint and progress from the view state through
 * small private mapping helpers, and resolve resources through stringHelper and colorHelper. Every
 * field is a val, so the methods can be called in any order.
 */
package app.bradaro.model

import android.view.MenuItem
import app.android.ColorResolver
import app.android.StringResources
import app.issue.FennoDexConfiguration
import app.permission.IssuePermission
import com.evtetec.ConnectivityService
import com.evtetec.fennodex.FennoDexColors
import com.evtetec.fennodex.FennoDexIcons
import com.evtetec.fennodex.FennoDexMenuIds
import com.evtetec.fennodex.FennoDexStrings
import com.evtetec.fennodex.enums.BookmarkLoadingState
import com.evtetec.fennodex.enums.BookmarkState
import com.evtetec.fennodex.viewmodel.DownloadState
import com.evtetec.fennodex.viewmodel.FennoDexViewState
import com.evtetec.fennodex.viewmodel.ReaderMode
import com.evtetec.mvi.view.helper.activity.MenuHelper

/**
 * Factory for creating default overflow menu configurations for the Issue Viewer.
 * 
 * @param stringHelper Helper for retrieving localized string resources
 */
class IssueMenuFactory(
    private val colorHelper: ColorResolver,
    private val stringHelper: StringResources,
    private val fennoDexConfiguration: FennoDexConfiguration
) : OverflowMenuFactory{
    
    /**
     * Used only by the two online builders. A bookmarked issue gets RemoveFromLibrary and any
     * other issue gets SaveToLibrary; the offline builders choose between removal and nothing
     * instead.
     */
    private fun createBookmarkOverflowItem(issueBookmarked: Boolean): OverflowItem {
        return if (issueBookmarked) RemoveFromLibrary() else SaveToLibrary()
    }
    
    /**
     * Loading takes priority over bookmark state. While the state is LOADING the icon is null, and
     * createBookmarkItem shows a progress bar in its place. Otherwise BOOKMARKED maps to the
     * bookmarked icon and every other state to the plain one.
     */
    private fun getBookmarkIcon(bookmarkState: BookmarkState, bookmarkLoadingState: BookmarkLoadingState): Int? {
        return when {
            bookmarkLoadingState == BookmarkLoadingState.LOADING -> null
            bookmarkState == BookmarkState.BOOKMARKED -> FennoDexIcons.bookmarked
            else -> FennoDexIcons.bookmark
        }
    }
    
    /**
     * Mirrors getBookmarkIcon. The label is empty while loading; otherwise a bookmarked issue gets
     * the remove string and any other issue gets the save string.
     */
    private fun getBookmarkLabel(bookmarkState: BookmarkState, bookmarkLoadingState: BookmarkLoadingState): String {
        return if (bookmarkLoadingState == BookmarkLoadingState.LOADING) {
            ""
        } else {
            stringHelper.getString(
                if (bookmarkState == BookmarkState.BOOKMARKED) FennoDexStrings.removeFromLibrary
                else FennoDexStrings.saveToLibrary
            )
        }
    }
    
    /**
     * Returns null when cutouts are not allowed, and listOfNotNull in the horizontal builders then
     * drops the toggle.
     */
    private fun createCutoutToggle(showContentBehindDisplayCutouts : Boolean):DisplayCutoutsToggle? {
        return if (showContentBehindDisplayCutouts) DisplayCutoutsToggle () else null
    }
    
    /**
     * A downloaded issue gets RemoveDownload and any other issue gets Download.
     */
    private fun createDownloadOverflowItem(issueDownloaded: Boolean): OverflowItem {
        return if (issueDownloaded) RemoveDownload() else Download()
    }
    
    /**
     * This when is an exhaustive expression, so a new DownloadState will not compile until it is
     * mapped here. DOWNLOAD_REMOVING yields no drawable while the progress bar shows.
     */
    private fun getDownloadIcon(downloadState: DownloadState): Int? {
        return when (downloadState) {
            DownloadState.CAN_BE_DOWNLOADED          -> FennoDexIcons.download
            DownloadState.DOWNLOAD_IN_PROGRESS       -> FennoDexIcons.downloadInProgress
            DownloadState.DOWNLOAD_COMPLETE          -> FennoDexIcons.downloadComplete
            DownloadState.ERROR                      -> FennoDexIcons.downloadError
            DownloadState.DOWNLOAD_REMOVING          -> null
        }
    }
    
    /**
     * Uses the same state mapping as getDownloadIcon but to string ids. The only null id,
     * DOWNLOAD_REMOVING, becomes an empty label without a string lookup.
     */
    private fun getDownloadLabel(downloadState: DownloadState): String {
        val labelId: Int? = when (downloadState) {
            DownloadState.CAN_BE_DOWNLOADED          -> FennoDexStrings.download
            DownloadState.DOWNLOAD_IN_PROGRESS       -> FennoDexStrings.downloadInProgress
            DownloadState.DOWNLOAD_COMPLETE          -> FennoDexStrings.downloadComplete
            DownloadState.ERROR                      -> FennoDexStrings.downloadError
            DownloadState.DOWNLOAD_REMOVING          -> null
        }
        return labelId?.let { stringHelper.getString(it) } ?: ""
    }
    
    /**
     * Busy covers both transitional states, in progress and removing, and createDownloadItem shows
     * its progress bar for exactly these.
     */
    private fun isDownloadBusy(downloadState: DownloadState): Boolean {
        return downloadState == DownloadState.DOWNLOAD_IN_PROGRESS 
            || downloadState == DownloadState.DOWNLOAD_REMOVING
    }
    
    /**
     * A new instance is built on each call, and each option pairs its string id with the fixed
     * optionId 11 or 12. It heads both horizontal lists and never appears in a vertical one.
     */
    private fun createPaywallBanner(): BradaRoToggle {
        return BradaRoToggle(
            options =  listOf(
                BradaRoOption(FennoDexStrings.bradaRoToggleFirstOption, optionId = 11),
                BradaRoOption(FennoDexStrings.bradaRoToggleSecondOption, optionId = 12)
            )
        )
    }
    
    /**
     * Connectivity is read once when the list is built, so the list reflects that moment and must
     * be rebuilt to follow a later change.
     */
    private fun buildHorizontalMenu(connectivityService : ConnectivityService, issueDownloaded:Boolean,
                                    issueBookmarked:Boolean, allowDisplayCutoutMenuOption : Boolean):List<OverflowItem>{
        return if(connectivityService.isOnline)
            buildOnlineHorizontalItems(issueDownloaded, issueBookmarked, allowDisplayCutoutMenuOption)
        else
            buildOfflineHorizontalItems(issueDownloaded, issueBookmarked, allowDisplayCutoutMenuOption)
    }
    
    /**
     * Order is paywall toggle, optional cutout toggle, share, bookmark action, download action,
     * details, then report. listOfNotNull drops a null cutout toggle, so the list holds six or
     * seven items.
     */
    private fun buildOnlineHorizontalItems(issueDownloaded: Boolean, issueBookmarked: Boolean, showContentBehindDisplayCutouts: Boolean): List<OverflowItem> {
        return listOfNotNull(
            createPaywallBanner(),
            createCutoutToggle(showContentBehindDisplayCutouts),
            SharePanel(),
            createBookmarkOverflowItem(issueBookmarked),
            createDownloadOverflowItem(issueDownloaded),
            IssueDetail(),
            ReportIssue()
        )
    }
    
    /**
     * Keeps the online positions but offers only removals: each of the bookmark and download slots
     * holds its remove item or nothing. The list therefore holds four to seven items. Example:
     * offline, bookmarked, not downloaded, cutouts disallowed gives paywall, share,
     * RemoveFromLibrary, details, report.
     */
    private fun buildOfflineHorizontalItems(issueDownloaded: Boolean, issueBookmarked: Boolean, showContentBehindDisplayCutouts: Boolean): List<OverflowItem> {
        return listOfNotNull(
            createPaywallBanner(),
            createCutoutToggle(showContentBehindDisplayCutouts),
            SharePanel(),
            if (issueBookmarked) RemoveFromLibrary() else null,
            if (issueDownloaded) RemoveDownload() else null,
            IssueDetail(),
            ReportIssue()
        )
    }
    
    /**
     * The vertical path adds no paywall or cutout toggle. Connectivity is read once here, as in
     * the horizontal path.
     */
    private fun buildVerticalItems(connectivityService: ConnectivityService,issueDownloaded: Boolean, issueBookmarked: Boolean): List<OverflowItem> {
        return if(connectivityService.isOnline)
            buildOnlineVerticalItems(issueDownloaded,issueBookmarked)
        else
            buildOfflineVerticalItems(issueDownloaded,issueBookmarked)
    }
    
    /**
     * Always five items in fixed order. Plain listOf is enough because none of these builders
     * returns null.
     */
    private fun buildOnlineVerticalItems(issueDownloaded: Boolean, issueBookmarked: Boolean): List<OverflowItem> {
        return listOf(
            SharePanel(),
            createBookmarkOverflowItem(issueBookmarked),
            createDownloadOverflowItem(issueDownloaded),
            IssueDetail(),
            ReportIssue()
        )
    }
    
    /**
     * Three to five items: share, details and report always appear, and each removal appears only
     * when the issue is bookmarked or downloaded.
     */
    private fun buildOfflineVerticalItems(issueDownloaded: Boolean, issueBookmarked: Boolean): List<OverflowItem> {
        return listOfNotNull(
            SharePanel(),
            if (issueBookmarked) RemoveFromLibrary() else null,
            if (issueDownloaded) RemoveDownload() else null,
            IssueDetail(),
            ReportIssue()
        )
    }
    
    /**
     * Orientation is checked before connectivity, and allowDisplayCutoutMenuOption reaches only
     * the horizontal path. Example: vertical, online, downloaded and not bookmarked yields
     * SharePanel, SaveToLibrary, RemoveDownload, IssueDetail, ReportIssue.
     */
    override fun buildOverflowItems(connectivityService: ConnectivityService,
                                    issueDownloaded: Boolean, issueBookmarked: Boolean,
                                    verticalOrientation: Boolean, allowDisplayCutoutMenuOption : Boolean ,
                                    issuePermission: IssuePermission
    ): List<OverflowItem> {
        return if (verticalOrientation) {
            buildVerticalItems(connectivityService,issueDownloaded, issueBookmarked)
        } else {
            buildHorizontalMenu(connectivityService, issueDownloaded, issueBookmarked,
                allowDisplayCutoutMenuOption)
        }
    }
    
    override fun createVerticalReaderItem(
        verticalReader: Boolean,
        clickListener: MenuItem.OnMenuItemClickListener
    ): MenuHelper.MenuItemProperties {
        // Shown only when the reader is not already vertical and the configuration enables
        // vertical scrolling.
        return MenuHelper.MenuItemProperties(
            id = FennoDexMenuIds.verticalReader,
            showItem = !verticalReader && fennoDexConfiguration.verticalScrollingEnabled,
            clickListener = clickListener,
        )
    }
    
    /**
     * Creates the reader mode item.
     * 
     * The icon and label reflect whether the current reader mode is the smart panel mode.
     *
     * @param verticalReader Whether the reader is in vertical mode
     * @param viewState Current view state (used to get reader mode)
     * @param clickListener Handler for toggle action
     * @return MenuItemProperties for the toggle item
     */
    override fun createReaderItem(
        verticalReader: Boolean,
        viewState: FennoDexViewState,
        clickListener: MenuItem.OnMenuItemClickListener
    ): MenuHelper.MenuItemProperties {
        // Any mode other than BradaRo gets the standard icon and label.
        val isBradaRo = viewState.mode is ReaderMode.BradaRo
        // Hidden in vertical mode or when the menu configuration lacks the reader-mode icon. The
        // tint is always menuIconTint, whatever the mode.
        return MenuHelper.MenuItemProperties(
            id = FennoDexMenuIds.readerMode,
            showItem = !verticalReader && fennoDexConfiguration.fennoDexMenuConfiguration.hasBradaRoIcon,
            clickListener = clickListener,
            drawableOverload = if (isBradaRo) FennoDexIcons.bradaRoMode else FennoDexIcons.standardMode,
            title = stringHelper.getString(if (isBradaRo) FennoDexStrings.bradaRoMode else FennoDexStrings.standardMode),
            iconColor = colorHelper.getColor(FennoDexColors.menuIconTint)
        )
    }
    
    /**
     * Creates the "Download" item based on the current download state.
     * 
     * Icon and label change based on download state; no label is shown while removing.
     * The item is busy while downloading or removing, and gets an error tint in the error state.
     * 
     * @param viewState Current view state containing download state
     * @param clickListener Handler for download action
     * @return MenuItemProperties for the download item
     */
    override fun createDownloadItem(
        viewState: FennoDexViewState,
        clickListener: MenuItem.OnMenuItemClickListener
    ): MenuHelper.MenuItemProperties {
        val downloadState   = viewState.downloadState
        // Visibility depends only on configuration, and everything else derives from
        // downloadState. Example: ERROR gives the error icon, error label, errorTint and no
        // progress bar. DOWNLOAD_REMOVING gives no icon, an empty label, no tint and a progress
        // bar.
        return MenuHelper.MenuItemProperties(
            id = FennoDexMenuIds.download,
            showItem = fennoDexConfiguration.fennoDexMenuConfiguration.hasDownloadIcon,
            clickListener = clickListener,
            drawableOverload = getDownloadIcon(downloadState),
            title = getDownloadLabel(downloadState),
            iconColor = if (downloadState == DownloadState.ERROR) {
                colorHelper.getColor(FennoDexColors.errorTint)
            } else {
                null  // Use default color for all other states
            },
            showProgressBar  = isDownloadBusy(downloadState)
        )
    }
    /**
     * While bookmarkLoadingState is LOADING the item shows only a progress bar, with no icon and
     * an empty label. Otherwise the icon and label follow bookmarkState. iconColor is left unset
     * here.
     */
    override fun createBookmarkItem(viewState: FennoDexViewState ,  clickListener: MenuItem.OnMenuItemClickListener): MenuHelper.MenuItemProperties {
       val bookmarkState   = viewState.bookmarkState
       val bookmarkLoadingState = viewState.bookmarkLoadingState
       return MenuHelper.MenuItemProperties(
            id = FennoDexMenuIds.bookmark,
            showItem = fennoDexConfiguration.fennoDexMenuConfiguration.hasBookMarkIcon,
            clickListener = clickListener,
            drawableOverload = getBookmarkIcon(bookmarkState,bookmarkLoadingState ),
            title = getBookmarkLabel(bookmarkState,bookmarkLoadingState),
            showProgressBar  = bookmarkLoadingState ==  BookmarkLoadingState.LOADING
        )
    }
    
    /**
     * Creates the "Share" item.
     * 
     * @param clickListener Handler for share action
     * @return MenuItemProperties for the share item
     */
    override fun createShareItem(
        clickListener: MenuItem.OnMenuItemClickListener
    ): MenuHelper.MenuItemProperties {
        // Visibility follows hasOverflowIcon, so that configuration flag also controls whether
        // share appears.
        return MenuHelper.MenuItemProperties(
            id = FennoDexMenuIds.share,
            showItem = fennoDexConfiguration.fennoDexMenuConfiguration.hasOverflowIcon,
            clickListener = clickListener,
            iconColor = colorHelper.getColor(FennoDexColors.menuIconTint)
        )
    }

}
