package com.evtetec.torsarex.application.injection.service

import app.progress.ProgressRepository
import com.evtetec.torsarex.repository.EmptyProgressRepository

class ContentRepositoryModule {

    /**
     * Provides the [ProgressRepository].
     *
     * @return an instance of interface [ProgressRepository].
     */
    fun provideContentRepository(): ProgressRepository {
        // Each call returns a new EmptyProgressRepository, and no other progress source is wired
        // here.
        return EmptyProgressRepository()
    }
}
