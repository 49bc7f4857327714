/*
 * Pairs a regular aspect ratio with a widescreen one; as a data class, instances compare by value.
 */
package app.card2

import com.evtetec.model.core.AspectRatio2

data class DeviceAspectRatio(
    val aspectRatio: AspectRatio2,
    val wideScreen: AspectRatio2
)
