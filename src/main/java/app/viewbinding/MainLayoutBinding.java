/*
 * Binds a top-level ConstraintLayout that holds two dividers, a nested content block and a footer
 * text. bind finds both dividers, then the content child, and binds that child through
 * ListContentBinding before it finds the footer text. The nested binding is exposed as the content
 * field, which gives access to the inner views.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import resources.ViewIds;

public final class MainLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Holds a nested binding rather than a view; the content view itself is reachable as
   * content.getRoot().
   */
  @NonNull
  public final ListContentBinding content;

  @NonNull
  public final MaterialTextView footerText;

  private MainLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View topDivider,
      @NonNull View bottomDivider, @NonNull ListContentBinding content,
      @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.content = content;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to report its resource name.
    int id;
    missingId: {
      id = ViewIds.topDividerId;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = ViewIds.bottomDividerId;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ViewIds.contentId;
      // The content child is fetched as a plain View because ListContentBinding.bind does the
      // typed cast.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // When one of the content layout's own children is missing, the nested bind throws its own
      // NullPointerException naming an id from that layout. This happens before the footer text is
      // looked up.
      ListContentBinding binding_content = ListContentBinding.bind(content);

      id = ViewIds.footerTextId;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new MainLayoutBinding((ConstraintLayout) rootView, topDivider, bottomDivider,
          binding_content, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
