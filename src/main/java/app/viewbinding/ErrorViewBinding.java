/*
 * Binds a FrameLayout root containing one error view widget, exposed as the errorView field. bind
 * finds that child under the root and returns the binding, or throws a NullPointerException that
 * names the missing resource.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.widget.error.ErrorView;

import resources.ViewIds;

public final class ErrorViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  @NonNull
  public final ErrorView errorView;

  private ErrorViewBinding(@NonNull FrameLayout rootView, @NonNull ErrorView errorView) {
    this.rootView = rootView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out to report its resource name.
    int id;
    missingId: {
      id = ViewIds.errorViewId;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the error view was found, so a missing child is
      // reported before a wrong root type.
      return new ErrorViewBinding((FrameLayout) rootView, errorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
