/*
 * Binds a row layout with an image, two text views and a LinearLayout found by ID. Unlike most
 * sibling bindings, it keeps the root as a plain View and never casts it, so any root type is
 * accepted. The bind method checks the four children in order and throws, naming the first absent
 * one.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import player.fragments.VideoPlayerIds;

public final class ImageTextBinding implements ViewBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final MaterialTextView primaryText;

    @NonNull
    public final MaterialTextView secondaryText;

    /**
     * The root view of the layout.
     */
    @NonNull
    private final View root;

    /**
     * The arguments fill fields of three different types plus two MaterialTextViews. Only
     * primaryText and secondaryText could be swapped without a compile error.
     */
    private ImageTextBinding(
            @NonNull View root,
            @NonNull ImageView iconView,
            @NonNull MaterialTextView primaryText,
            @NonNull MaterialTextView secondaryText,
            @NonNull LinearLayout actionRow) {
        this.root = root;
        this.iconView = iconView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.actionRow = actionRow;
    }

    @Override
    @NonNull
    public View getRoot() {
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
    public static ImageTextBinding bind(@NonNull View view) {
        // Lookups run in the order icon, primary text, secondary text, row. Each one reassigns id
        // first so the failure path knows which view was absent.
        int id = VideoPlayerIds.itemIcon;
        ImageView iconView = ViewBindings.findChildViewById(view, id);
        if (iconView != null) {

            id = VideoPlayerIds.itemPrimaryText;
            MaterialTextView primaryText = ViewBindings.findChildViewById(view, id);
            if (primaryText != null) {

                id = VideoPlayerIds.itemSecondaryText;
                MaterialTextView statusText = ViewBindings.findChildViewById(view, id);
                if (statusText != null) {

                    id = VideoPlayerIds.itemRow;
                    LinearLayout infoRow = ViewBindings.findChildViewById(view, id);
                    if (infoRow != null) {
                        // No cast is applied, so the root keeps whatever View type was passed in.
                        // The local statusText fills secondaryText and infoRow fills actionRow.
                        return new ImageTextBinding(view, iconView, primaryText, statusText, infoRow);
                    }
                }
            }
        }
        // Runs only when a lookup returned null. getResourceName maps the failing ID to its full
        // resource name and throws Resources.NotFoundException for an ID that has no resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
