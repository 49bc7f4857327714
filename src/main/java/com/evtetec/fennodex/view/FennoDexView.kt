package com.evtetec.fennodex.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateRegistry
import app.android.LayoutResources
import app.android.SnackbarHelper
import app.android.StringResources
import app.bradaro.model.OverflowMenuFactory
import app.content2.DownloadPreferenceStore
import app.dialog.DialogFactory
import app.fennodex.telemetry.FennoDexTrackerFactory
import app.fennodex.telemetry.TelemetryProgressTracker
import app.issue.FennoDexConfiguration
import app.navigation2.DeepLinkUriFactory2
import com.evtetec.ConnectivityService
import com.evtetec.extensions.submitListSafely
import com.evtetec.fennodex.databinding.ActivityFennoDexBinding
import com.evtetec.fennodex.enums.PageTapEvent
import com.evtetec.fennodex.enums.ReaderUiState
import com.evtetec.fennodex.view.adapter.CurrentVisiblePage
import com.evtetec.fennodex.view.adapter.PageAdapterSelector
import com.evtetec.fennodex.viewmodel.DownloadState
import com.evtetec.fennodex.viewmodel.FennoDexState
import com.evtetec.fennodex.viewmodel.FennoDexViewState
import com.evtetec.fennodex.viewmodel.ReaderMode
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.helper.activity.PermissionHelper
import com.evtetec.model.issue.FennoDexOrientation
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.mvi.view.helper.activity.ActivityHelper2
import com.evtetec.mvi.view.helper.activity.MenuHelper
import com.evtetec.navigation.GarrazoFragmentNavigator
import com.evtetec.pinwheel.visibilityevents.VisibilityEventsGeneratorRecyclerViewOnScrollListener
import io.reactivex.Observable
import io.reactivex.disposables.SerialDisposable
import pinwheel.CardEvent
import pinwheel.PinwheelDataItem
import ui.cards.CardAdapter

/**
 * The issue reader's screen: the issue's pages in a list that turns page by page (or scrolls
 * freely for a vertical reader), the toolbar with the issue's title and menu above them, and a
 * spinner while the issue loads.
 *
 * Page taps, flings and settles become [FennoDexAction]s; the view model answers with the page to
 * show, which the list is then moved to.
 */
class FennoDexView(
    private val activityHelper: ActivityHelper,
    stringHelper: StringResources,
    private val dialogHelper: DialogHelper,
    snackBarHelper: SnackbarHelper,
    permissionsHelper: PermissionHelper,
    private val fennoDexConfiguration: FennoDexConfiguration,
    private val toolbarHelper: ActivityHelper2,
    fragmentManager: FragmentManager,
    private val pageAdapterFactory: PageAdapterSelector,
    private val adapterFactory: IssuePageFactory,
    private val visibilityEventsRegistry: VisibilityEventsGeneratorRecyclerViewOnScrollListener,
    private val menuHelper: MenuHelper,
    private val overflowMenuItemFactory: OverflowMenuFactory,
    connectivityService: ConnectivityService,
    materialAlertModal: DialogFactory,
    downloadSettingsPreferenceRepository: DownloadPreferenceStore,
    layoutHelper: LayoutResources,
    private val issueId: String,
    private val seriesId: String?,
    private val issueTitle: String?,
    contentUriFactory: DeepLinkUriFactory2,
    garrazoFragmentFactory: GarrazoFragmentNavigator,
    private val percentPageViewedEventProducerFactory: FennoDexTrackerFactory,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit
) : AndroidBindingMviView<ActivityFennoDexBinding, FennoDexAction, FennoDexViewState>(
    savedStateRegistry, savedStateKey, exceptionHandler
) {

    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ActivityFennoDexBinding =
        ActivityFennoDexBinding::inflate

    // The reader's actions reach the cycle through produceIntent; no source is held beyond them.
    override val intentSources: List<Observable<out FennoDexAction>> = emptyList()

    /**
     * A vertical reader scrolls the pages top to bottom when the configuration allows it.
     */
    private val verticalReader: Boolean
        get() = fennoDexConfiguration.getOrientation(true) == FennoDexOrientation.VERTICAL

    private var pageAdapter: CardAdapter? = null

    // The mode the adapter was made for; a new mode needs a new adapter.
    private var adapterMode: ReaderMode? = null

    // Every adapter shares one card event subject, so only the newest adapter's events are kept.
    private val cardEvents = SerialDisposable()

    private var lastViewState: FennoDexViewState? = null

    private var progressTracker: TelemetryProgressTracker? = null

    private val hideReaderUi = Runnable { produceIntent(FennoDexAction.Hide) }

    /**
     * Reports the page the list has come to rest on.
     */
    private val pageSettledListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE || verticalReader) return
            val position = (recyclerView.layoutManager as? LinearLayoutManager)
                ?.findFirstCompletelyVisibleItemPosition() ?: RecyclerView.NO_POSITION
            if (position != RecyclerView.NO_POSITION && position != lastViewState?.readerPageNumber) {
                produceIntent(FennoDexAction.OnPageChanged(position))
            }
        }
    }

    override fun onBound() {
        toolbarHelper.showUpOnly()
        binding.toolbarTitle.text = issueTitle
        binding.toolbar.setNavigationOnClickListener { produceIntent(FennoDexAction.CloseReader) }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(
                context,
                if (verticalReader) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL,
                false
            )
            // Horizontal pages turn one at a time; a vertical reader scrolls freely.
            if (!verticalReader) {
                PagerSnapHelper().attachToRecyclerView(this)
            }
            addOnScrollListener(visibilityEventsRegistry)
            addOnScrollListener(pageSettledListener)
        }
        // A new binding gets the adapter again on the next render.
        pageAdapter = null
        adapterMode = null
    }

    override fun onStopped() {
        cardEvents.set(null)
        binding.root.removeCallbacks(hideReaderUi)
    }

    override fun renderWithSavedState(viewState: FennoDexViewState, savedState: Bundle?) {
        val previous = lastViewState
        lastViewState = viewState

        renderReaderState(viewState.state, previous?.state)
        renderTitle(viewState)
        renderPages(viewState)
        renderReaderUi(viewState.readerUiState, previous?.readerUiState)
        renderMenu(viewState)
        trackProgress(viewState, previous)
    }

    private fun renderReaderState(state: FennoDexState, previousState: FennoDexState?) {
        binding.progressIndicator.visibility =
            if (state is FennoDexState.LoadingState) View.VISIBLE else View.GONE
        binding.recyclerView.visibility =
            if (state is FennoDexState.IdleState) View.VISIBLE else View.INVISIBLE
        // The error dialog finishes the reader; it is shown once for each new error.
        if (state is FennoDexState.Error && state != previousState) {
            dialogHelper.showDefaultDialog()
        }
    }

    private fun renderTitle(viewState: FennoDexViewState) {
        binding.toolbarTitle.text = viewState.issue?.title ?: issueTitle
    }

    private fun renderPages(viewState: FennoDexViewState) {
        val adapter = pageAdapterFor(viewState.mode)
        val presenter = pageAdapterFactory.selectAdapter(viewState.mode is ReaderMode.BradaRo, verticalReader)
        val items = viewState.pages.map { PinwheelDataItem(it, presenter) }
        adapter.submitListSafely(items) {
            scrollToPage(viewState.readerPageNumber, viewState.pages.size)
        }
    }

    private fun pageAdapterFor(mode: ReaderMode): CardAdapter {
        val current = pageAdapter
        // BradaRo and the standard mode differ in their page presenter, so a mode change swaps
        // the adapter; a change within BradaRo keeps it.
        if (current != null && (adapterMode is ReaderMode.BradaRo) == (mode is ReaderMode.BradaRo)) {
            // A stopped screen drops the card events; they are taken up again for the kept adapter.
            if (cardEvents.get() == null) {
                cardEvents.set(current.observeCardEvents().subscribe(::onCardEvent))
            }
            return current
        }
        return adapterFactory.create(mode is ReaderMode.BradaRo, verticalReader).also { adapter ->
            pageAdapter = adapter
            adapterMode = mode
            binding.recyclerView.adapter = adapter
            cardEvents.set(
                adapter.observeCardEvents()
                    .subscribe(::onCardEvent)
            )
        }
    }

    private fun scrollToPage(page: Int, pageCount: Int) {
        if (page !in 0 until pageCount) return
        val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (layoutManager.findFirstCompletelyVisibleItemPosition() != page) {
            layoutManager.scrollToPosition(page)
        }
    }

    private fun onCardEvent(event: CardEvent) {
        when (event) {
            is CardEvent.CardTappedEvent<*> -> when (val data = event.data) {
                PageTapEvent.NEXT -> produceIntent(FennoDexAction.Load)
                PageTapEvent.PREVIOUS -> produceIntent(FennoDexAction.Resume)
                PageTapEvent.TAP -> produceIntent(FennoDexAction.Play)
                is PageTapEvent.DoubleTapEvent -> produceIntent(FennoDexAction.PageDoubleTap(data.x, data.y))
                else -> Unit
            }
            is CardEvent.CardVisibilityEvent<*> -> (event.data as? CurrentVisiblePage)?.let { visiblePage ->
                // The vertical pages report their page number; the view model works with indexes.
                val index = lastViewState?.pages?.indexOfFirst { it.pageNumber == visiblePage.position } ?: -1
                if (index != -1 && index != lastViewState?.readerPageNumber) {
                    produceIntent(FennoDexAction.OnPageChanged(index))
                }
            }
        }
    }

    private fun renderReaderUi(readerUiState: ReaderUiState, previousUiState: ReaderUiState?) {
        if (readerUiState == previousUiState) return
        val show = readerUiState != ReaderUiState.HIDE
        binding.appBar.visibility = if (show) View.VISIBLE else View.GONE
        activityHelper.setSystemBarsVisible(show, binding.root)
        binding.root.removeCallbacks(hideReaderUi)
        // DELAY shows the reader UI for a while and hides it again when the configuration says so.
        if (readerUiState == ReaderUiState.DELAY && fennoDexConfiguration.autoHide) {
            binding.root.postDelayed(hideReaderUi, fennoDexConfiguration.autoHideDelay.toLong())
        }
    }

    private fun renderMenu(viewState: FennoDexViewState) {
        menuHelper.updateMenuItems(
            overflowMenuItemFactory.createReaderItem(verticalReader, viewState, menuClick {
                FennoDexAction.ShowOverflowDialog(issueId, verticalReader)
            }),
            overflowMenuItemFactory.createBookmarkItem(viewState, menuClick {
                FennoDexAction.Help
            }),
            overflowMenuItemFactory.createDownloadItem(viewState, menuClick {
                when (lastViewState?.downloadState) {
                    DownloadState.DOWNLOAD_IN_PROGRESS -> FennoDexAction.StopDownload(issueId)
                    DownloadState.DOWNLOAD_COMPLETE -> FennoDexAction.RemoveIssue(issueId)
                    else -> FennoDexAction.DownloadIssue(issueId)
                }
            })
        )
    }

    private fun menuClick(action: () -> FennoDexAction) = MenuItem.OnMenuItemClickListener {
        produceIntent(action())
        true
    }

    /**
     * One tracker per page count; each page the reader comes to counts toward the read milestones.
     */
    private fun trackProgress(viewState: FennoDexViewState, previous: FennoDexViewState?) {
        if (viewState.pages.isEmpty()) return
        if (progressTracker == null || previous?.pages?.size != viewState.pages.size) {
            progressTracker = percentPageViewedEventProducerFactory.createTracker(
                issueId,
                viewState.issue?.seriesId ?: seriesId,
                viewState.pages.size
            )
        }
        if (previous?.readerPageNumber != viewState.readerPageNumber || previous?.pages?.size != viewState.pages.size) {
            progressTracker?.onPageChanged(viewState.readerPageNumber)
        }
    }
}
