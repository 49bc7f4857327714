/*
 * Renders the native article viewer screen from ArticleViewerNativeViewState and turns the user's
 * taps, scrolls and back presses into ArticleViewerAction values. renderWithSavedState picks the
 * loading, error or content layout. Content goes through renderContent, which either builds the
 * toolbar menu and binds the section list, or moves a player fragment's view into the full-screen
 * video container. Clicks and scroll events feed several subjects, and intentSources hands these
 * to the MVI base class. Some mutable state is shared across calls: canPaginate is set on each
 * render and cleared once a paywall action passes, photoGroupFlags is rebuilt during section
 * grouping and read by the span lookup, and videoArticleId and videoOriginalParent link showing
 * and hiding video mode.
 */
package com.evtetec.articleviewernative.view

import app.article.ArticleAdapter
import app.article.ArticleContentPayload
import app.article.ArticleSectionAdapters
import app.article.SectionType
import article.PageViewProgressEvent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateRegistry
import article.model.Article2
import pinwheel.CardEvent
import com.evtetec.ConnectivityService
import com.evtetec.articleviewernative.ArticleViewerDialog
import com.evtetec.articleviewernative.viewmodel.ArticleViewState
import com.evtetec.articleviewernative.viewmodel.ArticleViewerNativeViewState
import com.evtetec.articleviewernative.viewmodel.BookmarkProcessingState
import com.evtetec.articleviewernative.viewmodel.BookmarkState
import com.evtetec.articleviewernative.viewmodel.DownloadState
import com.evtetec.articleviewernative.viewmodel.GarrazoState
import com.evtetec.articleviewernative.viewmodel.ToolbarState
import com.evtetec.articleviewernative.viewmodel.VideoState
import com.evtetec.courier.SendingCourier
import com.evtetec.extensions.setGone
import com.evtetec.extensions.setInvisible
import com.evtetec.extensions.show
import com.evtetec.extensions.showOrGone
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.libarticleviewernative.databinding.ActivityArticleViewerBinding
import com.evtetec.model.article.ArticleSection
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.mvi.view.helper.activity.ActivityHelper2
import com.evtetec.mvi.view.helper.activity.MenuHelper
import com.evtetec.navigation.FragmentArguments
import com.evtetec.navigation.GarrazoFragmentNavigator
import com.evtetec.ui.widgets.scrolling.triggerVerticalOverscroll
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import article.ArticleViewerConfiguration
import deviceinfo.DeviceInfo
import app.event.BackPressed
import app.event.Resume
import app.android.IntegerResources
import app.android.LayoutResources
import app.android.StringResources
import app.android.ThemedColorResolver
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import app.player4.PlayerCommand
import app.player4.PlayerCommandStore
import res.CardViewTypes
import res.ColorIds
import res.DimenIds
import res.IntegerIds
import res.StringIds
import res.ViewIds

/**
 * MVI view over ActivityArticleViewerBinding that renders ArticleViewerNativeViewState and emits
 * ArticleViewerAction; savedStateRegistry and exceptionHandler go straight to the base class.
 */
class ArticleViewerNativeView(
    private val layoutHelper: LayoutResources,
    private val toolbarHelper: ActivityHelper2,
    private val menuHelper: MenuHelper,
    private val activityHelper: ActivityHelper,
    private val colorHelper: ThemedColorResolver,
    private val stringHelper: StringResources,
    private val integerHelper: IntegerResources,
    private val fragmentManager: FragmentManager,
    private val scrollStateRelay: Observable<Resume>,
    private val mediaPlayerCommandRelay: PlayerCommandStore,
    private val garrazoFragmentFactory: GarrazoFragmentNavigator,
    supportedAdapters: ArticleSectionAdapters,
    backPressedRelay: Observable<BackPressed>,
    private val connectivityService: ConnectivityService,
    private val courier: SendingCourier,
    private val articleId: String,
    savedStateRegistry: SavedStateRegistry,
    private val deviceInfo: DeviceInfo,
    private val sharedViewPool: RecyclerView.RecycledViewPool,
    private val articleViewerConfiguration: ArticleViewerConfiguration,
    exceptionHandler: (Throwable) -> Unit
) : AndroidBindingMviView<ActivityArticleViewerBinding, ArticleViewerAction, ArticleViewerNativeViewState>(savedStateRegistry, savedStateKey, exceptionHandler) {
    /**
     * Created on the first showGarrazo call and then reused, so later calls keep the arguments
     * built for that first id.
     */
    private var fragment: Fragment? = null

    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ActivityArticleViewerBinding = ActivityArticleViewerBinding::inflate

    /**
     * Holds the grouped sections shown in the list; its currentList decides whether
     * bindRecyclerView rebinds and where findSectionIntent looks for videos.
     */
    private val adapter = ArticleAdapter(supportedAdapters)

    /**
     * Carries menu actions such as share, bookmark, download and stop download.
     */
    private val intentSubject2 = PublishSubject.create<ArticleViewerAction>()
    /**
     * Emits a Retry action from the error screen's button.
     */
    private val articleClickSubject = PublishSubject.create<ArticleViewerAction.Retry>()
    /**
     * Emits a RemoveDownload action when the downloaded-article dialog is confirmed.
     */
    private val bottomSheetSubject = PublishSubject.create<ArticleViewerAction.RemoveDownload>()
    /**
     * Emits a DisableVideoPresentationMode action when back is pressed during video presentation.
     */
    private val playVideoSubject = PublishSubject.create<ArticleViewerAction.DisableVideoPresentationMode>()
    /**
     * Emits OpenPaywall from the scroll listener; intentSources lets it through only while
     * canPaginate is true.
     */
    private val loadMoreSubject = PublishSubject.create<ArticleViewerAction.OpenPaywall>()

    /**
     * Player id of the video currently in presentation mode, or null when none is shown;
     * requestPlayVideo reads it on back press.
     */
    private var videoArticleId: String? = null
    /**
     * Highest progress threshold already reported; it only grows, so each of 30, 60, 90 and 100 is
     * sent at most once per view instance.
     */
    private var scrollPercentage: Int = 0
    /**
     * Copied from displayPaywallModal on every content render and set back to false when an
     * OpenPaywall action passes through intentSources.
     */
    private var canPaginate = false

    /**
     * One entry per adapter position; true makes that position take one of the two grid spans
     * instead of the full width.
     */
    private val photoGroupFlags = mutableListOf<Boolean>()
    /**
     * Ungrouped sections of the last bound article, kept only so isArticleChanged can compare
     * section counts.
     */
    private var sections: List<ArticleSection> = listOf()

    /**
     * Parent that the player view is taken from when entering video mode, so hideVideoPresentation
     * can put the view back there.
     */
    private var videoOriginalParent: ViewGroup? = null

    /**
     * Lazy because it needs binding.root's context, which exists only after the layout is
     * inflated.
     */
    private val articleViewerBottomSheetDialog: ArticleViewerDialog by lazy {
        ArticleViewerDialog(binding.root.context)
    }

    /**
     * Scroll percentages reported as page-view progress events.
     */
    private val progressThresholds = listOf(30, 60, 90, 100)

    init {
        // Back press leaves video presentation mode if it is showing; otherwise it finishes the
        // activity.
        backPressedRelay.subscribe { requestPlayVideo() }.track()
    }

    /**
     * Rebinds only when the adapter is empty or the section count has changed, so a re-render of
     * the same article keeps the current list and scroll position.
     */
    private fun bindRecyclerView(article: Article2, scrollState: Parcelable?) =
        binding.articleContent.apply {
            if (this@ArticleViewerNativeView.adapter.currentList.isEmpty() || isArticleChanged(article)) {
                sections = article.sections
                // The RecyclerView has no adapter only on the very first bind; the scroll listener
                // and spacing decoration are added once so rebinding does not stack duplicates.
                val firstBind = this.adapter == null
                setRecycledViewPool(sharedViewPool)
                this.adapter = this@ArticleViewerNativeView.adapter
                // A new layout manager is built on each rebind so the overscroll callback captures
                // the current article id.
                layoutManager = buildGridLayoutManager(this, article.id)
                if (firstBind) {
                    addOnScrollListener(createScrollListener())
                    addSectionSpacing(this)
                }
                // Grouping rebuilds photoGroupFlags as a side effect before the adapter gets the
                // list, so the span lookup sees flags that match the new positions.
                this@ArticleViewerNativeView.adapter.updateSections(article.sectionsWithPhotosGrouped())

                // Restores the saved scroll position only when the list was rebound.
                scrollState?.let { layoutManager?.onRestoreInstanceState(it) }
            }
        }

    /**
     * The button's listener is replaced on each call, so Retry always carries the id from the
     * latest error state.
     */
    private fun showErrorState(articleId: String) {
        toolbarHelper.showUpButton()
        setContentVisibility(showArticle = false, showError = true, showProgress = false)
        binding.button.setOnClickListener { articleClickSubject.onNext(ArticleViewerAction.Retry(articleId)) }
    }

    /**
     * Runs for every ShowArticle state; it also undoes the layout suppression that
     * loadMoreIfNeeded applies before it asks for the paywall.
     */
    private fun renderContent(
        article: Article2,
        toolbarState: ToolbarState,
        videoState: VideoState,
        scrollState: Parcelable?,
        garrazoState: GarrazoState,
        isDisplayPaywallModal: Boolean
    ) {
        canPaginate = isDisplayPaywallModal
        binding.articleContent.suppressLayout(false)

        with(binding.appBar) {
            if (visibility != View.VISIBLE) {
                show()
            }
        }

        // Presentation mode takes the screen; otherwise the article is rendered and any video view
        // still presented is moved back.
        if (!videoState.videoPresentationModeEnabled) {
            renderArticleContent(article, toolbarState, videoState, scrollState)
        } else {
            showVideoPresentation(videoState.playerId)
        }

        // Looking the tag up first keeps a sheet that is already shown from being added a second
        // time.
        if (garrazoState.show && fragmentManager.findFragmentByTag(garrazoState.uid) == null) {
            showGarrazo(garrazoState.uid)
        }
    }

    private fun renderArticleContent(
        article: Article2,
        toolbarState: ToolbarState,
        videoState: VideoState,
        scrollState: Parcelable?
    ) {
        // On leaving video mode the article is rendered only if the list is still empty, for
        // example after the view was rebuilt while a video was presented; then the player view is
        // returned to the list.
        if (isVideoPresentationVisible()) {
            if (adapter.currentList.isEmpty()) {
                renderArticle(article, toolbarState, scrollState)
            }
            hideVideoPresentation(videoState.playerId)
        } else {
            renderArticle(article, toolbarState, scrollState)
        }
    }

    // Merges each photo with the media credit that follows it and drops the credit that was merged.
    private fun Article2.sectionsWithPhotosGrouped(): List<ArticleSection> =
        this.sections.asSequence()
            .zip(this.sections.asSequence().drop(1).plus<ArticleSection?>(null)) { first, second ->
                if (first is ArticleSection.Photo && second is ArticleSection.MediaCreditSection) {
                    // Example: Photo A, Credit B, Body C is zipped with Credit B, Body C, null,
                    // which gives Group(A,B), Credit B, Body C. The scan starts from null and maps
                    // Credit B to null because it follows a group, so after filterNotNull only
                    // Group(A,B) and Body C remain.
                    ArticleSection.GroupSection(listOf(first, second))
                } else {
                    first
                }
            }
            .scan<ArticleSection, ArticleSection?>(null) { previous, current ->
                if (current is ArticleSection.MediaCreditSection && previous is ArticleSection.GroupSection) null else current
            }
            .filterNotNull()
            .toList()
            .also {
                // Flags are computed from the grouped list because that list, not
                // article.sections, gives the adapter positions.
                updatePhotoGroupFlags(it)
            }

    /**
     * The share action is built only when a URL exists and sharing is allowed; otherwise the
     * listener reports the click as not handled.
     */
    private fun buildShareMenuItem(articleId: String, articleTitle: String, shareUrl: String?, canShowShare: Boolean) =
        MenuHelper.MenuItemProperties(
            id = ViewIds.menu_share,
            showItem = canShowShare,
            clickListener = if (shareUrl != null && canShowShare) {
                createIntentClickListener(
                    ArticleViewerAction.Share(
                        shareUrl,
                        articleId,
                        articleTitle
                    )
                )
            } else {
                MenuItem.OnMenuItemClickListener {
                    consumeMenuClick(it)
                }
            }
        )

    /**
     * Returning false tells the menu framework the click was not consumed.
     */
    private fun consumeMenuClick(it: MenuItem): Boolean {
        return false
    }

    /**
     * Elevation is set only while it is zero, so the dimension is applied once per scroll until
     * the overscroll callback resets it to 0.
     */
    private fun shouldElevateAppBar(scrollPercentage: Int) =
        scrollPercentage > 0 && binding.appBar.elevation == 0f

    /**
     * The dialog's click sends RemoveDownload only for a non-blank id; a blank id makes the click
     * do nothing.
     */
    private fun showArticleBottomSheetFragment(articleId: String, partOfAMagazine: Boolean) =
        articleViewerBottomSheetDialog.showWithClickListener {
            if (articleId.isNotBlank()) {
                bottomSheetSubject.onNext(ArticleViewerAction.RemoveDownload(articleId, partOfAMagazine))
            }
        }

    /**
     * Skips fragments that are already added or visible; the cast requires the fragment to be a
     * BottomSheetDialogFragment.
     */
    private fun showFragmentSafely(fragment: Fragment?, tag: String) {
        if (fragment != null && !fragment.isAdded && !fragment.isVisible) {
            (fragment as BottomSheetDialogFragment).show(fragmentManager, tag)
        }
    }

    /**
     * The articleId is used both in the fragment arguments and as the tag that renderContent later
     * looks up.
     */
    private fun showGarrazo(articleId: String) {
        if (fragment == null) {
            fragment = garrazoFragmentFactory.createFragment(
                FragmentArguments.Garrazo(
                    FragmentArguments.Garrazo.GarrazoHeaderStyle.COMPACT,
                    articleId,
                    layoutHelper.getDimensionPixelSize(DimenIds.garrazoOffset)
                )
            )
        }

        showFragmentSafely(fragment, articleId)
    }

    private fun createScrollListener() =
        object : RecyclerView.OnScrollListener() {

            // Fires only while scrolling down at or past the configured threshold with canPaginate
            // set; the list is frozen until the next content render, and intentSources clears
            // canPaginate so only the first emission gets through.
            private fun loadMoreIfNeeded(scrollPercentage: Int, dy: Int) {
                if (scrollPercentage >= integerHelper.getInteger(IntegerIds.paywallScrollThreshold) && canPaginate && dy > 0) {
                    binding.articleContent.suppressLayout(true)
                    loadMoreSubject.onNext(ArticleViewerAction.OpenPaywall(articleId))
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // canScrollVertically(1) is false at the bottom of the list, and the app bar is
                // expanded again there.
                if (!recyclerView.canScrollVertically(1)) {
                    binding.appBar.setExpanded(true, true)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Example: offset 600, range 2600 and extent 600 give 100 × 600 / 2000 = 30.
                val percentage = computeScrollPercentage(
                    recyclerView.computeVerticalScrollOffset(),
                    recyclerView.computeVerticalScrollRange(),
                    recyclerView.computeVerticalScrollExtent()
                )

                loadMoreIfNeeded(percentage, dy)

                // Only exact hits are reported; a scroll step that jumps from 29 to 31 does not
                // report 30.
                if (progressThresholds.contains(percentage) && percentage > scrollPercentage) {
                    courier.send(PageViewProgressEvent(percentage.toString() + "%"))
                    scrollPercentage = percentage
                }

                if (shouldElevateAppBar(percentage)) {
                    binding.appBar.elevation = layoutHelper.getDimensionPixelSize(DimenIds.appBarElevation).toFloat()
                }
            }
        }

    /**
     * Toolbar and visibility are set before the list is bound, on every article render.
     */
    private fun renderArticle(article: Article2, toolbarState: ToolbarState, scrollState: Parcelable?) {
        bindToolbar(article, toolbarState)
        setContentVisibility(showArticle = true, showError = false, showProgress = false)
        bindRecyclerView(article, scrollState)
    }

    /**
     * Sharing is offered only when the canonical URL is non-null and not blank.
     */
    private fun bindToolbar(article: Article2, toolbarState: ToolbarState) = toolbarHelper.apply {
        showUpButton()

        val shareUrl = article.metadata.canonicalUrl
        val canShowShare = shareUrl != null && shareUrl.isNotBlank()
        menuHelper.updateMenuItems(
            buildBookmarkMenuItem(toolbarState, article),
            buildDownloadMenuItem(toolbarState, article),
            buildShareMenuItem(article.id, article.title, shareUrl, canShowShare)
        )
    }

    /**
     * Finds the adapter position of the video whose data matches id; when there is none, the tap
     * becomes Close.
     */
    private fun findSectionIntent(id: String): ArticleViewerAction {
        val videoPosition = adapter.currentList.indexOfFirst { it.data.isVideoMatch(id) }
        return if (videoPosition >= 0) {
            ArticleViewerAction.StartVideo(videoPosition)
        } else {
            ArticleViewerAction.Close
        }
    }

    private fun setContentVisibility(showArticle: Boolean, showError: Boolean, showProgress: Boolean) {
        binding.articleContent.showOrGone(showArticle)
        binding.errorContainer.showOrGone(showError)
        binding.loadingSpinner.showOrGone(showProgress)
    }

    /**
     * Events that are not card taps, or that carry no payload, map to Close.
     */
    private fun adapterIntents(): Observable<ArticleViewerAction> = adapter.observeCardEvents().map { event ->
        val item = (event as? CardEvent.CardTappedEvent<*>)?.data as ArticleContentPayload?
        if (item == null) {
            ArticleViewerAction.Close
        } else {
            // Photos and galleries open the image with a type label, text-like sections open
            // links, the paywall message opens the paywall, empty sections pause, and videos are
            // located by id.
            when (item.contentType) {
                is SectionType.Photo, is SectionType.LeadPhoto -> ArticleViewerAction.OpenImage(item.data, "photo")
                is SectionType.GalleryType -> ArticleViewerAction.OpenImage(item.data, "gallery")
                is SectionType.Header -> ArticleViewerAction.OpenLink(item.data)
                is SectionType.BodyType, is SectionType.SummaryType -> ArticleViewerAction.OpenLink(item.data)
                is SectionType.MediaCreditType -> ArticleViewerAction.OpenLink(item.data)
                is SectionType.PaywallMessage -> ArticleViewerAction.OpenPaywall(item.data)
                is SectionType.EmptyType -> ArticleViewerAction.Pause
                is SectionType.Video -> findSectionIntent(item.data)
                is SectionType.GenericType -> ArticleViewerAction.OpenLink(item.data)
                else -> ArticleViewerAction.Close
            }
        }
    }

    private fun addSectionSpacing(view: RecyclerView) {
        // getDimension returns pixels as a float, truncated to an int here. The bottom offset is
        // larger when garrazo is enabled.
        val sectionSpacing = view.resources.getDimension(
            if (articleViewerConfiguration.garrazoEnabled) DimenIds.bottomOffsetWithGarrazo else DimenIds.bottomOffset
        ).toInt()
        view.addItemDecoration(BottomOffsetDecoration(sectionSpacing))
    }

    /**
     * No icon is given while a bookmark change is processing; the menu item shows its progress bar
     * instead.
     */
    private fun getBookmarkIconRes(toolbarState: ToolbarState): Int? =
        when {
            toolbarState.bookmarkProcessingState == BookmarkProcessingState.PROCESSING -> null
            toolbarState.bookmarkState == BookmarkState.BOOKMARKED -> CardViewTypes.bookmarked
            else -> CardViewTypes.bookmark
        }

    /**
     * The action is chosen when the menu is built, so a click sends the action that matches the
     * state of the last render.
     */
    private fun bookmarkIntent(currentToolbarState: ToolbarState, partOfAMagazine: Boolean) =
        when {
            currentToolbarState.bookmarkProcessingState == BookmarkProcessingState.PROCESSING -> ArticleViewerAction.Close
            currentToolbarState.bookmarkState == BookmarkState.BOOKMARKED -> ArticleViewerAction.DeleteBookmark(currentToolbarState.articleId, partOfAMagazine)
            else -> ArticleViewerAction.Bookmark(currentToolbarState.articleId, partOfAMagazine)
        }

    /**
     * Shown only when entitled actions are allowed; the title and click action flip with the
     * bookmark state.
     */
    private fun buildBookmarkMenuItem(toolbarState: ToolbarState, article: Article2) =
        MenuHelper.MenuItemProperties(
            id = ViewIds.menu_bookmark,
            showItem = toolbarState.showEntitledActions,
            clickListener = createIntentClickListener(
                bookmarkIntent(
                    toolbarState,
                    article.isPartOfAMagazine()
                )
            ),
            drawableOverload = getBookmarkIconRes(toolbarState),
            title = stringHelper.getString(
                if (toolbarState.bookmarkState == BookmarkState.BOOKMARKED) StringIds.removeBookmark else StringIds.addBookmark
            ),
            showProgressBar = toolbarState.bookmarkProcessingState == BookmarkProcessingState.PROCESSING
        )

    private fun buildGridLayoutManager(forRecyclerView: RecyclerView, uid: String): GridLayoutManager {
        // Flagged positions take one of the two spans, all others the full width
        return object : GridLayoutManager(forRecyclerView.context, 2, RecyclerView.VERTICAL, false) {
            /**
             * Passes the requested and consumed scroll distances to triggerVerticalOverscroll with
             * two callbacks: one asks for the garrazo sheet, the other clears the app bar
             * elevation.
             */
            override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
                return super.scrollVerticallyBy(dy, recycler, state).also {
                    triggerVerticalOverscroll(dy, it, {
                        with(articleViewerConfiguration) {
                            // Asks for the garrazo sheet only when the feature is enabled
                            // and the device is connected.
                            if (garrazoEnabled && connectivityService.isConnected) {
                                produceIntent(ArticleViewerAction.ShowGarrazoBottomSheet(uid))
                            }
                        }
                    }, {
                        with(binding.appBar) {
                            elevation = 0.0f
                        }
                    })
                }
            }
        }.apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Indexed by adapter position, so photoGroupFlags must have exactly one entry per
                // item in the current list.
                override fun getSpanSize(position: Int) = if (photoGroupFlags[position]) 1 else 2
            }
        }
    }

    /**
     * Gives 0 at the top and 100 when offset equals range minus extent.
     */
    private fun computeScrollPercentage(offset: Int, range: Int, extent: Int) =
        (100f * offset / (range - extent)).toInt()

    /**
     * Only a different section count counts as a change; on the first bind sections is empty, so
     * it is false and the empty-adapter check causes the bind instead.
     */
    private fun isArticleChanged(article: Article2) =
        sections.isNotEmpty() && article.sections.size != sections.size

    /**
     * DOWNLOAD_REMOVING gives no icon; every other state has its own drawable.
     */
    private fun getDownloadIconRes(toolbarState: ToolbarState) =
        when (toolbarState.downloadState) {
            DownloadState.DOWNLOAD_COMPLETE -> CardViewTypes.downloadComplete
            DownloadState.DOWNLOAD_IN_PROGRESS -> CardViewTypes.downloadInProgress
            DownloadState.CAN_BE_DOWNLOADED -> CardViewTypes.download
            DownloadState.ERROR -> CardViewTypes.downloadError
            DownloadState.DOWNLOAD_REMOVING -> null
        }

    private fun createDownloadClickListener(downloadState: DownloadState, article: Article2) =
        MenuItem.OnMenuItemClickListener {
            handleDownloadClick(downloadState, article, it)
        }

    /**
     * The state is the one captured when the menu was built. A complete download opens the remove
     * dialog, CAN_BE_DOWNLOADED and ERROR start a download, and in progress stops it.
     * DOWNLOAD_REMOVING does nothing, and every click is reported as handled.
     */
    private fun handleDownloadClick(downloadState: DownloadState, article: Article2, it: MenuItem): Boolean {
        if (downloadState == DownloadState.DOWNLOAD_COMPLETE) {
            showArticleBottomSheetFragment(article.id, article.isPartOfAMagazine())
        } else if (downloadState.isDownloadable()) {
            intentSubject2.onNext(ArticleViewerAction.Download(article.id, article.isPartOfAMagazine()))
        } else if (downloadState == DownloadState.DOWNLOAD_IN_PROGRESS) {
            intentSubject2.onNext(ArticleViewerAction.StopDownload(article.id, article.isPartOfAMagazine()))
        }
        return true
    }

    private fun buildDownloadMenuItem(toolbarState: ToolbarState, article: Article2) =
        MenuHelper.MenuItemProperties(
            id = ViewIds.menu_download,
            showItem = toolbarState.showEntitledActions,
            clickListener = createDownloadClickListener(toolbarState.downloadState, article),
            drawableOverload = getDownloadIconRes(toolbarState),
            title = when (toolbarState.downloadState) {
                DownloadState.DOWNLOAD_COMPLETE -> stringHelper.getString(StringIds.downloaded)
                DownloadState.DOWNLOAD_IN_PROGRESS -> stringHelper.getString(StringIds.downloading)
                DownloadState.CAN_BE_DOWNLOADED -> stringHelper.getString(StringIds.download)
                DownloadState.DOWNLOAD_REMOVING -> stringHelper.getString(StringIds.removingDownload)
                else -> stringHelper.getString(StringIds.downloadFailed)
            },
            iconColor = if (toolbarState.downloadState == DownloadState.ERROR) {
                colorHelper.getColor(ColorIds.downloadErrorTint)
            } else {
                null
            },
            showProgressBar = toolbarState.downloadState == DownloadState.DOWNLOAD_IN_PROGRESS
        )

    private fun DownloadState.isDownloadable() = this == DownloadState.CAN_BE_DOWNLOADED || this == DownloadState.ERROR

    /**
     * If no fragment has the playerId tag, only videoArticleId is set and nothing is moved or
     * hidden. Otherwise the player view is taken from its parent, added to the container with the
     * container's layout params, and the screen goes fullscreen with the app bar gone.
     */
    private fun showVideoPresentation(playerId: String) {
        videoArticleId = playerId
        val videoFragment = fragmentManager.findFragmentByTag(playerId)
        if (videoFragment != null) {
            with(binding.videoPresentationModeContainer) {
                show()
                videoOriginalParent = videoFragment.view?.parent as? ViewGroup
                videoOriginalParent?.removeView(videoFragment.view)
                this.addView(
                    videoFragment.view,
                    ViewGroup.LayoutParams(binding.videoPresentationModeContainer.layoutParams)
                )
            }

            activityHelper.setFullscreen()

            with(binding) {
                appBar.setGone()
            }
        }
    }

    /**
     * Reverses showVideoPresentation: the container is hidden, the system bars and app bar come
     * back, and the player view is put back in its remembered parent with match-parent params. If
     * the fragment is gone, the early return leaves videoOriginalParent unchanged.
     */
    private fun hideVideoPresentation(playerId: String) {
        videoArticleId = null
        binding.videoPresentationModeContainer.setInvisible()
        activityHelper.setSystemBarsVisible()

        with(binding.appBar) {
            show()
        }

        val videoFragment = fragmentManager.findFragmentByTag(playerId) ?: return
        (videoFragment.view?.parent as? ViewGroup)?.removeView(videoFragment.view)
        videoOriginalParent?.addView(
            videoFragment.view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        videoOriginalParent = null
    }

    /**
     * Used for back presses; a null or empty player id while the container is visible also
     * finishes the activity.
     */
    private fun requestPlayVideo() {
        val videoPlayerId = videoArticleId

        if (isVideoPresentationVisible() && !videoPlayerId.isNullOrEmpty()) {
            playVideoSubject.onNext(ArticleViewerAction.DisableVideoPresentationMode(videoPlayerId))
            mediaPlayerCommandRelay.post(PlayerCommand.ExitPresentationMode(videoPlayerId))
        } else {
            activityHelper.finish()
        }
    }

    private fun createIntentClickListener(intent: ArticleViewerAction) =
        MenuItem.OnMenuItemClickListener {
            handleIntentClick(intent, it)
        }

    /**
     * Sends the action and reports the click as handled.
     */
    private fun handleIntentClick(intent: ArticleViewerAction, it: MenuItem): Boolean {
        intentSubject2.onNext(intent)
        return true
    }

    private fun List<ArticleSection>.isGroupedWithNext(currentIndex: Int) =
        this.getOrNull(currentIndex + 1) is ArticleSection.GroupSection

    /**
     * Phones get all false, so every item spans the full width. On tablets, a group followed by
     * another group makes both half width. Example: Group, Group, Group, Body gives true, true,
     * false, false. Index 1 is skipped because it is already flagged, and index 2 is followed by
     * Body.
     */
    private fun updatePhotoGroupFlags(sections: List<ArticleSection>) {
        photoGroupFlags.clear()
        repeat(sections.size) { photoGroupFlags.add(false) }
        if (!deviceInfo.isTablet()) {
            return
        }
        sections.forEachIndexed { index, section ->
            if (section is ArticleSection.GroupSection &&
                !photoGroupFlags[index] && sections.isGroupedWithNext(index)
            ) {
                photoGroupFlags[index] = true
                photoGroupFlags[index + 1] = true
            }
        }
    }

    /**
     * Counts the article as part of a magazine if any container's type is "issue", ignoring case.
     */
    private fun Article2.isPartOfAMagazine() = metadata.container.any {
        it.type.equals("issue", ignoreCase = true)
    }

    private fun isVideoPresentationVisible() =
        binding.videoPresentationModeContainer.visibility == View.VISIBLE

    /**
     * Idle shows only the spinner, an error shows the retry screen, and ShowArticle renders the
     * content with the rest of the state.
     */
    override fun renderWithSavedState(viewState: ArticleViewerNativeViewState, savedState: Bundle?) {
        when (val real = viewState.contentState) {
            is ArticleViewState.Idle -> setContentVisibility(showArticle = false, showError = false, showProgress = true)
            is ArticleViewState.ArticleError -> showErrorState(real.articleId)
            is ArticleViewState.ShowArticle -> renderContent(
                real.nativeArticleModel,
                viewState.toolbarState,
                viewState.videoState,
                viewState.scrollState,
                viewState.garrazoState,
                viewState.displayPaywallModal
            )
        }
    }

    /**
     * The getter builds new streams on each access; the paywall stream passes an item only while
     * canPaginate is true and clears it in doOnNext, so later scroll emissions are dropped until
     * the next render sets it again.
     */
    override val intentSources: List<Observable<out ArticleViewerAction>> get() {
        val canPaginateOnLoadMore = loadMoreSubject.filter { canPaginate }.doOnNext { canPaginate = false }
        return listOf(
            intentSubject2,
            adapterIntents(),
            articleClickSubject,
            playVideoSubject,
            bottomSheetSubject,
            canPaginateOnLoadMore,
            scrollStateRelay.map {
                // Each Resume emission snapshots the current layout manager state so a later
                // render can restore the scroll position.
                ArticleViewerAction.SaveScrollState(binding.articleContent.layoutManager?.onSaveInstanceState())
            }
        )
    }

    override fun onStopped() {
        // Releases the reference to the player's parent view while stopped, unless a video is
        // presented and the view must still be put back.
        if (!isVideoPresentationVisible()) {
            videoOriginalParent = null
        }
    }
}
