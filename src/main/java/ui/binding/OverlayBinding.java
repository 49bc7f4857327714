/*
 * Binds an overlay layout rooted in a ConstraintLayout with one plain view, one text label and
 * five image views. The bind method looks up all seven children by ID in a fixed nested order and
 * creates the instance only when every one is found. Otherwise it throws a NullPointerException
 * naming the first absent child, so a returned binding never has a null field.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import player.fragments.VideoPlayerIds;

public final class OverlayBinding implements ViewBinding {

    @NonNull
    public final View overlay;

    @NonNull
    public final MaterialTextView label;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ImageView topIcon;

    @NonNull
    public final ImageView bottomIcon;

    @NonNull
    public final ImageView closeIcon;

    /**
     * The root view for this view.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * The parameter order (overlay, left, right, label, top, bottom, close) differs from the field
     * order. Five parameters are ImageView, so any reordering among them compiles but attaches
     * icons to the wrong fields.
     */
    private OverlayBinding(
            @NonNull ConstraintLayout root,
            @NonNull View overlay,
            @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon,
            @NonNull MaterialTextView label,
            @NonNull ImageView topIcon,
            @NonNull ImageView bottomIcon,
            @NonNull ImageView closeIcon) {
        this.root = root;
        this.overlay = overlay;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.label = label;
        this.topIcon = topIcon;
        this.bottomIcon = bottomIcon;
        this.closeIcon = closeIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Binds the given view to an instance of this class.
     *
     * @param view The view to bind to.
     * @return The bound instance.
     * @throws NullPointerException if a view required by this class is missing.
     */
    @NonNull
    public static OverlayBinding bind(@NonNull View view) {
        // Lookups go overlay, left icon, right icon, label, top icon, bottom icon, close icon.
        // Each one sets id before searching so that a null result leaves the failing ID in place.
        int id = VideoPlayerIds.overlayView;
        View overlay = ViewBindings.findChildViewById(view, id);
        if (overlay != null) {

            id = VideoPlayerIds.overlayLeftIcon;
            ImageView leftIcon = ViewBindings.findChildViewById(view, id);
            if (leftIcon != null) {

                id = VideoPlayerIds.overlayRightIcon;
                ImageView rightIcon = ViewBindings.findChildViewById(view, id);
                if (rightIcon != null) {

                    id = VideoPlayerIds.overlayLabel;
                    MaterialTextView textView = ViewBindings.findChildViewById(view, id);
                    if (textView != null) {

                        id = VideoPlayerIds.overlayTopIcon;
                        ImageView topIcon = ViewBindings.findChildViewById(view, id);
                        if (topIcon != null) {

                            id = VideoPlayerIds.overlayBottomIcon;
                            ImageView bottomIcon = ViewBindings.findChildViewById(view, id);
                            if (bottomIcon != null) {

                                id = VideoPlayerIds.overlayCloseIcon;
                                ImageView closeIcon = ViewBindings.findChildViewById(view, id);
                                if (closeIcon != null) {
                                    // The local textView becomes the label field. The root is cast
                                    // here, only after all seven lookups succeeded, so a root of
                                    // another type raises ClassCastException rather than the
                                    // missing-view message.
                                    return new OverlayBinding((ConstraintLayout) view, overlay, leftIcon, rightIcon,
                                            textView, topIcon, bottomIcon, closeIcon);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is whichever ID was tried last. For example, if the close icon alone is absent, the
        // first six checks pass and id equals overlayCloseIcon when the message is built.
        // getResourceName throws Resources.NotFoundException if the ID has no resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
