/*
 * Defines how a player obtains and drives an external playback channel. A MediaConnection hands
 * out a RemoteControl for a MediaControl and a MediaRequest. The RemoteControl exposes transport
 * and status calls and reports events back through a single Callback. AbstractMediaConnection
 * stores the enabled flag and a lazily created listener set, and notifies every registered
 * OnConnectionChangedListener whenever setEnabled actually flips the flag. AbstractRemoteControl
 * stores the one Callback, forwards each event only when a callback is set, and supplies fixed
 * defaults for the capability queries.
 */
package com.garlavo.media.control;

import java.util.LinkedHashSet;
import java.util.Set;

public interface MediaConnection
{

    RemoteControl getRemoteControl(MediaControl mediaControl, MediaRequest request);

    boolean isEnabled();

    void addOnConnectionChangedListener(OnConnectionChangedListener listener);

    void removeOnConnectionChangedListener(OnConnectionChangedListener listener);

    interface RemoteControl
    {

        void start();

        void stop();

        void pause();

        boolean isPlaying();

        boolean isPaused();

        boolean isStopped();

        void seekTo(long msec);

        void release();

        void setVolume(float leftVolume, float rightVolume);

        boolean isLive();

        long getCurrentPosition();

        long getDuration();

        int getVideoWidth();

        int getVideoHeight();

        /**
         * In AbstractRemoteControl a later call replaces the earlier callback, and events raised
         * while no callback is set are dropped rather than queued, so register it before starting
         * work that reports events.
         */
        void setCallback(Callback callback);

        void prepareAsync();

        /**
         * The result is an int, which leaves room for bit flags. AbstractRemoteControl returns 0,
         * meaning no bit is set.
         */
        int getExtraFeatures();

        boolean canSeek();

        boolean canPreSeek();

        boolean isBuffering();

        interface Callback
        {
            void onPrepared(RemoteControl remoteControl);

            void onVideoSizeChanged(RemoteControl remoteControl, int width, int height);

            void onBufferingUpdate(RemoteControl remoteControl, int percent);

            void onBufferStateChanged(RemoteControl remoteControl, boolean buffering);

            void onClosedCaptionDetected(RemoteControl remoteControl, boolean detected);

            void onCompletion(RemoteControl remoteControl);

            void onError(RemoteControl remoteControl, int what, int extra, String msg);

            void onSeekCompleted(RemoteControl remoteControl);

            void onStatusUpdated(RemoteControl remoteControl);
        }

        /**
         * Every handler is empty, so a subclass overrides only the events it cares about and
         * ignores the rest.
         */
        class SimpleCallback implements Callback
        {
            @Override
            public void onPrepared(RemoteControl remoteControl)
            {
            }

            @Override
            public void onVideoSizeChanged(RemoteControl remoteControl, int width, int height)
            {
            }

            @Override
            public void onBufferingUpdate(RemoteControl remoteControl, int percent)
            {
            }

            @Override
            public void onBufferStateChanged(RemoteControl remoteControl, boolean buffering)
            {
            }

            @Override
            public void onClosedCaptionDetected(RemoteControl remoteControl, boolean detected)
            {
            }

            @Override
            public void onCompletion(RemoteControl remoteControl)
            {
            }

            @Override
            public void onError(RemoteControl remoteControl, int what, int extra, String msg)
            {
            }

            @Override
            public void onSeekCompleted(RemoteControl remoteControl)
            {
            }

            @Override
            public void onStatusUpdated(RemoteControl remoteControl)
            {
            }
        }
    }

    abstract class AbstractMediaConnection implements MediaConnection
    {

        /**
         * Stays null until the first non-null listener is added. The LinkedHashSet keeps
         * registration order and stores a listener that is equal to one already present only once.
         */
        private Set<MediaConnection.OnConnectionChangedListener> mOnConnectionChangedListeners;

        /**
         * Starts false, so a new connection reports itself disabled until setEnabled(true) is
         * called.
         */
        private boolean mEnabled;

        @Override
        public boolean isEnabled()
        {
            return mEnabled;
        }

        @Override
        public void addOnConnectionChangedListener(MediaConnection.OnConnectionChangedListener listener)
        {
            // A null listener is silently ignored rather than stored.
            if (listener != null)
            {
                if (mOnConnectionChangedListeners == null)
                    mOnConnectionChangedListeners = new LinkedHashSet<MediaConnection.OnConnectionChangedListener>();
                mOnConnectionChangedListeners.add(listener);
            }
        }

        /**
         * May return null when no listener was ever added. The returned set is the live field, so
         * changes to it affect who gets notified.
         */
        protected Set<MediaConnection.OnConnectionChangedListener> getOnConnectionChangedListeners()
        {
            return mOnConnectionChangedListeners;
        }

        protected void onConnectionChanged()
        {
            if (mOnConnectionChangedListeners != null && !mOnConnectionChangedListeners.isEmpty())
            {
                // Iterates over an array snapshot, so a listener can add or remove listeners
                // during its own callback without disturbing this loop.
                Object[] listeners = mOnConnectionChangedListeners.toArray();
                for (Object listener : listeners)
                    ((OnConnectionChangedListener) listener).onConnectionChanged(this);
            }
        }

        @Override
        public void removeOnConnectionChangedListener(MediaConnection.OnConnectionChangedListener listener)
        {
            // Removing before any add, or removing null, does nothing.
            if (listener != null && mOnConnectionChangedListeners != null)
                mOnConnectionChangedListeners.remove(listener);
        }

        public void setEnabled(boolean enabled)
        {
            // Notifies only on a real change: calling setEnabled(true) twice from the disabled
            // state fires one notification, not two.
            if (mEnabled != enabled)
            {
                mEnabled = enabled;
                onConnectionChanged();
            }
        }
    }

    abstract class AbstractRemoteControl implements RemoteControl
    {
        private Callback mCallback;

        @Override
        public void setCallback(Callback callback)
        {
            mCallback = callback;
        }

        protected Callback getCallback()
        {
            return mCallback;
        }

        protected void onPrepared()
        {
            if (mCallback != null)
            {
                mCallback.onPrepared(this);
            }
        }

        protected void onVideoSizeChanged(int width, int height)
        {
            if (mCallback != null)
            {
                mCallback.onVideoSizeChanged(this, width, height);
            }
        }

        protected void onBufferingUpdate(int percent)
        {
            if (mCallback != null)
            {
                mCallback.onBufferingUpdate(this, percent);
            }
        }

        /**
         * Named differently from the callback it feeds; it calls Callback.onBufferStateChanged.
         */
        protected void onBufferingStatusChanged(boolean buffering)
        {
            if (mCallback != null)
            {
                mCallback.onBufferStateChanged(this, buffering);
            }
        }

        protected void onSeekCompleted()
        {
            if (mCallback != null)
            {
                mCallback.onSeekCompleted(this);
            }
        }

        protected void onCompletion()
        {
            if (mCallback != null)
            {
                mCallback.onCompletion(this);
            }
        }

        protected void onError(int what, int extra, String msg)
        {
            if (mCallback != null)
            {
                mCallback.onError(this, what, extra, msg);
            }
        }

        protected void onStatusUpdated()
        {
            if (mCallback != null)
            {
                mCallback.onStatusUpdated(this);
            }
        }

        protected void onClosedCaptionDetected(boolean detected)
        {
            if (mCallback != null)
            {
                mCallback.onClosedCaptionDetected(this, detected);
            }
        }

        /**
         * The capability defaults below apply until a subclass overrides them: no extra features,
         * seeking allowed, no pre-seek, and never buffering.
         */
        @Override
        public int getExtraFeatures()
        {
            return 0;
        }

        @Override
        public boolean canSeek()
        {
            return true;
        }

        @Override
        public boolean canPreSeek()
        {
            return false;
        }

        @Override
        public boolean isBuffering()
        {
            return false;
        }
    }

    interface OnConnectionChangedListener
    {
        public void onConnectionChanged(MediaConnection connection);
    }
}
