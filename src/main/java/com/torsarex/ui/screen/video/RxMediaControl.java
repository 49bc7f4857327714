/*
 * Adapts a MediaControl's completion and error callbacks into an RxJava Completable. Subscribing
 * installs both listeners, resumes playback, and ends the stream when the media finishes or fails.
 * A flag shared by the callbacks and the cancellable records whether a terminal callback already
 * ran, so the media is released once between them.
 */
package com.torsarex.ui.screen.video;

import android.text.TextUtils;

import com.garlavo.media.control.MediaControl;
import com.garlavo.media.control.MediaError;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.functions.Cancellable;

import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

/**
 * Wraps the MediaControl callbacks into a Completable stream
 */
public class RxMediaControl {
  public static Completable watch(final MediaControl control) {
    return Completable.create(new CompletableOnSubscribe() {
      @Override public void subscribe(final CompletableEmitter emitter) {
        final AtomicBoolean finished = new AtomicBoolean();

        control.setOnCompletionListener(new MediaControl.OnCompletionListener() {
          @Override public void onCompletion() {
            finished.set(true);

            // Listeners are detached and the media released before signalling, so nothing from
            // this control reaches the emitter after the stream ends.
            release();
            emitter.onComplete();
          }
        });

        control.setOnErrorListener(new MediaControl.OnErrorListener() {
          @Override public void onError(MediaError e) {
            // A null or empty message is reported as "no reason given", both in the log and in the
            // emitted Error.
            Timber.e("watch MediaControl.OnErrorListener called: %s ",
                TextUtils.isEmpty(e.message) ?
                    "no reason given":
                    e.message);

            finished.set(true);
            release();
            emitter.onError(new Error(TextUtils.isEmpty(e.message) ?
                "no reason given" :
                e.message));
          }
        });

        // Runs on disposal and also after onComplete or onError, because the emitter disposes
        // itself on a terminal event; the finished flag stops that second pass from releasing
        // again.
        emitter.setCancellable(new Cancellable() {
          @Override public void cancel() {
            if (!finished.get()) {
              release();
            }
          }
        });

        // Called last, after all listeners and the cancellable are in place.
        control.resumeMedia();
      }

      private void release() {
        control.setOnCompletionListener(null);
        control.setOnErrorListener(null);
        control.releaseMedia();
      }
    });
  }

  public static class Error extends Exception {
    public final CharSequence message;

    /**
     * The text is kept in the public message field and is not passed to the Exception constructor.
     */
    public Error(CharSequence message) {
      this.message = message;
    }
  }
}
