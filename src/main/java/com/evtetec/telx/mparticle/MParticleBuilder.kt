/*
 * Extension that attaches kit integration classes, keyed by kit id, to an MParticleOptions
 * builder.
 */
package com.evtetec.telx.mparticle

import com.mparticle.MParticleOptions
import com.mparticle.configuration
import com.mparticle.kits.KitIntegration
import com.mparticle.kits.KitOptions

/**
 * Configures the MParticleOptions with the given Kit classes, if any.
 */
fun MParticleOptions.Builder.withKits(
    kits: Map<Int, Class<out KitIntegration?>?>
): MParticleOptions.Builder {
    // An empty map leaves the builder untouched, so no KitOptions configuration is applied.
    if (kits.isEmpty()) {
        return this
    }
    // Every map entry is added to one KitOptions, which is then passed to configuration().
    val options = KitOptions()
    kits.forEach { (kitId, kitClass) ->
        options.addKit(kitId, kitClass)
    }
    return configuration(options)
}
