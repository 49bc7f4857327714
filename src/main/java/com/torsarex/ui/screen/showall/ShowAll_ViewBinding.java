/*
 * Binds ShowAll's child views to its fields and wires the back button to onBack through a
 * debounced click listener; unbind reverses this, and it can run only once.
 */
package com.torsarex.ui.screen.showall;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;

public class ShowAll_ViewBinding implements Unbinder {
  private ShowAll target;

  private View backButton;

  public ShowAll_ViewBinding(ShowAll target) {
    this(target, target);
  }

  public ShowAll_ViewBinding(final ShowAll target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout and the
    // fields must stay in step.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.show_all_recycler, "field 'recyclerView'", RecyclerView.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.show_all_title_label, "field 'titleLabel'", TextView.class);
    target.resultsCount = Utils.findRequiredViewAsType(source, R.id.list_count, "field 'resultsCount'", TextView.class);
    target.indicator = Utils.findRequiredView(source, R.id.indicator, "field 'indicator'");
    view = Utils.findRequiredView(source, R.id.show_all_back_button, "method 'onBack'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    ShowAll target = this.target;
    // A second unbind fails here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleLabel = null;
    target.resultsCount = null;
    target.indicator = null;

    // Removing the listener means the button no longer holds a reference to the ShowAll.
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
