/*
 * Glide DataFetcher that resolves an ImageSource to an InputStream on the io scheduler. ReadOnly
 * sources read from the local store when it contains the url and otherwise fetch remotely;
 * Standard sources always read from the store. loadData hands the stream to Glide's callback and
 * also registers a disposal hook that closes it, so cleanup or cancel both drop the pending
 * request and close any stream already delivered.
 */
package com.evtetec.store.image

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import io.reactivex.Single
import java.io.IOException
import java.io.InputStream
import io.reactivex.rxkotlin.addTo

class ImageFileDataFetcher internal constructor(
    private val imageFileStore: ImageFileStore,
    private val imageFileRepository: RemoteImageFileRepository,
    private val contentLoadingStrategy: ImageSource
) : DataFetcher<InputStream> {

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Reported as LOCAL for every load, including ReadOnly loads served by the remote repository.
     */
    private val dataSource = DataSource.LOCAL

    override fun getDataClass(): Class<InputStream> = InputStream::class.java

    override fun cleanup() {
        disposables.dispose()
    }

    override fun cancel() {
        disposables.dispose()
    }

    override fun getDataSource(): DataSource = dataSource

    private fun imageRequest(): Single<InputStream> {
        val key = contentLoadingStrategy.url
        return when (contentLoadingStrategy) {
            is ImageSource.ReadOnly -> imageFileStore.containsUrl(key).flatMap { contains ->
                if (contains)
                    // readUrl emits a pair whose second element is the stream.
                    imageFileStore.readUrl(key).map { it.second }
                else
                    imageFileRepository.fetchStream(key)
            }
            is ImageSource.Standard -> imageFileStore.readUrl(key).map { it.second }
        }
    }

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        (imageRequest()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSuccess { stream ->
                    (
                        io.reactivex.Completable.never()
                            .doOnDispose { // Close
                                try {
                                    stream.close()
                                } catch (e: Exception) {
                                }
                            }
                            .subscribe({}, {})
                        ).addTo(disposables
                    )
                }
                .subscribe({
                    callback.onDataReady(it)
                }, {
                    // Any failure, from the store or the remote fetch, reaches Glide wrapped in an
                    // IOException.
                    callback.onLoadFailed(IOException(it))
                })).addTo(disposables)
    }
}
