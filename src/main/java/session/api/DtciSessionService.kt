package session.api

import aw.a_2
import aw.o_2
import aw.y_2

import com.evtetec.api.session.data.DtciSession
import com.evtetec.api.session.data.DtciSessionCreateBody
import com.evtetec.api.session.data.DtciSessionRegisterBody

import hs.w_2

/**
 * Both calls take a caller-supplied url and differ only in body type: register versus create.
 */
interface DtciSessionService {
    @o_2
    fun registerSession(
        @y_2 url: String,
        @a_2 body: DtciSessionRegisterBody
    ): w_2<DtciSession>

    @o_2
    fun createSession(
        @y_2 url: String,
        @a_2 body: DtciSessionCreateBody
    ): w_2<DtciSession>
}
