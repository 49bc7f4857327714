/*
 * Binds the Likes view's widgets and colors. The constructor runs the superclass bindings, looks
 * up the grid and the next button by id, and wires a debounced click that calls onNext. It also
 * resolves the white and yellow colors. unbind clears those references and the click listener,
 * then runs the superclass unbind, and it throws if called a second time.
 */
package com.torsarex.ui.screen.likes;

import android.content.Context;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.mortar.GridHeaderView_ViewBinding;

public class Likes_ViewBinding extends GridHeaderView_ViewBinding {
  private Likes target;

  private View view2131296722;

  @UiThread
  public Likes_ViewBinding(Likes target) {
    this(target, target);
  }

  @UiThread
  public Likes_ViewBinding(final Likes target, View view) {
    super(target, view);

    this.target = target;

    target.likeItems = Utils.findRequiredViewAsType(view, R.id.like_items, "field 'likeItems'", RecyclerView.class);
    // The required lookup throws, naming the field and method in the quoted text, if the id is
    // missing from the layout.
    View nextView = Utils.findRequiredView(view, R.id.likes_next, "field 'next' and method 'onNext'");
    target.next = nextView;
    view2131296722 = nextView;
    nextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    Context context = view.getContext();
    target.colorWhite = ContextCompat.getColor(context, R.color.white);
    target.colorYellow = ContextCompat.getColor(context, R.color.torsarex_yellow);
  }

  @Override
  public void unbind() {
    Likes target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.likeItems = null;
    target.next = null;

    // This separate reference lets the listener be removed after target.next has already been
    // cleared.
    view2131296722.setOnClickListener(null);
    view2131296722 = null;

    super.unbind();
  }
}
