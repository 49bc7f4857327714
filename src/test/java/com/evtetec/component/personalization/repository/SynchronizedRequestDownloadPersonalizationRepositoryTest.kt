package com.evtetec.component.personalization.repository

import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.EntityRef.EntityReference
import com.evtetec.model.core.Identifiable
import io.reactivex.Observable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test

class SynchronizedRequestDownloadPersonalizationRepositoryTest {
    private class Article(override val id: String?) : Identifiable

    @Test
    fun stateUpdatesReachAWatcherWhileTheDownloadRuns() {
        val reference = EntityReference(Article::class.java, "article-1")
        val downloadStarted = CountDownLatch(1)
        val repository = SynchronizedRequestDownloadPersonalizationRepository(
            object : DownloadPersonalizationRepository by NoOpDownloadPersonalizationRepository() {
                override fun download(contentReference: EntityReference<*>?): Observable<DownloadState> =
                    Observable.never<DownloadState>().doOnSubscribe { downloadStarted.countDown() }

                override fun downloadStateUpdates(contentReference: EntityReference<*>?): Observable<DownloadState> =
                    Observable.just(DownloadState.INCOMPLETE_EXECUTING)
            })

        repository.download(reference).test()
        assertTrue(downloadStarted.await(5, TimeUnit.SECONDS))

        repository.downloadStateUpdates(reference).test().awaitCount(1).assertValue(DownloadState.INCOMPLETE_EXECUTING)
    }
}
