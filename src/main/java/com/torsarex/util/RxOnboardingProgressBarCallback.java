/*
 * Wraps the progress bar's callback-based animation in a Completable that completes when the
 * animation finishes.
 */
package com.torsarex.util;

import com.torsarex.ui.view.progress.OnboardingProgressBar;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

public class RxOnboardingProgressBarCallback {

    public static Completable startAnimation(final OnboardingProgressBar progressBar) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) throws Exception {
                // The animation starts only when a subscriber arrives, and each new subscription
                // starts it again.
                progressBar.startAnimation(new OnboardingProgressBar.AnimationCallback() {
                    @Override
                    public void onAnimationFinished() {
                        emitter.onComplete();
                    }
                });
            }
        });
    }
}
