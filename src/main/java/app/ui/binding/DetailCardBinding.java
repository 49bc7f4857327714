/*
 * Binds a card layout rooted at a ConstraintLayout by fetching eight required children by id in a
 * fixed order and storing them, with the root, in public final fields. No nested bindings are
 * involved. The first id that finds no view aborts the lookup, and the label's exit path turns the
 * id still held in id into a resource name for a NullPointerException. The root also serves as
 * contentLayout, so callers reach the same view through two fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.res.ResourceIds;

public final class DetailCardBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   private final ConstraintLayout root;

   /**
    * Field names do not match every id: subtitleText comes from text_email, closeButton from
    * image_badge and coverImage from image_icon, which matters when renaming ids.
    */
   @NonNull
   public final ImageView avatarImage;

   @NonNull
   public final MaterialTextView nameText;

   @NonNull
   public final Guideline guideline;

   @NonNull
   public final MaterialTextView subtitleText;

   @NonNull
   public final ImageView thumbnail;

   @NonNull
   public final ImageButton closeButton;

   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final MaterialTextView captionText;

   @NonNull
   public final ShapeableImageView coverImage;

   private DetailCardBinding(@NonNull ConstraintLayout root, @NonNull ImageView avatarImage,
       @NonNull MaterialTextView nameText, @NonNull Guideline guideline,
       @NonNull MaterialTextView subtitleText, @NonNull ImageView thumbnail,
       @NonNull ImageButton closeButton, @NonNull ConstraintLayout contentLayout,
       @NonNull MaterialTextView captionText, @NonNull ShapeableImageView coverImage) {
      this.root = root;
      this.avatarImage = avatarImage;
      this.nameText = nameText;
      this.guideline = guideline;
      this.subtitleText = subtitleText;
      this.thumbnail = thumbnail;
      this.closeButton = closeButton;
      this.contentLayout = contentLayout;
      this.captionText = captionText;
      this.coverImage = coverImage;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return root;
   }

   @NonNull
   public static DetailCardBinding bind(@NonNull View rootView) {
     // Each step sets id just before its lookup, so the exit below always has the id of the view
     // that came back null.
     int id;
     missingId:{
       id = ResourceIds.image_avatar;
       ImageView avatarImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (avatarImage == null) {
         break missingId;
       }

       id = ResourceIds.text_name;
       MaterialTextView nameText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (nameText == null) {
         break missingId;
       }

       id = ResourceIds.guideline;
       Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (guideline == null) {
         break missingId;
       }

       id = ResourceIds.text_email;
       MaterialTextView subtitleText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (subtitleText == null) {
         break missingId;
       }

       id = ResourceIds.thumbnail;
       ImageView thumbnail = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (thumbnail == null) {
         break missingId;
       }

       id = ResourceIds.image_badge;
       ImageButton closeButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (closeButton == null) {
         break missingId;
       }

       // No lookup happens here: the root itself is reused as contentLayout, so id keeps its
       // previous value until the next step resets it.
       ConstraintLayout contentLayout = (ConstraintLayout) rootView;

       id = ResourceIds.text_caption;
       MaterialTextView captionText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (captionText == null) {
         break missingId;
       }

       id = ResourceIds.image_icon;
       ShapeableImageView coverImage = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (coverImage == null) {
         break missingId;
       }

       // The constructor receives rootView twice, as root and as contentLayout, both cast to
       // ConstraintLayout; a root of any other type fails with ClassCastException at the earlier
       // cast rather than with the missing-view error.
       return new DetailCardBinding((ConstraintLayout) rootView, avatarImage, nameText, guideline, subtitleText, thumbnail, closeButton, contentLayout, captionText, coverImage);
     }
     // getResourceName turns the numeric id into its full resource name for the message; for
     // example, a missing guideline reports the resource name of ResourceIds.guideline.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
