package com.evtetec.media.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.evtetec.media.controls.widget.ExpandableTravelSeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed access to the views of {@code R.layout.fragment_audio_player}.
 */
public final class FragmentAudioPlayerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View playerBackplate;

    @NonNull
    public final ImageButton playerPlayPause;

    @NonNull
    public final ProgressBar playerLoading;

    @NonNull
    public final ExpandableTravelSeekBar playerSeekBar;

    @NonNull
    public final TextView playerPosition;

    @NonNull
    public final TextView playerDuration;

    private FragmentAudioPlayerBinding(@NonNull LinearLayout rootView, @NonNull View playerBackplate, @NonNull ImageButton playerPlayPause, @NonNull ProgressBar playerLoading, @NonNull ExpandableTravelSeekBar playerSeekBar, @NonNull TextView playerPosition, @NonNull TextView playerDuration) {
        this.rootView = rootView;
        this.playerBackplate = playerBackplate;
        this.playerPlayPause = playerPlayPause;
        this.playerLoading = playerLoading;
        this.playerSeekBar = playerSeekBar;
        this.playerPosition = playerPosition;
        this.playerDuration = playerDuration;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_audio_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAudioPlayerBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.player_backplate;
            View playerBackplate = ViewBindings.findChildViewById(view, id);
            if (playerBackplate == null) {
                break missingId;
            }
            id = R.id.player_play_pause;
            ImageButton playerPlayPause = ViewBindings.findChildViewById(view, id);
            if (playerPlayPause == null) {
                break missingId;
            }
            id = R.id.player_loading;
            ProgressBar playerLoading = ViewBindings.findChildViewById(view, id);
            if (playerLoading == null) {
                break missingId;
            }
            id = R.id.player_seek_bar;
            ExpandableTravelSeekBar playerSeekBar = ViewBindings.findChildViewById(view, id);
            if (playerSeekBar == null) {
                break missingId;
            }
            id = R.id.player_position;
            TextView playerPosition = ViewBindings.findChildViewById(view, id);
            if (playerPosition == null) {
                break missingId;
            }
            id = R.id.player_duration;
            TextView playerDuration = ViewBindings.findChildViewById(view, id);
            if (playerDuration == null) {
                break missingId;
            }
            return new FragmentAudioPlayerBinding((LinearLayout) view, playerBackplate, playerPlayPause, playerLoading, playerSeekBar, playerPosition, playerDuration);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
