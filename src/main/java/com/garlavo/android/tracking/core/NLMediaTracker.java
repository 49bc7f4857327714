package com.garlavo.android.tracking.core;

import com.garlavo.android.tracking.core.param.NLTrackingBasicParams;
import com.garlavo.android.tracking.core.param.media.NLTrackingMediaParams;

/**
 * The playback of one media session, told to every enabled media tracker.
 */
public interface NLMediaTracker {

    void trackSessionStart(NLTrackingMediaParams params, NLPlayerInfoProvider provider);

    void trackSessionEnd();

    void trackPrepared(int mediaType, String streamType, long streamLength);

    void trackPause();

    void trackResume();

    void trackSeekStart(long position);

    void trackSeekCompleted();

    void trackBufferStart();

    void trackBufferComplete(long bufferLength);

    void trackBitrateChanged(int bitRateKbps);

    void trackComplete();

    void trackError(String errorCode, String errorMessage);

    void trackWarning(String warning);

    void trackMediaEvent(NLTrackingBasicParams params);

    void updateParams(NLTrackingBasicParams extras);
}
