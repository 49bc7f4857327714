package com.evtetec.torsarex.configuration.endpoint

import hs.w_2

/**
 * Takes no argument, unlike archiveUrl, which needs an id.
 */
interface SyteToEndpoints {
    fun issueArchivesUrl(): w_2<String>
}
