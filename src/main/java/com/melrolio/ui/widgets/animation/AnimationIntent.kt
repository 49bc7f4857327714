package com.melrolio.ui.widgets.animation

/**
 * What an [AnimatedImageView]'s animation did: it started, it restarted to loop, or it ended.
 */
enum class AnimationIntent {
    Start,
    Restart,
    End
}
