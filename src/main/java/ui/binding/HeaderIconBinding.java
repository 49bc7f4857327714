/*
 * Binds a ConstraintLayout-rooted layout made of a nested panel, two image views and two text
 * labels. The bind method finds the panel first and binds it through DialogItem.bind before
 * checking the icons and labels. The first absent view stops the chain with an exception naming
 * it, so a returned instance always has all five fields set.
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

public final class HeaderIconBinding implements ViewBinding {

    @NonNull
    public final MaterialTextView topLabel;

    @NonNull
    public final MaterialTextView bottomLabel;

    @NonNull
    public final DialogItem headerPanel;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    /**
     * The root view of the layout.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * The parameter order differs from the field declaration order, and bind must pass values in
     * exactly this order. leftIcon and rightIcon share a type, as do topLabel and bottomLabel, so
     * a swap would go unnoticed by the compiler.
     */
    private HeaderIconBinding(
            @NonNull ConstraintLayout root,
            @NonNull DialogItem headerPanel,
            @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon,
            @NonNull MaterialTextView topLabel,
            @NonNull MaterialTextView bottomLabel) {
        this.root = root;
        this.headerPanel = headerPanel;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.topLabel = topLabel;
        this.bottomLabel = bottomLabel;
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
    public static HeaderIconBinding bind(@NonNull View view) {
        int id = VideoPlayerIds.headerPanel;
        View headerPanel = ViewBindings.findChildViewById(view, id);
        if (headerPanel != null) {
            // The panel's own binding runs before any other lookup. An exception it raises for a
            // view missing inside the panel therefore appears before an icon or label at this
            // level is checked.
            DialogItem pair = DialogItem.bind(headerPanel);

            id = VideoPlayerIds.headerLeftIcon;
            ImageView leftIcon = ViewBindings.findChildViewById(view, id);
            if (leftIcon != null) {

                id = VideoPlayerIds.headerRightIcon;
                ImageView rightIcon = ViewBindings.findChildViewById(view, id);
                if (rightIcon != null) {

                    id = VideoPlayerIds.headerTopLabel;
                    MaterialTextView titleText = ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {

                        id = VideoPlayerIds.headerBottomLabel;
                        MaterialTextView descriptionText = ViewBindings.findChildViewById(view, id);
                        if (descriptionText != null) {
                            // The local titleText fills topLabel and descriptionText fills
                            // bottomLabel. The cast of the root happens only here, after every
                            // lookup has passed.
                            return new HeaderIconBinding((ConstraintLayout) view, pair, leftIcon, rightIcon,
                                    titleText, descriptionText);
                        }
                    }
                }
            }
        }
        // id still holds the ID whose lookup returned null. For example, if the right icon is
        // absent, id equals headerRightIcon, and the message carries that resource's full name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
