package com.evtetec.video.fullscreen

import com.evtetec.media.common.player.PictureInPictureVideoPlayerActivity
import com.evtetec.video.fullscreen.injection.FullscreenVideoPlayerComponent

/**
 * The activity used for hosting the Fullscreen Video Player.
 */
class FullscreenVideoPlayerActivity : PictureInPictureVideoPlayerActivity<FullscreenVideoPlayerComponent>()
