/*
 * Supplies RxJava building blocks. Transformers subscribe on the IO scheduler and deliver results
 * on the Android main thread. The retryWhen handlers cap the number of retries and wait either a
 * fixed or an exponentially growing delay between them.
 */
package com.torsarex.util;

import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

public class RxHelper {

    public CompletableTransformer backgroundToMainCompletable() {
        // subscribeOn moves the upstream work onto the IO scheduler, and observeOn switches
        // delivery to the main thread.
        return o -> o.subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread());
    }

    public <T> SingleTransformer<T, T> backgroundToMainSingle() {
        return o -> o.subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread());
    }

    public Function<? super Flowable<Throwable>, ? extends Publisher<?>> retryMax(int max, int time) {
        // Zipping errors with range(1, max + 1) allows at most max retries, each after a fixed wait of
        // time seconds. Once max retries are used up, the next error is passed on to the
        // subscriber.
        return errors -> errors.zipWith(Flowable.range(1, max + 1), (throwable, integer) -> integer > max
                                       ? Flowable.<Long>error(throwable)
                                       : Flowable.timer(time, TimeUnit.SECONDS))
                               .flatMap(retry -> retry);
    }

    public Function<? super Flowable<Throwable>, ? extends Publisher<?>> retryWithBackOff(int max, int base) {
        // Counts retries the same way as retryMax, but the wait before retry n is base to the
        // power n seconds. With base 2 and max 3 the waits are 2, 4 and 8 seconds, and the fourth
        // error is passed on.
        return errors -> errors.zipWith(Flowable.range(1, max + 1), (throwable, integer) -> integer > max
                                       ? Flowable.<Long>error(throwable)
                                       : Flowable.timer((long) Math.pow(base, integer), TimeUnit.SECONDS))
                               .flatMap(retry -> retry);
    }

}
