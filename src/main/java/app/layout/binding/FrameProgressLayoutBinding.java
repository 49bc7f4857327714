/*
 * Binds an already inflated layout holding a circular progress indicator, a frame container and a
 * frame image under a ConstraintLayout root. bind looks up the children in order and throws an
 * exception naming the first one absent. The root itself is stored twice, as rootView and as
 * contentLayout.
 */
package app.layout.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.fennodex.FennoDexMenuIds;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameProgressLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CircularProgressIndicator progressIndicator;

    public final FrameLayout frameLayout;

    /**
     * Same object as the root, not a separate child, so changes to it change what getRoot returns.
     */
    public final ConstraintLayout contentLayout;

    public final ImageView badgeImage;

    private FrameProgressLayoutBinding(
            ConstraintLayout rootView
    ,CircularProgressIndicator progressIndicator,FrameLayout frameLayout,ConstraintLayout contentLayout,ImageView badgeImage) {
        this.rootView = rootView;
        this.progressIndicator = progressIndicator;
        this.frameLayout = frameLayout;
        this.contentLayout = contentLayout;
        this.badgeImage = badgeImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;

    }

    public static FrameProgressLayoutBinding bind(View rootView) {
        int id = FennoDexMenuIds.progress_indicator;
        CircularProgressIndicator progressIndicatorId = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
        if(progressIndicatorId != null) {
            id = FennoDexMenuIds.frame_container;
            FrameLayout frameLayoutId = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if(frameLayoutId != null) {
                // The root view doubles as the content layout
                ConstraintLayout contentLayoutId = (ConstraintLayout) rootView;
                // By this point the root has already been cast, so a root that is not a
                // ConstraintLayout fails with ClassCastException even if frame_image is also
                // absent.
                id = FennoDexMenuIds.frame_image;
                ImageView badgeImageId = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if(badgeImageId != null) {
                    return new FrameProgressLayoutBinding(contentLayoutId, progressIndicatorId, frameLayoutId, contentLayoutId, badgeImageId);
                }
            }
        }
        // For example, with progress_indicator found but frame_container absent, id still equals
        // frame_container and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
