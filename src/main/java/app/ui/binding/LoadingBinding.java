/*
 * Inflates or binds a loading screen rooted at a ConstraintLayout, gathering eleven required
 * children by id into public final fields: two progress bars, two inner panels, images, text views
 * and a divider. inflate builds the view tree and hands its root to bind, which does every lookup
 * in a fixed order. A child that cannot be found stops the bind at once with a
 * NullPointerException naming its resource, and no binding object exists until all are found. The
 * root itself is also exposed as footerLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class LoadingBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   private final ConstraintLayout root;

   @NonNull
   public final ProgressBar progressTop;

   @NonNull
   public final ConstraintLayout panelOne;

   @NonNull
   public final ConstraintLayout panelTwo;

   /**
    * Several fields are filled from ids with other names: imageOne from image_avatar, titleText
    * from text_primary, subtitleText from text_secondary and footerTitle from text_address.
    */
   @NonNull
   public final ImageView imageOne;

   @NonNull
   public final ProgressBar progressBottom;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView subtitleText;

   /**
    * Not a separate child: bind assigns the root view here, so footerLayout and getRoot return the
    * same object.
    */
   @NonNull
   public final ConstraintLayout footerLayout;

   @NonNull
   public final ImageView footerImage;

   @NonNull
   public final View divider;

   @NonNull
   public final TextView footerTitle;

   @NonNull
   public final TextView footerSubtitle;

   private LoadingBinding(@NonNull ConstraintLayout root, @NonNull ProgressBar progressTop,
       @NonNull ConstraintLayout panelOne, @NonNull ConstraintLayout panelTwo,
       @NonNull ImageView imageOne, @NonNull ProgressBar progressBottom,
       @NonNull TextView titleText, @NonNull TextView subtitleText,
       @NonNull ConstraintLayout footerLayout, @NonNull ImageView footerImage,
       @NonNull View divider, @NonNull TextView footerTitle, @NonNull TextView footerSubtitle) {
      this.root = root;
      this.progressTop = progressTop;
      this.panelOne = panelOne;
      this.panelTwo = panelTwo;
      this.imageOne = imageOne;
      this.progressBottom = progressBottom;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.footerLayout = footerLayout;
      this.footerImage = footerImage;
      this.divider = divider;
      this.footerTitle = footerTitle;
      this.footerSubtitle = footerSubtitle;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return root;
   }

   @NonNull
   public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
      // Attachment is off during inflation so that inflate returns the layout root rather than
      // parent; parent, when given, only supplies layout params.
      View root = inflater.inflate(LayoutIds.loading, parent, false);
      // A true flag with a null parent fails on addView, so callers that attach must pass a
      // parent.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static LoadingBinding bind(@NonNull View rootView) {
     // Each step sets id before its lookup, so the failure path reports the right view; for
     // example, if progress_top and the two panels resolve but image_avatar does not, the message
     // names image_avatar.
     int id;
     missingId:{
       id = ResourceIds.progress_top;
       ProgressBar progressTop = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (progressTop == null) {
         break missingId;
       }

       id = ResourceIds.panel_one;
       ConstraintLayout panelOne = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (panelOne == null) {
         break missingId;
       }

       id = ResourceIds.panel_two;
       ConstraintLayout panelTwo = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (panelTwo == null) {
         break missingId;
       }

       id = ResourceIds.image_avatar;
       ImageView imageOne = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (imageOne == null) {
         break missingId;
       }

       id = ResourceIds.progress_bottom;
       ProgressBar progressBottom = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (progressBottom == null) {
         break missingId;
       }

       id = ResourceIds.text_primary;
       TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (titleText == null) {
         break missingId;
       }

       id = ResourceIds.text_secondary;
       TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (subtitleText == null) {
         break missingId;
       }

       // Placed between lookups but does no search, so id still holds text_secondary here and the
       // next step overwrites it.
       ConstraintLayout footerLayout = (ConstraintLayout) rootView;

       id = ResourceIds.image_footer;
       ImageView footerImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (footerImage == null) {
         break missingId;
       }

       id = ResourceIds.view_divider;
       View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (divider == null) {
         break missingId;
       }

       id = ResourceIds.text_address;
       TextView footerTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (footerTitle == null) {
         break missingId;
       }

       id = ResourceIds.text_footer_subtitle;
       TextView footerSubtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (footerSubtitle == null) {
         break missingId;
       }

       // The first and the ninth constructor arguments are both rootView cast to ConstraintLayout.
       return new LoadingBinding((ConstraintLayout) rootView, progressTop, panelOne, panelTwo, imageOne, progressBottom, titleText, subtitleText, footerLayout, footerImage, divider, footerTitle, footerSubtitle);
     }
     String missingId = rootView.getResources().getResourceName(id);
     // Thrown for the first absent view only; later ids are never checked.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
