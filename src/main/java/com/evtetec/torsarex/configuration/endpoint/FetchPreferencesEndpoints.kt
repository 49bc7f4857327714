package com.evtetec.torsarex.configuration.endpoint

import hs.w_2

/**
 * Takes no uid, unlike preferenceUrl, which is keyed by user.
 */
interface FetchPreferencesEndpoints {
    fun fetchPreferencesUrl(): w_2<String>
}
