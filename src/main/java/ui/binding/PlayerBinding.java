/*
 * Holds the views of the player layout, inflated from VideoPlayerLayouts.player or bound to an
 * existing view. The inflate method creates the view tree and then calls bind, which looks up 22
 * direct children by ID in a fixed nested order. Eight of those children are handed straight to
 * their own binding classes' bind methods, and the resulting nested bindings are kept as fields.
 * The root is stored both privately for getRoot and publicly as containerLayout. A missing child
 * at any level stops construction with an exception, so a returned instance never has a null
 * field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.SubtitleView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import audio.AudioPlayerSessionComponent;
import player.fragments.VideoPlayerIds;
import player.VideoPlayerLayouts;

/**
 * A view binding class for the layout inflated by {@link #inflate}.
 */
public final class PlayerBinding implements ViewBinding {

    /**
     * The root view of the layout, which is a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MaterialCardView cardView;

    /**
     * This field holds the ControlsBinding built from the child with ID playerBrightnessPanel, not
     * the raw view.
     */
    @NonNull
    public final ControlsBinding brightnessPanel;

    @NonNull
    public final HeaderIconBinding headerPanel;

    /**
     * This is the result of AudioPlayerSessionComponent.bind applied to the child with ID
     * playerControls.
     */
    @NonNull
    public final AudioPlayerSessionComponent controlsLayout;

    @NonNull
    public final MessageBinding infoPanel;

    @NonNull
    public final ValueRowBinding bottomBar;

    @NonNull
    public final OverlayBinding overlayPanel;

    /**
     * This field holds the DeviceTextSettingsItem built from the child with ID playerTracksPanel.
     */
    @NonNull
    public final DeviceTextSettingsItem tracksPanel;

    /**
     * This field holds the DimIconBinding built from the child with ID playerSeekPanel. Its three
     * views are reached through this object.
     */
    @NonNull
    public final DimIconBinding seekPanel;

    @NonNull
    public final VolumePanelBinding volumePanel;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final View backgroundView;

    /**
     * The last child looked up by bind, so it is checked only after all 21 earlier lookups
     * succeeded.
     */
    @NonNull
    public final SurfaceView surfaceView;

    @NonNull
    public final CircularProgressIndicator loadingIndicator;

    @NonNull
    public final CircularProgressIndicator bufferIndicator;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * The subtitle view that displays subtitle content.
     */
    @NonNull
    public final SubtitleView subtitleView;

    @NonNull
    public final ImageView thumbnailView;

    /**
     * The root view again, as a public field.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final Guideline startGuide;

    @NonNull
    public final Guideline endGuide;

    /**
     * Parameters are positional, and several share a type. root and containerLayout are both
     * ConstraintLayout, the two progress indicators are CircularProgressIndicator, and startGuide
     * and endGuide are Guideline. Swapping any such pair in the call from bind compiles but binds
     * the wrong view.
     */
    private PlayerBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialCardView cardView,
            @NonNull ControlsBinding brightnessPanel,
            @NonNull HeaderIconBinding headerPanel,
            @NonNull AudioPlayerSessionComponent controlsLayout,
            @NonNull MessageBinding infoPanel,
            @NonNull ValueRowBinding bottomBar,
            @NonNull OverlayBinding overlayPanel,
            @NonNull DeviceTextSettingsItem tracksPanel,
            @NonNull DimIconBinding seekPanel,
            @NonNull VolumePanelBinding volumePanel,
            @NonNull MaterialTextView titleText,
            @NonNull Barrier barrier,
            @NonNull View backgroundView,
            @NonNull SurfaceView surfaceView,
            @NonNull CircularProgressIndicator loadingIndicator,
            @NonNull CircularProgressIndicator bufferIndicator,
            @NonNull FrameLayout frameContainer,
            @NonNull SubtitleView subtitleView,
            @NonNull ImageView thumbnailView,
            @NonNull ConstraintLayout containerLayout,
            @NonNull MaterialButton actionButton,
            @NonNull Guideline startGuide,
            @NonNull Guideline endGuide) {
        // Assignment order differs from parameter order, but each parameter goes to the field of
        // the same name, so the order of these lines has no effect.
        this.root = root;
        this.brightnessPanel = brightnessPanel;
        this.headerPanel = headerPanel;
        this.controlsLayout = controlsLayout;
        this.infoPanel = infoPanel;
        this.bottomBar = bottomBar;
        this.overlayPanel = overlayPanel;
        this.tracksPanel = tracksPanel;
        this.seekPanel = seekPanel;
        this.volumePanel = volumePanel;
        this.titleText = titleText;
        this.barrier = barrier;
        this.backgroundView = backgroundView;
        this.surfaceView = surfaceView;
        this.loadingIndicator = loadingIndicator;
        this.bufferIndicator = bufferIndicator;
        this.subtitleView = subtitleView;
        this.thumbnailView = thumbnailView;
        this.containerLayout = containerLayout;
        this.cardView = cardView;
        this.frameContainer = frameContainer;
        this.actionButton = actionButton;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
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
    public static PlayerBinding bind(@NonNull View view) {
        // Lookup order is background, frame, card, controls, barrier, title, header, bottom bar,
        // info panel, action button, start guide, loading, buffer, overlay, end guide, tracks,
        // subtitles, seek, volume, brightness, thumbnail, surface. Each step reassigns id before
        // searching, so the first null result leaves id on that view.
        int id = VideoPlayerIds.playerBackground;
        View backgroundView = ViewBindings.findChildViewById(view, id);
        if (backgroundView != null) {

            id = VideoPlayerIds.playerFrameContainer;
            FrameLayout frameContainer = ViewBindings.findChildViewById(view, id);
            if (frameContainer != null) {

                id = VideoPlayerIds.playerCard;
                MaterialCardView cardView = ViewBindings.findChildViewById(view, id);
                if (cardView != null) {

                    id = VideoPlayerIds.playerControls;
                    View controlsPanel = ViewBindings.findChildViewById(view, id);
                    if (controlsPanel != null) {
                        // Nested bindings are created as soon as their container is found, before
                        // later siblings are checked. If a nested bind throws for a view inside
                        // its panel, that exception surfaces and no later top-level ID is checked.
                        AudioPlayerSessionComponent controlsLayout = AudioPlayerSessionComponent.bind(controlsPanel);

                        id = VideoPlayerIds.playerBarrier;
                        Barrier barrier = ViewBindings.findChildViewById(view, id);
                        if (barrier != null) {

                            id = VideoPlayerIds.playerTitle;
                            MaterialTextView titleText = ViewBindings.findChildViewById(view, id);
                            if (titleText != null) {

                                id = VideoPlayerIds.playerHeader;
                                View topBar = ViewBindings.findChildViewById(view, id);
                                if (topBar != null) {
                                    // HeaderIconBinding.bind can throw its own
                                    // NullPointerException, naming a view inside the header. That
                                    // happens before the bottom bar and everything after it are
                                    // looked up.
                                    HeaderIconBinding headerIcon = HeaderIconBinding.bind(topBar);

                                    id = VideoPlayerIds.playerBottomBar;
                                    View bottomBar = ViewBindings.findChildViewById(view, id);
                                    if (bottomBar != null) {
                                        ValueRowBinding valueRow = ValueRowBinding.bind(bottomBar);

                                        id = VideoPlayerIds.playerInfoPanel;
                                        View infoPanel = ViewBindings.findChildViewById(view, id);
                                        if (infoPanel != null) {
                                            MessageBinding messageView = MessageBinding.bind(infoPanel);

                                            id = VideoPlayerIds.playerActionButton;
                                            MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
                                            if (actionButton != null) {

                                                id = VideoPlayerIds.playerStartGuide;
                                                Guideline startGuide = ViewBindings.findChildViewById(view, id);
                                                if (startGuide != null) {

                                                    id = VideoPlayerIds.playerLoadingIndicator;
                                                    CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(view, id);
                                                    if (loadingIndicator != null) {

                                                        id = VideoPlayerIds.playerBufferIndicator;
                                                        CircularProgressIndicator bufferIndicator = ViewBindings.findChildViewById(view, id);
                                                        if (bufferIndicator != null) {

                                                            id = VideoPlayerIds.playerOverlayPanel;
                                                            View overlayPanel = ViewBindings.findChildViewById(view, id);
                                                            if (overlayPanel != null) {
                                                                // OverlayBinding.bind checks seven views inside the
                                                                // overlay panel here. Any absence there aborts the
                                                                // whole player binding.
                                                                OverlayBinding overlayIcon = OverlayBinding.bind(overlayPanel);

                                                                id = VideoPlayerIds.playerEndGuide;
                                                                Guideline endGuide = ViewBindings.findChildViewById(view, id);
                                                                if (endGuide != null) {

                                                                    id = VideoPlayerIds.playerTracksPanel;
                                                                    View tracksPanel = ViewBindings.findChildViewById(view, id);
                                                                    if (tracksPanel != null) {
                                                                        DeviceTextSettingsItem trackSettings = DeviceTextSettingsItem.bind(tracksPanel);

                                                                        id = VideoPlayerIds.playerSubtitles;
                                                                        SubtitleView subtitleView = ViewBindings.findChildViewById(view, id);
                                                                        if (subtitleView != null) {

                                                                            id = VideoPlayerIds.playerSeekPanel;
                                                                            View seekPanel = ViewBindings.findChildViewById(view, id);
                                                                            if (seekPanel != null) {
                                                                                // DimIconBinding.bind requires the seek panel to be
                                                                                // a ConstraintLayout with its three children.
                                                                                // Otherwise it throws here, before the volume panel
                                                                                // is looked up.
                                                                                DimIconBinding seekIcon = DimIconBinding.bind(seekPanel);

                                                                                id = VideoPlayerIds.playerVolumePanel;
                                                                                View volumePanel = ViewBindings.findChildViewById(view, id);
                                                                                if (volumePanel != null) {
                                                                                    VolumePanelBinding volumeIcon = VolumePanelBinding.bind(volumePanel);

                                                                                    id = VideoPlayerIds.playerBrightnessPanel;
                                                                                    View brightnessPanel = ViewBindings.findChildViewById(view, id);
                                                                                    if (brightnessPanel != null) {
                                                                                        ControlsBinding brightnessControls = ControlsBinding.bind(brightnessPanel);

                                                                                        // The cast happens after twenty lookups succeed. A
                                                                                        // root of another type fails with ClassCastException
                                                                                        // at this point, while a missing earlier child still
                                                                                        // reports the NullPointerException first.
                                                                                        ConstraintLayout root = (ConstraintLayout) view;

                                                                                        id = VideoPlayerIds.playerThumbnail;
                                                                                        ImageView thumbnailView = ViewBindings.findChildViewById(view, id);
                                                                                        if (thumbnailView != null) {

                                                                                            id = VideoPlayerIds.playerSurface;
                                                                                            SurfaceView surfaceView = ViewBindings.findChildViewById(view, id);
                                                                                            if (surfaceView != null) {
                                                                                                // root is passed twice, as the private root and as
                                                                                                // containerLayout, so getRoot() and containerLayout
                                                                                                // always return the same view.
                                                                                                return new PlayerBinding(root, cardView, brightnessControls, headerIcon, controlsLayout,
                                                                                                        messageView, valueRow, overlayIcon, trackSettings, seekIcon, volumeIcon, titleText, barrier,
                                                                                                        backgroundView, surfaceView, loadingIndicator, bufferIndicator, frameContainer, subtitleView,
                                                                                                        thumbnailView, root, actionButton, startGuide, endGuide);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any top-level lookup returned null; id then holds that child's ID.
        // getResourceName turns it into the "package:type/entry" form for the message and throws
        // Resources.NotFoundException if the ID has no resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates a new instance of this class.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent The parent view that the inflated view will be attached to.
     * @param attachToParent Whether the inflated view should be attached to the parent view.
     * @return The created instance.
     */
    @NonNull
    public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout parameters from a non-null
        // parent without attaching the view yet. Attachment is left to the explicit step below.
        View root = inflater.inflate(VideoPlayerLayouts.player, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is added to the parent before binding. If bind then throws for a missing child,
        // the view stays attached to the parent.
        return bind(root);
    }
}
