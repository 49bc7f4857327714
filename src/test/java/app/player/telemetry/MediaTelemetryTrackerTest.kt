package app.player.telemetry

import com.evtetec.courier.ConstantContextCourier
import com.evtetec.courier.TelxCourier
import com.evtetec.telx.Telx
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent
import com.evtetec.telx.TelxSession
import media.analytics.AdData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import player.events.PlayerEvent

/** The player's telemetry tracker: what its sessions hear of the player's ads. */
@RunWith(RobolectricTestRunner::class)
class MediaTelemetryTrackerTest {

    @Test
    fun anAdThatStartsIsSentAsAnAdStartWithItsData() {
        val heard = mutableListOf<TelxEvent>()
        val session = object : TelxSession {
            override fun handleEvent(event: TelxEvent, chain: TelxContextChain) { heard += event }
            override fun destroy() = Unit
        }
        val repository = CourierRepository(setOf(session)).apply { setBaseCourier(ConstantContextCourier(TelxCourier(Telx()), Unit)) }

        MediaTelemetryTracker({ emptyMap() }, repository).onSessionStarted(AdData(id = "ad-1", creativeId = "creative-1"))

        val start = heard.single() as PlayerEvent.AdStartEvent
        assertEquals(listOf("ad-1", "creative-1"), listOf(start.id, start.creative))
    }
}
