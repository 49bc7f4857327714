/*
 * Binds a coordinator screen by finding the app bar and content children by id and binding each
 * through AppBarBinding and FrameContentBinding, so one call here builds the whole nested binding
 * tree below it. A required view missing at either level ends in a NullPointerException naming its
 * resource.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.res.ResourceIds;

public final class CoordinatorBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   private final CoordinatorLayout root;

   @NonNull
   public final AppBarBinding appBar;

   @NonNull
   public final FrameContentBinding content;

   private CoordinatorBinding(@NonNull CoordinatorLayout root, @NonNull AppBarBinding appBar,
       @NonNull FrameContentBinding content) {
      this.root = root;
      this.appBar = appBar;
      this.content = content;
   }

   @Override
   @NonNull
   public CoordinatorLayout getRoot() {
      return root;
   }

   @NonNull
   public static CoordinatorBinding bind(@NonNull View rootView) {
     int id;
     missingId:{
       id = ResourceIds.app_bar;
       View appBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (appBar == null) {
         break missingId;
       }

       // Nesting order matters for errors: the app bar subtree is fully bound, and can throw,
       // before the content view is even looked up.
       AppBarBinding bindingAppBar = AppBarBinding.bind(appBar);

       id = ResourceIds.content;
       View content = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (content == null) {
         break missingId;
       }

       FrameContentBinding bindingContent = FrameContentBinding.bind(content);

       return new CoordinatorBinding((CoordinatorLayout) rootView, bindingAppBar, bindingContent);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
