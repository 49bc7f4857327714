package com.evtetec.video.fullscreen.injection

import com.evtetec.courier.SendingCourier
import player.connectivity.Connectable
import app.event.PictureInPictureModeChanged
import io.reactivex.subjects.BehaviorSubject
import app.fragment.viewmodel.BreadcrumbListener

/**
 * Unless one is passed in, each instance gets its own pictureInPictureSubject from BehaviorSubject.create().
 * castConnectionService stays null when not supplied.
 */
class FullscreenVideoPlayerDependencies(
    val courier: SendingCourier,
    val breadCrumber: BreadcrumbListener,
    val pictureInPictureSubject: BehaviorSubject<PictureInPictureModeChanged> = BehaviorSubject.create(),
    val castConnectionService: Connectable? = null
)
