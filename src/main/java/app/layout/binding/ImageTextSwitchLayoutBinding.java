/*
 * Binds a row of divider, icon, label and a Material switch under a ConstraintLayout root, either
 * to a given view or to one inflated from the image text switch layout. The lookups run in the
 * order divider, icon, label, toggle. The first absent child stops binding with a
 * NullPointerException that names it.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.fennodex.FennoDexMenuIds;
import com.evtetec.fennodex.LayoutIds;
import com.google.android.material.switchmaterial.SwitchMaterial;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextSwitchLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final View dividerView;

    public final ImageView imageView;

    public final SwitchMaterial switchMaterial;

    public final TextView textView;

    /**
     * Parameter order differs from field order: the label comes before the switch here, so callers
     * must pass them in this order, as bind does.
     */
    private ImageTextSwitchLayoutBinding(
            ConstraintLayout rootView
    ,View dividerView,ImageView imageView,TextView textView,SwitchMaterial switchMaterial) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.imageView = imageView;
        this.switchMaterial = switchMaterial;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;

    }

    public static ImageTextSwitchLayoutBinding bind(View rootView) {
        int id = FennoDexMenuIds.divider;
        View dividerViewId = ViewBindings.findChildViewById(rootView, id);
        if(dividerViewId != null) {
            id = FennoDexMenuIds.icon;
            ImageView imageViewId = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if(imageViewId != null) {
                id = FennoDexMenuIds.label;
                TextView textViewId = (TextView) ViewBindings.findChildViewById(rootView, id);
                if(textViewId != null) {
                    // The switch is looked up last, so it is checked only once the other three are
                    // found; an absent toggle alone yields a message naming toggle.
                    id = FennoDexMenuIds.toggle;
                    SwitchMaterial switchMaterialId = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
                    if(switchMaterialId != null) {
                        return new ImageTextSwitchLayoutBinding((ConstraintLayout) rootView, dividerViewId, imageViewId, textViewId, switchMaterialId);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

    public static ImageTextSwitchLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added only if asked, so the parent, if any, supplies layout
        // params while attaching stays optional.
        View view = inflater.inflate(LayoutIds.image_text_switch_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
