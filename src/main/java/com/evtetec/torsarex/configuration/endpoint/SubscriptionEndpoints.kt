package com.evtetec.torsarex.configuration.endpoint

import hs.w_2

/**
 * History URL needs an id; the interface fixes no other parameter.
 */
interface SubscriptionEndpoints {
    fun subscriptionHistoryUrl(id: String): w_2<String>
}
