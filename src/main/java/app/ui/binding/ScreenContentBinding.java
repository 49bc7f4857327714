/*
 * Inflates or binds the top-level content layout, a ConstraintLayout with three included parts,
 * each bound through its own binding class. The header part is bound via CoordinatorBinding, which
 * in turn binds the app bar and content trees, so one bind call here walks the whole nested
 * hierarchy. A missing view at any depth ends in a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ResourceIds;
import app.viewbinding.ProgressBinding;
import app.viewbinding.ScrollContentBinding;

public final class ScreenContentBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   private final ConstraintLayout root;

   @NonNull
   public final CoordinatorBinding header;

   @NonNull
   public final ScrollContentBinding detailPanel;

   @NonNull
   public final ProgressBinding footerPanel;

   private ScreenContentBinding(@NonNull ConstraintLayout root,
       @NonNull CoordinatorBinding header, @NonNull ScrollContentBinding detailPanel,
       @NonNull ProgressBinding footerPanel) {
      this.root = root;
      this.header = header;
      this.detailPanel = detailPanel;
      this.footerPanel = footerPanel;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return root;
   }

   @NonNull
   public static ScreenContentBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated unattached so the layout's own root reaches bind; if attachToParent is true,
      // parent must not be null, because addView is called on it.
      View root = inflater.inflate(LayoutIds.content_main, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static ScreenContentBinding bind(@NonNull View rootView) {
     // Only tracks ids looked up at this level; failures inside the nested binds throw from those
     // classes with their own ids.
     int id;
     missingId:{
       id = ResourceIds.header;
       View header = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (header == null) {
         break missingId;
       }

       CoordinatorBinding bindingHeader = CoordinatorBinding.bind(header);

       id = ResourceIds.detail_panel;
       View detailPanel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (detailPanel == null) {
         break missingId;
       }

       ScrollContentBinding bindingDetailPanel = ScrollContentBinding.bind(detailPanel);

       id = ResourceIds.footer_panel;
       View footerPanel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (footerPanel == null) {
         break missingId;
       }

       // Bound last, after the header and detail panel subtrees have both bound successfully.
       ProgressBinding bindingFooterPanel = ProgressBinding.bind(footerPanel);

       return new ScreenContentBinding((ConstraintLayout) rootView, bindingHeader, bindingDetailPanel, bindingFooterPanel);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
