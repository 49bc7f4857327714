package app.retention

import com.evtetec.model.core.Duration
import io.reactivex.Completable

interface RetentionPolicyProvider {

    /**
     * Returns an Completable for applying the given Duration as retention policy.
     */
    fun applyRetentionPolicy(retentionPolicy: Duration): Completable

}
