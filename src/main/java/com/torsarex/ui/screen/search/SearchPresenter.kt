/*
 * Runs the search screen. On load it attaches autocomplete and trending-term adapters to the
 * Search view. It runs a search when a term is submitted or tapped, then fills the look, read and
 * watch result sections from the repository callback. doSearch sets noResultFound and
 * setupSearchResults sets isCurrentlySearching; the callbacks clear the second flag, so the
 * no-results message appears only after a finished search produced nothing. Each result section
 * gets item and show-all listeners that send analytics before handing navigation to
 * NavigationPresenter. onLoad registers this presenter for screen resets, and dropView unregisters
 * it and cancels pending repository requests.
 */
package com.torsarex.ui.screen.search

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torsarex.R
import com.torsarex.analytics.AnalyticsEvent
import com.torsarex.analytics.AnalyticsScreen
import com.torsarex.analytics.DelayedScreenTrackable
import com.torsarex.analytics.TorsaRexAnalytics
import com.torsarex.analytics.PropType
import com.torsarex.analytics.adobe.AdobeEventEvar
import com.torsarex.analytics.adobe.AdobeScreenContentBuilder
import com.torsarex.api.TorsaRexCallback
import com.torsarex.api.model.FeedResponseMapper
import com.torsarex.api.model.feed.Action
import com.torsarex.flow.Layout
import com.torsarex.model.CommonContentModel
import com.torsarex.model.search.AutocompleteModel
import com.torsarex.model.search.SearchResultModel
import com.torsarex.mortar.CacheViewState
import com.torsarex.repo.SearchRepository
import com.torsarex.ui.adapter.AutocompleteAdapter
import com.torsarex.ui.adapter.CommonAdapter
import com.torsarex.ui.adapter.ModelAdapter
import com.torsarex.ui.adapter.ModelOnClickListener
import com.torsarex.ui.view.factory.ModelViewFactory
import com.torsarex.ui.view.factory.ModelViewType
import com.torsarex.ui.view.nav.NavigationPresenter
import com.torsarex.util.ViewUtil
import com.torsarex.util.filterByQuery
import com.torsarex.util.generateShowAllTitleFromQuery
import icepick.Icepick
import mortar.ViewPresenter
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber

@Layout(R.layout.screen_search)
@CacheViewState
class SearchPresenter(
    private val viewFactory: ModelViewFactory,
    private val searchRepository: SearchRepository,
    private val navPresenter: NavigationPresenter,
    private val analytics: TorsaRexAnalytics,
    private val feedResponseMapper: FeedResponseMapper
) : ViewPresenter<Search>(), NavigationPresenter.ScreenResetListener {

    /**
     * Created in setupAutocompleteList during onLoad; stays null until then.
     */
    private var autocompleteAdapter: AutocompleteAdapter? = null
    /**
     * Created in setupHintsLists and filled only by a successful, non-empty trending response.
     */
    private var trendingAdapter: ModelAdapter<String>? = null

    /**
     * Full autocomplete list from the repository. It stays null until fetchAutocomplete succeeds,
     * and displayAutocompleteSuggestions does nothing while it is null.
     */
    private var autocompleteTerms: List<AutocompleteModel>? = null
    /**
     * True from the moment a search request is issued until its callback runs, whether it errors
     * or completes.
     */
    private var isCurrentlySearching: Boolean = false
    /**
     * Set to true by doSearch before each request, and back to false only when a search returns at
     * least one result group.
     */
    private var noResultFound: Boolean = false

    /**
     * A no-results state counts only while a view is attached, no result has arrived since the
     * last doSearch, and no request is in flight.
     */
    private fun checkForNoResultsFound(): Boolean {
        return view != null && noResultFound && !isCurrentlySearching
    }

    /**
     * Sends a CONTENT event carrying the search term, then fires the section's delayed
     * result-selected event, then passes the click to the navigation presenter's listener, so both
     * events are sent before navigation.
     */
    private fun getModelActionListener(
        query: String,
        screenTrackable: DelayedScreenTrackable
    ): ModelOnClickListener<CommonContentModel> {
        return object : ModelOnClickListener<CommonContentModel> {
            override fun onClicked(modelClicked: CommonContentModel) {
                val properties = HashMap<String, String>()
                properties[PropType.TERM.toString()] = query
                analytics.trackEvent(AnalyticsEvent.CONTENT, modelClicked, properties)
                screenTrackable.trackScreen()
                navPresenter.getModelActionListener().onClicked(modelClicked)
            }
        }
    }

    /**
     * Shared by the autocomplete and trending lists. The trending-topic event is sent only if
     * doSearch accepted the term, so blank terms are never tracked.
     */
    private fun getOnClickListener(): ModelOnClickListener<String> {
        return object : ModelOnClickListener<String> {
            override fun onClicked(modelClicked: String) {
                if (doSearch(modelClicked)) {
                    val properties = HashMap<String, String>()
                    properties[PropType.TERM.toString()] = modelClicked
                    analytics.trackEvent(AnalyticsEvent.SEARCH_TRENDING_TOPIC, properties)
                }
            }
        }
    }

    /**
     * The query given here is the generated section title, not the raw search term. The stored
     * value has the form type:search_result:title.
     */
    private fun getResultsTrackable(type: String, query: String): DelayedScreenTrackable {
        return object : DelayedScreenTrackable {
            override fun trackScreen() {
                val properties = HashMap<String, String>()
                properties[AdobeEventEvar.SEARCH_RESULT_INFO.key] = "$type:search_result:$query"
                analytics.trackEvent(AnalyticsEvent.SEARCH_RESULT_SELECTED, properties)
            }
        }
    }

    /**
     * searchTerm is captured per request, so every event, title and show-all parameter refers to
     * the query that started this request.
     */
    private fun getSearchResultCallback(searchTerm: String): TorsaRexCallback<List<SearchResultModel>> {
        return object : TorsaRexCallback<List<SearchResultModel>>() {
            private fun showNoResultsFound() {
                if (checkForNoResultsFound()) {
                    view.showNoResultsFound()
                }
            }

            /**
             * The flag is cleared first so that checkForNoResultsFound can pass; a failed request
             * then shows the no-results message while a view is attached.
             */
            override fun onError(call: Call<*>?, error: Throwable) {
                isCurrentlySearching = false
                Timber.e(error, "Failed getting search results")
                showNoResultsFound()
            }

            override fun onComplete(response: Response<*>, modelObject: List<SearchResultModel>?) {
                isCurrentlySearching = false
                // In each of these cases noResultFound keeps the true value set by doSearch, so
                // the message is shown; with a null view, showNoResultsFound does nothing.
                if (view == null || !response.isSuccessful || modelObject == null || modelObject.isEmpty()) {
                    Timber.d("No results found")
                    showNoResultsFound()
                    return
                }
                // Once results exist, a later autocomplete load no longer reopens suggestions over
                // them.
                noResultFound = false
                // Each result model is one section keyed by its action. A group whose action
                // matches none of look, read or watch is still tracked but is not displayed.
                for (searchResultModel in modelObject) {
                    // A null action becomes the empty string, which equals no Action name, so that
                    // group falls through every branch below.
                    val type = searchResultModel.action ?: ""
                    val totalCount = searchResultModel.totalCount
                    val results = searchResultModel.results
                    val properties = HashMap<String, String>()
                    properties[AdobeEventEvar.SEARCH_TERM.key] = searchTerm
                    // This is the number of groups, not items, and the event is sent once per
                    // group. For example, three groups send three SEARCH_RESULT events, each with
                    // the value 3.
                    properties[AdobeEventEvar.NUM_SEARCH_RESULTS.key] = modelObject.size.toString()
                    analytics.trackEvent(AnalyticsEvent.SEARCH_RESULT, properties)
                    val title = type.generateShowAllTitleFromQuery(searchTerm)
                    val trackable = getResultsTrackable(type, title)
                    val showAllEvent = getShowAllEvent(type, searchTerm)
                    val onClickListener = getModelActionListener(searchTerm, trackable)
                    val showAllClickListener = getShowAllClickListener(showAllEvent, type, title,
                            totalCount, searchTerm)
                    val models = ArrayList<Any>()
                    val resultModels = feedResponseMapper.fromResponses(results)
                    if (type == Action.look.name) {
                        view.setLookResults(resultModels, title, totalCount, onClickListener,
                                showAllEvent, showAllClickListener)
                    } else if (type == Action.read.name) {
                        view.setReadResults(resultModels, title, totalCount, onClickListener, showAllEvent,
                                showAllClickListener)
                    } else if (type == Action.watch.name) {
                        view.setWatchResults(resultModels, title, totalCount, onClickListener, showAllEvent,
                                showAllClickListener)
                    }
                }
                // Runs once per successful response, after every section has been set, and reports
                // the results screen with search, the term and results as its levels.
                view.resultShown()
                val adobeScreenContentBuilder = AdobeScreenContentBuilder()
                val adobe = adobeScreenContentBuilder.setLevelOneVar("search")
                        .setLevelTwoVar(searchTerm)
                        .setLevelThreeVar("results")
                        .buildMetadata("search:results")
                analytics.trackScreen(AnalyticsScreen.SEARCH_RESULT, adobe)
            }
        }
    }

    /**
     * The show-all click passes action and query as parameters. Its last argument is action +
     * searchTerm; for example, watch and cats give watchcats.
     */
    private fun getShowAllClickListener(
        screenEvent: DelayedScreenTrackable,
        action: String,
        title: String,
        totalCount: Int,
        searchTerm: String
    ): View.OnClickListener {
        return View.OnClickListener {
            val params = HashMap<String, String>()
            params["action"] = if (action == null) "" else action
            params["query"] = searchTerm
            navPresenter.goToShowAllScreen(params, title, totalCount, screenEvent, action + searchTerm)
        }
    }

    /**
     * Built per section and run later by the navigation presenter. Besides the Adobe metadata it
     * adds the term and action to the returned map before tracking the show-all screen.
     */
    private fun getShowAllEvent(type: String, query: String): DelayedScreenTrackable {
        return object : DelayedScreenTrackable {
            override fun trackScreen() {
                val adobeScreenContentBuilder = AdobeScreenContentBuilder()
                val properties = adobeScreenContentBuilder
                        .setLevelOneVar("search")
                        .setLevelTwoVar(query)
                        .setLevelThreeVar("all results")
                        .setLevelFourVar(type)
                        .buildMetadata("search:all:results:$type")
                properties[PropType.TERM.toString()] = query
                properties[PropType.ACTION.toString()] = type
                analytics.trackScreen(AnalyticsScreen.SEARCH_RESULTS_SHOW_ALL, properties)
            }
        }
    }

    /**
     * Clears the text, the no-results message and the search state, then returns the view, or null
     * when no view is attached.
     */
    fun clearIconClicked(): Search? = view?.apply {
        clearSearchText()
        hideNoResultsFoundMessage()
        clearSearch()
    }

    /**
     * count is the current text length and only toggles the clear icon. The list shows the stored
     * terms filtered by query and is scrolled back to the top. Nothing happens until both the
     * adapter and the terms exist.
     */
    fun displayAutocompleteSuggestions(query: String, count: Int) {
        if (autocompleteAdapter != null && autocompleteTerms != null) {
            val terms = autocompleteTerms

            view?.let {
                if (count > 0) {
                    it.setCloseIconVisible()
                } else {
                    it.setCloseIconInvisible()
                }
                it.showAutocompleteSuggestions()
                autocompleteAdapter?.replaceAll(terms?.filterByQuery(query))
                it.autocompleteSuggestionList.scrollToPosition(0)
            }
        }
    }

    fun doSearch(query: String): Boolean {
        // The predicate trims spaces and control characters, so an input such as three spaces
        // returns false and nothing is searched.
        if (query.trim { it <= ' ' }.isEmpty()) {
            return false
        }
        view.setupSearchBar(query)
        view.hideAutocompleteAndHints()
        view.scrollToTop()
        // Assumes no results until the callback reports otherwise; this must come before the
        // request is issued.
        noResultFound = true
        setupSearchResults(query)
        // The keyboard is hidden only after the request has been issued.
        with(view) { ViewUtil.hideKeyboard(context, searchBar) }
        return true
    }

    /**
     * Cancels outstanding repository requests and removes the reset listener added in onLoad.
     */
    override fun dropView(view: Search) {
        super.dropView(view)
        searchRepository.cancelPendingRequests()
        navPresenter.removeScreenResetListener(this)
    }

    /**
     * Icepick restores saved fields before setup. Adapters are built before the loads that fill
     * them, and loadSearchResults reruns a search for any text already in the search bar.
     */
    override fun onLoad(savedInstanceState: Bundle?) {
        Icepick.restoreInstanceState(this, savedInstanceState)

        if (view != null) {
            setupHintsLists()
            setupAutocompleteList()
            loadSearchResults()
            loadTrendingList()
            loadAutocompleteList()
            navPresenter.addScreenResetListener(this)
            view.clearSearchBarFocus()
        }
    }

    /**
     * A screen reset from navigation only scrolls the view back to the top.
     */
    override fun onReset() {
        view?.scrollToTop()
    }

    override fun onSave(outState: Bundle) {
        Icepick.saveInstanceState(this, outState)
    }

    fun searchArrowIconClicked() {
        if (view == null) {
            Timber.d("Search arrow icon clicked, but view is not attached")
        } else {
            view.clearSearch()
        }
    }


    fun searchBarFocusChanged(hasFocus: Boolean): Unit? = view?.run {
        if (hasFocus) {
            searchBarFocused()
        } else {
            searchBarUnfocused()
        }
    }


    /**
     * Only a non-empty bar triggers doSearch, which also rejects whitespace-only text.
     */
    private fun loadSearchResults() {
        val query = view.searchBarString
        if (query.isEmpty() == false) {
            doSearch(query)
        }
    }

    /**
     * Errors, failed responses and empty lists all leave the trending adapter unchanged.
     */
    private fun loadTrendingList() {
        searchRepository.fetchTrending(object : TorsaRexCallback<List<String>>() {
            override fun onError(call: Call<*>?, throwable: Throwable) {
                Timber.e(throwable, "Failed getting data")
            }

            override fun onComplete(response: Response<*>, modelObject: List<String>?) {
                if (view == null || !response.isSuccessful || modelObject == null || modelObject.isEmpty()) {
                    Timber.e("Response not successful")
                    return
                }
                trendingAdapter?.setItems(modelObject)
            }
        })
    }

    private fun loadAutocompleteList() {
        searchRepository.fetchAutocomplete(object : TorsaRexCallback<List<AutocompleteModel>>() {
            override fun onError(call: Call<*>?, throwable: Throwable) {
                Timber.e(throwable, "Failed getting data")
            }

            // Unlike the trending load, a successful response with a null body is still stored,
            // which sets autocompleteTerms back to null.
            override fun onComplete(response: Response<*>, modelObject: List<AutocompleteModel>?) {
                if (view == null || !response.isSuccessful) {
                    Timber.e("Response not successful")
                    return
                }
                autocompleteTerms = modelObject
                val text = view.searchBar.text
                // Suggestions are reopened right away only when the bar has text and the last
                // search ended with no results.
                if (text.isNotEmpty() && checkForNoResultsFound()) {
                    displayAutocompleteSuggestions(text.toString(), text.length)
                }
            }
        })
    }

    /**
     * Adds a vertical linear layout manager, then attaches the adapter to the suggestion list.
     */
    private fun setupAutocompleteList() {
        val onClickListener = getOnClickListener()
        val adapter = AutocompleteAdapter(viewFactory, onClickListener, ModelViewType.SEARCH_LIST_AUTOCOMPLETE)
        autocompleteAdapter = adapter
        view.setAutocompleteSuggestionListLayoutManager(LinearLayoutManager(view.context))
        view.setAutocompleteSuggestionListAdapter(adapter)
    }

    /**
     * Uses the same term click listener as the autocomplete list, so a tapped trending topic runs
     * a search.
     */
    private fun setupHintsLists() {
        val listener = getOnClickListener()
        val adapter = CommonAdapter<String>(viewFactory, listener, ModelViewType.SEARCH_LIST_HINT, false)
        trendingAdapter = adapter
        view.setTrendingItemsListAdapter(adapter)
    }

    /**
     * The flag is set once the request is issued and is cleared by the callback from
     * getSearchResultCallback.
     */
    private fun setupSearchResults(query: String) {
        searchRepository.fetchSearchResults(query, getSearchResultCallback(query))
        isCurrentlySearching = true
    }
}
