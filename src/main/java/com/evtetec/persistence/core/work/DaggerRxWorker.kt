package com.evtetec.persistence.core.work

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters

abstract class DaggerRxWorker(
    context: Context,
    workerParameters: WorkerParameters
) : RxWorker(context.applicationContext, workerParameters) {

    /**
     * This runs during base-class construction, before any subclass property initializers.
     */
    init {
        injectDependencies()
    }

    // The application context supplies the injector for this worker.
    private fun injectDependencies() {
        val applicationContext = applicationContext
        // Throws IllegalArgumentException if the application does not implement dagger.android.HasAndroidInjector.
        require(applicationContext is dagger.android.HasAndroidInjector)
        applicationContext.androidInjector().inject(this)
    }
}
