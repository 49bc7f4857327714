package com.evtetec.torsarex.configuration.endpoint

import hs.w_2

/**
 * Takes no argument, unlike the id-based article and gallery lookups.
 */
interface IssueEndpoints {
    fun issueUrl(): w_2<String>
}
