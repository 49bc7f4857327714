/*
 * Binds RootActivity's three views and its isTablet resource flag, looking them up from the
 * window's decor view or from a given root view. navView is optional and may be left null, while
 * pathView and rootView must exist or binding fails. unbind nulls the view fields only, leaving
 * isTablet as it was, and a second unbind throws IllegalStateException.
 */
package com.torsarex.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.mortar.MortarPathSegueView;
import com.torsarex.ui.view.nav.NavigationView;

public class RootActivity_ViewBinding implements Unbinder {
  private RootActivity target;

  @UiThread
  public RootActivity_ViewBinding(RootActivity target) {
    // Uses the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RootActivity_ViewBinding(RootActivity target, View source) {
    this.target = target;

    target.navView = Utils.findOptionalViewAsType(source, R.id.view_navigation, "field 'navView'", NavigationView.class);
    target.pathView = Utils.findRequiredViewAsType(source, R.id.view_container, "field 'pathView'", MortarPathSegueView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.view_root, "field 'rootView'", FrameLayout.class);
    // Read from the source view's context resources, not from the activity.
    target.isTablet = source.getContext().getResources().getBoolean(R.bool.isTablet);
  }

  @Override
  @CallSuper
  public void unbind() {
    RootActivity target = this.target;
    // target is set to null after the first unbind, which makes this check reject a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.pathView = null;
    target.rootView = null;
  }
}
