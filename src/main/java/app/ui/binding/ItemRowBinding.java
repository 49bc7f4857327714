/*
 * Binds a row rooted at a ConstraintLayout by looking up a title text, an icon and a value text by
 * id, in that order, and keeping them as public final fields. The first missing view ends the
 * lookup with a NullPointerException carrying its resource name; a root of another type fails the
 * final cast instead.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ResourceIds;

public final class ItemRowBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   private final ConstraintLayout root;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final ImageView iconImage;

   @NonNull
   public final TextView valueText;

   private ItemRowBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText,
       @NonNull ImageView iconImage, @NonNull TextView valueText) {
      this.root = root;
      this.titleText = titleText;
      this.iconImage = iconImage;
      this.valueText = valueText;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return root;
   }

   @NonNull
   public static ItemRowBinding bind(@NonNull View rootView) {
     // Holds whichever id was tried last; for example, if text_title and icon_view resolve but
     // text_value does not, the message names text_value.
     int id;
     missingId:{
       id = ResourceIds.text_title;
       TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (titleText == null) {
         break missingId;
       }

       id = ResourceIds.icon_view;
       ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (iconImage == null) {
         break missingId;
       }

       id = ResourceIds.text_value;
       TextView valueText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (valueText == null) {
         break missingId;
       }

       // Reached only once all three lookups have returned views.
       return new ItemRowBinding((ConstraintLayout) rootView, titleText, iconImage, valueText);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
