/*
 * Shows a search screen whose content switches between a hints list, autocomplete suggestions, a
 * no-results message, a connection error and three horizontal result rows, each by toggling view
 * visibility. User input from clicks, the editor's search action, focus and text changes goes to
 * the presenter, which calls back into the show, hide and set methods here. A global layout
 * listener estimates from the visible window frame whether the soft keyboard is open, hides or
 * shows the bottom navigation bar, and keeps isKeyboardOpen current for clearSearch. Setup runs in
 * order: injection in init, view binding and listener registration in onFinishInflate, and
 * listener removal in onDetachedFromWindow.
 */
package com.torsarex.ui.screen.search

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnEditorAction
import butterknife.OnFocusChange
import butterknife.OnTextChanged

import com.torsarex.Mockable
import com.torsarex.R
import com.torsarex.analytics.AnalyticsEvent
import com.torsarex.analytics.DelayedScreenTrackable
import com.torsarex.analytics.TorsaRexAnalytics
import com.torsarex.analytics.PropType
import com.torsarex.dagger.DaggerService
import com.torsarex.flow.Segue
import com.torsarex.model.CommonContentModel
import com.torsarex.mortar.PresentedRelativeLayout
import com.torsarex.ui.adapter.AutocompleteAdapter
import com.torsarex.ui.adapter.HorizontalSearchAdapter
import com.torsarex.ui.adapter.ModelAdapter
import com.torsarex.ui.adapter.ModelOnClickListener
import com.torsarex.ui.screen.search.screen.SearchScreenComponent
import com.torsarex.ui.view.nav.NavigationPresenter
import com.torsarex.ui.view.scroll.HorizontalScroll
import com.torsarex.util.ViewUtil

import java.util.HashMap
import java.util.Objects

import javax.inject.Inject

@Mockable
@Segue(type = Segue.Type.FADE)
class Search(context: Context, attrs: AttributeSet) : PresentedRelativeLayout<SearchPresenter>(context, attrs) {
    @Inject lateinit var navigationPresenter: NavigationPresenter
    @BindView(R.id.autocomplete_suggestion_list) lateinit var autocompleteSuggestionList: RecyclerView
    @BindView(R.id.close_icon) lateinit var closeIcon: AppCompatImageView
    @BindView(R.id.connection_error_text) lateinit var connectionErrorText: TextView
    @BindView(R.id.hints_container) lateinit var hintsContainer: View
    @BindView(R.id.look_results) lateinit var lookResults: HorizontalScroll
    @BindView(R.id.no_results_found) lateinit var noResultsFound: LinearLayout
    @BindView(R.id.read_results) lateinit var readResults: HorizontalScroll
    @BindView(R.id.search_arrow_icon) lateinit var searchArrowIcon: AppCompatImageView
    @BindView(R.id.search_bar) lateinit var searchBar: EditText
    @BindView(R.id.search_icon) lateinit var searchIcon: AppCompatImageView
    @BindView(R.id.search_results_container) lateinit var searchResultsContainer: View
    @BindView(R.id.search_results_scroll_view) lateinit var searchResultsScrollView: ScrollView
    @BindView(R.id.trending_items_list) lateinit var trendingItemsList: RecyclerView
    @BindView(R.id.watch_results) lateinit var watchResults: HorizontalScroll
    @Inject lateinit var analytics: TorsaRexAnalytics

    /**
     * Written both by the layout listener and by setKeyboardOpen, so a value set from outside
     * lasts only until the next global layout pass.
     */
    private var isKeyboardOpen = false
    /**
     * Starts true so a first layout with the keyboard closed does not call showBottomNavBar; the
     * bar is shown again only when the keyboard goes from open to closed.
     */
    private var keyboardAlreadyHidden = true

    private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val r = Rect()
            getWindowVisibleDisplayFrame(r)

            val screenHeight = rootView.height

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight = screenHeight - r.bottom

            // Example: with a root height of 2000 and a visible frame bottom of 1200, keypadHeight
            // is 800, which is above 300, so the keyboard counts as open; with a bottom of 1900,
            // 100 is below 300, so it counts as closed.
            isKeyboardOpen = keypadHeight > screenHeight * 0.15 // 0.15 ratio is perhaps enough to determine keypad height.
            // hideBottomNavBar runs on every layout pass while the keyboard is open, but
            // showBottomNavBar runs only once, on the first pass after it closes.
            if (isKeyboardOpen) {
                navigationPresenter.hideBottomNavBar()
            } else if (!keyboardAlreadyHidden) {
                navigationPresenter.showBottomNavBar()
            }
            keyboardAlreadyHidden = !isKeyboardOpen
        }
    }

    init {

        // Injection is skipped in layout previews, so injected fields stay unset there.
        if (!isInEditMode) {
            (DaggerService.getDaggerComponent<Any>(context) as SearchScreenComponent).inject(this)
        }
    }

    /**
     * Fills one result row; "show all" is visible only when more items exist than are shown, e.g.
     * 10 results of 25 total shows it, while 25 of 25 hides it.
     */
    private fun setResults(target: HorizontalScroll, results: List<CommonContentModel>,
                           title: String, totalCount: Int, listener: ModelOnClickListener<CommonContentModel>,
                           screenEvent: DelayedScreenTrackable, showAllListener: View.OnClickListener) {
        target.setFeedModelData(navigationPresenter, title, results, listener, screenEvent)
        target.visibility = View.VISIBLE
        target.showItemCount()
        target.setScrollCount(totalCount)
        target.setFeedAdapter(HorizontalSearchAdapter(listener))
        target.setShowAllListener(showAllListener)
        if (totalCount > results.size) {
            target.setShowAllVisible()
        } else {
            target.setShowAllHidden()
        }
    }

    /**
     * When the keyboard is open, clearing waits for the first layout change, which hiding the
     * keyboard triggers; the listener is added before hideKeyboard so that layout pass is not
     * missed.
     */
    fun clearSearch() {
        if (isKeyboardOpen) {
            // Clear only once the layout has settled after the keyboard is hidden
            this.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    clearSearchBar()

                    // Removing the listener inside its own callback makes it fire once, so later
                    // layouts do not clear the search again.
                    view.removeOnLayoutChangeListener(this)
                }

            })
            ViewUtil.hideKeyboard(context, this)
        } else {
            clearSearchBar()
        }
    }

    /**
     * Dropping focus and emptying the text also fire onFocusChange and onTextChanged, so the
     * presenter is told of both changes.
     */
    fun clearSearchBar() {
        clearSearchBarFocus()
        clearSearchText()
        searchResultsContainer.visibility = View.GONE
        showHintsList()
    }

    fun clearSearchBarFocus() {
        searchBar.clearFocus()
    }

    fun clearSearchText() {
        searchBar.text.clear()
    }

    @OnClick
    fun clickOnClearIcon() {
        presenter.clearIconClicked()
    }

    @OnClick
    fun clickOnSearchArrowIcon() {
        presenter.searchArrowIconClicked()
    }

    @OnClick
    fun clickOnSearchBar() {
        searchBar.requestFocus()
    }

    /**
     * Objects.toString yields an empty string when the editable text is null.
     */
    val searchBarString: String
        get() = Objects.toString(searchBar.text, "")

    fun hideAutocompleteAndHints() {
        hintsContainer.visibility = View.GONE
        autocompleteSuggestionList.visibility = View.GONE
    }

    fun hideNoResultsFoundMessage() {
        noResultsFound.visibility = View.GONE
        autocompleteSuggestionList.visibility = View.VISIBLE
    }

    fun hideSearchResults() {
        watchResults.visibility = View.GONE
        lookResults.visibility = View.GONE
        readResults.visibility = View.GONE
    }

    /**
     * Returns the latest estimate from the layout listener, or the value last passed to
     * setKeyboardOpen.
     */
    fun isKeyboardOpen(): Boolean {
        return isKeyboardOpen
    }

    /**
     * Reloads the bottom margin from resources on each configuration change, so a dimension that
     * differs by configuration is applied; the cast requires the scroll view's layout params to be
     * margin params.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val scrollLayoutParams = searchResultsScrollView.layoutParams
        val scrollParams = scrollLayoutParams as ViewGroup.MarginLayoutParams
        scrollParams.bottomMargin = resources.getDimensionPixelOffset(R.dimen.feed_bottom_margin)

        searchResultsScrollView.setLayoutParams(scrollParams)
    }

    /**
     * Undoes the registration made in onFinishInflate so the listener does not outlive the view.
     */
    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDetachedFromWindow()
    }

    /**
     * keyEvent is nullable because editor actions sent by the input method carry no key event.
     */
    @OnEditorAction
    fun onEditorAction(searchBar: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        val searchString = searchBar.text.toString()

        // Only the search action is handled, and the analytics event is sent only when the
        // presenter accepts the search; returning false leaves any other action, or a rejected
        // search, to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (presenter.doSearch(searchString)) {
                val params = HashMap<String, String>()
                params.put(PropType.TERM.toString(), searchString)

                analytics.trackEvent(AnalyticsEvent.SEARCH_CUSTOM, params)
                return true
            }
        }
        return false
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (!isInEditMode) {
            // Binding must come first because clearSearchBar and the lines below use the bound
            // views.
            ButterKnife.bind(this)
            // Calls showHintsList, which sets hintsContainer and connectionErrorText before the
            // connectivity check below.
            clearSearchBar()

            // Connectivity is checked once at inflation, and the error text replaces the hints
            // that clearSearchBar just showed.
            if (!navigationPresenter.isConnected) {
                hintsContainer.visibility = GONE
                connectionErrorText.visibility = VISIBLE
            }

            // Typed text passes through the lower-case filter and the emoji filter from ViewUtil.
            searchBar.filters = arrayOf<InputFilter>(ViewUtil.AllLowerCaseFilter(), ViewUtil.NoEmojiFilter())

            watchResults.setTitle(R.string.label_screen_watch)
            lookResults.setTitle(R.string.label_screen_look)
            readResults.setTitle(R.string.label_screen_read)

            trendingItemsList.setLayoutManager(LinearLayoutManager(context))

            // Registered last, after all views are bound and configured, because the listener uses
            // navigationPresenter.
            viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    @OnFocusChange
    fun onFocusChange(view: View, hasFocus: Boolean) {
        presenter.searchBarFocusChanged(hasFocus)
    }

    @OnTextChanged
    fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // count is the number of characters just inserted at start, and it is passed to the
        // presenter with the full text.
        presenter.displayAutocompleteSuggestions(charSequence.toString(), count)
    }

    /**
     * Hides the connection error, hints and suggestions, then reveals the results container.
     */
    fun resultShown() {
        connectionErrorText.visibility = View.GONE
        hideAutocompleteAndHints()
        searchResultsContainer.visibility = View.VISIBLE
    }

    fun scrollToTop() {
        searchResultsScrollView.smoothScrollTo(0, 0)
    }

    fun searchBarFocused() {
        searchBar.ellipsize = null
        // Setting the input type installs a key listener again, which undoes the null key listener
        // set in searchBarUnfocused and makes the field editable.
        searchBar.inputType = InputType.TYPE_CLASS_TEXT
        searchArrowIcon.visibility = View.VISIBLE
        searchIcon.visibility = View.INVISIBLE
        // Puts the cursor after the existing text so typing continues the previous term.
        if (searchBar.text != null && searchBar.text.length > 0) {
            searchBar.setSelection(searchBar.text.length)
        }
        showAutocompleteSuggestions()
        hideNoResultsFoundMessage()
        hideSearchResults()
        // The keyboard is requested last, after the suggestion list is shown and the results are
        // hidden.
        ViewUtil.showKeyboard(context, searchBar)
    }

    fun searchBarUnfocused() {
        // A long term is truncated with an ellipsis, and with no key listener the field takes no
        // typed input until searchBarFocused runs.
        searchBar.ellipsize = TextUtils.TruncateAt.END
        searchBar.keyListener = null
        searchArrowIcon.visibility = View.INVISIBLE
        searchIcon.visibility = View.VISIBLE
    }

    fun setCloseIconInvisible() {
        closeIcon.visibility = View.INVISIBLE
    }

    fun setCloseIconVisible() {
        closeIcon.visibility = View.VISIBLE
    }

    /**
     * Overwritten by the layout listener on its next pass.
     */
    fun setKeyboardOpen(keyboardOpen: Boolean) {
        this.isKeyboardOpen = keyboardOpen
    }

    fun setLookResults(results: List<CommonContentModel>, title: String, totalCount: Int, listener: ModelOnClickListener<CommonContentModel>, screenEvent: DelayedScreenTrackable, showAllListener: View.OnClickListener) {
        setResults(lookResults, results, title, totalCount, listener, screenEvent, showAllListener)
    }

    fun setReadResults(results: List<CommonContentModel>, title: String, totalCount: Int, listener: ModelOnClickListener<CommonContentModel>, screenEvent: DelayedScreenTrackable, showAllListener: View.OnClickListener) {
        setResults(readResults, results, title, totalCount, listener, screenEvent, showAllListener)
    }

    fun setWatchResults(results: List<CommonContentModel>, title: String, totalCount: Int, listener: ModelOnClickListener<CommonContentModel>, screenEvent: DelayedScreenTrackable, showAllListener: View.OnClickListener) {
        setResults(watchResults, results, title, totalCount, listener, screenEvent, showAllListener)
    }

    fun setAutocompleteSuggestionListAdapter(suggestionListAdapter: AutocompleteAdapter) {
        autocompleteSuggestionList.setAdapter(suggestionListAdapter)
    }

    fun setAutocompleteSuggestionListLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        autocompleteSuggestionList.setLayoutManager(layoutManager)
    }

    fun setTrendingItemsListAdapter(trendingItemsListAdapter: ModelAdapter<String>) {
        trendingItemsList.setAdapter(trendingItemsListAdapter)
    }

    /**
     * Focus is cleared before setting the text, so the term is shown in the unfocused state;
     * setText also fires onTextChanged.
     */
    fun setupSearchBar(term: String) {
        searchBar.clearFocus()
        searchBar.setText(term)
        closeIcon.visibility = View.VISIBLE
    }

    /**
     * The three result rows are hidden too, so suggestions and results never show together.
     */
    fun showAutocompleteSuggestions() {
        autocompleteSuggestionList.visibility = View.VISIBLE
        hintsContainer.visibility = GONE
        connectionErrorText.visibility = View.GONE
        hideSearchResults()
    }

    fun showHintsList() {
        hintsContainer.visibility = View.VISIBLE
        autocompleteSuggestionList.visibility = View.GONE
        connectionErrorText.visibility = View.GONE
    }

    /**
     * The autocomplete list stays as it is here; hideNoResultsFoundMessage is what makes it
     * visible again.
     */
    fun showNoResultsFound() {
        noResultsFound.visibility = View.VISIBLE
        connectionErrorText.visibility = View.GONE
    }
}
