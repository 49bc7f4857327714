/*
 * Keeps a SurfaceView's aspect ratio matched to the video resolution the player reports. bind
 * subscribes to resolution changes. Each width and height pair resizes the surface and is also
 * published as an AspectRatioChanged action on the inherited control event subject. The surface
 * has no visibility to toggle, so hide and show do nothing.
 */
package com.evtetec.media.controls.shared.video

import android.util.Rational
import android.view.SurfaceView
import app.layout.aspectratio.calculateAspectRatio
import app.layout.aspectratio.setAspectRatio
import app.player2.MediaPlayer
import com.evtetec.log.Logger2
import com.evtetec.media.controls.PlayerControlView
import io.reactivex.rxkotlin.subscribeBy
import player.events2.PlayerAction

class VideoSurfaceViewControl(private val surfaceView: SurfaceView) : PlayerControlView() {

    private fun connectToVideoSizeChanged(player: MediaPlayer) {
        addDisposable(player.observeResolution()
                .subscribeBy(onNext = { (width, height) ->
                    surfaceView.setAspectRatio(calculateAspectRatio(width, height))
                    controlEventSubject.onNext(PlayerAction.AspectRatioChanged(Rational(width, height)))
                }, onError = { Logger2.error().log(it) }))
    }

    override fun bind(player: MediaPlayer) {
        connectToVideoSizeChanged(player)
    }

    override fun hide() {
        // no-op
    }

    override fun show() {
        // no-op
    }
}
