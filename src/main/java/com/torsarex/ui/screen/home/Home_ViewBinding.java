/*
 * Binds Home's pager and app bar fields to the views with those ids, after the base class has made
 * its own bindings. unbind clears both fields and then the base bindings. findRequiredViewAsType
 * fails when a view is missing or has the wrong type, naming the quoted field.
 */
package com.torsarex.ui.screen.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.torsarex.R;
import com.torsarex.ui.screen.screenpagers.CoordinatorWithPager_ViewBinding;

public class Home_ViewBinding extends CoordinatorWithPager_ViewBinding {
  private Home target;

  public Home_ViewBinding(Home target) {
    // Uses the Home view itself as the root that is searched for the bound ids.
    this(target, target);
  }

  public Home_ViewBinding(Home target, View source) {
    super(target, source);

    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, com.torsarex.R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    Home target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.appBarLayout = null;

    // This class's own fields are cleared first, then the superclass clears its bindings.
    super.unbind();
  }
}
