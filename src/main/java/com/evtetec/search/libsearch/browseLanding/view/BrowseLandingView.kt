package com.evtetec.search.libsearch.browseLanding.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.savedstate.SavedStateRegistry
import cards.UniformSpacingDecoration
import com.evtetec.extensions.setGone
import com.evtetec.extensions.setInvisible
import com.evtetec.extensions.show
import com.evtetec.extensions.showOrGone
import com.evtetec.extensions.submitListSafely
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.mvi.view.helper.activity.ActionBarHelper
import com.evtetec.pinwheel.createCardList
import com.evtetec.pinwheel.v2.PinwheelPagedAdapter
import com.evtetec.prism.card.ComponentCatalog2 as ComponentCatalog
import com.evtetec.prism.card.ComponentData
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingContent
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingViewState
import app.card2.Component
import app.card2.ComponentAction
import databinding.FragmentBrowseLandingBinding
import app.event.EventFilter
import app.event.Pause
import app.event.Resume
import io.reactivex.Observable
import ui.card2.BrowseLandingResources
import ui.BrowseLandingStyles
import util.toIntOrZero
import viewevents.refreshEvents
import app.viewstub.ViewStubInflater

/**
 * Operates on the browse landing content layout for the search data.
 */
class BrowseLandingView(
        private val fragmentToolbarHelper: ActionBarHelper,
        private val pinwheelPagedAdapter: PinwheelPagedAdapter<Component<*>, ComponentAction>,
        private val scrollStateRelay: @JvmSuppressWildcards Observable<Resume>,
        private val searchFocusChangeListener: SearchFocusChangeListener,

        private val castViewInflater: ViewStubInflater?,
        @ColorRes private val backgroundColorOverride: Int?,

        private val componentCatalog: ComponentCatalog,
        private val gridSize: Int,
        private val decorationSpace: Int,
        savedStateRegistry: SavedStateRegistry,
        exceptionHandler: (Throwable) -> Unit
) : AndroidBindingMviView<FragmentBrowseLandingBinding, BrowseLandingIntent, BrowseLandingViewState>(
    savedStateRegistry,
    SavedStateKeys.SAVED_STATE_KEY,
    exceptionHandler
) {

  /**
   * Handles Pause by scrolling the list back to the top and returning true to mark it handled;
   * every other event returns false and passes on.
   */
  val eventListener = EventFilter { event ->
    return@EventFilter when (event) {
      is Pause -> {
        scrollToTop()
        true
      }
      else -> false
    }
  }

  override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBrowseLandingBinding =
      FragmentBrowseLandingBinding::inflate

  /**
   * Get the previous content of a reinitialize if applicable, [BrowseLandingViewState.content] otherwise.
   */
  private fun resolveState(viewState: BrowseLandingViewState): BrowseLandingContent {
    // A Reinitialize carries the content shown before it, so the same layout is drawn again
    // instead of a separate reinitialize screen.
    return if (viewState.content is BrowseLandingContent.Reinitialize) {
      viewState.content.previous
    } else {
      viewState.content
    }
  }

  /**
   * Hides the content loading progress bar.
   */
  private fun hideLoading() {
    binding.loadingLayout.root.setGone()
    // Also stops the pull-to-refresh spinner, so a reload started by swiping stops spinning when
    // content or an error arrives.
    binding.swipeRefresh.isRefreshing = false
  }

  /**
   * Sets up the adapter, item spacing and grid layout of the card list.
   */
  private fun setupRecyclerView() = with(binding.browseLandingRecyclerView) {
    adapter = pinwheelPagedAdapter
    addItemDecoration(UniformSpacingDecoration(decorationSpace))
    layoutManager = GridLayoutManager(context, gridSize)
  }

  /**
   * Observe search view focus changes and send related intents.
   */
  private fun searchFocusIntents(): Observable<BrowseLandingIntent> {
    // This `when` must cover every SearchFocusEvent, so adding an enum value needs a matching
    // intent here.
    return searchFocusChangeListener.getFocusEvents().map { searchFocusEvent ->
      when (searchFocusEvent) {
        SearchFocusEvent.SEARCH_TAPPED -> BrowseLandingIntent.SearchTappedIntent
      }
    }
  }

  /**
   * Display the retry error.
   */
  private fun showError() {
    hideLoading()
    // Invisible rather than gone, so the list keeps its place in the layout while the error shows.
    binding.browseLandingRecyclerView.setInvisible()
    binding.browseErrorView.show()
  }

  /**
   * Handles the visibility for the empty data view.
   *
   * @param isEmpty the flag to determine the visibility.
   */
  private fun renderEmptyState(isEmpty: Boolean) {
    // With no cards the loading layout shows. With cards the list stays and only the refresh
    // spinner runs.
    binding.loadingLayout.root.showOrGone(isEmpty)
    binding.swipeRefresh.isRefreshing = !isEmpty
    binding.browseErrorView.setGone()
  }

  /**
   * Smoothly scrolls the card list back to its first item.
   */
  private fun scrollToTop() {
    val layoutManager = binding.browseLandingRecyclerView.layoutManager as? GridLayoutManager

    // Scrolls only with a GridLayoutManager and at least one item. A null adapter counts as zero
    // items, so nothing scrolls.
    if (layoutManager != null && binding.browseLandingRecyclerView.adapter?.itemCount.toIntOrZero() >= 1) {

      val smoothScroller = BrowseSmoothScroller(binding.root.context)
      smoothScroller.targetPosition = 0
      layoutManager.startSmoothScroll(smoothScroller)
    }
  }

  /**
   * Submits the cards to the adapter and shows the card list once they are applied.
   *
   * @param cardData the cards to render.
   */
  private fun renderCards(cardData: List<ComponentData<*>>) {
    val cards = createCardList(cardData, pinwheelPagedAdapter, componentCatalog)
    // The callback runs once the list is applied, so loading and error views are hidden only after
    // the new cards are in place.
    pinwheelPagedAdapter.submitListSafely(cards) {
      hideLoading()

      binding.browseErrorView.setGone()
      binding.browseLandingRecyclerView.show()
    }
  }

  /**
   * Focus is cleared first because the focus listener emits only when focus is gained, so a search
   * view left focused would never report the next tap.
   */
  override fun renderWithSavedState(viewState: BrowseLandingViewState, savedState: Bundle?) {
    // Clear the focus on the search bar
    binding.searchView.clearFocus()

    val state = resolveState(viewState)
    when (state) {
      BrowseLandingContent.Empty -> renderEmptyState(viewState.cardMap.isEmpty())
      BrowseLandingContent.Content -> renderCards(viewState.cardList)
      BrowseLandingContent.Loading -> showError()
      is BrowseLandingContent.Reinitialize -> { /* no-op - handled through resolveState*/
      }
    }

    // Restore the scroll state if required (on a re-initialize)
    val layoutManager = binding.browseLandingRecyclerView.layoutManager
    val scrollState = viewState.scrollState
    // Scroll state is restored only on a reinitialize with a saved value, and after the content
    // above is rendered.
    if (viewState.content is BrowseLandingContent.Reinitialize && scrollState != null) {
      layoutManager?.onRestoreInstanceState(scrollState)
    }
  }

  override fun onBound() {
    super.onBound()

    setupRecyclerView()
    binding.searchView.findViewById<EditText>(BrowseLandingResources.searchText)
        .setTextAppearance(BrowseLandingStyles.searchTextAppearance)

    binding.searchView.setOnQueryTextFocusChangeListener(searchFocusChangeListener)

    // The loading layout gets the same color so it matches the container while it covers the list.
    if (backgroundColorOverride != null) {
      val color = ContextCompat.getColor(binding.root.context, backgroundColorOverride)
      binding.browseLandingContainer.setBackgroundColor(color)
      binding.loadingLayout.loadingContainer.setBackgroundColor(color)
    }

    fragmentToolbarHelper.hideNavigation()
    // With no cast inflater the mini controller stub is never prepared.
    castViewInflater?.prepareViewStub(binding.castMiniControllerViewStub)
  }

  /**
   * Each access builds a new list, and it reads the binding, so it is valid only while bound.
   */
  override val intentSources: List<Observable<out BrowseLandingIntent>>
    get() = listOf(
            // Reload on pull-to-refresh
            refreshEvents(binding.swipeRefresh).map { BrowseLandingIntent.ReloadIntent },

            // Save our scroll position whenever the scroll state relay emits
            scrollStateRelay.map {
              // A missing layout manager saves a null state.
              BrowseLandingIntent.SaveScrollState(binding.browseLandingRecyclerView.layoutManager?.onSaveInstanceState())
            },

            // Emit an intent to navigate to an entity when it is clicked.
            pinwheelPagedAdapter.actions().map { BrowseLandingIntent.NavigateToEntity(it) },

            // Forward search focus events
            searchFocusIntents(),

            // Reload when the error view requests a retry
            binding.browseErrorView.getRetryEvents().map { BrowseLandingIntent.ReloadIntent }
    )

  /**
   * Smooth scroller used to scroll the card list back to its first item.
   */
  internal class BrowseSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
      return -1
    }
  }
}
