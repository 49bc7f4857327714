/*
 * Butter Knife binding for NotificationOptions. It finds the RecyclerView and the back and skip
 * buttons in the source view, sets the list field, and wires debounced clicks to onBack and
 * onSkip. unbind undoes each step in turn and then lets the base binding clear its own fields.
 */
package com.torsarex.ui.screen.notificationoptions;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.mortar.GridHeaderView_ViewBinding;

public class NotificationOptions_ViewBinding extends GridHeaderView_ViewBinding {
  private NotificationOptions target;

  private View view2131296343;

  private View view2131297173;

  @UiThread
  public NotificationOptions_ViewBinding(NotificationOptions target) {
    // With a single argument, the view is its own source, so lookups search its own children.
    this(target, target);
  }

  @UiThread
  public NotificationOptions_ViewBinding(final NotificationOptions target, View source) {
    // The base binding runs first, so the inherited fields are bound before this screen's fields.
    super(target, source);

    this.target = target;

    View view;
    // This throws if the id is absent or the view is not a RecyclerView, and the quoted text names
    // the field in that error.
    target.notificationItems = Utils.findRequiredViewAsType(source, R.id.notification_items, "field 'notificationItems'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_arrow, "method 'onBack'");
    // The button is kept so unbind can remove its listener later.
    view2131296343 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap cannot call goBack
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.skip_button, "method 'onSkip'");
    view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSkip();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationOptions target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationItems = null;

    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131297173.setOnClickListener(null);
    view2131297173 = null;

    // The base bindings are cleared last, after this class has released its own views.
    super.unbind();
  }
}
