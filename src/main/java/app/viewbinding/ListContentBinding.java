/*
 * Binds a ConstraintLayout content block made of an inner ConstraintLayout, three LinearLayouts
 * and two text views. bind looks up the six children in declaration order and returns a binding
 * holding them with the root. The first lookup that returns null stops the search, and its
 * resource name goes into a NullPointerException. MainLayoutBinding builds one of these from its
 * own content child, so the view it passes in becomes the root here.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import resources.ViewIds;

public final class ListContentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final MaterialTextView subtitleView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  private ListContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout listLayout,
      @NonNull MaterialTextView titleView, @NonNull MaterialTextView subtitleView,
      @NonNull LinearLayout footerLayout, @NonNull LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.listLayout = listLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.footerLayout = footerLayout;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out to report its resource name.
    int id;
    // Each lookup reassigns id first. For example, if contentLayout and listLayout are found but
    // titleView is not, the break leaves id at the title view's id and the message names that
    // resource.
    missingId: {
      id = ViewIds.contentLayoutId;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.listLayoutId;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = ViewIds.titleViewId;
      MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.subtitleViewId;
      MaterialTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.footerLayoutId;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.bottomLayoutId;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six children were found, so a wrong
      // root type shows up as ClassCastException here rather than as a missing view.
      return new ListContentBinding((ConstraintLayout) rootView, contentLayout, listLayout,
          titleView, subtitleView, footerLayout, bottomLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
