/*
 * Video controller view that hands audio, subtitle, closed-caption and media-connection handling
 * to a cast receiver while the cast manager is connected and casting is enabled, and uses the base
 * controller otherwise. updateRemoteData builds paired lists of IdLanguage entries and
 * NLCastMediaTrack objects from the manager, matched by index, and the getters and switch methods
 * read those lists. Attaching to a window registers a connection listener and a receiver callback
 * that keep the lists fresh. Detaching removes both and clears the connection. The chosen media
 * connection is kept in a field and handed to the base only while casting is enabled. The chosen
 * subtitle id is stored in shared preferences and restored in onPrepared.
 */
package com.garlavo.android.chromecast.nlplayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.garlavo.android.chromecast.NLCast;
import com.garlavo.android.chromecast.NLCastManager;
import com.garlavo.android.chromecast.R;
import com.garlavo.android.chromecast.interfaces.OnCastConnectionChangeListener;
import com.garlavo.android.chromecast.interfaces.OnPlayNowListener;
import com.garlavo.android.chromecast.provider.NLCastMediaTrack;
import com.garlavo.android.chromecast.provider.NLCastProvider;
import com.garlavo.android.chromecast.ui.player.widget.CastControllerConnectionView;
import com.garlavo.android.chromecast.ui.widget.NLMediaRouteButton;
import com.garlavo.android.chromecast.utils.CastUtil;
import com.garlavo.media.control.MediaConfigurator;
import com.garlavo.media.control.MediaConnection;
import com.garlavo.media.control.MediaRequest;
import com.garlavo.media.control.impl.CommonVideoController;
import com.garlavo.media.core.DataType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class NLCastCommonVideoController extends CommonVideoController {

    /**
     * A role in this set is not used as a label by trackLabel, which then falls back to the
     * language name.
     */
    private static final Set<String> subtitleRoles = new HashSet<>(Arrays.asList("caption", "subtitle", "main",
            "alternate", "supplementary", "commentary", "dub"));
    /**
     * Two-letter ISO 639 codes known to the platform; a role that equals one is shown as that
     * language's English name.
     */
    private static final Set<String> isoLanguages = new HashSet<>(Arrays.asList(Locale.getISOLanguages()));

    /**
     * Read from NLCast in each constructor and possibly null, so each method checks it before use.
     */
    private final NLCastManager castManager;
    /**
     * Effective flag, true only when casting was requested and the manager exists and reports
     * isEnable; setEnabledChromecast recomputes it.
     */
    private boolean chromecastEnabled;
    /**
     * Remembered so open can reapply it to the base controller before each media open while
     * casting.
     */
    private boolean keepControlBar;
    /**
     * Connection last given to setMediaConnection; while casting is disabled the base controller
     * does not hold it.
     */
    private MediaConnection connection;
    private NLMediaRouteButton castButton;
    private ViewGroup castButtonPanel;
    private int castBtnColor;

    /**
     * Paired lists: entry i of subtitles describes track i of subtitleTracks, and the audio lists
     * are paired the same way, which findTrackFor relies on.
     */
    private List<DataType.IdLanguage> subtitles;
    private List<NLCastMediaTrack> subtitleTracks;
    private DataType.IdLanguage currentSubtitle;
    private List<DataType.IdLanguage> audioStreams;
    private List<NLCastMediaTrack> audioTracks;
    private DataType.IdLanguage currentAudioStream;

    private CastControllerConnectionView connectionView;

    /**
     * Adds the receiver callback on connect and removes it on disconnect; without a remote media
     * client it returns before doing either.
     */
    private final OnCastConnectionChangeListener connectionChangeListener = new OnCastConnectionChangeListener() {
        @Override
        public void onConnectionChange(boolean connected) {
            if (castManager == null || castManager.getRemoteMediaClient() == null) return;
            if (connected) {
                addRemoteCallback();
            } else {
                removeRemoteCallback();
            }
        }
    };

    /**
     * Any metadata or status change from the receiver rebuilds the track lists.
     */
    private final RemoteMediaClient.Callback remoteCallback = new RemoteMediaClient.Callback() {
        @Override
        public void onMetadataUpdated() {
            super.onMetadataUpdated();
            updateRemoteData();
        }

        @Override
        public void onStatusUpdated() {
            super.onStatusUpdated();
            updateRemoteData();
        }
    };

    /**
     * Each of the three constructors reads the manager and derives the flag and button color the
     * same way, using white when there is no manager.
     */
    public NLCastCommonVideoController(Context context) {
        super(context);

        castManager = NLCast.getManager();
        chromecastEnabled = castManager != null && castManager.isEnable();
        castBtnColor = castManager == null ? Color.WHITE : castManager.getCastButtonColor();
    }

    public NLCastCommonVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);

        castManager = NLCast.getManager();
        chromecastEnabled = castManager != null && castManager.isEnable();
        castBtnColor = castManager == null ? Color.WHITE : castManager.getCastButtonColor();
    }

    public NLCastCommonVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        castManager = NLCast.getManager();
        chromecastEnabled = castManager != null && castManager.isEnable();
        castBtnColor = castManager == null ? Color.WHITE : castManager.getCastButtonColor();
    }

    /**
     * A track with a language gets that language's hash, so two "en" tracks share one id and
     * findTrackFor resolves both to the first; otherwise the hash of name, role and language
     * joined, where a null part adds the text "null".
     */
    private int trackId(NLCastMediaTrack track) {
        if (track == null) return -1;

        if (!TextUtils.isEmpty(track.getLanguage())) {
            return track.getLanguage().hashCode();
        }

        return (track.getName() + track.getRole() + track.getLanguage()).hashCode();
    }

    /**
     * @param idLanguage  key
     * @param ids sourceKey
     * @param tracks targetValue
     * @return targetValue.get(sourceKey.indexOf(key))
     */
    private NLCastMediaTrack findTrackFor(DataType.IdLanguage idLanguage, List<DataType.IdLanguage> ids,
                                          List<NLCastMediaTrack> tracks) {
        // Returns null for a missing key or an empty list, and also when the matching index lies
        // past the end of tracks.
        if (idLanguage == null || ids == null || ids.isEmpty() || tracks == null || tracks.isEmpty()) {
            return null;
        }

        // Ids are compared only, the first match wins, and its position i selects the track from
        // the paired list.
        for (int i = 0; i < ids.size(); i++) {
            if (idLanguage.id == ids.get(i).id) {
                return i >= tracks.size() ? null : tracks.get(i);
            }
        }
        return null;
    }

    private void addRemoteCallback() {
        if (castManager != null) {
            castManager.addCallback(remoteCallback);
        }
    }

    /**
     * One key in a private preference file shared by every instance; commit writes synchronously
     * and its result is ignored.
     */
    private void saveSubtitleId(int id) {
        Context context = getContext();
        if (context == null) return;
        SharedPreferences sp = context.getSharedPreferences("NL_CAST_PLAYER_SHARE", Context.MODE_PRIVATE);
        sp.edit().putInt("subtitle", id).commit();
    }

    /**
     * Returns 0 when nothing was saved or there is no context; onPrepared treats 0 as no saved
     * choice.
     */
    private int getLastSubtitleId() {
        Context context = getContext();
        if (context == null) return 0;
        SharedPreferences sp = context.getSharedPreferences("NL_CAST_PLAYER_SHARE", Context.MODE_PRIVATE);
        return sp.getInt("subtitle", 0);
    }

    /**
     * A previous NLCastMediaConnection is destroyed once it is no longer the stored connection. Null always passes
     * through, so detaching works even while casting is disabled. A non-null connection is applied
     * only while chromecast is enabled. Otherwise it stays in the connection field until
     * setEnabledChromecast applies it.
     */
    private void applyMediaConnection(MediaConnection connection) {
        // Example: after A was applied, setMediaConnection(B) stores B first, so here the base
        // still holds A, A differs from B, and A is destroyed if it is an NLCastMediaConnection.
        MediaConnection superConnection = getMediaConnection();
        if (superConnection != this.connection && superConnection instanceof NLCastMediaConnection) {
            ((NLCastMediaConnection) superConnection).destroy();
        }

        if (connection == null) {
            super.setMediaConnection(connection);
        } else if (chromecastEnabled) {
            super.setMediaConnection(connection);
        }
    }

    /**
     * Label order: a name that parses as no number, then a role outside subtitleRoles, then the
     * English name of the language; a role "fr" gives "French", while role "caption" with language
     * "de" gives "German".
     */
    private String trackLabel(NLCastMediaTrack track) {
        if (track == null) return null;

        String name = track.getName();
        // a name that is not a plain number is used as the label as is
        if (!TextUtils.isEmpty(name) && CastUtil.parseInt(name, -6000) == -6000) {
            return name;
        }

        String role = track.getRole();
        if (!TextUtils.isEmpty(role) && !subtitleRoles.contains(role)) {
            if (isoLanguages.contains(role)) {
                return new Locale(role).getDisplayLanguage(Locale.US);
            }
            return role;
        }
        // A null language becomes an empty locale, whose display language is an empty string.
        return new Locale(track.getLanguage() == null ? "" : track.getLanguage()).getDisplayLanguage(Locale.US);
    }

    private void removeRemoteCallback() {
        if (castManager != null) {
            castManager.removeCallback(remoteCallback);
        }
    }

    /**
     * Creates the route button at most once; the panel is set only in onFinishInflate, so earlier
     * calls do nothing until setEnabledChromecast or onFinishInflate calls again.
     */
    protected void addCastButton() {
        if (castManager != null && castButtonPanel != null && chromecastEnabled) {
            if (castButton == null) {
                castButton = castManager.addMediaRouterButton(getContext(), castButtonPanel, castBtnColor);
            }
        }
    }

    @Override
    public List<DataType.IdLanguage> getAudioStreams() {
        // While casting, the receiver's list is returned even when it is null, with no fallback to
        // the base list.
        return castManager != null && castManager.isConnected()
                && chromecastEnabled ? audioStreams : super.getAudioStreams();
    }

    public int getCastBtnColor() {
        return castBtnColor;
    }

    @Override
    public DataType.IdLanguage getCurrentAudioStream() {
        return castManager != null && castManager.isConnected()
                && chromecastEnabled ? currentAudioStream : super.getCurrentAudioStream();
    }

    @Override
    public DataType.IdLanguage getCurrentSubtitle() {
        // Receiver data is used only while connected with chromecast enabled.
        return castManager != null && castManager.isConnected()
                && chromecastEnabled ? currentSubtitle : super.getCurrentSubtitle();
    }

    @Override
    public List<DataType.IdLanguage> getSubtitles() {
        return castManager != null && castManager.isConnected()
                && chromecastEnabled ? subtitles : super.getSubtitles();
    }

    public boolean isEnabledChromecast() {
        return chromecastEnabled;
    }

    @Override
    public boolean isMultiAudioStreams() {
        // While casting, more than one receiver audio track is needed; a null list counts as not
        // multiple.
        if (castManager != null && castManager.isConnected() && chromecastEnabled) {
            return audioStreams != null && audioStreams.size() > 1;
        }

        return super.isMultiAudioStreams();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The listener is registered only if casting is enabled when the view is attached.
        if (castManager != null && chromecastEnabled) {
            // attach cast connection change listener
            castManager.addConnectionChangeListener(connectionChangeListener);
            // Added now when already connected, since the listener fires only on a later change.
            if (castManager.isConnected()) {
                addRemoteCallback();
            }

            // Pulls the current track lists at once instead of waiting for the next receiver
            // update.
            updateRemoteData();
        }
    }

    @Override
    protected void onAudioStreamLoaded(List<DataType.IdLanguage> audioStreams, int selected) {
        if (castManager != null && castManager.isConnected() && chromecastEnabled) {
            // The base's list and selection are swapped for the receiver's; -1 means no audio
            // track is enabled.
            audioStreams = this.audioStreams;
            selected = currentAudioStream == null ? -1 : currentAudioStream.id;
        }

        super.onAudioStreamLoaded(audioStreams, selected);
    }

    @Override
    protected void onClosedCaptionDetected(int mode) {
        super.onClosedCaptionDetected(mode);

        // After the base handles detection, the manager's CC608 preference, when set, overrides it
        // through switchClosedCaption, which also sends it to the receiver.
        if (castManager != null && castManager.isConnected() && chromecastEnabled) {
            Boolean enable = castManager.isEnableCC608();
            if (enable != null) {
                switchClosedCaption(enable ? 1 : 0);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // release connection object
        setOnRequestRestartListener(null);
        // Goes through applyMediaConnection, which passes null even while casting is disabled and
        // destroys a replaced cast connection.
        setMediaConnection(null);

        // detach cast connection change listener
        if (castManager != null) {
            castManager.removeConnectionChangeListener(connectionChangeListener);
        }

        // Removed on every detach, whatever the connection state.
        removeRemoteCallback();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // init widgets
        connectionView = (CastControllerConnectionView) findViewById(R.id.m_connection_panel);
        castButtonPanel = (ViewGroup) findViewById(R.id.m_controller_cast_btn_panel);
        addCastButton();
    }

    @Override
    protected void onPrepared() {
        super.onPrepared();

        // Read before the branch: the cast path restores this id, the local path acts only when
        // nothing is saved.
        int id = getLastSubtitleId();

        if (castManager != null && castManager.isConnected() && chromecastEnabled) {
            showControlBar();

            Boolean enable = castManager.isEnableCC608();
            if (enable != null) {
                switchClosedCaption(enable ? 1 : 0);
            }
            updateRemoteData();
            // The override swaps in the receiver list, so the arguments given here are replaced.
            onAudioStreamLoaded(audioStreams, -1);

            // A saved id with a matching entry replaces the enabled track picked by
            // updateRemoteData; for example a saved "en".hashCode() selects the English entry.
            if (id != 0 && subtitles != null) {
                for (DataType.IdLanguage subtitle : subtitles) {
                    if (id == subtitle.id) {
                        currentSubtitle = subtitle;
                        break;
                    }
                }
            }
            // No saved match and no enabled track gives a synthetic Off entry with id 0;
            // findTrackFor then sends null to setSubtitle unless some entry has id 0.
            if (currentSubtitle == null) {
                currentSubtitle = new DataType.IdLanguage(0, "Off", "Off");
            }
            onSubtitleLoaded(subtitles, currentSubtitle.id);
            switchSubtitle(currentSubtitle);
        } else {
            // Locally, only an empty saved choice forces Off; any other saved id leaves the base
            // selection as is.
            if (id == 0) {
                switchSubtitle(new DataType.IdLanguage(0, "Off", "Off"));
            }
        }
    }

    @Override
    protected void onSubtitleLoaded(List<DataType.IdLanguage> subtitles, int selected) {
        if (castManager != null && castManager.isConnected() && chromecastEnabled) {
            subtitles = this.subtitles;
            // 0 selects Off when there is no current subtitle.
            selected = currentSubtitle == null ? 0 : currentSubtitle.id;
        }

        super.onSubtitleLoaded(subtitles, selected);
    }

    protected void open(MediaRequest request) throws NullPointerException {
        if (castManager != null && castManager.isConnected() && chromecastEnabled) {
            // Reapplies the remembered value to the base before each open while casting.
            setKeepControlBar(keepControlBar);
        }
        super.openMedia(request);
    }

    @Override
    public void openMedia(final MediaRequest request) throws NullPointerException {
        if (request == null) {
            // A null request goes straight to the base, which decides what to do with it.
            open(request);
            return;
        }

        // Accepts a Boolean or a String such as "true" in any case, ignores other types, and is
        // applied before the connection check so a request can switch casting for itself.
        Object value = request.getParam("enableChromecast");
        if (value != null) {
            if (value instanceof Boolean) {
                setEnabledChromecast((Boolean) value);
            } else if (value instanceof String) {
                setEnabledChromecast(Boolean.parseBoolean((String) value));
            }
        }

        if (castManager == null || !castManager.isConnected() || !chromecastEnabled) {
            open(request);
            return;
        }

        if (TextUtils.isEmpty(request.getDataSource())) {
            // An empty source is set to the fixed name "NLChromecast".
            request.setDataSource("NLChromecast");
        }
        NLCastProvider provider = (NLCastProvider) request.getParam(NLCastProvider.KEY);
        // Parsed like enableChromecast and false when absent or of another type.
        Object force = request.getParam("forcePlay");
        boolean forcePlay = false;
        if (force != null) {
            if (force instanceof Boolean) {
                forcePlay = (boolean) force;
            } else if (force instanceof String) {
                forcePlay = Boolean.parseBoolean((String) force);
            }
        }

        MediaConfigurator config = getConfigurator();
        if (provider != null) {
            // CC608 is set on the provider only when a cast configuration exists, the captions
            // preference is on and a configurator is present; a default closed caption of 1 means
            // on.
            if (castManager.getCastConfiguration() != null && castManager.isEnableCaptionsPreference()
                    && config != null) {
                provider.setCc608(1 == config.getDefaultClosedCaption());
            }

            if (connectionView != null) {
                // The view runs the cast and opens the request only through its OnPlayNowListener;
                // the return stops a second open here.
                connectionView.cast(provider, forcePlay, new OnPlayNowListener() {
                    @Override
                    public boolean onPlay() {
                        open(request);
                        return true;
                    }
                });
                return;
            }
        }

        // Reached without a provider or view, opening the request directly even while casting.
        open(request);
    }

    protected void removeCastButton() {
        if (castButton != null) {
            // The panel is non-null here, since castButton is only created while a panel exists.
            castButtonPanel.removeView(castButton);
            castButton = null;
        }
    }

    public void setCastBtnColor(int castBtnColor) {
        // Only buttons created afterward use the new color, as addCastButton reads it when it
        // creates the button.
        this.castBtnColor = castBtnColor;
    }

    public void setEnabledChromecast(boolean enabled) {
        // False whenever the manager is missing or disabled, even when enabled is true.
        chromecastEnabled = enabled && castManager != null && castManager.isEnable();

        if (connectionView != null) {
            connectionView.setEnabledChromecast(chromecastEnabled);
        }

        if (chromecastEnabled) {
            // Re-enabling applies the stored connection held back while disabled; disabling only
            // detaches the base's connection and keeps the field for later.
            addCastButton();
            if (getMediaConnection() != connection) {
                applyMediaConnection(connection);
            }
        } else {
            removeCastButton();
            if (getMediaConnection() != null) {
                applyMediaConnection(null);
            }
        }
    }

    @Override
    public void setKeepControlBar(boolean keepControlBar) {
        this.keepControlBar = keepControlBar;
        super.setKeepControlBar(keepControlBar);
    }

    @Override
    public void setMediaConnection(MediaConnection connection) {
        // Example: A stored while disabled and never applied, then B set, gives A not B and A not
        // the base's null, so A is destroyed here; a connection the base still holds is left to
        // applyMediaConnection.
        if (this.connection != connection && this.connection != getMediaConnection()
                && this.connection instanceof NLCastMediaConnection) {
            ((NLCastMediaConnection) this.connection).destroy();
        }
        this.connection = connection;
        applyMediaConnection(connection);
    }

    @Override
    public void switchAudioStream(DataType.IdLanguage idLanguage) {
        if (castManager != null && castManager.isConnected() && chromecastEnabled) {
            // The current stream and the matching receiver track are set before the base switch;
            // with no match the manager receives null.
            this.currentAudioStream = idLanguage;
            castManager.setAudio(findTrackFor(idLanguage, this.audioStreams, this.audioTracks));
        }
        super.switchAudioStream(idLanguage);
    }

    @Override
    public void switchClosedCaption(final int mode) {
        if (castManager != null && castManager.isConnected() && chromecastEnabled) {
            // The base shows the requested mode at once; the callback then confirms it, or sets
            // the opposite on failure or a null status, so mode 1 that fails leaves mode 0.
            final boolean enable = mode == 1;
            super.switchClosedCaption(mode);
            castManager.setEnableCC608(enable, new ResultCallback() {
                @Override
                public void onResult(Result result) {
                    onStatusResult((Status) result);
                }

                public void onStatusResult(Status status) {
                    if (status == null || !status.isSuccess()) {
                        NLCastCommonVideoController.super.switchClosedCaption(mode == 1 ? 0 : 1);
                    } else {
                        NLCastCommonVideoController.super.switchClosedCaption(mode);
                    }
                }
            });
        } else {
            super.switchClosedCaption(mode);
        }
    }

    @Override
    public void switchSubtitle(DataType.IdLanguage subtitle) {
        // The receiver gets the track only while connected and the base is in a playback state.
        if (castManager != null && castManager.isConnected() && isInPlaybackState()) {
            currentSubtitle = subtitle;
            castManager.setSubtitle(findTrackFor(subtitle, subtitles, subtitleTracks));
        }
        super.switchSubtitle(subtitle);

        // Saved whether or not casting, so onPrepared can restore it on the next preparation.
        if (subtitle != null) {
            saveSubtitleId(subtitle.id);
        }
    }

    protected void updateRemoteData() {
        // With no manager or casting disabled, the previous lists stay as they are.
        if (castManager == null || !chromecastEnabled) return;

        List<?> audios = castManager.getAudios();
        if (audios != null && audios.size() > 0) {
            audioTracks = new ArrayList<>(audios.size());
            audioStreams = new ArrayList<>(audios.size());
            // When the manager returns no audio, currentAudioStream keeps its previous value,
            // since it is reset only here.
            currentAudioStream = null;

            for (int i = 0; i < audios.size(); i++) {
                // Items must be NLCastMediaTrack or the cast throws ClassCastException; null items
                // are skipped in both lists so indices stay paired, and the last enabled track
                // wins.
                NLCastMediaTrack track = (NLCastMediaTrack) audios.get(i);
                if (track == null) continue;

                DataType.IdLanguage idLanguage = new DataType.IdLanguage(trackId(track),
                        track.getLanguage(), trackLabel(track));
                audioStreams.add(idLanguage);
                audioTracks.add(track);
                if (track.isEnabled()) {
                    currentAudioStream = idLanguage;
                }
            }
        } else {
            audioStreams = null;
            audioTracks = null;
        }

        // The local name hides the field, hence the this prefix below; empty or null clears both
        // subtitle lists but not currentSubtitle.
        List<?> subtitles = castManager.getSubtitles();
        if (subtitles != null && subtitles.size() > 0) {
            subtitleTracks = new ArrayList<>(subtitles.size());
            this.subtitles = new ArrayList<>(subtitles.size());
            currentSubtitle = null;

            for (int i = 0; i < subtitles.size(); i++) {
                NLCastMediaTrack track = (NLCastMediaTrack) subtitles.get(i);
                if (track == null) continue;

                DataType.IdLanguage idLanguage = new DataType.IdLanguage(trackId(track),
                        track.getLanguage(), trackLabel(track));
                this.subtitles.add(idLanguage);
                subtitleTracks.add(track);
                if (track.isEnabled()) {
                    currentSubtitle = idLanguage;
                }
            }
        } else {
            this.subtitles = null;
            subtitleTracks = null;
        }
    }
}
