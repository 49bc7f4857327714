package databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.SubtitleView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Typed access to the views of {@code R.layout.fragment_video_player}.
 */
public final class FragmentVideoPlayerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SurfaceView videoPlayerSurface;

    @NonNull
    public final View playerBackground;

    @NonNull
    public final BannerBinding banner;

    @NonNull
    public final MaterialCardView bannerCard;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final TextView label;

    @NonNull
    public final SettingsLayoutBinding settingsLayout;

    @NonNull
    public final OverlayPanelBinding overlayPanel;

    @NonNull
    public final SubtitleView subtitleView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final TopBarBinding topBar;

    @NonNull
    public final BottomBarBinding bottomBar;

    @NonNull
    public final MaterialButton learnMoreButton;

    @NonNull
    public final ThumbnailBinding thumbnail;

    @NonNull
    public final TextView castingText;

    private FragmentVideoPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull SurfaceView videoPlayerSurface, @NonNull View playerBackground, @NonNull BannerBinding banner, @NonNull MaterialCardView bannerCard, @NonNull FrameLayout frameContainer, @NonNull TextView label, @NonNull SettingsLayoutBinding settingsLayout, @NonNull OverlayPanelBinding overlayPanel, @NonNull SubtitleView subtitleView, @NonNull FrameLayout adContainer, @NonNull TopBarBinding topBar, @NonNull BottomBarBinding bottomBar, @NonNull MaterialButton learnMoreButton, @NonNull ThumbnailBinding thumbnail, @NonNull TextView castingText) {
        this.rootView = rootView;
        this.videoPlayerSurface = videoPlayerSurface;
        this.playerBackground = playerBackground;
        this.banner = banner;
        this.bannerCard = bannerCard;
        this.frameContainer = frameContainer;
        this.label = label;
        this.settingsLayout = settingsLayout;
        this.overlayPanel = overlayPanel;
        this.subtitleView = subtitleView;
        this.adContainer = adContainer;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.learnMoreButton = learnMoreButton;
        this.thumbnail = thumbnail;
        this.castingText = castingText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_video_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoPlayerBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.video_player_surface;
            SurfaceView videoPlayerSurface = ViewBindings.findChildViewById(view, id);
            if (videoPlayerSurface == null) {
                break missingId;
            }
            id = R.id.player_background;
            View playerBackground = ViewBindings.findChildViewById(view, id);
            if (playerBackground == null) {
                break missingId;
            }
            id = R.id.banner;
            View bannerView = ViewBindings.findChildViewById(view, id);
            if (bannerView == null) {
                break missingId;
            }
            BannerBinding banner = BannerBinding.bind(bannerView);
            id = R.id.banner_card;
            MaterialCardView bannerCard = ViewBindings.findChildViewById(view, id);
            if (bannerCard == null) {
                break missingId;
            }
            id = R.id.frame_container;
            FrameLayout frameContainer = ViewBindings.findChildViewById(view, id);
            if (frameContainer == null) {
                break missingId;
            }
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(view, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.settings_layout;
            View settingsLayoutView = ViewBindings.findChildViewById(view, id);
            if (settingsLayoutView == null) {
                break missingId;
            }
            SettingsLayoutBinding settingsLayout = SettingsLayoutBinding.bind(settingsLayoutView);
            id = R.id.overlay_panel;
            View overlayPanelView = ViewBindings.findChildViewById(view, id);
            if (overlayPanelView == null) {
                break missingId;
            }
            OverlayPanelBinding overlayPanel = OverlayPanelBinding.bind(overlayPanelView);
            id = R.id.subtitle_view;
            SubtitleView subtitleView = ViewBindings.findChildViewById(view, id);
            if (subtitleView == null) {
                break missingId;
            }
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(view, id);
            if (adContainer == null) {
                break missingId;
            }
            id = R.id.top_bar;
            View topBarView = ViewBindings.findChildViewById(view, id);
            if (topBarView == null) {
                break missingId;
            }
            TopBarBinding topBar = TopBarBinding.bind(topBarView);
            id = R.id.bottom_bar;
            View bottomBarView = ViewBindings.findChildViewById(view, id);
            if (bottomBarView == null) {
                break missingId;
            }
            BottomBarBinding bottomBar = BottomBarBinding.bind(bottomBarView);
            id = R.id.learn_more_button;
            MaterialButton learnMoreButton = ViewBindings.findChildViewById(view, id);
            if (learnMoreButton == null) {
                break missingId;
            }
            id = R.id.thumbnail;
            View thumbnailView = ViewBindings.findChildViewById(view, id);
            if (thumbnailView == null) {
                break missingId;
            }
            ThumbnailBinding thumbnail = ThumbnailBinding.bind(thumbnailView);
            id = R.id.casting_text;
            TextView castingText = ViewBindings.findChildViewById(view, id);
            if (castingText == null) {
                break missingId;
            }
            return new FragmentVideoPlayerBinding((ConstraintLayout) view, videoPlayerSurface, playerBackground, banner, bannerCard, frameContainer, label, settingsLayout, overlayPanel, subtitleView, adContainer, topBar, bottomBar, learnMoreButton, thumbnail, castingText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
