/*
 * Names the two device kinds, mobile and tablet, with no extra data.
 */
package com.evtetec.mparticle.kits.media

enum class DeviceType {
    MOBILE,
    TABLET
}
