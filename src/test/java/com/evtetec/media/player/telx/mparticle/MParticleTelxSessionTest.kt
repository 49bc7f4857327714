package com.evtetec.media.player.telx.mparticle

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import com.evtetec.ConnectivityService
import com.evtetec.telx.TelxContextChain
import com.mparticle.BaseEvent
import com.mparticle.MParticle
import com.mparticle.media.events.MediaEvent
import deviceinfo.DeviceInfo
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import player.events.PlayerEvent

/** The mParticle media session: what it logs of an ad that starts in a playing video. */
@RunWith(RobolectricTestRunner::class)
class MParticleTelxSessionTest {

    private class RecordingMParticle : MParticle() {
        val logged = mutableListOf<BaseEvent>()
        override fun logEvent(event: BaseEvent) { logged += event }
    }

    @After fun releaseTheSdk() = MParticle.setInstance(null)

    @Test
    fun anAdStartCarriesTheAdsCreativeUrl() {
        val sdk = RecordingMParticle().also { MParticle.setInstance(it) }
        val app = ApplicationProvider.getApplicationContext<Application>()
        val session = MParticleTelxSession(ConnectivityService(app), DeviceInfo(app.resources), Single.just(false))
        val chain = TelxContextChain(Unit)
        session.handleEvent(PlayerEvent.MediaSessionStartEvent("Swifts at dusk", "v1", 60, "vod", "video", false, emptyMap(), 0, "s1"), chain)

        val url = "https://ads.example/creative-1.mp4"
        session.handleEvent(PlayerEvent.AdStartEvent("ad-1", "creative-1", "Swifts at dusk", 15, 1, "preroll", null, null, false,
            null, null, null, null, null, null, null, url, null, null, emptyMap(), "s1"), chain)

        val adStart = sdk.logged.filterIsInstance<MediaEvent>().single { it.eventName == "Ad Start" }
        assertEquals(url, adStart.customAttributes!!["ad_content_creative_url"])
    }
}
