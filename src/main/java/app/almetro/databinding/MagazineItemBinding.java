/*
 * Binds a list item layout rooted in a ConstraintLayout and keeps references to a divider, an
 * image view and a title text. bind looks up those three children by id and throws, naming the
 * first one missing. The contentLayout field is the root itself rather than a separate child, so
 * contentLayout and getRoot return the same object.
 */
package app.almetro.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.libmagazinedetails.AlmeTroIds;
import com.google.android.material.textview.MaterialTextView;

public final class MagazineItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialTextView titleText;

  private MagazineItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageView,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MagazineItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AlmeTroIds.divider;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // No lookup is done for contentLayout: the root is cast and reused. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException, before the image and title
      // are checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = AlmeTroIds.imageView;
      ImageView imageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = AlmeTroIds.titleText;
      MaterialTextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new MagazineItemBinding((ConstraintLayout) rootView, divider, contentLayout, imageView, titleText);
    }
    // id holds whichever lookup failed. For example, it is AlmeTroIds.titleText when the divider
    // and image exist but the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
