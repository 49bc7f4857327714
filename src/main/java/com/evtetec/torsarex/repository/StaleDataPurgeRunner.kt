package com.evtetec.torsarex.repository

import com.evtetec.model.core.Duration
import com.evtetec.persistence.core.work.StaleDataPurge
import app.retention.RetentionPolicyProvider

class StaleDataPurgeRunner(
    private val purges: List<StaleDataPurge>
) : RetentionPolicyProvider {
    /**
     * Each purge receives the same retention period, and the per-purge results are collected into
     * one list for hs.a_2.m.
     */
    override fun applyRetentionPolicy(retentionPolicy: Duration): hs.a_2 =
        purges.map {
            it.purgeOlderThan(retentionPolicy)
                .O(vs.a_2.c())
        }.let { hs.a_2.m(it) }

}
