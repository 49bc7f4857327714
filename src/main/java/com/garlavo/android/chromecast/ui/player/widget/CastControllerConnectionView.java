/*
 * Shows what is being sent to a connected cast device and, when something else is already playing,
 * asks the user how to queue the new item. `cast` fills the content area through `setContent` and
 * then either plays at once through `onPlay` or hands off to `checkTabToView`, which picks between
 * `onPlay` and `showTabToView`. `onPlay` shows the connection panel before it notifies the
 * listener. `showTabToView` shows a button per queue option, and the click handlers route to the
 * manager and to toast messages. Item art and team logos load through three `NLCastImageTask`
 * fields that are replaced on each new content and destroyed on detach. Status and progress
 * callbacks keep the loading indicator and the connection panel in step with playback.
 */
package com.garlavo.android.chromecast.ui.player.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.garlavo.android.chromecast.NLCastManager;
import com.garlavo.android.chromecast.NLCastTextProvider;
import com.garlavo.android.chromecast.R;
import com.garlavo.android.chromecast.interfaces.OnPlayNowListener;
import com.garlavo.android.chromecast.provider.NLCastImageTask;
import com.garlavo.android.chromecast.provider.NLCastProvider;
import com.garlavo.android.chromecast.utils.CastUtil;

public class CastControllerConnectionView extends CastControllerBaseView {

    private View connectionPanel;

    private View contentView, miniView, loadingView;

    private View normalRoot;

    private ImageView normalImage;

    private TextView normalName, normalDesc;

    private View teamRoot;

    private ImageView teamLeftImage;

    private TextView teamLeftName;

    private ImageView teamRightImage;

    private TextView teamRightName;

    private TextView castingToText, tabToCastText;

    private View tabToPanel;

    private View addToPlaylistImage, playNowImage, playNextImage;

    private boolean minimized;

    public CastControllerConnectionView(Context context) {
        super(context);
    }

    public CastControllerConnectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CastControllerConnectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CastControllerConnectionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * cast a provider. if it is already being cast, just show the connection view
     *
     * @param provider provider to cast
     * @param onPlayNowListener listener
     * @return if the media controller should be updated
     */
    public boolean cast(NLCastProvider provider, boolean isUserInteracted, OnPlayNowListener onPlayNowListener) {
        // When casting is not possible the listener still fires, so the caller can play locally,
        // and false tells it no controller update is needed.
        if (mCastManager == null || !mEnabledChromecast || !mCastManager.isConnected() || provider == null) {
            if (onPlayNowListener != null) {
                onPlayNowListener.onPlay();
            }
            return false;
        }

        // Content is filled in before the casting check, so both the connection panel and the
        // tab-to panel show this provider.
        setContent(provider);
        if (!mCastManager.isCasting(provider.getContentId())) {
            // The result is inverted: if the tab-to panel is shown, `checkTabToView` returns false
            // and `cast` returns true; if playback goes ahead, `cast` returns false.
            return !checkTabToView(provider, isUserInteracted, onPlayNowListener);
        } else {
            // This content id is already on the device, so the connection view is shown and the
            // listener fires without any prompt.
            onPlay(onPlayNowListener);
            return false;
        }
    }

    /**
     * check if the tab to view should be display.
     *
     * @param provider provider to cast.
     * @param forcePlay if this play performed by user. true always ignore other logic, play it now
     * @param onPlayNowListener the listener
     * @return if media controller should be updated
     */
    public boolean checkTabToView(NLCastProvider provider, boolean forcePlay, OnPlayNowListener onPlayNowListener) {
        // The guard matches the one in `cast`, but here it returns true rather than false.
        if (mCastManager == null || !mEnabledChromecast || !mCastManager.isConnected() || provider == null) {
            if (onPlayNowListener != null) {
                onPlayNowListener.onPlay();
            }
            return true;
        }

        // if forcePlay is true, play it now.
        if (forcePlay) {
            onPlay(onPlayNowListener);
            return true;
        }

        // if is casting a video, show the tab to view panel.
        // otherwise, play it now
        MediaInfo mediaInfo = mCastManager.getMediaInfo();
        // If nothing is casting, or no media info is available, there is nothing to interrupt, so
        // play proceeds at once.
        if (!mCastManager.isCastingVideo() || mediaInfo == null) {
            onPlay(onPlayNowListener);
            return true;
        } else {
            // The same content id is already playing, so no choice needs to be offered.
            if (mCastManager.isCasting(provider.getContentId())) {
                onPlay(onPlayNowListener);
                return true;
            } else {
                // Different content would replace a playing video, so the user is prompted; the
                // listener now fires only if the play-now button is clicked or `showTabToView`
                // falls back.
                showTabToView(provider, onPlayNowListener);
                return false;
            }
        }
    }

    public void hideLoading() {
        if (mCastManager == null || !mEnabledChromecast) {
            return;
        }

        hideView(loadingView);
    }

    public boolean isMinimized() {
        return minimized;
    }

    protected void onAddToQueueClicked(NLCastProvider provider) {
        if (mCastManager == null || !mEnabledChromecast) {
            return;
        }

        // Type 0 in `showMessage` produces the provider name followed by the added-to-queue text.
        mCastManager.addToQueue(provider);
        showMessage(0, provider);
    }

    @Override
    public void onConnectionChange(boolean isConnected) {
        super.onConnectionChange(isConnected);
        // The casting-to and tab-to texts depend on the current device name, so they are rebuilt
        // after each connection change, and cleared when no name is available.
        setDeviceName();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Each task field is null until that kind of content has been shown, hence the separate
        // checks.
        if (leftImageTask != null) {
            leftImageTask.destroy();
        }

        if (rightImageTask != null) {
            rightImageTask.destroy();
        }

        if (normalImageTask != null) {
            normalImageTask.destroy();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Views are looked up once after inflation; later methods null-check several of them
        // before use.
        connectionPanel = findViewById(R.id.cast_connection_panel);

        contentView = findViewById(R.id.cast_connection_content_view);

        miniView = findViewById(R.id.cast_connection_mini_view);

        loadingView = findViewById(R.id.cast_loading_view);

        normalRoot = findViewById(R.id.cast_connection_normal_root);
        normalImage = (ImageView) findViewById(R.id.cast_connection_normal_image);
        normalName = (TextView) findViewById(R.id.cast_connection_normal_name);
        normalDesc = (TextView) findViewById(R.id.cast_connection_normal_desc);

        teamRoot = findViewById(R.id.cast_connection_team_root);
        teamLeftImage = (ImageView) findViewById(R.id.cast_connection_team_left_img);
        teamLeftName = (TextView) findViewById(R.id.cast_connection_team_left_name);
        teamRightImage = (ImageView) findViewById(R.id.cast_connection_team_right_img);
        teamRightName = (TextView) findViewById(R.id.cast_connection_team_right_name);
        castingToText = (TextView) findViewById(R.id.cast_casting_to_text);

        tabToPanel = findViewById(R.id.cast_connection_tab_to_panel);
        tabToCastText = (TextView) findViewById(R.id.cast_tab_to_cast);
        addToPlaylistImage = findViewById(R.id.cast_btn_add_to_playlist_img);
        playNowImage = findViewById(R.id.cast_btn_play_now_img);
        playNextImage = findViewById(R.id.cast_btn_play_next_img);

        CastUtil.setText(this, R.id.cast_connection_team_vs, R.string.nl_cast_vs);

        // Setting the device name here gives the texts a value before any connection change
        // arrives.
        setDeviceName();
    }

    @Override
    public void onMetadataUpdated() {
        super.onMetadataUpdated();
    }

    protected void onPlay(OnPlayNowListener onPlayNowListener) {
        // The connection panel is shown first, so the UI has already switched away from the tab-to
        // panel when the listener starts playback.
        showConnectionView();
        if (onPlayNowListener != null) {
            onPlayNowListener.onPlay();
        }
    }

    protected void onPlayNextClicked(NLCastProvider provider) {
        if (mCastManager == null || !mEnabledChromecast) {
            return;
        }

        // Type 2 in `showMessage` prefixes the provider name to the play-next text.
        mCastManager.playNext(provider);
        showMessage(2, provider);
    }

    protected void onPlayNowClicked(NLCastProvider provider, OnPlayNowListener onPlayNowListener) {
        if (mCastManager == null || !mEnabledChromecast) {
            return;
        }

        // Unlike the queue actions, this path makes no manager call; starting playback is left to
        // the listener.
        onPlay(onPlayNowListener);
        showMessage(1, provider);
    }

    @Override
    public void onProgressUpdated(long progress, long duration) {
        super.onProgressUpdated(progress, duration);

        // A progress update for the current video switches the view back to the connection panel,
        // for example after a tab-to prompt.
        if (isCastingCurrentVideo()) {
            showConnectionView();
        }
    }

    @Override
    public void onStatusUpdated() {
        super.onStatusUpdated();
        // The loading view is visible only while the player reports buffering; it is also hidden
        // when the manager is null or casting is disabled.
        if (mCastManager != null && mEnabledChromecast
                && MediaStatus.PLAYER_STATE_BUFFERING == mCastManager.getPlaybackStatus()) {
            showView(loadingView);
        } else {
            hideView(loadingView);
        }
    }

    public void setContent(NLCastProvider provider) {
        if (mCastManager == null || provider == null || !mEnabledChromecast) {
            return;
        }

        // For games, `isSportHomeFirst` decides which team goes on the left. When it is false, the
        // away logo and name fill the left slot and the home team fills the right.
        if (provider.isGame()) {
            String homeLogo = provider.isSportHomeFirst() ? provider.getHomeTeamLogo() : provider.getAwayTeamLogo();

            String homeName = provider.isSportHomeFirst() ? provider.getHomeTeamName() : provider.getAwayTeamName();

            String awayLogo = provider.isSportHomeFirst() ? provider.getAwayTeamLogo() : provider.getHomeTeamLogo();

            String awayName = provider.isSportHomeFirst() ? provider.getAwayTeamName() : provider.getHomeTeamName();

            setTeamLogo(homeLogo, awayLogo);
            if (teamLeftName != null) {
                // A null team name is shown as empty text rather than passed through.
                teamLeftName.setText(homeName == null ? "" : homeName);
            }

            if (teamRightName != null) {
                teamRightName.setText(awayName == null ? "" : awayName);
            }

            showView(teamRoot);
            hideView(normalRoot);
        } else {
            if (normalName != null) {
                normalName.setText(provider.getName() == null ? "" : provider.getName());
            }

            if (normalDesc != null) {
                normalDesc.setText(provider.getDescription() == null ? "" : provider.getDescription());
            }

            // The old art is cleared and the previous task destroyed before a new one starts, so
            // only one normal-image task is held at a time.
            normalImage.setImageDrawable(null);
            if (normalImage != null) {
                if (normalImageTask != null) {
                    normalImageTask.destroy();
                }

                normalImageTask = new NLCastImageTask(getContext(), provider.getImage(), normalImageListener);
                normalImageTask.execute();
            }

            // Exactly one of the two layouts is left visible; the game branch does the reverse.
            showView(normalRoot);
            hideView(teamRoot);
        }
    }

    public void setDeviceName() {
        if (mCastManager == null || !mEnabledChromecast) {
            return;
        }

        String deviceName = mCastManager.getDeviceName();
        // With a name, each label from `NLCastTextProvider` gets a space and the device name
        // appended; a null or empty name clears both texts.
        if (!TextUtils.isEmpty(deviceName)) {
            String text = NLCastTextProvider.getInstance().getString(getContext(), R.string.nl_cast_castingto);
            text += " " + deviceName;
            CastUtil.setText(castingToText, text);

            text = NLCastTextProvider.getInstance().getString(getContext(), R.string.nl_cast_tabtocast);
            text += " " + deviceName;
            CastUtil.setText(tabToCastText, text);
        } else {
            CastUtil.setText(castingToText, null);
            CastUtil.setText(tabToCastText, null);
        }
    }

    public void setMinimized(boolean minimized) {
        // The flag is stored even when casting is disabled, so `isMinimized` reports the last
        // requested state.
        this.minimized = minimized;

        if (!mEnabledChromecast) {
            return;
        }

        if (minimized) {
            // The mini and full content views are swapped so that only one of them is visible.
            showView(miniView);
            hideView(contentView);
        } else {
            showView(contentView);
            hideView(miniView);
        }
    }

    protected void setTeamLogo(String homeLogo, String awayLogo) {
        if (mCastManager == null || !mEnabledChromecast) {
            return;
        }

        if (teamLeftImage != null) {
            // Each side clears its image, destroys its previous task and starts a new one; a null
            // bitmap result shows the team placeholder.
            teamLeftImage.setImageDrawable(null);

            if (leftImageTask != null) {
                leftImageTask.destroy();
            }
            leftImageTask = new NLCastImageTask(getContext(), homeLogo, leftImageListener);
            leftImageTask.execute();
        }

        if (teamRightImage != null) {
            teamRightImage.setImageDrawable(null);

            if (rightImageTask != null) {
                rightImageTask.destroy();
            }
            rightImageTask = new NLCastImageTask(getContext(), awayLogo, rightImageListener);
            rightImageTask.execute();
        }
    }

    public void showConnectionView() {
        if (!mEnabledChromecast || mCastManager == null) {
            return;
        }

        // The whole view is shown with the connection panel in place of the tab-to panel.
        // `onStatusUpdated` then syncs the loading indicator with the current playback state.
        showView(CastControllerConnectionView.this);
        hideView(tabToPanel);
        showView(connectionPanel);

        onStatusUpdated();
    }

    public void showLoading() {
        if (mCastManager == null || !mEnabledChromecast) {
            return;
        }

        // The whole view is made visible as well, since the loading view sits inside it.
        showView(CastControllerConnectionView.this);
        showView(loadingView);
    }

    /**
     * Type 0 gives name plus added-to-queue text, 1 gives the play-now text alone, 2 gives name
     * plus play-next text; any other value returns without a toast.
     */
    protected void showMessage(int type, NLCastProvider castProvider) {
        if (mCastManager == null || castProvider == null ||!mEnabledChromecast) {
            return;
        }

        String message = null;
        switch (type) {
            case 0: // queue
                String text = mCastManager.getString(R.string.nl_cast_addedtoqueue);
                message = castProvider.getName() + " " + text;
                break;

            case 1: // play now
                message = mCastManager.getString(R.string.nl_cast_queueplaynow);
                break;

            case 2: // play next
                text = mCastManager.getString(R.string.nl_cast_queueplaynext);
                message = castProvider.getName() + " " + text;
                break;

            default:
                return;
        }
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void showTabToView(final NLCastProvider provider, final OnPlayNowListener onPlayNowListener) {
        if (!mEnabledChromecast || mCastManager == null) {
            return;
        }

        showView(CastControllerConnectionView.this);
        hideView(connectionPanel);
        showView(tabToPanel);

        // All three buttons are hidden first, so only the buttons listed in the status array below
        // end up visible.
        addToPlaylistImage.setVisibility(GONE);
        playNowImage.setVisibility(GONE);
        playNextImage.setVisibility(GONE);

        NLCastManager.QueueButton[] s = null;
        // With the playlist disabled, the only option offered is play now.
        if (mCastManager.isEnablePlaylist()) {
            s = mCastManager.getQueueButtonStatus();
        } else {
            s = new NLCastManager.QueueButton[] { NLCastManager.QueueButton.PLAY_NOW };
        }

        // With no provider or no buttons to show, the listener is called directly so playback is
        // not left waiting on a prompt.
        if (provider == null || s == null || s.length <= 0) {
            if (onPlayNowListener != null) {
                onPlayNowListener.onPlay();
            }
            return;
        }

        // Each listed status shows its button and binds a click handler that captures this
        // provider and listener; unmatched values are skipped, and a repeated status just rebinds
        // the same button.
        for (NLCastManager.QueueButton status : s) {
            if (NLCastManager.QueueButton.ADD_TO_QUEUE == status) {
                addToPlaylistImage.setVisibility(VISIBLE);
                addToPlaylistImage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAddToQueueClicked(provider);
                    }
                });
            } else if (NLCastManager.QueueButton.PLAY_NOW == status) {
                playNowImage.setVisibility(VISIBLE);
                playNowImage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPlayNowClicked(provider, onPlayNowListener);
                    }
                });
            } else if (NLCastManager.QueueButton.PLAY_NEXT == status) {
                playNextImage.setVisibility(VISIBLE);
                playNextImage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPlayNextClicked(provider);
                    }
                });
            }
        }
    }

    /**
     * Task for the left team logo, replaced by `setTeamLogo` and destroyed on detach.
     */
    private NLCastImageTask leftImageTask;

    /**
     * A null bitmap means no logo was loaded, so the team placeholder is shown instead.
     */
    private final NLCastImageTask.OnImageLoadedListener leftImageListener = new NLCastImageTask.OnImageLoadedListener() {
        @Override
        public void onImageLoaded(Bitmap bitmap) {
            if (bitmap != null) {
                teamLeftImage.setImageBitmap(bitmap);
            } else {
                teamLeftImage.setImageResource(R.drawable.cast_icon_controller_dialog_team_placeholder);
            }
        }
    };

    /**
     * Task for the right team logo, managed the same way as the left one.
     */
    private NLCastImageTask rightImageTask;

    private final NLCastImageTask.OnImageLoadedListener rightImageListener = new NLCastImageTask.OnImageLoadedListener() {
        @Override
        public void onImageLoaded(Bitmap bitmap) {
            if (bitmap != null) {
                teamRightImage.setImageBitmap(bitmap);
            } else {
                teamRightImage.setImageResource(R.drawable.cast_icon_controller_dialog_team_placeholder);
            }
        }
    };

    /**
     * Task for the single-item art, replaced by `setContent` and destroyed on detach.
     */
    private NLCastImageTask normalImageTask;

    /**
     * A null bitmap falls back to the album-art placeholder.
     */
    private final NLCastImageTask.OnImageLoadedListener normalImageListener = new NLCastImageTask.OnImageLoadedListener() {
        @Override
        public void onImageLoaded(Bitmap bitmap) {
            if (bitmap != null) {
                normalImage.setImageBitmap(bitmap);
            } else {
                normalImage.setImageResource(R.drawable.cast_album_art_placeholder);
            }
        }
    };
}
