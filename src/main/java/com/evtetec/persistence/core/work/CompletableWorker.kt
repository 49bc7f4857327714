/*
 * Runs a Completable taken from the injected dependencies as WorkManager work. Completion maps to
 * success and any error to failure. inject must store the Completable before createWork subscribes
 * to it on the io scheduler; otherwise the lateinit field throws.
 */
package com.evtetec.persistence.core.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.evtetec.log.Logger2
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Worker that executes a [Completable] and signals success or failure of the work based on the
 * completables event emission.
 */
open class CompletableWorker<Dependencies : CompletableWorkDependencies>(
    context: Context,
    workerParameters: WorkerParameters
) : DaggerRxWorker(
    context.applicationContext,
    workerParameters
) {
    private lateinit var workCompletable: Completable

    override fun createWork(): Single<ListenableWorker.Result> =
        workCompletable.toSingle { successResult() }
            .onErrorResumeNext { throwable: Throwable ->
                Logger2.error().log(
                    throwable,
                    "CompletableWorker - Error"
                )
                // Errors become failure rather than retry, so WorkManager does not reschedule the
                // work; the error is only logged.
                Single.just(ListenableWorker.Result.failure())
            }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())

    private fun successResult(): ListenableWorker.Result {
        Logger2.debug().log("CompletableWorker - Success")
        return ListenableWorker.Result.success()
    }

    /**
     * Dagger members injection calls this method. It pulls the Completable once, so every
     * createWork call subscribes to that same instance.
     */
    @javax.inject.Inject
    fun inject(dependencies: Dependencies) {
        workCompletable = dependencies.provideCompletable()
    }
}
