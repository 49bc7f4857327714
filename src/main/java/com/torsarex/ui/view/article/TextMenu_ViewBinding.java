/*
 * Binds a TextMenu to its views with ButterKnife. The constructor looks up five views by id,
 * stores the three text-size frames in the target's fields and attaches click listeners that call
 * onSmall, onMedium, onLarge, done and cancel. All five views are also kept here so that unbind
 * can detach those listeners. unbind may run once: it clears the target's fields and the
 * listeners, then refuses a second call.
 */
package com.torsarex.ui.view.article;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;

public final class TextMenu_ViewBinding implements Unbinder {
  private TextMenu target;

  /**
   * Kept only so unbind can remove the listeners; done and cancel have no field on the target.
   */
  private View smallView;
  private View mediumView;
  private View largeView;
  private View doneView;
  private View cancelView;

  public TextMenu_ViewBinding(TextMenu target) {
    // Uses the target itself as the root to search, so every id must lie inside the TextMenu's own
    // hierarchy.
    this(target, target);
  }

  public TextMenu_ViewBinding(final TextMenu target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.text_size_small, "field 'small' and method 'onSmall'");
    // castView throws if the found view is not a FrameLayout, again naming the field.
    target.small = Utils.castView(view, R.id.text_size_small, "field 'small'", FrameLayout.class);
    smallView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap runs onSmall once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmall();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_size_medium, "field 'medium' and method 'onMedium'");
    target.medium = Utils.castView(view, R.id.text_size_medium, "field 'medium'", FrameLayout.class);
    mediumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMedium();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_size_large, "field 'large' and method 'onLarge'");
    target.large = Utils.castView(view, R.id.text_size_large, "field 'large'", FrameLayout.class);
    largeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLarge();
      }
    });
    // done and cancel are bound for clicks only, with no field on the target.
    view = Utils.findRequiredView(source, R.id.article_settings_done, "method 'done'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
    view = Utils.findRequiredView(source, R.id.article_settings_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    TextMenu target = this.target;
    // Clearing this.target first makes a second unbind throw instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.small = null;
    target.medium = null;
    target.large = null;

    // Removing the listeners drops the anonymous classes' captured references to the target, so
    // these views no longer keep the TextMenu reachable.
    smallView.setOnClickListener(null);
    smallView  = null;
    mediumView.setOnClickListener(null);
    mediumView = null;
    largeView.setOnClickListener(null);
    largeView = null;
    doneView.setOnClickListener(null);
    doneView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
