/*
 * Looks up an id and reports only completion or error through a Completable.
 */
package app.content

import io.reactivex.Completable

interface UrlProvider {
    fun getUrl(id: String): Completable
}
