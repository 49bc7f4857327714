/*
 * Pager adapter that builds each page from a flow Path. instantiateItem creates a PathContext with
 * a Mortar-backed context factory, inflates the path's layout in it and restores any state saved
 * for that position. destroyItem saves the page's hierarchy state and destroys its Mortar scope.
 * Saved states are keyed by position in savedPages and pass through saveState and restoreState. A
 * listener added in the constructor tells the previously and newly selected views, when they
 * implement PageListener, that they went off or on screen. dispose untracks views and removes that
 * listener.
 */
package com.torsarex.ui.screen.screenpagers;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torsarex.flow.Layout;
import com.torsarex.mortar.ContextFactory;
import com.torsarex.mortar.ScreenScoper;

import flow.path.Path;
import flow.path.PathContext;
import flow.path.PathContextFactory;

import java.util.Arrays;
import java.util.List;

import mortar.MortarScope;

public class ScreenPagerAdapter extends PagerAdapter {

  public interface PageListener {
    void onScreen();
    void offScreen();
  }

  private static final String KEY_SAVED_PAGES = "KeySavedPages";
  private static final String KEY_STATE = "KeyState";

  private final Context context;
  private final List<Path> screens;
  private final PathContextFactory pathContextFactory;
  private final List<Integer> titles;
  /**
   * -1 means nothing has been selected yet, so the first selection sends no offScreen call.
   */
  private int lastSelectedPage = -1;
  /**
   * Holds the hierarchy state per position for pages that were destroyed or captured by saveState;
   * restoreState replaces the whole array.
   */
  private SparseArray<Bundle> savedPages = new SparseArray<>();
  /**
   * Holds the views currently created by instantiateItem, keyed by position; destroyItem removes
   * entries and dispose empties it.
   */
  private SparseArray<View> instantiatedItems = new SparseArray<>();
  private ViewPager pager;

  private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
      // A destroyed page yields null here, and callOffScreen ignores null because null is never an
      // instance of PageListener. For example, going from page 0 to page 1 calls offScreen on view
      // 0, sets lastSelectedPage to 1, then calls onScreen on view 1.
      if (lastSelectedPage >= 0) {
        View instantiatedSelected = instantiatedItems.get(lastSelectedPage);
        callOffScreen(instantiatedSelected);
      }

      lastSelectedPage = position;

      View instantiatedLast = instantiatedItems.get(lastSelectedPage);
      callOnScreen(instantiatedLast);
    }
  };

  private void callOnScreen(View view) {
    if (view instanceof PageListener) {
      ((PageListener) view).onScreen();
    }
  }

  private void callOffScreen(View view) {
    if (view instanceof PageListener) {
      ((PageListener) view).offScreen();
    }
  }

  public ScreenPagerAdapter(Context context, Path[] screens, Integer[] titles, ViewPager pager) {
    this.context = context;
    this.screens = Arrays.asList(screens);
    this.titles = Arrays.asList(titles);
    this.pager = pager;
    this.pathContextFactory = Path.contextFactory(new ContextFactory(new ScreenScoper()));

    // The adapter hooks itself onto the pager, and only dispose unhooks it.
    pager.addOnPageChangeListener(onPageChangeListener);
  }

  private void saveInstantiatedPages() {
    // This captures pages that are still live, since destroyItem saves a page only when it is
    // removed.
    for (int i = 0; i < instantiatedItems.size(); i++) {
      int position = instantiatedItems.keyAt(i);
      savePage(position, instantiatedItems.get(position));
    }
  }

  private void savePage(int position, View view) {
    Bundle savedPage = new Bundle();
    SparseArray<Parcelable> savedState = new SparseArray<>();
    // Only views that have ids have their state stored, keyed by id.
    view.saveHierarchyState(savedState);
    savedPage.putSparseParcelableArray(KEY_STATE, savedState);
    savedPages.put(position, savedPage);
  }

  public void dispose() {
    instantiatedItems.clear();

    if (pager != null) {
      pager.removeOnPageChangeListener(onPageChangeListener);
      pager = null;
    }
  }

  @Override public int getCount() {
    return screens.size();
  }

  @Override public boolean isViewFromObject(View view, Object object) {
    // Each page object is the inflated view itself, as instantiateItem returns it.
    return view.equals(object);
  }

  @Override public CharSequence getPageTitle(int position) {
    // titles holds string resource ids, and getString resolves them on every call.
    return context.getString(titles.get(position));
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    View child = (View) object;

    child.destroyDrawingCache();
    child.clearAnimation();

    View instantiated = instantiatedItems.get(position);
    // State is saved only for views still tracked (none after dispose), which then stop being
    // tracked.
    if (instantiated != null) {
      savePage(position, child);
      instantiatedItems.remove(position);
    }

    // The scope is read from the child's context before removal and destroyed only after the view
    // has left the container.
    MortarScope childScope = MortarScope.getScope(child.getContext());
    container.removeView(child);
    childScope.destroy();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    Path screen = screens.get(position);
    PathContext pathContext = PathContext.create(PathContext.root(context), screen, pathContextFactory);
    int layout = Layout.Util.getLayout(screen);
    View viewLayout = LayoutInflater.from(pathContext).inflate(layout, container, false);
    // This is null unless the position was destroyed, saved or restored earlier, and in that case
    // the page starts fresh.
    Bundle bundleState = savedPages.get(position);

    container.addView(viewLayout);

    if (bundleState != null) {
      // Setting the view's class loader lets Parcelable states of custom view classes be
      // unmarshalled.
      bundleState.setClassLoader(viewLayout.getClass().getClassLoader());
      viewLayout.restoreHierarchyState(bundleState.getSparseParcelableArray(KEY_STATE));
    }

    // A page created while another page is live starts off-screen. For example, with page 0 live,
    // creating page 1 calls offScreen on it, and it gets onScreen only when selected. The first
    // page gets no call here.
    if (instantiatedItems.size() > 0) {
      callOffScreen(viewLayout);
    }

    instantiatedItems.put(position, viewLayout);

    return viewLayout;
  }

  @Override
  public void restoreState(Parcelable state, ClassLoader loader) {
    Bundle bundle = (Bundle) state;
    // A null state leaves the current savedPages untouched.
    if (state != null) {
      this.savedPages = bundle.getSparseParcelableArray(KEY_SAVED_PAGES);
    }
  }

  @Override
  public Parcelable saveState() {
    // Live pages are saved first, so the bundle covers them as well as pages that were already
    // destroyed.
    saveInstantiatedPages();

    Bundle savedState = new Bundle();
    savedState.putSparseParcelableArray(KEY_SAVED_PAGES, savedPages);
    return savedState;
  }
}
