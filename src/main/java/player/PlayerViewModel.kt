/*
 * Keeps a PlayerHolder for the ViewModel's lifetime and releases the held player when onCleared
 * runs.
 */
package player

import androidx.lifecycle.ViewModel

class PlayerViewModel(
  val mediaPlayerService: PlayerHolder = PlayerHolder()
) : ViewModel() {

  override fun onCleared() {
    mediaPlayerService.clear()
  }
}
