/*
 * Contract that resolves the issue URL, which takes no argument, as a Single.
 */
package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

interface IssueEndpoints {
    fun issueUrl(): Single<String>
}
