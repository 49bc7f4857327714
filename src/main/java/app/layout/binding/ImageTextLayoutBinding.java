/*
 * Binds a row of divider, icon and label under a ConstraintLayout root. bind works on an existing
 * view, and inflate creates the image text layout and then delegates to bind. Each field is
 * resolved once, and an absent child stops binding with a NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextLayoutBinding implements ViewBinding {
    /**
     * Exposed through getRoot with the narrowed ConstraintLayout type that the cast in bind
     * establishes.
     */
    private final ConstraintLayout rootView;

    public final View dividerView;

    public final ImageView imageView;

    public final TextView textView;

    private ImageTextLayoutBinding(
            ConstraintLayout rootView
    ,View dividerView,ImageView imageView,TextView textView) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;

    }

    /**
     * id always holds the last id tried, so when ViewBindings.a yields null the exception names that first
     * missing view and the later lookups are skipped. The root is cast to ConstraintLayout only
     * after all three are found.
     */
    public static ImageTextLayoutBinding bind(View rootView) {
        int id = FennoDexMenuIds.divider;
        View dividerViewId = ViewBindings.findChildViewById(rootView, id);
        if(dividerViewId != null) {
            id = FennoDexMenuIds.icon;
            ImageView imageViewId = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if(imageViewId != null) {
                id = FennoDexMenuIds.label;
                TextView textViewId = (TextView) ViewBindings.findChildViewById(rootView, id);
                if(textViewId != null) {
                    return new ImageTextLayoutBinding((ConstraintLayout) rootView, dividerViewId, imageViewId, textViewId);
                }
            }
        }
        // getResourceName uses the root's Resources, so the message gives the id's full resource
        // name rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

    public static ImageTextLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent serves only for layout params during inflation; attaching happens just below,
        // so a binding can be made without attaching.
        View view = inflater.inflate(LayoutIds.image_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        // bind runs after any attach, so an absent child throws while the view is already in the
        // parent.
        return bind(view);
    }
}
