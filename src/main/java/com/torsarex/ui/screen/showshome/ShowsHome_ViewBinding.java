/*
 * Butter Knife binding that fills ShowsHome's pager field after the parent CoordinatorWithPager
 * binding has run. On unbind it clears that field before handing off to the parent.
 */
package com.torsarex.ui.screen.showshome;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.ui.screen.screenpagers.CoordinatorWithPager_ViewBinding;

public class ShowsHome_ViewBinding extends CoordinatorWithPager_ViewBinding {
  private ShowsHome target;

  @UiThread
  public ShowsHome_ViewBinding(ShowsHome target) {
    // Uses the view itself as the root when searching for child views.
    this(target, target);
  }

  @UiThread
  public ShowsHome_ViewBinding(ShowsHome target, View source) {
    super(target, source);

    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShowsHome target = this.target;
    // A second unbind call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;

    super.unbind();
  }
}
