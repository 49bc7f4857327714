// Stand-in for androidx.room.RxRoom of room-rxjava2 (served only at 2.0.0, without createSingle,
// and 2.8.x, which does not fit room-runtime 2.6.1): runs a generated DAO query when the Single
// is subscribed to, and again each time one of the observed tables changes.
package androidx.room;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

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

  /** What the table observable emits: only the fact that something changed. */
  public static final Object NOTHING = new Object();

  /**
   * Emits once at once and again whenever the invalidation tracker reports one of the tables as
   * changed, until disposed.
   */
  public static Observable<Object> createObservable(final RoomDatabase database,
      final String... tableNames) {
    return Observable.create(emitter -> {
      final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
        @Override
        public void onInvalidated(Set<String> tables) {
          emitter.onNext(NOTHING);
        }
      };
      database.getInvalidationTracker().addObserver(observer);
      emitter.setDisposable(Disposables.fromAction(
          () -> database.getInvalidationTracker().removeObserver(observer)));
      emitter.onNext(NOTHING);
    });
  }

  /**
   * Runs the query on the database's executor at once and after each change of the tables; a run
   * that finds no row emits nothing.
   */
  public static <T> Observable<T> createObservable(final RoomDatabase database,
      final boolean inTransaction, final String[] tableNames, final Callable<T> callable) {
    final Executor executor = inTransaction
        ? database.getTransactionExecutor() : database.getQueryExecutor();
    final Scheduler scheduler = Schedulers.from(executor);
    final Maybe<T> maybe = Maybe.fromCallable(callable);
    return createObservable(database, tableNames)
        .subscribeOn(scheduler)
        .unsubscribeOn(scheduler)
        .observeOn(scheduler)
        .flatMapMaybe(o -> maybe);
  }
}
