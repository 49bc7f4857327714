/*
 * Binds an already inflated item layout with a progress indicator, an image, a title, a footer and
 * a badge under a ConstraintLayout root. bind resolves the five children in a fixed order, reuses
 * the root as contentLayout, and throws an exception naming the first absent id. bind is the only
 * way to create a binding, so the caller supplies the view.
 */
package app.layout.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.fennodex.FennoDexMenuIds;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CircularProgressIndicator progressIndicator;

    /**
     * Same object as rootView; bind never looks it up by id.
     */
    public final ConstraintLayout contentLayout;

    public final ConstraintLayout footerLayout;

    public final ImageView badgeImage;

    public final ImageView imageView;

    public final MaterialTextView titleText;

    /**
     * The constructor takes the image and title before contentLayout, footer and badge; bind
     * passes arguments in that order, with the root both first and fifth.
     */
    private ProgressLayoutBinding(
            ConstraintLayout rootView
    ,CircularProgressIndicator progressIndicator,ImageView imageView,MaterialTextView titleText,ConstraintLayout contentLayout,ConstraintLayout footerLayout,ImageView badgeImage) {
        this.rootView = rootView;
        this.progressIndicator = progressIndicator;
        this.imageView = imageView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.badgeImage = badgeImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;

    }

    public static ProgressLayoutBinding bind(View rootView) {
        int id = FennoDexMenuIds.progress_indicator;
        CircularProgressIndicator progressIndicatorId = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
        if(progressIndicatorId != null) {
            id = FennoDexMenuIds.image;
            ImageView imageViewId = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if(imageViewId != null) {
                id = FennoDexMenuIds.title;
                MaterialTextView titleTextId = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                if(titleTextId != null) {
                    // The root view doubles as the content layout
                    ConstraintLayout contentLayoutId = (ConstraintLayout) rootView;
                    // The root has already been cast, so a root that is not a ConstraintLayout
                    // throws ClassCastException even when the footer or badge is absent.
                    id = FennoDexMenuIds.footer_layout;
                    ConstraintLayout footerLayoutId = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if(footerLayoutId != null) {
                        id = FennoDexMenuIds.badge;
                        ImageView badgeImageId = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if(badgeImageId != null) {
                            return new ProgressLayoutBinding(contentLayoutId, progressIndicatorId, imageViewId, titleTextId, contentLayoutId, footerLayoutId, badgeImageId);
                        }
                    }
                }
            }
        }
        // For example, if progress_indicator, image and title resolve but footer_layout does not,
        // id is footer_layout and the message names it; the badge is never searched for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
