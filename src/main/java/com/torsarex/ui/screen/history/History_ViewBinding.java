/*
 * Binds History's child views, its back-button click handler and two dimensions from a source
 * view, then clears those bindings in unbind. The superclass binding handles the InfiniteGridView
 * fields first. unbind calls the superclass last, after the History fields and the click listener
 * are cleared. Required lookups throw if a listed id is missing or has the wrong type.
 */
package com.torsarex.ui.screen.history;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.mortar.InfiniteGridView_ViewBinding;

public class History_ViewBinding extends InfiniteGridView_ViewBinding {
  private History target;

  private View backButtonView;

  public History_ViewBinding(History target) {
    // Uses the History itself as the view to search, so its own hierarchy supplies the child
    // views.
    this(target, target);
  }

  public History_ViewBinding(final History target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.noHistory = Utils.findRequiredViewAsType(source, R.id.no_history, "field 'noHistory'", LinearLayout.class);
    target.noHistoryTextFirst = Utils.findRequiredViewAsType(source, R.id.no_history_text_1, "field 'noHistoryTextFirst'", TextView.class);
    target.noHistoryTextSecond = Utils.findRequiredViewAsType(source, R.id.no_history_text_2, "field 'noHistoryTextSecond'", TextView.class);
    target.historyItems = Utils.findRequiredViewAsType(source, R.id.history_items, "field 'historyItems'", RecyclerView.class);
    // Fetched as a plain View first so the same reference serves the cast field, the click
    // listener and the later unbind.
    view = Utils.findRequiredView(source, com.torsarex.R.id.back_button, "field 'backButton' and method 'onClose'");
    target.backButton = Utils.castView(view, com.torsarex.R.id.back_button, "field 'backButton'", AppCompatImageView.class);
    backButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap calls onClose, and through
    // it goBack, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClose(clicked);
      }
    });

    Resources res = source.getContext().getResources();
    // getDimensionPixelSize rounds to whole pixels and gives at least one pixel for a nonzero
    // dimension.
    target.gridHeaderHeight = res.getDimensionPixelSize(R.dimen.grid_progress_offset);
    target.backArrowExtraPadding = res.getDimensionPixelSize(R.dimen.back_arrow_margin);
  }

  @Override
  public void unbind() {
    History target = this.target;
    // A second unbind call fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noHistory = null;
    target.noHistoryTextFirst = null;
    target.noHistoryTextSecond = null;
    target.historyItems = null;
    target.backButton = null;

    // The listener is removed so the detached button no longer references target.
    backButtonView.setOnClickListener(null);
    backButtonView = null;

    super.unbind();
  }
}
