// Stand-in for com.mparticle.kits.KitOptions (mParticle android-kit-base after 5.11.2, the only
// version in the registry): the kit classes the app registers by kit id, handed to the options
// builder through configuration().
package com.mparticle.kits

class KitOptions {
    val kits: MutableMap<Int, Class<out KitIntegration?>?> = LinkedHashMap()

    fun addKit(kitId: Int, kitClass: Class<out KitIntegration?>?): KitOptions {
        kits[kitId] = kitClass
        return this
    }
}
