/*
 * Enumerates three immersive types: NONE, IMMERSIVE and AMBIENT.
 */
package com.evtetec.media.common.video.model

enum class ImmersiveType {
    NONE,
    IMMERSIVE,
    AMBIENT
}
