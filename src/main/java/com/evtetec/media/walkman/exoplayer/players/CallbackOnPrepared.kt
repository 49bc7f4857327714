/*
 * Runs the stored callback on every call and ignores the Int argument.
 */
package com.evtetec.media.walkman.exoplayer.players

private class CallbackOnPrepared internal constructor(
    private val callback: () -> Unit,
) : (Int) -> Unit by {
    callback()
}
