package com.evtetec.ui.widgets.animation

/**
 * What an [AnimatedImageView]'s animation did: it started, it looped and started again, or it
 * finished.
 */
enum class AnimationEvent {
    Started,
    Looped,
    Finished
}
