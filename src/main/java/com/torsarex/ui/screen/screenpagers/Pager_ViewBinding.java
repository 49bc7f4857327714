/*
 * Binds a Pager's viewPager and tabLayout fields to its children with ids pager and tabs, and
 * clears them in unbind. A missing child, or one of the wrong type, makes construction fail. A
 * second unbind throws because target is already null.
 */
package com.torsarex.ui.screen.screenpagers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.ui.view.screenpagers.ScreensTabLayout;

public class Pager_ViewBinding implements Unbinder {
  private Pager target;

  public Pager_ViewBinding(Pager target) {
    this(target, target);
  }

  public Pager_ViewBinding(Pager target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", ScreensTabLayout.class);
  }

  @Override
  public void unbind() {
    Pager target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared first, so only the first unbind call gets past the check.
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
