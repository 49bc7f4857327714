/*
 * Binds a ConstraintLayout-rooted layout holding two text views, two image views and a nested
 * panel. The bind method checks five child IDs in a fixed order and hands the panel child to
 * DialogItem.bind as soon as it is found. Any absent view ends the search with a
 * NullPointerException naming that view's resource.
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

public final class FooterIconBinding implements ViewBinding {

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final DialogItem footerPanel;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    /**
     * The root view of the layout.
     */
    @NonNull
    private final ConstraintLayout root;

    private FooterIconBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText,
            @NonNull DialogItem footerPanel,
            @NonNull ImageView leftImage,
            @NonNull ImageView rightImage) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerPanel = footerPanel;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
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
    public static FooterIconBinding bind(@NonNull View view) {
        int id = VideoPlayerIds.footerTitle;
        MaterialTextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {

            id = VideoPlayerIds.footerSubtitle;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText != null) {

                id = VideoPlayerIds.footerPanel;
                View footerPanel = ViewBindings.findChildViewById(view, id);
                if (footerPanel != null) {
                    // The nested binding is built at once, before the image lookups. If
                    // DialogItem.bind throws for something inside the panel, that exception
                    // surfaces instead of a report about the later top-level IDs.
                    DialogItem footerSetting = DialogItem.bind(footerPanel);

                    id = VideoPlayerIds.footerLeftImage;
                    ImageView leftIcon = ViewBindings.findChildViewById(view, id);
                    if (leftIcon != null) {

                        id = VideoPlayerIds.footerRightImage;
                        ImageView rightIcon = ViewBindings.findChildViewById(view, id);
                        if (rightIcon != null) {
                            // Arguments are positional. titleText and subtitleText share a type,
                            // as do leftIcon and rightIcon, so swapping either pair would compile
                            // but wire the wrong views.
                            return new FooterIconBinding((ConstraintLayout) view, titleText, subtitleText,
                                    footerSetting, leftIcon, rightIcon);
                        }
                    }
                }
            }
        }
        // Reached only on a failed lookup, with id left at the last ID tried.
        // getResources().getResourceName turns it into the "package:type/entry" form used in the
        // message, and it throws Resources.NotFoundException if the ID has no resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
