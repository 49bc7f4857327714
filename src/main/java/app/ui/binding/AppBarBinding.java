/*
 * Binds an app bar layout that is already inflated. bind looks up three required children by id,
 * wraps the included header in its own MainLayoutBinding, and returns a holder of final fields
 * whose root is the AppBarLayout passed in. A missing child stops the lookup and raises a
 * NullPointerException naming that id's resource.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import app.res.ResourceIds;
import app.viewbinding.MainLayoutBinding;

public final class AppBarBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   private final AppBarLayout rootLayout;

   @NonNull
   public final MainLayoutBinding includedHeader;

   @NonNull
   public final MaterialToolbar toolbar;

   @NonNull
   public final MaterialTextView titleView;

   private AppBarBinding(@NonNull AppBarLayout rootLayout,
       @NonNull MainLayoutBinding includedHeader, @NonNull MaterialToolbar toolbar,
       @NonNull MaterialTextView titleView) {
      this.rootLayout = rootLayout;
      this.includedHeader = includedHeader;
      this.toolbar = toolbar;
      this.titleView = titleView;
   }

   @Override
   @NonNull
   public AppBarLayout getRoot() {
      return rootLayout;
   }

   @NonNull
   public static AppBarBinding bind(@NonNull View rootView) {
     // id always holds the last id tried, so when a lookup fails the error path reports exactly
     // that view; for example, if the toolbar is absent, id still equals ResourceIds.toolbar.
     int id;
     missingId:{
       id = ResourceIds.included_header;
       View includedHeader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (includedHeader == null) {
         break missingId;
       }

       // The header's nested bind runs before the toolbar lookup, so a child missing inside the
       // header throws from MainLayoutBinding first.
       MainLayoutBinding bindingIncludedHeader = MainLayoutBinding.bind(includedHeader);

       id = ResourceIds.toolbar;
       MaterialToolbar toolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (toolbar == null) {
         break missingId;
       }

       id = ResourceIds.toolbar_title;
       MaterialTextView titleView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (titleView == null) {
         break missingId;
       }

       return new AppBarBinding((AppBarLayout) rootView, bindingIncludedHeader, toolbar, titleView);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
