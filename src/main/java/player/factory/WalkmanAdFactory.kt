/*
 * Contract for building an AdPlayer around a Walkman; a null result means no ad session.
 */
package player.factory

import ads.AdConfig
import ads.AdPlayer
import com.evtetec.media.walkman.Walkman

interface WalkmanAdFactory {
    fun createAdSession(adConfig: AdConfig, walkman: Walkman, adGracePeriodInterval: Int): AdPlayer?
}
