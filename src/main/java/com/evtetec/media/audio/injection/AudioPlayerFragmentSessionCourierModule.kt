/*
 * Builds the fragment-scoped TelxSessionViewModel and wires its courier into the repository. The
 * view model comes from ViewModelProvider, so it lives with the fragment. Each call then attaches
 * it to the parent courier and stores the resulting courier, wrapped with a Unit context, in the
 * repository.
 */
package com.evtetec.media.audio.injection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.fragment.viewmodel.ViewModelFactoryBuilder
import app.player.telemetry.CourierRepository
import com.evtetec.courier.ConstantContextCourier
import com.evtetec.courier.SendingCourier
import com.evtetec.telx.TelxSession
import com.evtetec.telx.TelxSessionViewModel

class AudioPlayerFragmentSessionCourierModule {

    fun provideTelxSessionViewModel(
        fragment: Fragment,
        sessions: Set<TelxSession>,
        courierRepository: CourierRepository,
        parent: SendingCourier
    ): TelxSessionViewModel {
        return ViewModelFactoryBuilder()
            .addProvider(TelxSessionViewModel::class.java) { TelxSessionViewModel(sessions) }
            .build()
            .let { ViewModelProvider(fragment, it).get(TelxSessionViewModel::class.java) }
            .let {
                // The scoped courier is registered without any extra context.
                it.attachToScope(parent)
                    .also { courier -> courierRepository.updateCourier(ConstantContextCourier(courier, Unit), null) }
                // The view model itself is returned, not the scoped courier that attachToScope
                // produced.
                it
            }
    }
}
