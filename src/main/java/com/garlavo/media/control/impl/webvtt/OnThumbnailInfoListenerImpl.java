/*
 * Adapts a VideoView to the thumbnail selector's info listener. Metadata lookups go to the view's
 * raw player, keyed by the current bitrate id (0 when there is no bitrate); with no player the
 * result is null. Seek ranges come straight from the view.
 */
package com.garlavo.media.control.impl.webvtt;

import com.garlavo.media.control.VideoController;
import com.garlavo.media.control.VideoView;
import com.garlavo.media.core.DataType;
import com.garlavo.media.core.NeuPlayer;

public class OnThumbnailInfoListenerImpl implements VideoController.ThumbnailSelector.OnThumbnailInfoListener {

    private final VideoView mVideoView;

    public OnThumbnailInfoListenerImpl(VideoView videoView) {
        mVideoView = videoView;
    }

    @Override
    public DataType.MetaDataInfo getMetadataInfoByTime(int type, long time) {
        NeuPlayer player = mVideoView.getRawPlayer();
        if (player != null) {
            return player.getMetadataInfoByTime(mVideoView.getCurrentBitrate() != null ? mVideoView.getCurrentBitrate().id : 0, type, time);
        } else {
            return null;
        }
    }

    @Override
    public DataType.SeekRange getSeekRange() {
        return mVideoView.getSeekRange();
    }
}
