/*
 * Contract that resolves an archive URL for a given id and emits it once as a Single.
 */
package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

interface ArchiveEndpoints {
    fun archiveUrl(id: String): Single<String>
}
