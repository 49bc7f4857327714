package com.evtetec.search.libsearch.search.view

import analytics.FilterSelectedEvent
import analytics.SearchResultEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.R
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateRegistry
import app.card2.Component
import app.card2.ComponentAction
import cards.VerticalSpacingDecoration
import com.evtetec.courier.SendingCourier
import com.evtetec.extensions.setGone
import com.evtetec.extensions.show
import com.evtetec.extensions.submitListSafely
import com.evtetec.model.core.resolveEntity
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.mvi.view.helper.activity.ActivityHelper2
import com.evtetec.pinwheel.createCardList
import com.evtetec.pinwheel.v2.PinwheelPagedAdapter
import com.evtetec.prism.card.CardContentType
import com.evtetec.prism.card.ComponentCatalog2
import com.evtetec.prism.card.ComponentData
import com.evtetec.search.libsearch.databinding.ActivitySearchBinding
import com.evtetec.search.libsearch.search.viewModel.LoadingType
import com.evtetec.search.libsearch.search.viewModel.PagingState
import com.evtetec.search.libsearch.search.viewModel.SearchViewState
import com.evtetec.search.libsearch.search.viewModel.ViewState
import com.jakewharton.rxbinding4.recyclerview.scrollStateChanges
import app.event.Resume
import app.search4.FilterItem
import app.android.SnackbarHelper
import app.android.StringResources
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import ui.card2.BrowseLandingResources
import ui.SearchStrings
import ui.SearchStyles
import ui.card2.TabClickRelay
import ui.card2.TabEvent
import ui.card2.bindTabs
import util.toIntOrZero
import app.viewstub.ViewStubInflater

class SearchView(
    private val toolbarHelper: ActivityHelper2,
    private val componentCatalog: ComponentCatalog2,
    private val verticalItemDecorationSpace: Int,
    private val searchViewOnQueryTextListener: SearchQueryListener,
    private val searchClearListener: ClickListener,
    private val pinwheelPagedAdapter: PinwheelPagedAdapter<Component<*>, ComponentAction>,
    private val tabClickListener: TabClickRelay,
    private val snackBarHelper: SnackbarHelper,
    private val courier: SendingCourier,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit,
    private val scrollStateRelay: Observable<Resume>,
    private val stringHelper: StringResources,
    private val castViewInflater: ViewStubInflater?
) :
    AndroidBindingMviView<ActivitySearchBinding, SearchIntent, SearchViewState>(
        savedStateRegistry,
        getSavedStateKey(),
        exceptionHandler
    ) {

    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ActivitySearchBinding =
        ActivitySearchBinding::inflate

    /**
     * Filters from the most recent render, used to map a tapped tab index back to its filter.
     */
    private var filters: List<FilterItem> = emptyList()
    private var pagingInfo: PagingState = PagingState.Initial()
    /**
     * Written from each render's isPageLoading and read by pagingIntents to gate page requests.
     */
    private var canPage = true

    override fun onBound() {
        setUpRecyclerView()
        toolbarHelper.setUpToolbar()
        binding.searchView.requestFocus()
        setUpScrollingListener()
        setUpClearButton()

        // setup minicontroller
        castViewInflater?.prepareViewStub(binding.castMiniControllerViewStub)
    }

    override fun getIntentSources(): List<Observable<out SearchIntent>> = listOf(
        tabClickIntents(),
        scrollStateRelay.map {
            // The layout manager state is captured on every Resume so a later reinitialize can
            // restore it. It is null if no layout manager is set.
            SearchIntent.SaveScrollState(binding.searchRecyclerView.layoutManager?.onSaveInstanceState())
        },
        cardTapIntents(),
        pagingIntents(),
        queryIntents(),
        clearIntents()
    )

    override fun renderWithSavedState(viewState: SearchViewState, bundle: Bundle?) {
        filters = viewState.filters
        pagingInfo = viewState.pagingInfo
        var state = viewState.content
        // A reinitialize state wraps the state that was showing before. The listeners are re-bound
        // first, then the wrapped state is rendered as usual.
        if (state is ViewState.ReinitializeState) {
            state = state.previous
            reinitialize()
        }

        // ReinitializeState was unwrapped above, so its branch here does nothing.
        when (state) {
            is ViewState.LoadedState -> reinitialize()
            is ViewState.DoneState -> showEmptyState(viewState.pagingInfo.isLoading)
            is ViewState.LoadingState -> {
                // After a re-bind the list is empty, so the cards held in the state are drawn
                // before the loading indicator is shown.
                if (viewState.content is ViewState.ReinitializeState) {
                    renderContent(viewState)
                }
                showLoadingState(state.loadingType, viewState.pagingInfo.isLoading)
            }
            is ViewState.EmptyState -> renderContent(viewState)
            is ViewState.RefreshingState -> showErrorView(viewState.pagingInfo.isLoading)
            is ViewState.ErrorState -> showErrorSnackbar(viewState.pagingInfo.isLoading)
            is ViewState.IdleState -> showIdleState(viewState.pagingInfo.isLoading)
            is ViewState.ReinitializeState -> Unit
        }

        // Scroll position is restored only on a reinitialize pass, after the content above has
        // been submitted.
        if (viewState.content is ViewState.ReinitializeState && viewState.scrollState != null) {
            (binding.searchRecyclerView.layoutManager)?.onRestoreInstanceState(viewState.scrollState)
        }
    }

    private fun showIdleState(isPageLoading: Boolean) {
        // Clears the text without submitting it, then shows the empty list.
        binding.searchView.setQuery("", false)
        showEmptyState(isPageLoading)
    }

    private fun showErrorView(isPageLoading: Boolean) {
        // Only the paging progress bar and loading layout are hidden here. The error view replaces
        // the list.
        canPage = !isPageLoading
        hideLoading()
        binding.searchRecyclerView.setGone()
        binding.searchErrorView.show()
    }

    private fun showLoadingState(loadingType: LoadingType, isPageLoading: Boolean) {
        binding.searchErrorView.setGone()
        when (loadingType) {
            is LoadingType.Initial -> {
                binding.loadingLayout.show()
                binding.searchRecyclerView.setGone()
            }
            is LoadingType.Paging -> binding.searchPagingProgressBar.show()
            is LoadingType.None -> Unit
        }
        canPage = !isPageLoading
    }

    private fun showEmptyState(isPageLoading: Boolean) {
        // An empty submission clears any previous results. The tabs are hidden because there are
        // no filters to pick from.
        renderCardList(emptyList(), isPageLoading)
        binding.tabLayout.setGone()
        binding.loadingLayout.setGone()
    }

    private fun showErrorSnackbar(isPageLoading: Boolean) {
        hideLoading()
        binding.searchRecyclerView.show()
        snackBarHelper.showStringResource(binding.searchRecyclerView, SearchStrings.snackbarMessage)
        canPage = !isPageLoading
    }

    private fun renderContent(viewState: SearchViewState) {
        val paging = viewState.pagingInfo
        // Paged results for a query other than the text now in the search box are stale, so the
        // whole render is skipped, tabs included.
        if (paging is PagingState.Paged && paging.query != binding.searchView.query.toString()) {
            return
        } else {
            renderCardList(viewState.cards, viewState.pagingInfo.isLoading)
            binding.tabLayout.bindTabs(
                filtersList = viewState.filters,
                selectedFiltersList = viewState.filterSelected,
                filtersEventsRelay = tabClickListener,
                allItemsTranslation = stringHelper.getString(SearchStrings.tabAllLabel)
            )
        }
    }

    private fun renderCardList(cardModels: List<ComponentData<*>>, isPageLoading: Boolean) {
        pinwheelPagedAdapter.submitListSafely(
            createCardList(cardModels, pinwheelPagedAdapter, componentCatalog)
        ) {
            // Runs only after the list has been submitted, so the loading views are hidden once
            // cards are in place.
            hideLoading()
            binding.searchRecyclerView.show()
            canPage = !isPageLoading
        }
    }

    private fun hideLoading() {
        binding.loadingLayout.setGone()
        binding.searchPagingProgressBar.setGone()
    }

    private fun reinitialize() {
        setUpSearchView()
    }

    private fun setUpRecyclerView() {
        binding.searchRecyclerView.let {
            it.adapter = pinwheelPagedAdapter
            it.layoutManager = LinearLayoutManager(it.context)
            val density = it.resources.displayMetrics.density
            // Converts the dp spacing to pixels, truncating. For example, 8 dp at density 2.75
            // gives 22 px.
            val scaledSpacingPixels = (verticalItemDecorationSpace * density).toInt()
            val cardListSpacingDecoration = VerticalSpacingDecoration(scaledSpacingPixels)
            it.addItemDecoration(cardListSpacingDecoration)
        }
    }

    private fun tabClickIntents(): Observable<out SearchIntent> {
        return tabClickListener.events.map { event ->
            when (event) {
                is TabEvent.TabClicked -> {
                    val index = event.tabIndex
                    // tabIndex indexes the filters stored by the last render. The same index goes
                    // into ApplyFilter, so the tab and the filter stay paired.
                    courier.send(FilterSelectedEvent(filters[index].text))
                    SearchIntent.ApplyFilter(filters[index].deepLink, index)
                }
            }
        }
    }

    private fun setUpScrollingListener() {
        binding.searchRecyclerView.scrollStateChanges().filter { newState ->
            newState == RecyclerView.SCROLL_STATE_DRAGGING
        }.observeOn(AndroidSchedulers.mainThread()).subscribe({
            binding.searchView.clearFocus()
        }, {}).attach()
    }

    private fun pagingIntents(): Observable<SearchIntent> = pinwheelPagedAdapter.lastVisibleCardPosition
        .filter { canPage.not() }
        .concatMap {
            // A null or blank token means there is no next page, so nothing is emitted. concatMap
            // keeps the requests in scroll order.
            val nextPageToken = pagingInfo.getNextPageToken()
            if (!nextPageToken.isNullOrBlank()) Observable.just(nextPageToken) else Observable.empty()
        }
        .doOnNext { canPage = true }
        .map { SearchIntent.LoadPage(pagingInfo.copyPagingInfo()) }

    private fun queryIntents(): Observable<SearchIntent> =
        searchViewOnQueryTextListener.debouncedQueries
            .filter { it is QueryEvent.QueryTextChange }
            .map { SearchIntent.QueryChange((it as QueryEvent.QueryTextChange).query) }

    private fun suggestedQueryIntents(suggestion: String?): Observable<SearchIntent> =
        if (suggestion.isNullOrBlank()) {
            Observable.empty()
        } else {
            // The listener is detached while the suggestion is written into the box. Otherwise
            // setQuery would raise its own query event on top of ApplySuggestedQuery. It is
            // re-attached afterwards.
            binding.searchView.setOnQueryTextListener(null)
            binding.searchView.setQuery(suggestion, false)
            binding.searchView.clearFocus()
            binding.searchView.setOnQueryTextListener(searchViewOnQueryTextListener)
            Observable.just(SearchIntent.ApplySuggestedQuery(suggestion))
        }

    private fun clearIntents(): Observable<SearchIntent> =
        searchClearListener.clicks.filter { it is ClickEvent.Click }.map { SearchIntent.Clear }

    private fun cardTapIntents(): Observable<SearchIntent> =
        pinwheelPagedAdapter.cardClicks()
            .flatMap {
                val cardType = it.componentData.detail.contentTypeOf()
                if (cardType == CardContentType.SEARCH_SUGGESTION) {
                    suggestedQueryIntents(it.action.suggestion)
                } else {
                    // indexOfFirst gives -1 when no card has a matching id. The position + 1 below
                    // then reports 0; otherwise it is 1-based.
                    val position =
                        pinwheelPagedAdapter.extractCardModels().indexOfFirst { item ->
                            item.resolveEntity()?.id == it.componentData.detail.id
                        }
                    val uiTypeValue =
                        it.componentData.detail.contentTypeOf()?.type.orEmpty()
                    courier.send(
                        SearchResultEvent(
                            query = pagingInfo.query,
                            uuid = it.componentData.detail.id,
                            uiType = uiTypeValue,
                            resultsCount = pagingInfo.totalCount.toIntOrZero(),
                            position = position + 1,
                            searchTimestamp = System.currentTimeMillis().toString()
                        )
                    )
                    Observable.just(SearchIntent.NavigateToContent(it))
                }
            }

    private fun setUpSearchView() {
        binding.searchView.let {
            // search_src_text is the text field inside the appcompat SearchView, looked up to
            // restyle its typed text.
            val searchText = it.findViewById<EditText>(R.id.search_src_text)
            searchText.setTextAppearance(SearchStyles.searchTextStyle)
            it.setOnQueryTextListener(searchViewOnQueryTextListener)
            // Submitting only clears focus. The query itself arrives as a text-change event
            // through queryIntents.
            setUpSubmitListener()
        }
    }

    private fun setUpSubmitListener() {
        searchViewOnQueryTextListener.debouncedQueries
            .filter { it == QueryEvent.QuerySubmit }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                binding.searchView.clearFocus()
            }, {}).attach()
    }

    private fun setUpClearButton() {
        val searchCloseButton: ImageView =
            binding.searchView.findViewById(BrowseLandingResources.searchCloseButton)
        // The same listener feeds clearIntents, so tapping the close button becomes
        // SearchIntent.Clear.
        searchCloseButton.setOnClickListener(searchClearListener)
    }

}
