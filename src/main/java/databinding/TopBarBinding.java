package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed access to the views of {@code R.layout.top_bar}.
 */
public final class TopBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton exitButton;

    @NonNull
    public final TextView metadataTitle;

    @NonNull
    public final TextView metadataTags;

    @NonNull
    public final ImageView metadataLogo;

    @NonNull
    public final ImageButton closedCaptionButton;

    @NonNull
    public final ImageButton muteButton;

    @NonNull
    public final ImageButton presentationButton;

    @NonNull
    public final ImageButton shareButton;

    @NonNull
    public final ImageButton overflowButton;

    private TopBarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton exitButton, @NonNull TextView metadataTitle, @NonNull TextView metadataTags, @NonNull ImageView metadataLogo, @NonNull ImageButton closedCaptionButton, @NonNull ImageButton muteButton, @NonNull ImageButton presentationButton, @NonNull ImageButton shareButton, @NonNull ImageButton overflowButton) {
        this.rootView = rootView;
        this.exitButton = exitButton;
        this.metadataTitle = metadataTitle;
        this.metadataTags = metadataTags;
        this.metadataLogo = metadataLogo;
        this.closedCaptionButton = closedCaptionButton;
        this.muteButton = muteButton;
        this.presentationButton = presentationButton;
        this.shareButton = shareButton;
        this.overflowButton = overflowButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.top_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopBarBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.exit_button;
            ImageButton exitButton = ViewBindings.findChildViewById(view, id);
            if (exitButton == null) {
                break missingId;
            }
            id = R.id.metadata_title;
            TextView metadataTitle = ViewBindings.findChildViewById(view, id);
            if (metadataTitle == null) {
                break missingId;
            }
            id = R.id.metadata_tags;
            TextView metadataTags = ViewBindings.findChildViewById(view, id);
            if (metadataTags == null) {
                break missingId;
            }
            id = R.id.metadata_logo;
            ImageView metadataLogo = ViewBindings.findChildViewById(view, id);
            if (metadataLogo == null) {
                break missingId;
            }
            id = R.id.closed_caption_button;
            ImageButton closedCaptionButton = ViewBindings.findChildViewById(view, id);
            if (closedCaptionButton == null) {
                break missingId;
            }
            id = R.id.mute_button;
            ImageButton muteButton = ViewBindings.findChildViewById(view, id);
            if (muteButton == null) {
                break missingId;
            }
            id = R.id.presentation_button;
            ImageButton presentationButton = ViewBindings.findChildViewById(view, id);
            if (presentationButton == null) {
                break missingId;
            }
            id = R.id.share_button;
            ImageButton shareButton = ViewBindings.findChildViewById(view, id);
            if (shareButton == null) {
                break missingId;
            }
            id = R.id.overflow_button;
            ImageButton overflowButton = ViewBindings.findChildViewById(view, id);
            if (overflowButton == null) {
                break missingId;
            }
            return new TopBarBinding((LinearLayout) view, exitButton, metadataTitle, metadataTags, metadataLogo, closedCaptionButton, muteButton, presentationButton, shareButton, overflowButton);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
