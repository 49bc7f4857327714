// Stand-in for androidx.room.RxRoom of room-rxjava2 (served only at 2.0.0, without createSingle,
// and 2.8.x, which does not fit room-runtime 2.6.1): runs a generated DAO query when the Single
// is subscribed to.
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public class RxRoom {

  /**
   * Emits what the callable returns; an EmptyResultSetException it throws goes to the
   * subscriber, any other error as well.
   */
  public static <T> Single<T> createSingle(final Callable<T> callable) {
    return Single.create(emitter -> {
      try {
        emitter.onSuccess(callable.call());
      } catch (EmptyResultSetException e) {
        emitter.tryOnError(e);
      }
    });
  }
}
