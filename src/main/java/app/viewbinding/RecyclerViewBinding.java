/*
 * Wraps a layout consisting only of a RecyclerView root with no child fields, so bind does nothing
 * beyond a null check and a cast.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerViewBinding implements ViewBinding {
  private final RecyclerView rootView;

  private RecyclerViewBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is the parameter name, and
    // a root that is not a RecyclerView fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RecyclerViewBinding((RecyclerView) rootView);
  }
}
