package rx

import com.evtetec.extension.rx.errorIfActive
import io.reactivex.Completable
import io.reactivex.CompletableOnSubscribe
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe

/**
 * It creates a {@link Completable} that runs the OnSubscribe and emits an error if the OnSubscribe fails before completing the {@link CompletableEmitter}.
 */
fun createCompletable(onSubscribe: CompletableOnSubscribe): Completable = Completable.create {
    try {
        onSubscribe.subscribe(it)
    } catch (error: Throwable) {
        // A throw from onSubscribe goes to errorIfActive instead of create's default handling,
        // which reports errors after disposal to RxJavaPlugins.
        it.errorIfActive(error)
    }
}

/**
 * It creates a {@link Single} that runs the OnSubscribe and emits an error if the OnSubscribe fails before completing the {@link SingleEmitter}.
 */
fun <T> createSingle(onSubscribe: SingleOnSubscribe<T>): Single<T> = Single.create<T> {
    try {
        onSubscribe.subscribe(it)
    } catch (error: Throwable) {
        // Same error routing as createCompletable.
        it.errorIfActive(error)
    }
}
