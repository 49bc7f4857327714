/*
 * Fetches the Firebase instance ID token and posts it to the server through the user repository.
 * setUpNotificationToken waits for the Firebase task and logs and stops if it failed. Otherwise it
 * builds the request body from the token, applies the transformer from rxHelper and keeps the
 * subscription in a CompositeDisposable. clear disposes the held subscriptions.
 */
package com.torsarex.api;

import com.google.firebase.iid.FirebaseInstanceId;
import com.torsarex.api.model.user.NotificationTokenBodyModel;
import com.torsarex.repo.UserRepository;
import com.torsarex.util.RxHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public class NotificationsHelper {
    private UserRepository userRepository;
    private RxHelper rxHelper;
    private CompositeDisposable subscribers;


    public NotificationsHelper(UserRepository userRepository, RxHelper rxHelper) {
        this.userRepository = userRepository;
        this.rxHelper = rxHelper;
        subscribers = new CompositeDisposable();
    }

    public void setUpNotificationToken() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        // Falls back to a fixed text when the failed task carries no exception.
                        Timber.d("Failed to get push notification token with exception: " +
                                (task.getException() != null ? task.getException().getMessage() : "task unsuccessful"));
                        return;
                    }

                    // Get new Instance ID token
                    if (task.getResult() != null) {
                        String token = task.getResult().getToken();
                        Timber.d("Registering push notifications token: " + token);
                        // The subscription is kept so clear() can dispose it if the post has not
                        // finished; both outcomes only log.
                        add(userRepository.postNotificationToken(new NotificationTokenBodyModel(token))
                                .compose(rxHelper.backgroundToMainCompletable())
                                .subscribe(this::onTokenUpdateSucces, this::onTokenUpdateFailure));
                    }
                });
    }

    /**
     * Disposing stops pending posts, so their handlers never run; a later setUpNotificationToken
     * still works because CompositeDisposable.clear, unlike dispose, leaves the container open for
     * new additions.
     */
    public void clear() {
        subscribers.clear();
    }

    private void add(Disposable disposable) {
        subscribers.add(disposable);
    }

    private void onTokenUpdateSucces() {
        Timber.d("Successfully posted push notification token");
    }

    private void onTokenUpdateFailure(Throwable error) {
        Timber.d(error, "Failed to update push notification token");
    }
}
