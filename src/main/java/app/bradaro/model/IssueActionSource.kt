/*
 * Reactive contract to check, start and remove an issue download using RxJava Single and
 * Completable.
 */
package app.bradaro.model

interface IssueActionSource {
    fun observeDownloaded(id: String): io.reactivex.Single<Boolean>

    fun downloadIssue(id: String, type: String): io.reactivex.Completable

    fun removeIssueDownload(id: String, type: String): io.reactivex.Completable
}
