package com.evtetec.torsarex.repository

import com.evtetec.model.core.Duration
import com.evtetec.persistence.core.work.StaleDataPurge
import app.retention.RetentionPolicyProvider

class StaleDataPurgeRunner(
    private val purges: List<StaleDataPurge>
) : RetentionPolicyProvider {
    /**
     * Each purge receives the same retention period, and the per-purge results are collected into
     * one list for io.reactivex.Completable.concat.
     */
    override fun applyRetentionPolicy(retentionPolicy: Duration): io.reactivex.Completable =
        purges.map {
            it.purge(retentionPolicy)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        }.let { io.reactivex.Completable.concat(it) }

}
