/*
 * Binds a Search view's fields and event handlers to child views found by resource id with
 * ButterKnife's Utils, and undoes that in unbind(). The constructor looks up each required view,
 * casts it and stores it on the target. For the search bar, arrow icon and clear icon it also
 * attaches listeners that forward events to methods on the target. It keeps those three views and
 * the text watcher in its own fields so unbind() can detach exactly what it attached. unbind()
 * clears the target's fields and listeners and may run only once.
 */
package com.torsarex.ui.screen.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.ui.view.scroll.HorizontalScroll;
import com.torsarex.R;

public class Search_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value means the bindings are already cleared.
   */
  private Search target;

  private View searchBarView;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher searchBarTextWatcher;

  private View searchArrowIconView;

  private View closeIconView;

  public Search_ViewBinding(Search target) {
    // Uses the Search instance itself as the root for the id lookups.
    this(target, target);
  }

  public Search_ViewBinding(final Search target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when the id is missing from source, and the quoted description
    // names the field in that error.
    target.connectionErrorText = Utils.findRequiredViewAsType(source, R.id.connection_error_text, "field 'connectionErrorText'", TextView.class);
    target.noResultsFound = Utils.findRequiredViewAsType(source, com.torsarex.R.id.no_result_found, "field 'noResultsFound'", LinearLayout.class);
    target.autocompleteSuggestionList = Utils.findRequiredViewAsType(source, com.torsarex.R.id.autocomplete_suggestions, "field 'autocompleteSuggestionList'", RecyclerView.class);
    target.hintsContainer = Utils.findRequiredView(source, com.torsarex.R.id.hints_container, "field 'hintsContainer'");
    target.trendingItemsList = Utils.findRequiredViewAsType(source, com.torsarex.R.id.trending_items, "field 'trendingItemsList'", RecyclerView.class);
    // The search bar is looked up once, then cast and given four handlers; the description lists
    // all four so a lookup failure names every binding that depends on it.
    view = Utils.findRequiredView(source, com.torsarex.R.id.search_bar, "field 'searchBar', method 'clickOnSearchBar', method 'onEditorAction', method 'onFocusChange', and method 'onTextChanged'");
    target.searchBar = Utils.castView(view, com.torsarex.R.id.search_bar, "field 'searchBar'", EditText.class);
    searchBarView = view;
    // The debouncing listener filters out repeated clicks that arrive in quick succession before
    // clickOnSearchBar runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnSearchBar();
      }
    });
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The boolean from target.onEditorAction is returned unchanged and tells the TextView
        // whether the editor action was handled.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Only onTextChanged is forwarded; the before and after callbacks are left empty.
    searchBarTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(searchBarTextWatcher);
    // The arrow icon and, below, the clear icon follow the search bar's pattern: look up, cast,
    // keep the view, attach a debounced click handler.
    view = Utils.findRequiredView(source, com.torsarex.R.id.search_arrow_icon, "field 'searchArrowIcon' and method 'clickOnSearchArrowIcon'");
    target.searchArrowIcon = Utils.castView(view, com.torsarex.R.id.search_arrow_icon, "field 'searchArrowIcon'", AppCompatImageView.class);
    searchArrowIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnSearchArrowIcon();
      }
    });
    // searchIcon gets a field only and no handler, so unbind() only needs to clear its field.
    target.searchIcon = Utils.findRequiredViewAsType(source, com.torsarex.R.id.search_icon, "field 'searchIcon'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, com.torsarex.R.id.search_clear_icon, "field 'closeIcon' and method 'clickOnClearIcon'");
    target.closeIcon = Utils.castView(view, com.torsarex.R.id.search_clear_icon, "field 'closeIcon'", AppCompatImageView.class);
    closeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnClearIcon();
      }
    });
    target.searchResultsContainer = Utils.findRequiredView(source, com.torsarex.R.id.search_result_container, "field 'searchResultsContainer'");
    target.watchResults = Utils.findRequiredViewAsType(source, com.torsarex.R.id.watch_results, "field 'watchResults'", HorizontalScroll.class);
    target.lookResults = Utils.findRequiredViewAsType(source, com.torsarex.R.id.look_results, "field 'lookResults'", HorizontalScroll.class);
    target.readResults = Utils.findRequiredViewAsType(source, com.torsarex.R.id.read_results, "field 'readResults'", HorizontalScroll.class);
    target.searchResultsScrollView = Utils.findRequiredViewAsType(source, com.torsarex.R.id.search_results_scroll_container, "field 'searchResultsScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    Search target = this.target;
    // A second unbind() call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as cleared even if a later step throws.
    this.target = null;

    target.connectionErrorText = null;
    target.noResultsFound = null;
    target.autocompleteSuggestionList = null;
    target.hintsContainer = null;
    target.trendingItemsList = null;
    target.searchBar = null;
    target.searchArrowIcon = null;
    target.searchIcon = null;
    target.closeIcon = null;
    target.searchResultsContainer = null;
    target.watchResults = null;
    target.lookResults = null;
    target.readResults = null;
    target.searchResultsScrollView = null;

    // The anonymous listeners capture target, so detaching them stops these views from keeping the
    // Search instance reachable.
    searchBarView.setOnClickListener(null);
    ((TextView) searchBarView).setOnEditorActionListener(null);
    searchBarView.setOnFocusChangeListener(null);
    ((TextView) searchBarView).removeTextChangedListener(searchBarTextWatcher);
    searchBarTextWatcher = null;
    searchBarView = null;
    searchArrowIconView.setOnClickListener(null);
    searchArrowIconView = null;
    closeIconView.setOnClickListener(null);
    closeIconView = null;
  }
}
