package com.evtetec.torsarex.configuration.endpoint

import hs.w_2

/**
 * Keyed by uid rather than content id, so it is per user.
 */
interface PreferenceEndpoints {
    fun preferenceUrl(uid: String): w_2<String>
}
