package app.retention

import com.evtetec.model.core.Duration
import hs.a_2

interface RetentionPolicyProvider {

    /**
     * Returns an a_2 for applying the given Duration as retention policy.
     */
    fun applyRetentionPolicy(retentionPolicy: Duration): a_2

}
