// Stand-in for androidx.work.RxWorker of work-rxjava2 (served only at 2.11.2, which needs
// work-runtime 2.11): a worker whose work is a Single, subscribed on the worker's background
// executor and bridged to the ListenableFuture WorkManager waits on.
package androidx.work;

import android.content.Context;

import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class RxWorker extends ListenableWorker {
  private SingleFutureAdapter<Result> singleFutureObserverAdapter;

  public RxWorker(Context appContext, WorkerParameters workerParams) {
    super(appContext, workerParams);
  }

  @Override public ListenableFuture<Result> startWork() {
    singleFutureObserverAdapter = new SingleFutureAdapter<>();
    createWork()
        .subscribeOn(getBackgroundScheduler())
        .observeOn(Schedulers.from(getTaskExecutor().getSerialTaskExecutor()))
        .subscribe(singleFutureObserverAdapter);
    return singleFutureObserverAdapter.future;
  }

  /** Called on the main thread; the Single is subscribed on {@link #getBackgroundScheduler()}. */
  public abstract Single<Result> createWork();

  protected Scheduler getBackgroundScheduler() {
    return Schedulers.from(getBackgroundExecutor());
  }

  /** A stopped worker disposes of its running work. */
  @Override public void onStopped() {
    super.onStopped();
    SingleFutureAdapter<Result> observer = singleFutureObserverAdapter;
    if (observer != null) {
      observer.dispose();
      singleFutureObserverAdapter = null;
    }
  }

  /** Completes the future with the Single's outcome, and disposes of the Single on cancel. */
  static class SingleFutureAdapter<T> implements SingleObserver<T>, Runnable {
    final SettableFuture<T> future = SettableFuture.create();
    private Disposable disposable;

    SingleFutureAdapter() {
      future.addListener(this, Runnable::run);
    }

    @Override public void onSubscribe(Disposable disposable) {
      this.disposable = disposable;
    }

    @Override public void onSuccess(T result) {
      future.set(result);
    }

    @Override public void onError(Throwable throwable) {
      future.setException(throwable);
    }

    @Override public void run() {
      if (future.isCancelled()) {
        dispose();
      }
    }

    void dispose() {
      Disposable disposable = this.disposable;
      if (disposable != null) {
        disposable.dispose();
      }
    }
  }
}
