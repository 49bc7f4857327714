/*
 * Contract that resolves the issue archives URL, which takes no argument, as a Single.
 */
package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

interface SyteToEndpoints {
    fun issueArchivesUrl(): Single<String>
}
