/*
 * Runs a background audio player inside an Android service and shares one process-wide
 * AudioControl, PLAYER, that wraps the service's own player once a binding connects. startService
 * starts the service and, on the first request for the global player, arms a one-shot latch and
 * binds CONNECTION; the connection callback wraps the player, attaches broadcast listeners and
 * releases the latch, so getGlobalPlayer callers off the main thread can block until the player is
 * ready. stopService unbinds, releases waiters and stops the service. PLAYER also serves as the
 * lock for the latch and the enabled flag.
 */
package com.garlavo.media.control;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

/**
 * Service hosting an {@link AudioControl} that keeps playing in the background. A shared global
 * player bound to this service can be enabled with {@link #startService(Context, boolean)} and
 * obtained with {@link #getGlobalPlayer()}.
 */
public class AudioService extends Service {

    /**
     * Default log tag of {@link AudioService}.
     */
    public static final String TAG = "AudioService";
    /**
     * Exists before any connection and is never replaced; connecting only changes what it wraps,
     * so references handed out early stay valid.
     */
    private static final AudioControl PLAYER = new AudioControl();
    /**
     * Target class of every intent built by generateIntent.
     */
    private static Class<AudioService> sAudioServiceClass = AudioService.class;
    /**
     * Each of the three listeners sends a broadcast only when AudioReceiver has been enabled and
     * onCreate has stored an application context; otherwise the event is dropped.
     */
    @Deprecated
    private static final MediaControl.OnCompletionListener ON_COMPLETION_LISTENER = new MediaControl.OnCompletionListener() {

        @Override
        public void onCompletion() {
            if (!AudioReceiver.sEnabled) {
                return;
            }

            Context context = sApplicationContext;

            if (context == null) {
                return;
            }

            Intent intent = new Intent(AudioReceiver.ACTION);

            intent.putExtra(AudioReceiver.EXTRA_STATUS, AudioReceiver.STATUS_COMPLETED);
            context.sendBroadcast(intent);
        }

    };
    @Deprecated
    private static final MediaControl.OnErrorListener ON_ERROR_LISTENER = new MediaControl.OnErrorListener() {

        @Override
        public void onError(final MediaError error) {
            if (!AudioReceiver.sEnabled) {
                return;
            }

            Context context = sApplicationContext;

            if (context == null) {
                return;
            }

            Intent intent = new Intent(AudioReceiver.ACTION);

            intent.putExtra(AudioReceiver.EXTRA_STATUS, AudioReceiver.STATUS_ERROR);
            // The MediaError travels as an extra and is read back by AudioReceiver.onReceive with
            // getSerializableExtra.
            intent.putExtra(AudioReceiver.EXTRA_ERROR, error);
            context.sendBroadcast(intent);
        }

    };
    @Deprecated
    private static final MediaControl.OnPreparedListener ON_PREPARED_LISTENER = new MediaControl.OnPreparedListener() {

        @Override
        public void onPrepared() {
            if (!AudioReceiver.sEnabled) {
                return;
            }

            Context context = sApplicationContext;

            if (context == null) {
                return;
            }

            Intent intent = new Intent(AudioReceiver.ACTION);

            intent.putExtra(AudioReceiver.EXTRA_STATUS, AudioReceiver.STATUS_PREPARED);
            context.sendBroadcast(intent);
        }

    };
    /**
     * Set in onCreate and read by the listeners and the receiver helpers, possibly on other
     * threads; volatile makes the write visible to them.
     */
    private static volatile Context sApplicationContext;
    /**
     * Non-null only while a global binding is pending: armed by startService, then released and
     * cleared by either connection callback or by stopService.
     */
    private static CountDownLatch sGlobalCountDownLatch;
    /**
     * Makes only the first enabling startService bind CONNECTION, until stopService clears it.
     */
    private static boolean sGlobalPlayerEnabled;
    private static final ServiceConnection CONNECTION = new ServiceConnection() {

        // Called with the PLAYER lock held; clearing the field after counting down makes later
        // getGlobalPlayer calls see null and skip waiting.
        private void countDown() {
            if (sGlobalCountDownLatch != null) {
                sGlobalCountDownLatch.countDown();
                sGlobalCountDownLatch = null;
            }
        }

        @Override
        public void onServiceConnected(final ComponentName name, final IBinder service) {
            // This is the service's own player; PLAYER wraps it and the listeners are attached to
            // it directly.
            AudioControl player = AudioBinder.getPlayer(service);

            synchronized (PLAYER) {
                // The latch is released only after wrapping and attaching listeners, so a waiting
                // getGlobalPlayer caller wakes to a ready player.
                PLAYER.wrap(player);
                // @formatter:off
                player.addOnPreparedListener(ON_PREPARED_LISTENER);
                player.addOnErrorListener(ON_ERROR_LISTENER);
                player.addOnCompletionListener(ON_COMPLETION_LISTENER);

                countDown();
            }
            // @formatter:on
        }

        // Android calls this when the connection to the service is lost, not on unbindService; the
        // wrapper is destroyed and any waiter released so it cannot block forever.
        @Override
        public void onServiceDisconnected(final ComponentName name) {
            synchronized (PLAYER) {
                AudioControl player = PLAYER;

                if (player != null) {
                    // @formatter:off
                    player.removeOnPreparedListener(ON_PREPARED_LISTENER);
                    player.removeOnErrorListener(ON_ERROR_LISTENER);
                    player.removeOnCompletionListener(ON_COMPLETION_LISTENER);
                    player.destroy();
                }

                countDown();
            }
            // @formatter:on
        }

    };

    /**
     * @param context Application context.
     */
    public static void bindService(final Context context, final ServiceConnection connection) {
        // A null context is ignored; binding goes through the application context with
        // BIND_AUTO_CREATE, creating the service if needed, and unbindService uses the same
        // context.
        if (context == null) {
            return;
        }

        Context applicationContext = context.getApplicationContext();
        applicationContext.bindService(generateIntent(applicationContext), connection, Service.BIND_AUTO_CREATE);
    }

    private static Intent generateIntent(final Context context) {
        return new Intent(context, sAudioServiceClass);
    }

    /**
     * Returns the global player, waiting until the pending service connection has been made if
     * the global player was enabled by {@link #startService(Context, boolean)}. On the main thread,
     * which delivers the connection, it returns at once.
     */
    public static AudioControl getGlobalPlayer() {
        CountDownLatch latch;

        synchronized (PLAYER) {
            latch = sGlobalCountDownLatch;
        }

        // wait outside the lock, the connection callback needs it to count down
        if (latch != null && Looper.myLooper() != Looper.getMainLooper()) {
            // An interrupt ends the wait early and PLAYER is returned even if nothing has been
            // wrapped yet.
            try {
                latch.await();
            } catch (InterruptedException ignore) {
            }
        }

        return PLAYER;
    }

    /**
     * Not recommended, use <code>BroadcastReceiver()</code> instead.
     */
    @Deprecated
    public static void registerAudioReceiver(final AudioReceiver receiver) {
        Context context = sApplicationContext;

        if (context != null) {
            IntentFilter filter = new IntentFilter(AudioReceiver.ACTION);

            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * @see #registerAudioReceiver(AudioReceiver)
     */
    @Deprecated
    public static void setAudioReceiverEnabled(final boolean enabled) {
        AudioReceiver.setEnabled(enabled);
    }

    /**
     * Lets a subclass of AudioService be targeted; it only affects intents built afterwards, so
     * set it before starting or binding.
     */
    public static void setAudioServiceClass(final Class audioService) {
        sAudioServiceClass = audioService;
    }

    /**
     * @param context Application context.
     */
    public static void startService(final Context context, final boolean enableGlobalPlayer) {
        if (context == null) {
            return;
        }

        Context applicationContext = context.getApplicationContext();
        Intent intent = generateIntent(applicationContext);

        // Started as well as bound so the service keeps running after bindings end, until
        // stopService.
        applicationContext.startService(intent);

        synchronized (PLAYER) {
            // The latch is created before bindService so the connection callback always finds it
            // to count down.
            if (enableGlobalPlayer && !sGlobalPlayerEnabled) {
                sGlobalPlayerEnabled = true;
                sGlobalCountDownLatch = new CountDownLatch(1);
                applicationContext.bindService(intent, CONNECTION, Service.BIND_AUTO_CREATE);
            }
        }
    }

    /**
     * @param context Application context.
     */
    public static void stopService(final Context context) {
        if (context == null) {
            return;
        }

        Context applicationContext = context.getApplicationContext();

        synchronized (PLAYER) {
            if (sGlobalPlayerEnabled) {
                sGlobalPlayerEnabled = false;
                // Unbinding does not trigger onServiceDisconnected, so pending waiters are
                // released here instead.
                applicationContext.unbindService(CONNECTION);

                if (sGlobalCountDownLatch != null) {
                    sGlobalCountDownLatch.countDown();
                    sGlobalCountDownLatch = null;
                }
            }
        }

        // Stopped after unbinding: Android destroys a started service only once it is stopped and
        // no bindings remain.
        applicationContext.stopService(generateIntent(applicationContext));
    }

    /**
     * @param context Application context.
     */
    public static void unbindService(final Context context, final ServiceConnection connection) {
        if (context == null) {
            return;
        }

        context.getApplicationContext().unbindService(connection);
    }

    /**
     * Not recommended, use <code>BroadcastReceiver()</code> instead.
     */
    @Deprecated
    public static void unregisterAudioReceiver(final AudioReceiver receiver) {
        if (receiver == null) {
            return;
        }

        Context context = sApplicationContext;

        if (context != null) {
            context.unregisterReceiver(receiver);
        }
    }

    private final AudioBinder mBinder;
    private final AudioControl mPlayer;

    /**
     * Each service instance owns its binder and player; the player wraps a real media instance
     * only from onCreate onward.
     */
    public AudioService() {
        super();
        mBinder = new AudioBinder(this);
        mPlayer = new AudioControl();
    }

    public AudioControl getPlayer() {
        return mPlayer;
    }

    @Override
    public IBinder onBind(final Intent intent) {
        if (MediaLog.isLoggingEnabled()) {
            MediaLog.d(TAG, "Audio Service: onBind(...).");
        }

        return mBinder;
    }

    @Override
    public void onCreate() {
        // Publishes the application context used by the broadcast listeners and the receiver
        // registration helpers.
        sApplicationContext = getApplicationContext();

        super.onCreate();

        if (MediaLog.isLoggingEnabled()) {
            MediaLog.d(TAG, "Audio Service: onCreate().");
        }

        mPlayer.wrap(MediaPlayerManager.newAudioInstance(this));
    }

    @Override
    public void onDestroy() {
        // Releases the wrapped media instance when the service ends.
        mPlayer.destroy();

        if (MediaLog.isLoggingEnabled()) {
            MediaLog.d(TAG, "Audio Service: onDestroy().");
        }

        super.onDestroy();
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        if (MediaLog.isLoggingEnabled()) {
            MediaLog.d(TAG, "Audio Service: onStartCommand(...).");
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(final Intent intent) {
        if (MediaLog.isLoggingEnabled()) {
            MediaLog.d(TAG, "Audio Service: onUnbind(...).");
        }

        // Returning false tells Android not to call onRebind when clients bind again.
        return false;
    }

    @Deprecated
    public static abstract class AudioReceiver extends BroadcastReceiver {

        public static final String ACTION =
                "com.garlavo.media.control.AudioService.AudioReceiver.ACTION";
        public static final String EXTRA_ERROR = "error";
        public static final String EXTRA_STATUS = "status";
        public static final int STATUS_COMPLETED = 3;
        public static final int STATUS_ERROR = 2;
        public static final int STATUS_NONE = 0;
        public static final int STATUS_PREPARED = 1;
        /**
         * False by default, so no status broadcasts are sent until setAudioReceiverEnabled(true)
         * is called.
         */
        static volatile boolean sEnabled = false;

        static void setEnabled(final boolean enabled) {
            sEnabled = enabled;
        }

        protected abstract void onBuffer(boolean buffering);

        /**
         * Called by Android when {@link AudioReceiver} got a completed status.
         */
        protected abstract void onCompleted();

        /**
         * Called by Android when {@link AudioReceiver} got an error status.
         */
        protected abstract void onError(MediaError error);

        /**
         * Called by Android when {@link AudioReceiver} got a prepared status.
         */
        protected abstract void onPrepared();

        @Override
        public final void onReceive(final Context context, final Intent intent) {
            // A missing status extra reads as STATUS_NONE and is ignored, as are unknown values,
            // since the switch has no default.
            int status = intent.getIntExtra(EXTRA_STATUS, STATUS_NONE);

            switch (status) {

                case STATUS_NONE:
                    break;
                case STATUS_PREPARED:
                    onPrepared();
                    break;
                case STATUS_ERROR:
                    onError((MediaError)intent.getSerializableExtra(EXTRA_ERROR));
                    break;
                case STATUS_COMPLETED:
                    onCompleted();
                    break;

            }
        }

    }

    public static class AudioBinder extends Binder {

        /**
         * Expects a binder returned by AudioService.onBind in this process; any other IBinder
         * fails the cast with ClassCastException.
         */
        public static AudioControl getPlayer(final IBinder binder) {
            return ((AudioBinder)binder).getPlayer();
        }

        public static AudioService getService(final IBinder binder) {
            return ((AudioBinder)binder).getService();
        }

        private final AudioService mService;

        /**
         * Private, so only AudioService's constructor creates binders, always passing itself as
         * the service.
         */
        private AudioBinder(final AudioService service) {
            super();
            mService = service;
        }

        public AudioControl getPlayer() {
            return mService != null ? mService.getPlayer() : null;
        }

        public AudioService getService() {
            return mService;
        }

    }

}
