/*
 * Binds a profile header rooted at a ConstraintLayout by looking up seven required children by id
 * (an avatar, three text views, a guideline, a badge and an icon) and storing them as public final
 * fields. Lookups run in a fixed order. The first one that finds nothing breaks out of the labeled
 * block, and the shared exit converts the last id tried into a resource name for a
 * NullPointerException. The root is stored again as contentLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textview.MaterialTextView;

import app.res.ResourceIds;

public final class ProfileHeaderBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   private final ConstraintLayout root;

   @NonNull
   public final ImageView avatarImage;

   @NonNull
   public final MaterialTextView nameText;

   @NonNull
   public final Guideline guideline;

   @NonNull
   public final MaterialTextView emailText;

   @NonNull
   public final MaterialTextView phoneText;

   @NonNull
   public final ImageView badgeImage;

   @NonNull
   public final ConstraintLayout contentLayout;

   /**
    * Typed as AppCompatImageView, so the view at image_icon must be that class or a subclass, or
    * the cast in bind fails with ClassCastException rather than the missing-view error.
    */
   @NonNull
   public final AppCompatImageView iconImage;

   private ProfileHeaderBinding(@NonNull ConstraintLayout root, @NonNull ImageView avatarImage,
       @NonNull MaterialTextView nameText, @NonNull Guideline guideline,
       @NonNull MaterialTextView emailText, @NonNull MaterialTextView phoneText,
       @NonNull ImageView badgeImage, @NonNull ConstraintLayout contentLayout,
       @NonNull AppCompatImageView iconImage) {
      this.root = root;
      this.avatarImage = avatarImage;
      this.nameText = nameText;
      this.guideline = guideline;
      this.emailText = emailText;
      this.phoneText = phoneText;
      this.badgeImage = badgeImage;
      this.contentLayout = contentLayout;
      this.iconImage = iconImage;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return root;
   }

   @NonNull
   public static ProfileHeaderBinding bind(@NonNull View rootView) {
     // Set before each lookup; for example, a layout lacking text_phone passes the first four
     // checks and then reports text_phone.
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
       MaterialTextView emailText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (emailText == null) {
         break missingId;
       }

       id = ResourceIds.text_phone;
       MaterialTextView phoneText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (phoneText == null) {
         break missingId;
       }

       id = ResourceIds.image_badge;
       ImageView badgeImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (badgeImage == null) {
         break missingId;
       }

       // Does no lookup, so it never triggers the exit path; id still holds image_badge until the
       // next step.
       ConstraintLayout contentLayout = (ConstraintLayout) rootView;

       id = ResourceIds.image_icon;
       AppCompatImageView iconImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (iconImage == null) {
         break missingId;
       }

       return new ProfileHeaderBinding((ConstraintLayout) rootView, avatarImage, nameText, guideline, emailText, phoneText, badgeImage, contentLayout, iconImage);
     }
     // Reached only through break missingId; the label and this local share a name but live in
     // separate Java namespaces.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
