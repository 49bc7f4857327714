package prinotia.events

import com.evtetec.telx.TelxEvent

/** For any case where you only need to know that an event occurred. */
object PrinoTiaSingletonEvent : TelxEvent
