package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed access to the views of {@code R.layout.overlay_panel}.
 */
public final class OverlayPanelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton rewindButton;

    @NonNull
    public final ImageButton playPauseButton;

    @NonNull
    public final ImageButton fastForwardButton;

    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final TextView replayText;

    @NonNull
    public final ImageButton castButton;

    private OverlayPanelBinding(@NonNull LinearLayout rootView, @NonNull ImageButton rewindButton, @NonNull ImageButton playPauseButton, @NonNull ImageButton fastForwardButton, @NonNull ProgressBar loadingIndicator, @NonNull TextView replayText, @NonNull ImageButton castButton) {
        this.rootView = rootView;
        this.rewindButton = rewindButton;
        this.playPauseButton = playPauseButton;
        this.fastForwardButton = fastForwardButton;
        this.loadingIndicator = loadingIndicator;
        this.replayText = replayText;
        this.castButton = castButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OverlayPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OverlayPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.overlay_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OverlayPanelBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.rewind_button;
            ImageButton rewindButton = ViewBindings.findChildViewById(view, id);
            if (rewindButton == null) {
                break missingId;
            }
            id = R.id.play_pause_button;
            ImageButton playPauseButton = ViewBindings.findChildViewById(view, id);
            if (playPauseButton == null) {
                break missingId;
            }
            id = R.id.fast_forward_button;
            ImageButton fastForwardButton = ViewBindings.findChildViewById(view, id);
            if (fastForwardButton == null) {
                break missingId;
            }
            id = R.id.loading_indicator;
            ProgressBar loadingIndicator = ViewBindings.findChildViewById(view, id);
            if (loadingIndicator == null) {
                break missingId;
            }
            id = R.id.replay_text;
            TextView replayText = ViewBindings.findChildViewById(view, id);
            if (replayText == null) {
                break missingId;
            }
            id = R.id.cast_button;
            ImageButton castButton = ViewBindings.findChildViewById(view, id);
            if (castButton == null) {
                break missingId;
            }
            return new OverlayPanelBinding((LinearLayout) view, rewindButton, playPauseButton, fastForwardButton, loadingIndicator, replayText, castButton);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
