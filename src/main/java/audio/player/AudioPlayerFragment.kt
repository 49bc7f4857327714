/*
 * Declares an MVI fragment typed on the audio player component.
 */
package audio.player

import com.evtetec.media.audio.injection.AudioPlayerComponent
import com.evtetec.mvi.MviFragment

class AudioPlayerFragment : MviFragment<AudioPlayerComponent>()
