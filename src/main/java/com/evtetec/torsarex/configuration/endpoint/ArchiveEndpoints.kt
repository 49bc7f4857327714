package com.evtetec.torsarex.configuration.endpoint

import hs.w_2

/**
 * Archive URL is keyed by id, unlike issueArchivesUrl, which takes none.
 */
interface ArchiveEndpoints {
    fun archiveUrl(id: String): w_2<String>
}
