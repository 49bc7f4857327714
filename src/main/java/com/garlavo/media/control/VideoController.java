/*
 * Acts as an Android FrameLayout in front of a bound VideoView. Nearly every MediaControl call is
 * forwarded to that view when one is bound; otherwise it is dropped or answered with a neutral
 * default such as 0, null, false or a speed of 1.0. onBindVideoView registers a WrappedCallback, a
 * MediaEventsListener, full-screen system UI callbacks and a position listener, and these turn
 * player events into protected no-op hooks for subclasses before passing them on to any listener
 * the client has set. Player events also drive a small controller state (idle, loading, error,
 * playback), the ad-stitching state and a watched-time helper. Static helpers and the nested
 * Decider interfaces let a control decide how checked, enabled, text and visible requests are
 * applied, and VirtualControlBar tracks show, hide and showable state for bars that have no view
 * of their own.
 */
package com.garlavo.media.control;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlavo.media.control.VideoClosedCaptionDrawer.CCConfigurator;
import com.garlavo.media.control.VideoView.FullScreenSystemUiCallbacks;
import com.garlavo.media.control.assist.AdStitching;
import com.garlavo.media.control.assist.WatchedTimeHelper;
import com.garlavo.media.core.DataType.IdBitrate;
import com.garlavo.media.core.DataType.IdLanguage;
import com.garlavo.media.core.DataType.IdThumbnail;
import com.garlavo.media.core.DataType.MetaDataInfo;
import com.garlavo.media.core.DataType.SeekRange;
import com.garlavo.media.core.NeuPlayer;
import com.garlavo.media.core.drm.MediaDrmCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoController extends FrameLayout implements MediaControl {
	
	/**
	 * Controller states are distinct single-bit values, but the shown code only ever stores one of
	 * them at a time and compares with ==.
	 */
	public static final int CONTROLLER_STATE_IDLE = 0x01;
	
	public static final int CONTROLLER_STATE_LOADING = 0x02;
	
	public static final int CONTROLLER_STATE_ERROR = 0x04;
	
	public static final int CONTROLLER_STATE_PLAYBACK = 0x08;
	
	/**
	 * Single receiver for all the player-event listener interfaces; bindListener attaches it to
	 * the bound view for every one of them, and onUnbindVideoView detaches it by passing null.
	 */
	private final MediaEventsListener mMediaEventsListener = new MediaEventsListener();
	
	/**
	 * Client listeners; MediaEventsListener calls each one after the matching protected hook has
	 * run, and skips any listener that is not set.
	 */
	private OnErrorListener mOnErrorListener;
	
	private OnPreparedListener mOnPreparedListener;
	
	private OnCompletionListener mOnCompletionListener;
	
	private OnCodecInformationReadyListener mOnCodecInformationReadyListener;
	
	private OnID3DataStreamUpdateListener mOnID3DataStreamUpdateListener;
	
	private OnCuePointEventListener mOnCuePointEventListener;
	
	private OnFullScreenChangedListener mOnFullScreenChangedListener;
	
	/**
	 * Held only so getOnHorizontallyScrollListener can return it.
	 */
	private OnHorizontallyScrollListener mOnHorizontallyScrollListener;
	
	private OnRequestRestartListener mOnRequestRestartListener;
	
	private OnAdStitcherUpdateListener mOnAdStitcherUpdateListener;
	
	/**
	 * Target of all delegating calls; it is null until onBindVideoView and again after
	 * onUnbindVideoView, which is why almost every forwarding method checks it first.
	 */
	protected VideoView mVideoView;
	
	/**
	 * Non-null only between onAdStart and the next event that calls onAdStitchingEnd: ad end,
	 * error, release, reset, seek completion, connection change or unbind.
	 */
	protected AdStitching mAdStitching;
	
	/**
	 * Configuration orientation value last recorded by setScreenOrientation; isLandscape compares
	 * it with ORIENTATION_LANDSCAPE.
	 */
	private int mScreenOrientation;
	
	/**
	 * State reported by getControllerState and the isIn...State checks; onControllerStateChanged
	 * fires only when this value actually changes.
	 */
	private int mCurrentControllerState;
	
	/**
	 * State to return to after an advertisement; setControllerState overwrites it on every call,
	 * and only onAdvertisementStart makes it differ from the current state.
	 */
	private int mTargetControllerState;

	/**
	 * Accumulates watched time from the prepare, resume, pause and complete calls made by the
	 * event receivers below; getWatchedTime reads it.
	 */
	private final WatchedTimeHelper mWatchedTimeHelper = new WatchedTimeHelper();
	
	/**
	 * Each constructor calls initialize after the FrameLayout constructor returns, and by then the
	 * field initializers declared further down have already run.
	 */
	protected VideoController(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize(context);
	}

	protected VideoController(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}

	protected VideoController(Context context) {
		super(context);
		initialize(context);
	}

	/**
	 * Registers one receiver for all nine event listener types on the given control, or clears
	 * them all when the listener is null; bind and unbind depend on both directions covering the
	 * same set.
	 */
	private static void bindListener(MediaControl control, MediaEventsListener listener) {
		control.setOnPreparedListener(listener);
		control.setOnID3DataStreamUpdateListener(listener);
		control.setOnCodecInformationReadyListener(listener);
		control.setOnCompletionListener(listener);
		control.setOnErrorListener(listener);
		control.setOnRequestRestartListener(listener);
		control.setOnFullScreenChangedListener(listener);
		control.setOnCuePointEventListener(listener);
		control.setOnAdStitcherUpdateListener(listener);
	}
	
	/**
	 * Collects every view in the subtree whose id equals id, with root first and then its children
	 * depth-first in child order; returns null both when root is null and when nothing matches,
	 * and never an empty list.
	 */
	public static final List<View> findViews(View root, int id) {
		return root != null ? findViews(root, id, null) : null;
	}
	
	/**
	 * The list is created only on the first match and is threaded through each recursive call, so
	 * a root with id 5 and one child with id 5 yields [root, child].
	 */
	private static List<View> findViews(View root, int id, List<View> views) {
		if (root.getId() == id) {
			if (views == null) {
				views = new ArrayList<View>();
			}
			views.add(root);
		}
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup)root;
			int childCount = group.getChildCount();
			for (int i = 0; i < childCount; i++) {
				views = findViews(group.getChildAt(i), id, views);
			}
		}
		return views;
	}
	
	/**
	 * Both states start idle, and the orientation is recorded with forceSet true so
	 * onScreenOrientationChanged does not fire during construction.
	 */
	private void initialize(Context context) {
		mTargetControllerState = CONTROLLER_STATE_IDLE;
		mCurrentControllerState = CONTROLLER_STATE_IDLE;
		setScreenOrientation(getResources().getConfiguration().orientation, true);
	}
	
	/**
	 * Checks in order: a CheckedDecider receives the request and applies it itself, a Checkable is
	 * set directly, and any other view falls back to a drawable level of 1 for checked or 0 for
	 * unchecked; null is ignored.
	 */
	public static final void setChecked(View view, boolean checked) {
		if (view == null) {
			return;
		} else if (view instanceof CheckedDecider) {
			((CheckedDecider)view).setRequestedChecked(checked);
		} else if (view instanceof Checkable) {
			((Checkable)view).setChecked(checked);
		} else {
			setDrawableLevel(view, checked);
		}
	}
	
	/**
	 * Sets the level on an ImageView's image drawable, or on the background for any other view;
	 * does nothing when the view or the drawable is null.
	 */
	public static void setDrawableLevel(View view, int level) {
		if (view == null) return;
		final Drawable drawable = view instanceof ImageView ?
				((ImageView)view).getDrawable() : view.getBackground();
		if (drawable != null) {
			drawable.setLevel(level);
		}
	}
	
	/**
	 * Maps checked to level 1 and unchecked to level 0.
	 */
	public static void setDrawableLevel(View view, boolean checked) {
		setDrawableLevel(view, checked ? 1 : 0);
	}
	
    /**
     * An EnabledDecider receives only the request and applies it itself; other views are enabled
     * directly.
     */
    public static void setEnabled(View view, boolean enabled) {
    	if (view == null) {
    		return;
    	} else if (view instanceof EnabledDecider) {
    		((EnabledDecider)view).setRequestedEnabled(enabled);
    	} else {
    		view.setEnabled(enabled);
    	}
    }
    
	/**
	 * Views that are neither a TextDecider nor a TextView are left unchanged, and so is null.
	 */
	public static final void setText(View view, CharSequence text) {
		if (view == null) {
			return;
		} else if (view instanceof TextDecider) {
			((TextDecider)view).setRequestedText(text);
		} else if (view instanceof TextView) {
			((TextView)view).setText(text);
		}
	}
	
	/**
	 * Only a null view is skipped; unlike setVisible, no decider is consulted.
	 */
	public static final void setVisibility(View view, int visibility) {
		if (view == null) {
			return;
		} else {
			view.setVisibility(visibility);
		}
	}
	
	/**
	 * A VisibleDecider gets the request; any other view becomes VISIBLE or GONE, never INVISIBLE,
	 * so a hidden view gives up its layout space, and a null view falls through to setVisibility,
	 * which ignores it.
	 */
	public static final void setVisible(View view, boolean visible) {
		if (view instanceof VisibleDecider) {
			((VisibleDecider)view).setRequestedVisible(visible);
		} else {
			setVisibility(view, visible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Like most MediaControl methods below, this forwards to the bound VideoView and is silently
	 * dropped when none is bound, so listeners added before binding are not kept.
	 */
	@Override
	public void addOnPositionUpdateListener(OnPositionUpdateListener listener)
			throws NullPointerException, IllegalArgumentException {
		if (mVideoView != null) {
			mVideoView.addOnPositionUpdateListener(listener);
		}
	}

	@Override
	public void addOnPositionUpdateListener(OnPositionUpdateListener listener,
			long interval) throws NullPointerException,
			IllegalArgumentException {
		if (mVideoView != null) {
			mVideoView.addOnPositionUpdateListener(listener, interval);
		}
	}

	/**
	 * Queries made while unbound answer with a neutral value: false here, and 0 or null in the
	 * getters that follow.
	 */
	@Override
	public boolean checkExtraFeatures(int flag) {
		if (mVideoView != null) {
			return mVideoView.checkExtraFeatures(flag);
		}
		return false;
	}

	@Override
	public MediaAdvertisement getAdvertisement() {
		if (mVideoView != null) {
			return mVideoView.getAdvertisement();
		}
		return null;
	}
	
	public int getAspectRatioMode() {
		if (mVideoView != null) {
			return mVideoView.getAspectRatioMode();
		}
		return 0;
	}

	@Override
	public List<IdLanguage> getAudioStreams() {
		if (mVideoView != null) {
			return mVideoView.getAudioStreams();
		}
		return null;
	}

	@Override
	public int getBandwidth() {
		if (mVideoView != null) {
			return mVideoView.getBandwidth();
		}
		return 0;
	}

	@Override
	public List<IdBitrate> getBitrates() {
		if (mVideoView != null) {
			return mVideoView.getBitrates();
		}
		return null;
	}

	@Override
	public long getBytesLoaded() {
		if (mVideoView != null) {
			return mVideoView.getBytesLoaded();
		}
		return 0;
	}
	
	public CCConfigurator getClosedCaptionConfigurator() {
		if (mVideoView != null) {
			return mVideoView.getClosedCaptionConfigurator();
		}
		return null;
	}

	@Override
	public Map<String, String> getCodecInformation() {
		if (mVideoView != null) {
			return mVideoView.getCodecInformation();
		}
		return null;
	}
	
	@Override
	public MediaConfigurator getConfigurator() {
		if (mVideoView != null) {
			return mVideoView.getConfigurator();
		}
		return null;
	}
	
	/**
	 * Returns the current state, not the target state held for after an advertisement.
	 */
	public final int getControllerState() {
		return mCurrentControllerState;
	}

	@Override
	public IdLanguage getCurrentAudioStream() {
		if (mVideoView != null) {
			return mVideoView.getCurrentAudioStream();
		}
		return null;
	}

	@Override
	public IdBitrate getCurrentBitrate() {
		if (mVideoView != null) {
			return mVideoView.getCurrentBitrate();
		}
		return null;
	}

	@Override
	public int getCurrentClosedCaption() {
		if (mVideoView != null) {
			return mVideoView.getCurrentClosedCaption();
		}
		return 0;
	}

	@Override
	public int getCurrentDecoder() {
		if (mVideoView != null) {
			return mVideoView.getCurrentDecoder();
		}
		return 0;
	}

	@Override
	public long getCurrentPosition() {
		if (mVideoView != null) {
			return mVideoView.getCurrentPosition();
		}
		return 0;
	}
	
	@Override
	public IdLanguage getCurrentSubtitle() {
		if (mVideoView != null) {
			return mVideoView.getCurrentSubtitle();
		}
		return null;
	}

	@Override
	public int getDataSourceType() {
		if (mVideoView != null) {
			return mVideoView.getDataSourceType();
		}
		return 0;
	}

	@Override
	public String getDebugInformation() {
		if (mVideoView != null) {
			return mVideoView.getDebugInformation();
		}
		return null;
	}

	@Override
	public int getDropFrameCount() {
		if (mVideoView != null) {
			return mVideoView.getDropFrameCount();
		}
		return 0;
	}

	@Override
	public int getDuration() {
		if (mVideoView != null) {
			return mVideoView.getDuration();
		}
		return 0;
	}
	
	@Override
	public MediaError getLastError() {
		if (mVideoView != null) {
			return mVideoView.getLastError();
		}
		return null;
	}

	@Override
	public MediaConnection getMediaConnection() {
		if (mVideoView != null) {
			return mVideoView.getMediaConnection();
		}
		return null;
	}

	@Override
	public MediaRequest getMediaRequest() {
		if (mVideoView != null) {
			return mVideoView.getMediaRequest();
		}
		return null;
	}
	
	@Override
	public MediaStrategy getMediaStrategy() {
		if (mVideoView != null) {
			return mVideoView.getMediaStrategy();
		}
		return null;
	}
	
	@Override
	public MultiCDNBytes[] getMultiCDNBytes() {
		if (mVideoView != null) {
			return mVideoView.getMultiCDNBytes();
		}
		return null;
	}
	
	@Override
	public String getMultiCDNBytesString() {
		if (mVideoView != null) {
			return mVideoView.getMultiCDNBytesString();
		}
		return null;
	}

	public OnHorizontallyScrollListener getOnHorizontallyScrollListener() {
		return mOnHorizontallyScrollListener;
	}

	/**
	 * Without a bound view the speed reads as normal playback, 1.0.
	 */
	@Override
	public double getPlaybackSpeed() {
		if (mVideoView != null) {
			return mVideoView.getPlaybackSpeed();
		}
		return 1.0f;
	}
	
	@Override
	public NeuPlayer getRawPlayer() {
		if (mVideoView != null) {
			return mVideoView.getRawPlayer();
		}
		return null;
	}

	@Override
	public SeekRange getSeekRange() {
		if (mVideoView != null) {
			return mVideoView.getSeekRange();
		}
		return null;
	}
	
	public SubtitleCCConfigurator getSubtitleCCConfigurator() {
		if (mVideoView != null) {
			return mVideoView.getSubtitleCCConfigurator();
		}
		return null;
	}
	
	@Override
	public List<IdLanguage> getSubtitles() {
		if (mVideoView != null) {
			return mVideoView.getSubtitles();
		}
		return null;
	}

	@Override
	public int getSuggestedDataSourceType() {
		if (mVideoView != null) {
			return mVideoView.getSuggestedDataSourceType();
		}
		return 0;
	}

	@Override
	public List<IdThumbnail> getThumbnails() {
		if (mVideoView != null) {
			return mVideoView.getThumbnails();
		}
		return null;
	}

	/**
	 * Interval handed over with the internal position listener at bind time; it is 500 unless
	 * setUpdatePositionInterval changed it.
	 */
	public long getUpdatePositionInterval() {
		return mUpdatePositionInterval;
	}

	@Override
	public int getVideoHeight() {
		return mVideoView.getVideoHeight();
	}

	public final VideoView getVideoView() {
		return mVideoView;
	}

	@Override
	public int getVideoWidth() {
		return mVideoView.getVideoWidth();
	}

	public long getWatchedTime() {
		return mWatchedTimeHelper.getWatchedTime();
	}

	@Override
	public boolean hasClosedCaption() {
		if (mVideoView != null) {
			return mVideoView.hasClosedCaption();
		}
		return false;
	}
	
	/**
	 * Asks the bound view to hide this controller; showFromVideoView is the counterpart.
	 */
	protected final void hideFromVideoView() {
		if (mVideoView != null) {
			mVideoView.hideVideoController();
		}
	}
	
	/**
	 * True only when a configurator exists, it has ad stitching enabled, and an AdStitching
	 * received in onAdStart is still held.
	 */
	public boolean isAdStitchingPlaying() {
		MediaConfigurator configurator = getConfigurator();
		return configurator != null && configurator.isAdStitchingEnabled()
				&& mAdStitching != null;
	}

	@Override
	public boolean isAdvertisementCompleted() {
		if (mVideoView != null) {
			return mVideoView.isAdvertisementCompleted();
		}
		return false;
	}

	@Override
	public boolean isBuffering() {
		if (mVideoView != null) {
			return mVideoView.isBuffering();
		}
		return false;
	}

	@Override
	public boolean isCompleted() {
		if (mVideoView != null) {
			return mVideoView.isCompleted();
		}
		return false;
	}
	
	@Override
	public boolean isFullScreen() {
		if (mVideoView != null) {
			return mVideoView.isFullScreen();
		}
		return false;
	}

	public boolean isFullScreenSystemUiEnabled() {
		return mVideoView != null && mVideoView.isFullScreenSystemUiEnabled();
	}

	@Override
	public boolean isInDebugMode() {
		if (mVideoView != null) {
			return mVideoView.isInDebugMode();
		}
		return false;
	}
	
	/**
	 * Each of these state checks looks at the current state only, never the target.
	 */
	public final boolean isInErrorState() {
		return mCurrentControllerState == CONTROLLER_STATE_ERROR;
	}
	
	public final boolean isInIdleState() {
		return mCurrentControllerState == CONTROLLER_STATE_IDLE;
	}
	
	public final boolean isInLoadingState() {
		return mCurrentControllerState == CONTROLLER_STATE_LOADING;
	}
	
	public final boolean isInPlaybackState() {
		return mCurrentControllerState == CONTROLLER_STATE_PLAYBACK;
	}
	
	public final boolean isLandscape() {
		return mScreenOrientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	@Override
	public boolean isLive() {
		if (mVideoView != null) {
			return mVideoView.isLive();
		}
		return false;
	}
	
	@Override
	public boolean isMbr() {
		if (mVideoView != null) {
			return mVideoView.isMbr();
		}
		return false;
	}

	@Override
	public boolean isMediaConnectionEnabled() {
		if (mVideoView != null) {
			return mVideoView.isMediaConnectionEnabled();
		}
		return false;
	}
	
	@Override
	public boolean isMediaEnabled() {
		if (mVideoView != null) {
			return mVideoView.isMediaEnabled();
		}
		return false;
	}
	
	@Override
	public boolean isMultiAudioStreams() {
		if (mVideoView != null) {
			return mVideoView.isMultiAudioStreams();
		}
		return false;
	}
	
	@Override
	public boolean isMute() {
		if (mVideoView != null) {
			return mVideoView.isMute();
		}
		return false;
	}

	@Override
	public boolean isPlaying() {
		if (mVideoView != null) {
			return mVideoView.isPlaying();
		}
		return false;
	}
	
	public final boolean isVideoViewAvailable() {
		return mVideoView != null;
	}
	
	@Override
	public void mute(boolean mute) {
		if (mVideoView != null) {
			mVideoView.mute(mute);
		}
	}
	
	/**
	 * Every cleanup path (ad end, connection change, error, release, reset, seek completion and
	 * unbind) goes through here, so an override that skips super leaves isAdStitchingPlaying
	 * reporting a stale session.
	 */
	protected void onAdStitchingEnd() {
		mAdStitching = null;
	}
	
	/**
	 * Called from MediaEventsListener.onAdStart before the client listener runs.
	 */
	protected void onAdStitchingStart(AdStitching stitching) {
		mAdStitching = stitching;
	}
	
	/**
	 * Restores the state that was current when the advertisement started, as kept in
	 * mTargetControllerState.
	 */
	protected void onAdvertisementPrepared() {
		setControllerState(mTargetControllerState);
	}
	
	protected void onAdvertisementStart() {
		// show loading while the ad plays, but remember the state to return to afterwards
		final int currentState = mCurrentControllerState;
		// setControllerState also overwrites the target with LOADING, so the finally block puts
		// the saved state back even if an onControllerStateChanged override throws; for example,
		// PLAYBACK (0x08) becomes current LOADING (0x02) with target 0x08, and onAdvertisementStop
		// later restores 0x08.
		try {
			setControllerState(CONTROLLER_STATE_LOADING);
		} finally {
			mTargetControllerState = currentState;
		}
	}
	
	protected void onAdvertisementStop() {
		setControllerState(mTargetControllerState);
	}
	
	/**
	 * Empty hooks like this one are called by mCallback after its super method has run; subclasses
	 * override only the ones they need.
	 */
	protected void onAudioStreamLoaded(List<IdLanguage> audios, int selectedIndex) {
		
	}
	
	protected void onAudioStreamSwitched(IdLanguage id) {
		
	}
	
	/**
	 * The position listener is added directly on videoView because mVideoView is assigned last; at
	 * this point addOnPositionUpdateListener would still find no bound view and drop it.
	 */
	protected void onBindVideoView(VideoView videoView) {
		videoView.setCallback(mCallback);
		bindListener(videoView, mMediaEventsListener);
		videoView.addFullScreenSystemUiCallbacks(mFullScreenSystemUiCallbacks);
		videoView.addOnPositionUpdateListener(mOnPositionUpdateListener, getUpdatePositionInterval());
		mVideoView = videoView;
	}
	
	protected void onBitrateLoaded(List<IdBitrate> bitrates, int selectedIndex) {
		
	}
	
	protected void onBitrateSwitched(IdBitrate id) {
		
	}
	
	protected void onBufferStateChanged(boolean buffering) {
		
	}
	
	protected void onClosedCaptionDetected(int count) {
		
	}
	
	protected void onClosedCaptionSwitched(int index) {
		
	}
	
	protected void onCodecInformationReady(Map<String, String> info) {
		
	}
	
	protected void onCompletion() {
		
	}
	
	/**
	 * Passes the new orientation on, and onScreenOrientationChanged fires only when the value
	 * differs from the one recorded.
	 */
	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		setScreenOrientation(newConfig.orientation, false);
	}
	
	/**
	 * Changing the connection drops any held ad-stitching session.
	 */
	protected void onConnectionChanged(MediaConnection connection, boolean throughProxy) {
		onAdStitchingEnd();
	}
	
	protected void onConnectionStatusUpdated() {
		
	}
	
	protected void onControllerStateChanged(int state) {
		
	}
	
	protected void onDebugModeChanged(boolean enabled) {
		
	}
	
	/**
	 * Runs before the client OnErrorListener, so that listener already sees isInErrorState true
	 * and no stitching session.
	 */
	protected void onError(MediaError finalError) {
		onAdStitchingEnd();
		setControllerState(CONTROLLER_STATE_ERROR);
	}
	
	protected void onFullScreenChanged(boolean fullscreen) {
		
	}
	
	protected void onFullScreenSystemUiDisabled() {

	}

	protected void onFullScreenSystemUiEnabled() {

	}

	protected void onFullScreenSystemUiHidden() {

	}

	protected void onFullScreenSystemUiShown() {

	}
	
	protected void onID3DataStreamUpdate(long pts, long duration, byte[] data, int length) {
		
	}
	
	/**
	 * Opening a request resets the state to idle; onPreparing then moves it to loading and
	 * onPrepared to playback.
	 */
	protected void onOpen(MediaRequest mediaRequest) {
		setControllerState(CONTROLLER_STATE_IDLE);
	}
	
	protected void onPause() {
		
	}
	
	protected void onPositionUpdate(long position) {
		
	}
	
	/**
	 * Runs before the watched-time helper starts and before the client OnPreparedListener, so that
	 * listener already sees the playback state.
	 */
	protected void onPrepared() {
		setControllerState(CONTROLLER_STATE_PLAYBACK);
	}
	
	protected void onPreparing(MediaRequest mediaRequest) {
		setControllerState(CONTROLLER_STATE_LOADING);
	}
	
	/**
	 * Release ends stitching and returns to idle whatever preserveAd says, while reset only ends
	 * stitching and leaves the controller state as it is.
	 */
	protected void onRelease(boolean preserveAd) {
		onAdStitchingEnd();
		setControllerState(CONTROLLER_STATE_IDLE);
	}
	
	protected void onReset(boolean preserveAd) {
		onAdStitchingEnd();
	}
	
	protected void onResume() {
		
	}
	
	protected void onScreenOrientationChanged(boolean landscape) {
		
	}
	
	protected void onSeek(long position) {
		
	}
	
	protected void onSeekCompleted() {
		onAdStitchingEnd();
	}
	
	protected void onSeekLive() {
		
	}
	
	protected void onSubtitleLoaded(List<IdLanguage> subtitles, int selectedIndex) {
		
	}
	
	protected void onSubtitleSwitched(IdLanguage id) {
		
	}
	
	protected void onThumbnailLoaded(List<IdThumbnail> thumbnails) {
		
	}
	
	/**
	 * Detaches everything onBindVideoView attached, clearing the same listener set through
	 * bindListener with null, then clears the field so forwarding calls become no-ops, and drops
	 * any stitching session.
	 */
	protected void onUnbindVideoView() {
		VideoView videoView = mVideoView;
		if (videoView != null) {
			videoView.setCallback(null);
			bindListener(videoView, null);
			videoView.removeFullScreenSystemUiCallbacks(mFullScreenSystemUiCallbacks);
			videoView.removeOnPositionUpdateListener(mOnPositionUpdateListener);
		}
		mVideoView = null;
		onAdStitchingEnd();
	}

	@Override
	public boolean openAdvertisement(Runnable complete) {
		if (mVideoView != null) {
			return mVideoView.openAdvertisement(complete);
		}
		return false;
	}
	
	@Override
	public void openMedia(MediaRequest request) throws NullPointerException, IllegalStateException, IllegalArgumentException {
		if (mVideoView != null) {
			mVideoView.openMedia(request);
		}
	}
	
	/**
	 * These convenience overloads wrap the URL in a MediaRequest and, like
	 * openMedia(MediaRequest), do nothing more when unbound.
	 */
	public void openMedia(String url) throws NullPointerException, IllegalStateException, IllegalArgumentException {
		openMedia(new MediaRequest(url));
	}
	
	public void openMedia(String url, int dataSourceType) throws NullPointerException, IllegalStateException, IllegalArgumentException {
		openMedia(new MediaRequest(url, dataSourceType));
	}
	
	@Override
	public void pauseAdvertisement() {
		if (mVideoView != null) {
			mVideoView.pauseAdvertisement();
		}
	}

	@Override
	public void pauseMedia() {
		if (mVideoView != null) {
			mVideoView.pauseMedia();
		}
	}
	
	@Override
	public void releaseMedia() {
		if (mVideoView != null) {
			mVideoView.releaseMedia();
		}
	}
	
	@Override
	public void removeOnPositionUpdateListener(OnPositionUpdateListener listener) {
		if (mVideoView != null) {
			mVideoView.removeOnPositionUpdateListener(listener);
		}
	}
	
	@Override
	public void restartMedia() {
		if (mVideoView != null) {
			mVideoView.restartMedia();
		}
	}
	
	@Override
	public void resumeAdvertisement() {
		if (mVideoView != null) {
			mVideoView.resumeAdvertisement();
		}
	}
	
	@Override
	public void resumeMedia() {
		if (mVideoView != null) {
			mVideoView.resumeMedia();
		}
	}

	@Override
	public void seekTo(long position) {
		if (mVideoView != null) {
			mVideoView.seekTo(position);
		}
	}

	@Override
	public void setAdvertisement(MediaAdvertisement advertisement) {
		if (mVideoView != null) {
			mVideoView.setAdvertisement(advertisement);
		}
	}
	
	@Override
	public void setAdvertisementMode(int mode) {
		if (mVideoView != null) {
			mVideoView.setAdvertisementMode(mode);
		}
	}
	
	public void setAspectRatioMode(int aspectRatioMode) {
		if (mVideoView != null) {
			mVideoView.setAspectRatioMode(aspectRatioMode);
		}
	}

	@Override
	public void setBandwidthRange(int minimum, int maximum) {
		if (mVideoView != null) {
			mVideoView.setBandwidthRange(minimum, maximum);
		}
	}
	
	/**
	 * Stores the client callback inside mCallback, the wrapper that the bound view is given at
	 * bind time.
	 */
	public void setCallback(Callback callback) {
		mCallback.setCallback(callback);
	}

	@Override
	public void setConfigurator(MediaConfigurator configurator) {
		if (mVideoView != null) {
			mVideoView.setConfigurator(configurator);
		}
	}
	
	/**
	 * Always records the state as the target, but changes the current state and calls
	 * onControllerStateChanged only when it differs, so setting the same state again is silent.
	 */
	protected final void setControllerState(int state) {
		mTargetControllerState = state;
		if (mCurrentControllerState != state) {
			mCurrentControllerState = state;
			onControllerStateChanged(state);
		}
	}
	
	/**
	 * Bandwidth and bitrate defaults share one path.
	 */
	@Override
	public void setDefaultBandwidth(int bandwidth) {
		setDefaultBitrate(bandwidth);
	}
	
	@Override
	public void setDefaultBitrate(int bitrate) {
		if (mVideoView != null) {
			mVideoView.setDefaultBitrate(bitrate);
		}
	}
	
	@Override
	public void setDefaultClosedCaption(int index) {
		if (mVideoView != null) {
			mVideoView.setDefaultClosedCaption(index);
		}
	}
	
	/**
	 * Passes null as the subtitle language.
	 */
	@Override
	public void setDefaultLanguage(String language) {
		setDefaultLanguage(language, null);
	}
	
	@Override
	public void setDefaultLanguage(String language, String subLanguage) {
		if (mVideoView != null) {
			mVideoView.setDefaultLanguage(language, subLanguage);
		}
	}
	
	@Override
	public void setFullScreen(boolean fullscreen) {
		if (mVideoView != null) {
			mVideoView.setFullScreen(fullscreen);
		}
	}
	
	public void setFullScreenOnLandscape(boolean landscape) {
		if (mVideoView != null) {
			mVideoView.setFullScreenOnLandscape(landscape);
		}
	}
	
	public void setFullScreenOrientation(int orientation) {
		if (mVideoView != null) {
			mVideoView.setFullScreenOrientation(orientation);
		}
	}

	public final void setFullScreenSystemUiShown(boolean shown) {
		if (mVideoView != null) {
			mVideoView.setFullScreenSystemUiShown(shown);
		}
	}

	public void setFullScreenSystemUiSupported(boolean supported) {
		if (mVideoView != null) {
			mVideoView.setFullScreenSystemUiSupported(supported);
		}
	}

	@Override
	public void setKeyRedirect(String oldKey, String key) {
		if (mVideoView != null) {
			mVideoView.setKeyRedirect(oldKey, key);
		}
	}
	
	@Override
	public void setKeyRedirect(String oldKey, byte[] newKey) {
		if (mVideoView != null) {
			mVideoView.setKeyRedirect(oldKey, newKey);
		}
	}
	
	@Override
	public void setMediaAnalytics(MediaAnalytics analytics) {
		if (mVideoView != null) {
			mVideoView.setMediaAnalytics(analytics);
		}
	}
	
	@Override
	public void setMediaConnection(MediaConnection connection) {
		if (mVideoView != null) {
			mVideoView.setMediaConnection(connection);
		}
	}
	
	@Override
	public void setMediaDrmCallback(MediaDrmCallback callback) {
		if (mVideoView != null) {
			mVideoView.setMediaDrmCallback(callback);
		}
	}

	@Override
	public void setMediaEnabled(boolean enabled) {
		if (mVideoView != null) {
			mVideoView.setMediaEnabled(enabled);
		}
	}
	
	@Override
	public void setMediaStrategy(MediaStrategy strategy) {
		if (mVideoView != null) {
			mVideoView.setMediaStrategy(strategy);
		}
	}

	@Override
	public void setOnAdStitcherUpdateListener(OnAdStitcherUpdateListener listener) {
		mOnAdStitcherUpdateListener = listener;
	}

	@Override
	public void setOnCodecInformationReadyListener(OnCodecInformationReadyListener listener) {
		mOnCodecInformationReadyListener = listener;
	}
	
	@Override
	public void setOnCompletionListener(OnCompletionListener listener) {
		mOnCompletionListener = listener;
	}
	
	@Override
	public void setOnCuePointEventListener(OnCuePointEventListener listener) {
		mOnCuePointEventListener = listener;
	}
	
	@Override
	public void setOnErrorListener(OnErrorListener l) {
		mOnErrorListener = l;
	}
	
	@Override
	public void setOnFullScreenChangedListener(OnFullScreenChangedListener listener) {
		mOnFullScreenChangedListener = listener;
	}

	public void setOnHorizontallyScrollListener(OnHorizontallyScrollListener listener) {
		mOnHorizontallyScrollListener = listener;
	}

	@Override
	public void setOnID3DataStreamUpdateListener(OnID3DataStreamUpdateListener listener) {
		mOnID3DataStreamUpdateListener = listener;
	}
	
	@Override
	public void setOnPreparedListener(OnPreparedListener l) {
		mOnPreparedListener = l;
	}
	
	@Override
	public void setOnRequestRestartListener(OnRequestRestartListener listener) {
		mOnRequestRestartListener = listener;
	}
	
	@Override
	public void setPlaybackSpeed(double speed) {
		if (mVideoView != null) {
			mVideoView.setPlaybackSpeed(speed);
		}
	}
	
	@Override
	public void setRequestHeaders(Map<String, String> headers) {
		if (mVideoView != null) {
			mVideoView.setRequestHeaders(headers);
		}
	}
	
	@Override
	public void setRequestTimeout(int connectTimeoutMs, int readTimeoutMs, int writeTimeoutMs) {
		if (mVideoView != null) {
			mVideoView.setRequestTimeout(connectTimeoutMs, readTimeoutMs, writeTimeoutMs);
		}
	}
	
	@Deprecated
	@Override
	public void setRestartConditions(int conditions) {
		if (mVideoView != null) {
			mVideoView.setRestartConditions(conditions);
		}
	}
	
	@Override
	public void setScreenOnWhilePlaying(boolean screenOn) {
		if (mVideoView != null) {
			mVideoView.setScreenOnWhilePlaying(screenOn);
		}
	}
	
	/**
	 * Skips values equal to the one recorded; with forceSet the new value is stored without
	 * calling onScreenOrientationChanged, as initialize does.
	 */
	protected void setScreenOrientation(int orientation, boolean forceSet) {
		if (mScreenOrientation == orientation) {
			return;
		}
		mScreenOrientation = orientation;
		if (!forceSet) {
			onScreenOrientationChanged(orientation == Configuration.ORIENTATION_LANDSCAPE);
		}
	}
	
	public void setSupportScrolling(boolean supported) {
		if (mVideoView != null) {
			mVideoView.setSupportScrolling(supported);
		}
	}
	
	/**
	 * Stores the interval for later binds and re-adds the internal position listener on the bound
	 * view with the new interval; when unbound, only the stored value changes.
	 */
	public void setUpdatePositionInterval(int millis) {
		mUpdatePositionInterval = millis;
		addOnPositionUpdateListener(mOnPositionUpdateListener, millis);
	}

	protected final void showFromVideoView() {
		if (mVideoView != null) {
			mVideoView.showVideoController();
		}
	}
	
	@Override
	public void switchAudioStream(IdLanguage audio) {
		if (mVideoView != null) {
			mVideoView.switchAudioStream(audio);
		}
	}

	@Override
	public void switchBitrate(IdBitrate bitrate) {
		if (mVideoView != null) {
			mVideoView.switchBitrate(bitrate);
		}
	}
	
	@Override
	public void switchClosedCaption(int index) {
		if (mVideoView != null) {
			mVideoView.switchClosedCaption(index);
		}
	}
	
	@Override
	public void switchDebugMode(boolean enabled) {
		if (mVideoView != null) {
			mVideoView.switchDebugMode(enabled);
		}
	}
	
	@Override
	public void switchSubtitle(IdLanguage subtitle) {
		if (mVideoView != null) {
			mVideoView.switchSubtitle(subtitle);
		}
	}
	
	@Override
	public void toLive() {
		if (mVideoView != null) {
			mVideoView.toLive();
		}
	}
	
	public interface OnHorizontallyScrollListener {
		public boolean onScrollHorizontally(int direction, int originalX,
				int originalY);
	}
	
	public interface DebugRender {
		
		public void setDebugInformation(String info);
	}
	
	/**
	 * A VirtualControlBar whose show and hide hooks are empty, so show and hide calls only change
	 * the inherited showing and showable state.
	 */
	public static class FullScreenSystemUiControlBar extends VirtualControlBar {

		private final VideoController mController;

		public FullScreenSystemUiControlBar(VideoController controller) {
			mController = controller;
		}

		@Override
		public void onHide(boolean animated) {

		}

		@Override
		public void onShow(boolean animated) {

		}
	}
	
	public interface ThumbnailSelector {
		
		void onReset();
		
		void onThumbnailsLoaded(List<IdThumbnail> thumbnails, String thumbnailMap,
				OnThumbnailInfoListener infoListener);
		
		public interface OnThumbnailInfoListener {
			
			MetaDataInfo getMetadataInfoByTime(int width, long millis);
			
			SeekRange getSeekRange();
		}
	}
	
	public interface SubtitleSelector extends Selector {
		
		public void onSubtitlesLoaded(List<IdLanguage> subtitles, int selectedIndex);
		
		public void setOnSubtitleChangeListener(OnSubtitleChangeListener l);
		
		public interface OnSubtitleChangeListener {
			
			void onSubtitleSelected(IdLanguage subtitle);
		}
	}
	
	public interface AudioStreamSelector extends Selector {
		
		public void onAudioStreamsLoaded(List<IdLanguage> audioStreams, int selectedIndex);
		
		public void setOnAudioStreamChangeListener(OnAudioStreamChangeListener l);
		
		public interface OnAudioStreamChangeListener {
			
			void onAudioStreamSelected(IdLanguage audioStream);
		}
	}
	
	public interface ClosedCaptionSelector extends Selector {
		
		public void onClosedCaptionDetected(int count);

		public void onClosedCaptionSwitched(int index);

		public void setOnClosedCaptionChangeListener(OnClosedCaptionChangeListener l);
		
		public interface OnClosedCaptionChangeListener {
			
			void onClosedCaptionSelected(int cc);
		}
	}

	/**
	 * NO_LIMIT and BITRATE_ID_AUTO both use -1 and BANDWIDTH_AUTO uses 0, so a value's meaning
	 * depends on which field it sits in; BITRATE_AUTO is the same reference as
	 * MediaControl.BITRATE_AUTO.
	 */
	public interface BitrateSelector extends Selector {
		
		public static final int BANDWIDTH_NO_LIMIT = -1;
		
		public static final int BANDWIDTH_AUTO = 0;
		
		public static final int BITRATE_DISPLAY_MODE_DEFAULT = 0;
		
		public static final int BITRATE_DISPLAY_MODE_RESOLUTION = 1;
		
		public static final int BITRATE_ID_AUTO = -1;
		
		public static final IdBitrate BITRATE_AUTO = MediaControl.BITRATE_AUTO;
		
		public void onBitrateLoaded(List<IdBitrate> bitrates, int selectedIndex);
		
		public void setBitrate(int bitrate);
		
		public void setBitrateDisplayMode(int displayMode, boolean reload);
		
		public void setBitrateFilter(BitrateFilter filter);
		
		public void setOnBitrateChangeListener(OnBitrateChangeListener l);
		
		public interface BitrateFilter {
			boolean onFilter(IdBitrate idBitrate);
		}
		
		public interface OnBitrateChangeListener {
			
			void onBandwidthRangeSelected(int minimum, int maximum);
			
			void onBitrateSelected(IdBitrate bitrate);
		}
	}
	
	public interface Selector {
		void onReset();
		
		public void setOnSelectorChangeListener(OnSelectorChangeListener l);
		
		public interface OnSelectorChangeListener {
			
			void onFinishSelecting(Selector selector);
			
			void onStartSelecting(Selector selector);
		}
	}
	
	/**
	 * These Decider interfaces let a view take over the static helpers' requests: setChecked,
	 * setEnabled, setText and setVisible test for them before touching the view.
	 */
	public interface CheckedDecider {
		
		void setRequestedChecked(boolean checked);
	}
	
	/**
	 * Because it extends VisibleDecider, setVisible on a ControlBar view goes to
	 * setRequestedVisible instead of changing the view's visibility.
	 */
	public interface ControlBar extends VisibleDecider {
		
		public void hide(boolean animation);
		
		public boolean isShowable();
		
		public boolean isSupported();
		
		public void setSupported(boolean supported);
		
		public void show(boolean animation);
	}
	
	public interface EnabledDecider {
		
		void setRequestedEnabled(boolean enabled);
	}
	
	public interface MediaTimeFormat {
		CharSequence formatDuration(long duration, boolean live);
		
		CharSequence formatNone();
		
		CharSequence formatPosition(long position, boolean live);
	}
	
	public interface SeekStateObserver {
		
		public void onStateChanged(SeekState state);
	}
	
	/**
	 * Values passed as the state argument to OnSeekStateChangeListener.
	 */
	public interface SeekStateProvider {
		public static final int STATE_UP =		0;
		public static final int STATE_DOWN =	1;
		public static final int STATE_MOVE =	2;
		
		float getPercent();
		
		long getSeekPosition();
		
		void setOnSeekStateChangeListener(OnSeekStateChangeListener l);
		
		public interface OnSeekStateChangeListener {
			void onSeekStateChanged(SeekStateProvider provider, int state);
		}
	}
	
	/**
	 * Plain holder with public mutable fields, passed to SeekStateObserver.onStateChanged; it has
	 * no logic, so keeping its fields consistent is up to the code that fills it.
	 */
	public static class SeekState {
		
		public boolean available;
		public float percent;
		public SeekStateProvider draggedFrom;
		public boolean dragging;
		public boolean live;
		public boolean playback;
		public long duration;
		public long mediaOffset;
		public long mediaPosition;
		public float mediaPercent;
		public long beginTime;
		public long endTime;
		public long offset;
		public long position;
		public CharSequence durationString;
		public CharSequence mediaPositionString;
		public CharSequence positionString;
		public boolean completed;
	}

	public interface TextDecider {
		
		void setRequestedText(CharSequence text);
	}
	
	public interface VisibleDecider {
		
		void setRequestedVisible(boolean visible);
	}
	
	/**
	 * Tracks a bar with no view of its own: showing records what show and hide last asked for,
	 * showable means supported and requested visible, and onShow fires only when the bar is both
	 * showing and showable.
	 */
	public static abstract class VirtualControlBar implements ControlBar {
		
		/**
		 * True until the first show or hide; until then changes in showability are not reported,
		 * and the first call runs even if it repeats the default state.
		 */
		private boolean mFirst;
		
		private boolean mSupported;
		
		private boolean mRequestedVisible;
		
		private boolean mShowing;
		
		/**
		 * Animation flag from the last show call, reused when the bar becomes showable later.
		 */
		private boolean mShowingAnimation;
		
		/**
		 * Starts supported and requested visible; updateState sees showable go from false to true,
		 * but mFirst suppresses the callback.
		 */
		public VirtualControlBar() {
			mFirst = true;
			updateState(true, true);
		}
		
		/**
		 * Compares showability before and after the update; since the boolean changed, !showable
		 * is the new value passed on.
		 */
		private void updateState(boolean supported, boolean requestedVisible) {
			final boolean showable = isShowable();
			mSupported = supported;
			mRequestedVisible = requestedVisible;
			boolean showableChanged = isShowable() != showable;
			if (showableChanged && !mFirst) {
				onShowableChanged(!showable);
			}
		}
		
		@Override
		public void hide(boolean animation) {
			// the very first hide is never animated
			final boolean first = mFirst;
			// Runs on the first call regardless of mShowing and later only while the bar is
			// showing, so repeated hides call onHide once.
			if (first || mShowing) {
				mFirst = false;
				mShowing = false;
				onHide(animation && !first);
			}
		}
		
		@Override
		public boolean isShowable() {
			return mSupported && mRequestedVisible;
		}
		
		@Override
		public boolean isSupported() {
			return mSupported;
		}
		
		protected void onHide(boolean animation) {
			
		}

		protected void onShow(boolean animation) {
			
		}
		
		/**
		 * Becoming showable re-shows only a bar that was asked to show, using that request's
		 * animation flag; becoming unshowable always calls onHide without animation, even if the
		 * bar was not showing.
		 */
		protected void onShowableChanged(boolean showable) {
			if (showable) {
				if (mShowing) {
					onShow(mShowingAnimation);
				}
			} else {
				onHide(false);
			}
		}

		@Override
		public void setRequestedVisible(boolean visible) {
			if (mRequestedVisible != visible) {
				updateState(mSupported, visible);
			}
		}

		@Override
		public void setSupported(boolean supported) {
			if (mSupported != supported) {
				updateState(supported, mRequestedVisible);
			}
		}
		
		@Override
		public void show(boolean animation) {
			mShowingAnimation = animation;
			// Example: after setSupported(false), a call to show(true) sets mShowing but skips
			// onShow; a later setSupported(true) makes the bar showable, and onShowableChanged
			// then calls onShow(true).
			if (mFirst || !mShowing) {
				mFirst = false;
				mShowing = true;
				if (isShowable()) {
					onShow(animation);
				}
			}
		}
	}
	
	/**
	 * Each method runs the controller's own hook first, then reads the client listener once into a
	 * local and calls it if set; onCueIn and onCueOut have no hook.
	 */
	private class MediaEventsListener implements OnPreparedListener, OnID3DataStreamUpdateListener,
			OnCodecInformationReadyListener, OnCompletionListener, OnErrorListener,
			OnRequestRestartListener, OnFullScreenChangedListener, OnCuePointEventListener, OnAdStitcherUpdateListener {

		/**
		 * Stitching state is updated before the client listener runs, so isAdStitchingPlaying
		 * already matches the event there.
		 */
		@Override
		public void onAdEnd() {
			onAdStitchingEnd();
			final OnAdStitcherUpdateListener l = mOnAdStitcherUpdateListener;
			if (l != null) {
				l.onAdEnd();
			}
		}

		@Override
		public void onAdStart(AdStitching stick) {
			onAdStitchingStart(stick);
			final OnAdStitcherUpdateListener l = mOnAdStitcherUpdateListener;
			if (l != null) {
				l.onAdStart(stick);
			}
		}

		@Override
		public void onCodecInformationReady(Map<String, String> info) {
			VideoController.this.onCodecInformationReady(info);
			final OnCodecInformationReadyListener l = mOnCodecInformationReadyListener;
			if (l != null) {
				l.onCodecInformationReady(info);
			}
		}

		/**
		 * Watched time is finalized between the hook and the client listener.
		 */
		@Override
		public void onCompletion() {
			VideoController.this.onCompletion();
			mWatchedTimeHelper.complete();
			final OnCompletionListener l = mOnCompletionListener;
			if (l != null) {
				l.onCompletion();
			}
		}

		@Override
		public void onCueIn() {
			final OnCuePointEventListener l = mOnCuePointEventListener;
			if (l != null) {
				l.onCueIn();
			}
		}

		@Override
		public void onCueOut() {
			final OnCuePointEventListener l = mOnCuePointEventListener;
			if (l != null) {
				l.onCueOut();
			}
		}

		@Override
		public void onError(MediaError finalError) {
			VideoController.this.onError(finalError);
			final OnErrorListener l = mOnErrorListener;
			if (l != null) {
				l.onError(finalError);
			}
		}

		@Override
		public void onFullScreenChanged(boolean fullscreen) {
			VideoController.this.onFullScreenChanged(fullscreen);
			final OnFullScreenChangedListener l = mOnFullScreenChangedListener;
			if (l != null) {
				l.onFullScreenChanged(fullscreen);
			}
		}

		/**
		 * All four arguments pass through unchanged, so the hook and the listener receive the same
		 * array.
		 */
		@Override
		public void onID3DataStreamUpdate(long pts, long duration, byte[] data, int length) {
			VideoController.this.onID3DataStreamUpdate(pts, duration, data, length);
			final OnID3DataStreamUpdateListener l = mOnID3DataStreamUpdateListener;
			if (l != null) {
				l.onID3DataStreamUpdate(pts, duration, data, length);
			}
		}

		@Override
		public void onPrepared() {
			VideoController.this.onPrepared();
			mWatchedTimeHelper.prepare();
			final OnPreparedListener l = mOnPreparedListener;
			if (l != null) {
				l.onPrepared();
			}
		}

		/**
		 * Answers false when no client listener is set; otherwise returns the listener's answer
		 * for the given position.
		 */
		@Override
		public boolean onRequestRestart(Long position) {
			final OnRequestRestartListener l = mOnRequestRestartListener;
			return l != null && l.onRequestRestart(position);
		}
		
	}

	/**
	 * Each override calls the WrappedCallback super method first and then the matching controller
	 * hook; onBitrateChanged, onDecoderChanged, onSeekRangeChanged and onVideoSizeChanged have no
	 * hook and only call super.
	 */
	private final WrappedCallback mCallback = new WrappedCallback() {
		@Override
		public void onAdvertisementPrepared(MediaAdvertisement advertisement) {
			super.onAdvertisementPrepared(advertisement);
			VideoController.this.onAdvertisementPrepared();
		}
		
		@Override
		public void onAdvertisementStart(MediaAdvertisement advertisement) {
			super.onAdvertisementStart(advertisement);
			VideoController.this.onAdvertisementStart();
		}
		
		@Override
		public void onAdvertisementStop(MediaAdvertisement advertisement) {
			super.onAdvertisementStop(advertisement);
			VideoController.this.onAdvertisementStop();
		}
		
		@Override
		public void onAudioStreamLoaded(List<IdLanguage> audios, int selectedIndex) {
			super.onAudioStreamLoaded(audios, selectedIndex);
			VideoController.this.onAudioStreamLoaded(audios, selectedIndex);
		}
		
		@Override
		public void onAudioStreamSwitched(IdLanguage id) {
			super.onAudioStreamSwitched(id);
			VideoController.this.onAudioStreamSwitched(id);
		}
		
		@Override
		@Deprecated
		public void onBitrateChanged(int bitrate) {
			super.onBitrateChanged(bitrate);
		}
		
		@Override
		public void onBitrateLoaded(List<IdBitrate> bitrates, int selectedIndex) {
			super.onBitrateLoaded(bitrates, selectedIndex);
			VideoController.this.onBitrateLoaded(bitrates, selectedIndex);
		}
		
		@Override
		public void onBitrateSwitched(IdBitrate id) {
			super.onBitrateSwitched(id);
			VideoController.this.onBitrateSwitched(id);
		}
		
		@Override
		public void onBufferStateChanged(boolean buffering) {
			super.onBufferStateChanged(buffering);
			VideoController.this.onBufferStateChanged(buffering);
		}
		
		@Override
		public void onClosedCaptionDetected(int count) {
			super.onClosedCaptionDetected(count);
			VideoController.this.onClosedCaptionDetected(count);
		}
		
		@Override
		public void onClosedCaptionSwitched(int index) {
			super.onClosedCaptionSwitched(index);
			VideoController.this.onClosedCaptionSwitched(index);
		}
		
		@Override
		public void onConnectionChanged(MediaConnection connection, boolean throughProxy) {
			super.onConnectionChanged(connection, throughProxy);
			VideoController.this.onConnectionChanged(connection, throughProxy);
		}
		
		@Override
		public void onConnectionStatusUpdated() {
			super.onConnectionStatusUpdated();
			VideoController.this.onConnectionStatusUpdated();
		}
		
		@Override
		public void onDebugModeChanged(boolean enabled) {
			super.onDebugModeChanged(enabled);
			VideoController.this.onDebugModeChanged(enabled);
		}
		
		@Override
		public void onDecoderChanged(int decoder) {
			super.onDecoderChanged(decoder);
		}
		
		@Override
		public void onOpen(MediaRequest request) {
			super.onOpen(request);
			VideoController.this.onOpen(request);
		}
		
		@Override
		public void onPause(boolean isAd) {
			// Pause and resume update watched time after the hooks for ads and content alike,
			// since isAd is not checked.
			super.onPause(isAd);
			VideoController.this.onPause();
			mWatchedTimeHelper.pause();
		}
		
		@Override
		public void onPreparing(MediaRequest request) {
			super.onPreparing(request);
			VideoController.this.onPreparing(request);
		}
		
		@Override
		public void onRelease(boolean preserveAd) {
			super.onRelease(preserveAd);
			VideoController.this.onRelease(preserveAd);
		}
		
		@Override
		public void onReset(boolean preserveAd) {
			// Watched time is paused before anything else unless preserveAd is set, in which case
			// the helper keeps whatever state it had.
			if (!preserveAd) {
				mWatchedTimeHelper.pause();
			}
			super.onReset(preserveAd);
			VideoController.this.onReset(preserveAd);
		}
		
		@Override
		public void onResume(boolean isAd) {
			super.onResume(isAd);
			VideoController.this.onResume();
			mWatchedTimeHelper.resume();
		}
		
		@Override
		public void onSeek(long position) {
			super.onSeek(position);
			VideoController.this.onSeek(position);
		}
		
		@Override
		public void onSeekCompleted() {
			super.onSeekCompleted();
			VideoController.this.onSeekCompleted();
		}
		
		@Override
		public void onSeekLive() {
			super.onSeekLive();
			VideoController.this.onSeekLive();
		}
		
		@Override
		@Deprecated
		public void onSeekRangeChanged(SeekRange range) {
			super.onSeekRangeChanged(range);
		}
		
		@Override
		public void onSubtitleLoaded(List<IdLanguage> subtitles, int selectedIndex) {
			super.onSubtitleLoaded(subtitles, selectedIndex);
			VideoController.this.onSubtitleLoaded(subtitles, selectedIndex);
		}
		
		@Override
		public void onSubtitleSwitched(IdLanguage id) {
			super.onSubtitleSwitched(id);
			VideoController.this.onSubtitleSwitched(id);
		}
		
		@Override
		public void onThumbnailLoaded(List<IdThumbnail> thumbnails) {
			super.onThumbnailLoaded(thumbnails);
			VideoController.this.onThumbnailLoaded(thumbnails);
		}
		
		@Override
		public void onVideoSizeChanged(int width, int height) {
			super.onVideoSizeChanged(width, height);
		}
	};

	/**
	 * Forwards each system UI notification to the matching protected hook; onBindVideoView adds it
	 * and onUnbindVideoView removes it.
	 */
	private final FullScreenSystemUiCallbacks mFullScreenSystemUiCallbacks = new FullScreenSystemUiCallbacks() {
		@Override
		public void onFullScreenSystemUiDisabled() {
			VideoController.this.onFullScreenSystemUiDisabled();
		}

		@Override
		public void onFullScreenSystemUiEnabled() {
			VideoController.this.onFullScreenSystemUiEnabled();
		}

		@Override
		public void onFullScreenSystemUiHidden() {
			VideoController.this.onFullScreenSystemUiHidden();
		}

		@Override
		public void onFullScreenSystemUiShown() {
			VideoController.this.onFullScreenSystemUiShown();
		}
	};

	/**
	 * Default position update interval of 500, in the same milliseconds unit that
	 * setUpdatePositionInterval takes.
	 */
	private long mUpdatePositionInterval = 500;
	
	/**
	 * Bridges position updates from the bound view to onPositionUpdate; the same instance is added
	 * at bind, re-added by setUpdatePositionInterval and removed at unbind.
	 */
	private final OnPositionUpdateListener mOnPositionUpdateListener = new OnPositionUpdateListener() {
		@Override
		public void onPositionUpdate(long position) {
			VideoController.this.onPositionUpdate(position);
		}
	};
}
