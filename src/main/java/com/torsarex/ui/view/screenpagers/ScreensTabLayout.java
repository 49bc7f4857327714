/*
 * A TabLayout that gives every added tab a custom view inflated from item_tab_screens. That view's
 * bottom padding is replaced by a dimension resource. When setIds has supplied an id for the tab's
 * position, that id is given to the custom view. setIds must run before tabs are added for its ids
 * to apply.
 */
package com.torsarex.ui.view.screenpagers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.torsarex.R;

public class ScreensTabLayout extends TabLayout {
  /**
   * Indexed by tab position: entry i becomes the id of the custom view of the tab added at
   * position i.
   */
  private Integer[] ids;

  public ScreensTabLayout(Context context) {
    super(context);
  }

  public ScreensTabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ScreensTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override public void addTab(Tab tab, int position, boolean setSelected) {
    LayoutInflater inflater = LayoutInflater.from(getContext());
    View custumTab = inflater.inflate(R.layout.item_tab_screens, this, false);
    custumTab.setPadding(custumTab.getPaddingLeft(), custumTab.getPaddingTop(), custumTab.getPaddingRight(),
        getResources().getDimensionPixelOffset(R.dimen.feed_tab_bottom_padding));

    tab.setCustomView(custumTab);
    // Positions past the end of ids, or ids never set, leave the inflated id in place; e.g. with
    // three ids, a tab added at position 3 gets none.
    if (this.ids != null && this.ids.length > position && tab.getCustomView() != null) {
      tab.getCustomView().setId(this.ids[position]);
    }

    // The custom view is attached before calling super, so the base class adds the tab with it
    // already in place.
    super.addTab(tab, position, setSelected);
  }

  /**
   * Cloning means later changes to the caller's array do not alter tab ids; a null argument throws
   * NullPointerException.
   */
  public void setIds(Integer[] ids) {
    this.ids = ids.clone();
  }
}
