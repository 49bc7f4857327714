/*
 * Binds a FrameLayout root that carries one button, and exposes the root twice: through getRoot
 * and as the container field. bind casts the root and looks up the button under it. It then either
 * returns the binding or throws a NullPointerException naming the missing resource.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import resources.ViewIds;

public final class ButtonFrameBinding implements ViewBinding {
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialButton button;

  private ButtonFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.container = container;
    this.button = button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonFrameBinding bind(@NonNull View rootView) {
    // A missing view breaks out to report its resource name.
    int id;
    missingId: {
      // The container is the root itself, so a root that is not a FrameLayout fails here with
      // ClassCastException before any lookup.
      FrameLayout container = (FrameLayout) rootView;

      id = ViewIds.frameButtonId;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new ButtonFrameBinding((FrameLayout) rootView, container, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
