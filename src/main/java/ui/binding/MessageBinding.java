package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import player.fragments.VideoPlayerIds;

/**
 * A layout without the messageText view cannot be bound at all.
 */
public final class MessageBinding implements ViewBinding {

    /**
     * The message text view.
     */
    @NonNull
    public final MaterialTextView messageText;

    /**
     * The root view of the layout.
     */
    @NonNull
    private final ConstraintLayout root;

    private MessageBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialTextView messageText) {
        this.root = root;
        this.messageText = messageText;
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
    public static MessageBinding bind(@NonNull View view) {
        int id = VideoPlayerIds.messageText;
        MaterialTextView messageText = ViewBindings.findChildViewById(view, id);
        if (messageText != null) {
            // The cast follows the lookup, so a missing messageText is reported before a wrong
            // root type would be.
            return new MessageBinding((ConstraintLayout) view, messageText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
