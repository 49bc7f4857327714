/*
 * Binds a layout rooted in a LinearLayout with four children: an icon, a RecyclerView, a divider
 * and a text view. bind casts the root, then finds the four children in that order. It returns the
 * binding when all exist, and otherwise throws a NullPointerException named after the first
 * missing id. The root is stored both as rootView and as listContainer.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;

public final class LinearListBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView emptyText;

  private LinearListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listContainer,
      @NonNull ImageView icon, @NonNull RecyclerView recyclerView, @NonNull View divider,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearListBinding bind(@NonNull View rootView) {
    // A missing view breaks out to report its resource name.
    int id;
    missingId: {
      // listContainer is the root itself rather than a child, so a root that is not a LinearLayout
      // fails with ClassCastException before any child lookup.
      LinearLayout listContainer = (LinearLayout) rootView;

      id = ViewIds.iconId;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.recyclerViewId;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.dividerId;
      // divider is typed as a plain View, so a view of any class under this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.emptyTextId;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // rootView and listContainer both receive the same root, cast to LinearLayout.
      return new LinearListBinding((LinearLayout) rootView, listContainer, icon, recyclerView,
          divider, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
