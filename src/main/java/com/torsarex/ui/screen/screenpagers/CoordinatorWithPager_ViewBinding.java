/*
 * Binds a CoordinatorWithPager's viewPager and tabLayout fields to the children with ids pager and
 * tabs under a source view, and clears them in unbind. The one-argument constructor searches the
 * target view itself. Construction fails if either child is missing or has another type.
 */
package com.torsarex.ui.screen.screenpagers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.ui.view.screenpagers.ScreensTabLayout;

public class CoordinatorWithPager_ViewBinding implements Unbinder {
  private CoordinatorWithPager target;

  public CoordinatorWithPager_ViewBinding(CoordinatorWithPager target) {
    this(target, target);
  }

  public CoordinatorWithPager_ViewBinding(CoordinatorWithPager target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", ScreensTabLayout.class);
  }

  @Override
  public void unbind() {
    CoordinatorWithPager target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
