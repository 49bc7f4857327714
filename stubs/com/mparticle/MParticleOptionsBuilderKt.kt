// Stand-in for MParticleOptions.Builder.dataplan() and configuration(), which mParticle
// android-core gained after 5.11.2, the only version in the registry. The data plan only labels
// what is uploaded and the kits only forward to outside services, so the builder is returned as is.
package com.mparticle

import com.mparticle.kits.KitOptions

fun MParticleOptions.Builder.dataplan(dataplanId: String?, dataplanVersion: Int?): MParticleOptions.Builder = this

fun MParticleOptions.Builder.configuration(vararg configurations: KitOptions): MParticleOptions.Builder = this
