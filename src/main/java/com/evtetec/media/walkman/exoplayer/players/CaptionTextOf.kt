/*
 * Maps a MediaMetadata value to its text property, nothing else.
 */
package com.evtetec.media.walkman.exoplayer.players

import media.MediaMetadata

private object CaptionTextOf : (MediaMetadata) -> String by { it.text }
