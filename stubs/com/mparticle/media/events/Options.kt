// Stand-in for com.mparticle.media.events.Options (mParticle's android-media is not in the
// registry): the playhead and custom attributes that go with one media call.
package com.mparticle.media.events

/**
 * The program's two copies pass the custom attributes as customAttributes and as customAttrs;
 * both end up in [customAttributes].
 */
class Options(
    var currentPlayheadPosition: Long? = null,
    customAttributes: Map<String, String> = mapOf(),
    customAttrs: Map<String, String> = mapOf()
) {
    var customAttributes: Map<String, String> = customAttributes + customAttrs
}
