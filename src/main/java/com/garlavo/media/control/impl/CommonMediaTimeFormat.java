/*
 * Turns playback times into clock strings for the video controller, using one StringBuilder and
 * one Formatter for every call and caching the last duration string. In live mode, durations show
 * a localized live label and positive positions show as 0. A duration of zero or less shows the
 * placeholder.
 */
package com.garlavo.media.control.impl;

import android.content.Context;

import com.garlavo.media.control.PlayerTextProvider;
import com.garlavo.media.control.VideoController;

import java.util.Formatter;
import java.util.Locale;

public class CommonMediaTimeFormat implements VideoController.MediaTimeFormat {
    private final Context mContext;
    private final StringBuilder mStringBuilder;
    private final Formatter mFormatter;

    private String mLastDurationResult;
    private long mLastDuration;

    public CommonMediaTimeFormat(Context context) {
        mContext = context;
        StringBuilder stringBuilder = new StringBuilder();
        Formatter formatter = new Formatter(stringBuilder, Locale.US);
        mStringBuilder = stringBuilder;
        mFormatter = formatter;
    }

    private String format(long timeUs, boolean justSeconds) {
        // The value is rounded to the nearest thousand and read as seconds. For example, 3,725,600
        // becomes 3726 s, which prints as "1:02:06".
        int totalSeconds = (int) (Math.abs(timeUs + 500L) / 1000L);
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds / 60) % 60;
        int seconds = totalSeconds % 60;
        StringBuilder stringBuilder = mStringBuilder;
        Formatter formatter = mFormatter;
        // The buffer is shared, so each call clears it and returns a copy made with toString.
        stringBuilder.setLength(0);
        // formatPosition passes 0 for positive live times, so the minus sign appears only for
        // negative live input. For example, -5000 becomes abs(-4500)/1000 = 4 s, which prints as
        // "-0:04".
        if (justSeconds && hours + minutes + seconds > 0) {
            stringBuilder.append("-");
        }
        if (hours > 0) {
            formatter.format("%d:%02d:%02d", hours, minutes, seconds);
        } else {
            formatter.format("%d:%02d", minutes, seconds);
        }
        return stringBuilder.toString();
    }

    @Override
    public CharSequence formatDuration(long timeUs, boolean justSeconds) {
        String result;
        if (justSeconds) {
            return PlayerTextProvider.getString(mContext, "nl.player.live");
        } else if (timeUs <= 0) {
            return formatNone();
        } else if (mLastDurationResult != null && mLastDuration == timeUs) {
            result = mLastDurationResult;
        } else {
            result = format(timeUs, false);
            mLastDuration = timeUs;
            mLastDurationResult = result;
        }
        return result;
    }

    @Override
    public CharSequence formatNone() {
        return "--:--:--";
    }

    @Override
    public CharSequence formatPosition(long timeUs, boolean justSeconds) {
        return format(justSeconds && timeUs > 0 ? 0 : timeUs, justSeconds);
    }
}
