/*
 * Bridges the OneID SDK callback to a one-shot RxJava Single, exposed through a hidden
 * SingleSubject so callers can only subscribe.
 */
package com.evtetec.identity.oneid

import com.evtetec.id.android.OneIDCallback
import com.evtetec.id.android.OneIDCallbackData
import io.reactivex.subjects.SingleSubject
import io.reactivex.Single

internal class OneIdCallbackAdapter<T : OneIDCallbackData> : OneIDCallback<T> {

    private val subject = SingleSubject.create<T>()
    val observable: Single<T> = subject.hide()

    override fun onFailure(data: T) {
        // A user cancellation is delivered as a result, not as an error
        if (data.success || data.error?.code != "USER_CANCELLED") {
            // A null error still yields an exception, since toOneIdException returns a bare
            // OneIdException for null.
            subject.onError(data.error.toOneIdException())
        } else {
            subject.onSuccess(data)
        }
    }

    override fun onSuccess(data: T) {
        subject.onSuccess(data)
    }

}
