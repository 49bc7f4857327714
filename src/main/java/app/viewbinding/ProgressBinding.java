/*
 * Binds a FrameLayout root holding a circular progress indicator, exposed as progressIndicator.
 * bind finds the indicator under the root and returns the binding, or throws a
 * NullPointerException naming the missing resource.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import resources.ViewIds;

public final class ProgressBinding implements ViewBinding {
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  private ProgressBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out to report its resource name.
    int id;
    missingId: {
      id = ViewIds.indicatorId;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The FrameLayout cast runs only once the indicator was found, and a root of another type
      // then fails with ClassCastException.
      return new ProgressBinding((FrameLayout) rootView, progressIndicator);
    }
    // Here id can only hold the indicator's id, since that is the single lookup in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
