/*
 * Binds a ShowAllEpisodes view: looks up its list, title, count and indicator views and makes the
 * back button call onBack through a debouncing listener; unbind reverses all of it.
 */
package com.torsarex.ui.screen.showallepisodes;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;

public class ShowAllEpisodes_ViewBinding implements Unbinder {
  private ShowAllEpisodes target;

  private View view2131297106;

  @UiThread
  public ShowAllEpisodes_ViewBinding(ShowAllEpisodes target) {
    // The view itself is the root searched for the bound children.
    this(target, target);
  }

  @UiThread
  public ShowAllEpisodes_ViewBinding(final ShowAllEpisodes target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.show_all_recycler, "field 'recyclerView'", RecyclerView.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.show_all_title_label, "field 'titleLabel'", TextView.class);
    target.resultsCount = Utils.findRequiredViewAsType(source, R.id.list_count, "field 'resultsCount'", TextView.class);
    // The indicator is bound as a plain View since only its visibility and layout params are used.
    target.indicator = Utils.findRequiredView(source, R.id.indicator, "field 'indicator'");
    view = Utils.findRequiredView(source, R.id.show_all_back_button, "method 'onBack'");
    // Kept so unbind can remove the back button's listener.
    view2131297106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowAllEpisodes target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleLabel = null;
    target.resultsCount = null;
    target.indicator = null;

    view2131297106.setOnClickListener(null);
    view2131297106 = null;
  }
}
