package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import player.fragments.VideoPlayerIds;

/**
 * A view binding class for a layout with two text views.
 */
public final class TextPairBinding implements ViewBinding {

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    private final ConstraintLayout root;

    /**
     * firstText and secondText share a type, so their order in bind decides which view lands in
     * which field.
     */
    private TextPairBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView firstText,
            @NonNull TextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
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
    public static TextPairBinding bind(@NonNull View view) {

        // If both views are missing, only pairFirstText is reported, because the second lookup is
        // skipped.
        int id = VideoPlayerIds.pairFirstText;
        TextView firstText = ViewBindings.findChildViewById(view, id);
        if (firstText != null) {

            id = VideoPlayerIds.pairSecondText;
            TextView secondText = ViewBindings.findChildViewById(view, id);
            if (secondText != null) {
                // The root is cast only after both lookups succeed. A root that is not a
                // ConstraintLayout and also lacks a child reports the missing ID rather than a
                // ClassCastException.
                return new TextPairBinding((ConstraintLayout) view, firstText, secondText);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
