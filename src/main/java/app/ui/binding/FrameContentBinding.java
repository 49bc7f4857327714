/*
 * Binds a FrameLayout that holds five included sections, each found by id and handed to its own
 * binding class, so the result exposes typed bindings rather than raw views. Sections are
 * processed strictly in order, header first, and each nested bind completes before the next lookup
 * begins. An absent section, or a child missing inside one, stops the whole bind with a
 * NullPointerException, and no partial binding is returned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.res.ResourceIds;
import app.viewbinding.ErrorViewBinding;
import app.viewbinding.ProgressBinding;
import app.viewbinding.RecyclerListBinding;
import app.viewbinding.RecyclerViewBinding;

public final class FrameContentBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   private final FrameLayout root;

   /**
    * contentHeader is an ItemRowBinding from this package, while the four sections use binding
    * classes from app.viewbinding.
    */
   @NonNull
   public final ItemRowBinding contentHeader;

   @NonNull
   public final ErrorViewBinding sectionOne;

   @NonNull
   public final RecyclerViewBinding sectionTwo;

   @NonNull
   public final ProgressBinding sectionThree;

   @NonNull
   public final RecyclerListBinding sectionFour;

   private FrameContentBinding(@NonNull FrameLayout root, @NonNull ItemRowBinding contentHeader,
       @NonNull ErrorViewBinding sectionOne, @NonNull RecyclerViewBinding sectionTwo,
       @NonNull ProgressBinding sectionThree, @NonNull RecyclerListBinding sectionFour) {
      this.root = root;
      this.contentHeader = contentHeader;
      this.sectionOne = sectionOne;
      this.sectionTwo = sectionTwo;
      this.sectionThree = sectionThree;
      this.sectionFour = sectionFour;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return root;
   }

   @NonNull
   public static FrameContentBinding bind(@NonNull View rootView) {
     // Reassigned before every lookup so the failure path names the section that was absent; for
     // example, a missing section_three yields that id's resource name even though the three
     // earlier parts bound fine.
     int id;
     missingId:{
       id = ResourceIds.content_header;
       View contentHeader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (contentHeader == null) {
         break missingId;
       }

       ItemRowBinding bindingContentHeader = ItemRowBinding.bind(contentHeader);

       id = ResourceIds.section_one;
       View sectionOne = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (sectionOne == null) {
         break missingId;
       }

       ErrorViewBinding bindingSectionOne = ErrorViewBinding.bind(sectionOne);

       id = ResourceIds.section_two;
       View sectionTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (sectionTwo == null) {
         break missingId;
       }

       RecyclerViewBinding bindingSectionTwo = RecyclerViewBinding.bind(sectionTwo);

       id = ResourceIds.section_three;
       View sectionThree = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (sectionThree == null) {
         break missingId;
       }

       ProgressBinding bindingSectionThree = ProgressBinding.bind(sectionThree);

       id = ResourceIds.section_four;
       View sectionFour = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (sectionFour == null) {
         break missingId;
       }

       RecyclerListBinding bindingSectionFour = RecyclerListBinding.bind(sectionFour);

       // The root cast requires the bound view to be a FrameLayout, the type of the private root
       // field.
       return new FrameContentBinding((FrameLayout) rootView, bindingContentHeader, bindingSectionOne, bindingSectionTwo, bindingSectionThree, bindingSectionFour);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
