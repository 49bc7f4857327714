/*
 * Binds a ConstraintLayout layout of title and subtitle texts, two icons, two labels, a guideline,
 * an action button and a badge image. bind looks up these nine children in a fixed order, from
 * title to badge. It stops at the first one that is missing and throws a NullPointerException with
 * that id's resource name. The root is also exposed as the layout field, so layout and getRoot
 * return the same object. Every field is set once in the constructor and is final.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import resources.ViewIds;

public final class DetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final ImageView iconEnd;

  /**
   * A Guideline is a ConstraintLayout helper that other children can be constrained to, and it is
   * looked up and required like any visible view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialTextView labelStart;

  @NonNull
  public final MaterialTextView labelEnd;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatImageView badgeImage;

  private DetailBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView titleText,
      @NonNull ImageView iconStart, @NonNull MaterialTextView subtitleText,
      @NonNull ImageView iconEnd, @NonNull Guideline guideline,
      @NonNull MaterialTextView labelStart, @NonNull MaterialTextView labelEnd,
      @NonNull ImageButton actionButton, @NonNull ConstraintLayout layout,
      @NonNull AppCompatImageView badgeImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconStart = iconStart;
    this.subtitleText = subtitleText;
    this.iconEnd = iconEnd;
    this.guideline = guideline;
    this.labelStart = labelStart;
    this.labelEnd = labelEnd;
    this.actionButton = actionButton;
    this.layout = layout;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out to report its resource name.
    int id;
    // Lookup order matters only for the error message. When several children are missing, the
    // message names whichever comes first in this sequence; for example, with both the subtitle
    // and the badge absent, it names the subtitle.
    missingId: {
      id = ViewIds.titleId;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.iconStartId;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = ViewIds.subtitleId;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.iconEndId;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = ViewIds.guidelineId;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.labelStartId;
      MaterialTextView labelStart = ViewBindings.findChildViewById(rootView, id);
      if (labelStart == null) {
        break missingId;
      }

      id = ViewIds.labelEndId;
      MaterialTextView labelEnd = ViewBindings.findChildViewById(rootView, id);
      if (labelEnd == null) {
        break missingId;
      }

      id = ViewIds.actionButtonId;
      ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // layout is the cast root rather than a looked-up child. The cast sits between the
      // action-button and badge lookups, so a root of the wrong type fails with ClassCastException
      // only after the first eight children were found.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = ViewIds.badgeImageId;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      return new DetailBinding((ConstraintLayout) rootView, titleText, iconStart, subtitleText,
          iconEnd, guideline, labelStart, labelEnd, actionButton, layout, badgeImage);
    }
    // id holds the last value assigned before the break, which is the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
