package com.garlavo.media.control.impl;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.garlavo.media.R;
import com.garlavo.media.control.MediaLog;
import com.garlavo.media.control.VideoController.SeekState;
import com.garlavo.media.control.VideoController.ThumbnailSelector;
import com.garlavo.media.control.VideoController.ThumbnailSelector.OnThumbnailInfoListener;
import com.garlavo.media.control.impl.webvtt.WebvttThumbnailProvider;
import com.garlavo.media.core.DataType.IdThumbnail;

import java.util.List;

/**
 * A seekbar has a popup to display position and thumbnails for user.
 */
public class CommonThumbnailsSeekBar extends CommonPositionSeekBar implements ThumbnailSelector {

    private int mPreviewViewId;
    /**
     * Position of the last delivered thumbnail; touch start and stop set it back to -1.
     */
    private long mPendingSeekPosition = -1;
    private long mCurrentPositionMicroseconds;

    private View mThumbnailContentView;
    private List<IdThumbnail> mStreams;
    private String mImageServer;
    private IdThumbnail mDefaultStream;

    private WebvttThumbnailProvider mThumbnailProvider;
    private ImageView mPreview;

    private OnThumbnailInfoListener mInfoListener;

    private OnSeekBarChangeListener mUserOnSeekBarChangeListener;

    public CommonThumbnailsSeekBar(Context context) {
        super(context);
        // This constructor passes nulls, so initStyleable falls back to the default preview id.
        initialize(null, null);
    }

    public CommonThumbnailsSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CommonThumbnailsSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initStyleable(Context context, AttributeSet attrs) {
        if (context == null || attrs == null) {
            mPreviewViewId = R.id.m_popup_preview;
            return;
        }

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.M_CommonMarkerSeekBar, 0, 0);
        mPreviewViewId = a.getResourceId(R.styleable.M_CommonMarkerSeekBar_m_popupPreviewId, R.id.m_popup_preview);
        a.recycle();
    }

    /**
     * Initialize the variables and something else.
     *
     * @param context the context of this view
     * @param attrs the attribute set of this view
     */
    private void initialize(Context context, AttributeSet attrs) {
        initStyleable(context, attrs);
        // Uses the inherited setter to register the internal listener; this class's override only
        // stores the user's listener.
        super.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
    }

    /**
     * Judge whether to support thumbnails display
     *
     * @return true if supporting, otherwise false
     */
    private boolean isThumbnailsEnabled() {
        // Thumbnails need streams, an image server and an info listener; if any one is missing
        // they are off.
        return mStreams != null && !mStreams.isEmpty()
                && !TextUtils.isEmpty(mImageServer) && mInfoListener != null;
    }

    /**
     * Called while {@link SeekState} changed.
     *
     * @param progress current seeking state
     */
    private void onThumbnailsChanged(SeekState progress) {
        if (!isThumbnailsEnabled()) {
            // Disabling drops the provider without calling reset on it.
            mThumbnailProvider = null;
            return;
        }

        if (mThumbnailProvider == null) {
            // Created lazily with the server and listener current at this point.
            mThumbnailProvider = new WebvttThumbnailProvider(mImageServer, mInfoListener);
        }

        if (mThumbnailProvider != null && isPopupShowable()) {
            final long oldPosition = mCurrentPositionMicroseconds;
            // Scaled by 1000 into the unit passed to the provider.
            final long newPosition = progress.position * 1000L;
            // Skips requests closer than 500000 to the last one. For example, 10000 and 10400
            // scale to 10000000 and 10400000, which are 400000 apart, so no request is made. The
            // last value starts at 0, so positions below 500 are skipped until a farther one has
            // been requested.
            if (Math.abs(newPosition - oldPosition) < 500000L) return;

            mCurrentPositionMicroseconds = newPosition;
            // true shows or moves the popup; false dismisses it so no outdated preview stays up.
            if (mThumbnailProvider.provideThumbnail(mDefaultStream, mCurrentPositionMicroseconds, mOnThumbnailListener)) {
                updatePopupState();
            } else {
                if (getPopupWindow().isShowing()) {
                    getPopupWindow().dismiss();
                }
            }
        }
    }

    /**
     * Called while thumbnails are reset
     */
    private void onThumbnailsReset() {
        // Popup content must be a ViewGroup here, because the position container is removed from
        // it directly.
        final ViewGroup popupContent = (ViewGroup) getPopupContent();
        if (popupContent == null || !isThumbnailsEnabled()) {
            return;
        }

        // ViewStub.inflate replaces the stub in the hierarchy, so a later reset finds no stub and
        // keeps the view inflated earlier.
        setupThumbnailView(popupContent);
        final View containerView = popupContent.findViewById(R.id.m_popup_position_container);
        if (containerView != null) {
            popupContent.removeView(containerView);
        }

        // The inflated thumbnail view takes the place of the removed position container.
        setPositionContentView(mThumbnailContentView);
    }

    @Override
    public long getSeekPosition() {
        // A thumbnail position is used only while dragging.
        if (isDragging() && mPendingSeekPosition >= 0) {
            MediaLog.d("vtt", "thumbnail seekTo" + mPendingSeekPosition);
            return mPendingSeekPosition;
        }

        return super.getSeekPosition();
    }

    @Override
    public void onReset() {
        if (mThumbnailProvider != null) {
            // The provider is reset before it is dropped. Clearing the fields below keeps
            // thumbnails off until onThumbnailsLoaded supplies them again.
            mThumbnailProvider.reset();
            mThumbnailProvider = null;
        }
        mStreams = null;
        mImageServer = null;
        mInfoListener = null;
    }

    @Override
    public void onThumbnailsLoaded(List<IdThumbnail> streams, String server, OnThumbnailInfoListener l) {
        mStreams = streams;
        mImageServer = server;
        mInfoListener = l;
        // Thumbnails are requested from the first stream. A null or empty list leaves none and
        // drops the provider.
        mDefaultStream = mStreams != null && !mStreams.isEmpty() ? mStreams.get(0) : null;
        if (mStreams == null || mStreams.isEmpty()) {
            mThumbnailProvider = null;
        }
        onThumbnailsReset();
    }

    @Override
    protected void onUpdatePopupState(SeekState state) {
        // The base popup update runs first; thumbnail handling may then show or dismiss the popup
        // again.
        super.onUpdatePopupState(state);
        onThumbnailsChanged(state);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        mUserOnSeekBarChangeListener = l;
    }

    /**
     * Called with the popup view to setup the thumbnail view.
     *
     * @param content the view of popup window
     */
    protected void setupThumbnailView(View content) {
        if (content == null) return;

        final ViewStub stub = content.findViewById(R.id.m_popup_preview_viewstub);
        if (stub != null) {
            mThumbnailContentView = stub.inflate();
        }

        // Id 0 means no preview lookup.
        if (mPreviewViewId != 0 && mThumbnailContentView != null) {
            mPreview = mThumbnailContentView.findViewById(mPreviewViewId);
        }
    }

    /**
     * An interface to show thumbnail in this seekbar.
     */
    public interface ThumbnailProvider {

        /**
         * Provide thumbnail for a given position
         *
         * @param stream the stream provide thumbnail resource
         * @param position the position you want to get the thumbnail
         * @param listener the listener to notify result
         * @return true if thumbnail provide successful, otherwise false
         */
        boolean provideThumbnail(IdThumbnail stream, long position, OnThumbnailListener listener);

        /**
         * A callback to notify result of providing thumbnail
         */
        interface OnThumbnailListener {

            /**
             * Called while provide thumbnail successfully.
             *
             * @param position the position the thumbnail belongs to
             * @param thumbnail the thumbnail bitmap
             */
            void onSuccess(long position, Bitmap thumbnail);

            /**
             * Called while cannot provide valid thumbnail
             *
             * @param cancelled whether the task is cancelled
             */
            void onFailed(boolean cancelled);
        }
    }

    private final OnSeekBarChangeListener mOnSeekBarChangeListener = new OnSeekBarChangeListener() {
        private void onStartThumbnail() {
            if (mThumbnailProvider != null) {
                mThumbnailProvider.startTrackingTouch();
            }

            if (mPreview != null) {
                // Clears the previous preview so a new drag does not start with an old image.
                mPreview.setImageBitmap(null);
            }

            mPendingSeekPosition = -1;
        }

        private void onStopThumbnail() {
            if (mThumbnailProvider != null) {
                mThumbnailProvider.stopTrackingTouch();
            }

            mPendingSeekPosition = -1;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (mUserOnSeekBarChangeListener != null) {
                mUserOnSeekBarChangeListener.onProgressChanged(seekBar, progress, fromUser);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            onStartThumbnail();
            if (mUserOnSeekBarChangeListener != null) {
                mUserOnSeekBarChangeListener.onStartTrackingTouch(seekBar);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            onStopThumbnail();
            if (mUserOnSeekBarChangeListener != null) {
                mUserOnSeekBarChangeListener.onStopTrackingTouch(seekBar);
            }
        }
    };

    private final ThumbnailProvider.OnThumbnailListener mOnThumbnailListener = new ThumbnailProvider.OnThumbnailListener() {
        @Override
        public void onSuccess(long position, Bitmap thumbnail) {
            // This becomes the seek position getSeekPosition returns while dragging.
            mPendingSeekPosition = position;
            if (mPreview != null) {
                mPreview.setImageBitmap(thumbnail);
            }
        }

        // A failure leaves the preview and the pending position unchanged.
        @Override
        public void onFailed(boolean cancelled) {

        }
    };
}
