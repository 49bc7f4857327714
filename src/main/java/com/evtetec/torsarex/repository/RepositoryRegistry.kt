package com.evtetec.torsarex.repository

import android.app.Application
import io.reactivex.Completable

/**
 * The upsell dismiss repository, together with the repositories that must be initialised before
 * the article viewer uses the services: initialize() runs each one's initialisation.
 */
class RepositoryRegistry(
    application: Application,
    private val initializers: List<() -> Completable>
) : UpsellDismissRepository(application) {

    fun initialize(): Completable = Completable.merge(initializers.map { it() })
}
