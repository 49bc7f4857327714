/*
 * Inflates or binds a list item layout whose root is a LinearLayout, pulling eight required
 * children by id into public final fields, among them a RecyclerView and a Button. inflate loads
 * the layout and then defers to bind, so both entry points share the same lookups and the same
 * failure path. The root view is stored twice, as root and as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class ListItemBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   private final LinearLayout root;

   @NonNull
   public final ImageView avatarView;

   @NonNull
   public final RecyclerView itemsList;

   @NonNull
   public final TextView titleView;

   @NonNull
   public final TextView subtitleView;

   @NonNull
   public final View divider;

   @NonNull
   public final TextView timeView;

   @NonNull
   public final LinearLayout contentLayout;

   @NonNull
   public final TextView filterOffline;

   @NonNull
   public final Button filterReset;

   private ListItemBinding(@NonNull LinearLayout root, @NonNull ImageView avatarView,
       @NonNull RecyclerView itemsList, @NonNull TextView titleView, @NonNull TextView subtitleView,
       @NonNull View divider, @NonNull TextView timeView, @NonNull LinearLayout contentLayout,
       @NonNull TextView filterOffline, @NonNull Button filterReset) {
      this.root = root;
      this.avatarView = avatarView;
      this.itemsList = itemsList;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.divider = divider;
      this.timeView = timeView;
      this.contentLayout = contentLayout;
      this.filterOffline = filterOffline;
      this.filterReset = filterReset;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return root;
   }

   @NonNull
   public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
      // Inflates with attachment off so the returned view is the layout's own root, not the
      // parent, which is what bind must receive; the parent is still passed so that its layout
      // params are used.
      View root = inflater.inflate(LayoutIds.list_item, parent, false);
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      if (attachToParent) {
        parent.addView(root);
      }
      // Binding after the optional addView means the caller gets a binding for a view that is
      // already in its parent when one was requested.
      return bind(root);
    }

   @NonNull
   public static ListItemBinding bind(@NonNull View rootView) {
     // Tracks the id of the current lookup so the error path can name the first child that came
     // back null.
     int id;
     missingId:{
       id = ResourceIds.avatar_view;
       ImageView avatarView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (avatarView == null) {
         break missingId;
       }

       id = ResourceIds.items_list;
       RecyclerView itemsList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (itemsList == null) {
         break missingId;
       }

       id = ResourceIds.title_view;
       TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (titleView == null) {
         break missingId;
       }

       id = ResourceIds.subtitle_view;
       TextView subtitleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (subtitleView == null) {
         break missingId;
       }

       id = ResourceIds.divider;
       View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (divider == null) {
         break missingId;
       }

       id = ResourceIds.time_view;
       TextView timeView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (timeView == null) {
         break missingId;
       }

       id = ResourceIds.filter_offline;
       TextView filterOffline = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (filterOffline == null) {
         break missingId;
       }

       id = ResourceIds.filter_reset;
       Button filterReset = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (filterReset == null) {
         break missingId;
       }

       // Taken only after all eight lookups succeed, and without a lookup of its own, so it cannot
       // trigger the missing-view error.
       LinearLayout contentLayout = (LinearLayout) rootView;

       return new ListItemBinding((LinearLayout) rootView, avatarView, itemsList, titleView, subtitleView, divider, timeView, contentLayout, filterOffline, filterReset);
     }
     // Reached only by breaking out of the labeled block; the numeric id is turned into its
     // resource name for the exception message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
