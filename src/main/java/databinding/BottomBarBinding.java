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
import com.evtetec.media.controls.widget.ExpandableTravelSeekBar;

/**
 * Typed access to the views of {@code R.layout.bottom_bar}.
 */
public final class BottomBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ExpandableTravelSeekBar seekBar;

    @NonNull
    public final TextView currentTime;

    @NonNull
    public final TextView remainingTime;

    @NonNull
    public final ImageView liveIndicator;

    @NonNull
    public final TextView liveText;

    @NonNull
    public final LinearLayout errorContainer;

    @NonNull
    public final TextView errorTitle;

    @NonNull
    public final TextView errorMessage;

    @NonNull
    public final TextView errorCode;

    @NonNull
    public final ImageButton errorReplayButton;

    private BottomBarBinding(@NonNull LinearLayout rootView, @NonNull ExpandableTravelSeekBar seekBar, @NonNull TextView currentTime, @NonNull TextView remainingTime, @NonNull ImageView liveIndicator, @NonNull TextView liveText, @NonNull LinearLayout errorContainer, @NonNull TextView errorTitle, @NonNull TextView errorMessage, @NonNull TextView errorCode, @NonNull ImageButton errorReplayButton) {
        this.rootView = rootView;
        this.seekBar = seekBar;
        this.currentTime = currentTime;
        this.remainingTime = remainingTime;
        this.liveIndicator = liveIndicator;
        this.liveText = liveText;
        this.errorContainer = errorContainer;
        this.errorTitle = errorTitle;
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
        this.errorReplayButton = errorReplayButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomBarBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.seek_bar;
            ExpandableTravelSeekBar seekBar = ViewBindings.findChildViewById(view, id);
            if (seekBar == null) {
                break missingId;
            }
            id = R.id.current_time;
            TextView currentTime = ViewBindings.findChildViewById(view, id);
            if (currentTime == null) {
                break missingId;
            }
            id = R.id.remaining_time;
            TextView remainingTime = ViewBindings.findChildViewById(view, id);
            if (remainingTime == null) {
                break missingId;
            }
            id = R.id.live_indicator;
            ImageView liveIndicator = ViewBindings.findChildViewById(view, id);
            if (liveIndicator == null) {
                break missingId;
            }
            id = R.id.live_text;
            TextView liveText = ViewBindings.findChildViewById(view, id);
            if (liveText == null) {
                break missingId;
            }
            id = R.id.error_container;
            LinearLayout errorContainer = ViewBindings.findChildViewById(view, id);
            if (errorContainer == null) {
                break missingId;
            }
            id = R.id.error_title;
            TextView errorTitle = ViewBindings.findChildViewById(view, id);
            if (errorTitle == null) {
                break missingId;
            }
            id = R.id.error_message;
            TextView errorMessage = ViewBindings.findChildViewById(view, id);
            if (errorMessage == null) {
                break missingId;
            }
            id = R.id.error_code;
            TextView errorCode = ViewBindings.findChildViewById(view, id);
            if (errorCode == null) {
                break missingId;
            }
            id = R.id.error_replay_button;
            ImageButton errorReplayButton = ViewBindings.findChildViewById(view, id);
            if (errorReplayButton == null) {
                break missingId;
            }
            return new BottomBarBinding((LinearLayout) view, seekBar, currentTime, remainingTime, liveIndicator, liveText, errorContainer, errorTitle, errorMessage, errorCode, errorReplayButton);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
