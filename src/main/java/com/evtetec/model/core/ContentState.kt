package com.evtetec.model.core

/**
 * A change in the playback state of content. No kind of change is defined, so a stream of these
 * emits nothing.
 */
sealed class ContentState
