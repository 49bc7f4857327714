/*
 * Triggers a program-change check each time the walkman metadata reports a new non-ad asset.
 * Metadata data events are de-duplicated, then kept only when they carry non-ad asset info whose
 * assetId differs from the stored contentId. Each kept event records its contentId and, after the
 * first, runs the helper's check; share() lets subscribers use one upstream.
 */
package com.evtetec.media.player.creation.programchangemonitor

import com.evtetec.media.player.base.ProgramChangeMonitor
import com.evtetec.media.walkman.Walkman
import app.player3.PlayerEvent
import io.reactivex.Observable
import media.MetadataEvent

class AssetInfoProgramChangeMonitor(
    walkman: Walkman,
    private val programChangeHelper: PlayerCreationProgramChangeHelper
) : ProgramChangeMonitor {
    private val contentChangedObservable = walkman.metadataObservable()
        .ofType(MetadataEvent.Data::class.java)
        .distinctUntilChanged()
        .filter { metadata ->
            metadata.assetInfo?.let { assetInfo -> !assetInfo.isAd && assetInfo.assetId != contentId } ?: false
        }
        .doOnNext { metadata -> contentId = metadata.contentId }
        .skip(1)
        .share()

    private var contentId: String? = null

    override val programChangeObservable: Observable<PlayerEvent>
        get() = contentChangedObservable.flatMap {
            programChangeHelper.checkForProgramChange()
                .toObservable()
        }
}
