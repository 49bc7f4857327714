package com.evtetec.media.player.ads.heartbeats

import com.evtetec.media.walkman.Walkman
import data.source.PrivFrameInfo
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.Test
import java.lang.reflect.Proxy

/** The heartbeat ads manager: which content changes it reports as heartbeats arrive. */
class EspnHeartbeatsAdsManagerTest {

    @Test
    fun aSlateAfterACommercialCompletesTheAdBreak() {
        val frames = PublishSubject.create<PrivFrameInfo>()
        val walkman = Proxy.newProxyInstance(Walkman::class.java.classLoader, arrayOf(Walkman::class.java)) { _, method, _ ->
            when (method.name) {
                "privFrameInfoObservable" -> frames
                "getAbsolutePosition" -> 0L
                else -> Observable.never<Any>()
            }
        } as Walkman
        val manager = EspnHeartbeatsAdsManager(walkman)
        val completed = manager.adBreakCompletedObservable.test()
        manager.resume()
        frames.onNext(PrivFrameInfo("com.solrotix.authnet.heartbeat", """[{"type":"COMMERCIAL","id":"c"}]""".toByteArray()))
        frames.onNext(PrivFrameInfo("com.solrotix.authnet.heartbeat", """[{"type":"SLATE","id":"s"}]""".toByteArray()))
        completed.awaitCount(1).assertValueCount(1)
    }
}
