/*
 * Combines item view, player controls, media session and playback services into one interface
 * type.
 */
package app.api2

import app.player.callbacks.MediaSessionCallback
import player.control.PlayerControlsCallback
import itemview.ItemView

interface AppServices : ItemView, PlayerControlsCallback, MediaSessionCallback, PlaybackServices {}
