/*
 * Contract that resolves an article URL for a given id and emits it once as a Single.
 */
package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

interface ArticleEndpoints {
    fun articleUrl(id: String): Single<String>
}
