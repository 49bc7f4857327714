package com.evtetec.video.fullscreen.injection

import com.evtetec.courier.SendingCourier
import player.connectivity.Connectable
import app.event.PictureInPictureModeChanged
import io.reactivex.subjects.a_2
import app.fragment.viewmodel.BreadcrumbListener

/**
 * Unless one is passed in, each instance gets its own pictureInPictureSubject from a_2.W1().
 * castConnectionService stays null when not supplied.
 */
class FullscreenVideoPlayerDependencies(
    val courier: SendingCourier,
    val breadCrumber: BreadcrumbListener,
    val pictureInPictureSubject: a_2<PictureInPictureModeChanged> = a_2.W1(),
    val castConnectionService: Connectable? = null
)
