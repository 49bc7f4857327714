/*
 * Binds a ScrollView-rooted layout holding a title, a fragment container and two more text views.
 * bind finds the four children in that order and returns a binding holding them with the root.
 * Otherwise it throws a NullPointerException naming the first id whose lookup returned null.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import resources.ViewIds;

public final class ScrollContentBinding implements ViewBinding {
  private final ScrollView rootView;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * A FragmentContainerView hosts a fragment, but the binding only exposes it and nothing here
   * adds a fragment to it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  private ScrollContentBinding(@NonNull ScrollView rootView, @NonNull MaterialTextView titleText,
      @NonNull FragmentContainerView fragmentContainer, @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.fragmentContainer = fragmentContainer;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out to report its resource name.
    int id;
    // For example, with the title found but the fragment container absent, id still holds the
    // container's id at the break and the message names that resource.
    missingId: {
      id = ViewIds.titleTextId;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.fragmentContainerId;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.primaryTextId;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ViewIds.secondaryTextId;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all four lookups succeed, so a root of another
      // type fails with ClassCastException here.
      return new ScrollContentBinding((ScrollView) rootView, titleText, fragmentContainer,
          primaryText, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
