/*
 * Defines a reflection visibility that ranks itself above private visibilities and below the rest,
 * has no ranking against Internal, normalizes to Protected and displays as protected.
 */
package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

object ProtectedAndPackageVisibility : Visibility("protected_and_package", true) {
    override fun compareTo(visibility: Visibility): Int? = when {
        this == visibility -> 0
        // Null for Visibilities.Internal; checked before Visibilities.isPrivate, so that argument never
        // gets 1 or -1.
        visibility === Visibilities.Internal.INSTANCE -> null
        else -> if (Visibilities.INSTANCE.isPrivate(visibility)) 1 else -1
    }

    /**
     * The package-only visibility normalizes to this same Protected level.
     */
    override fun normalize(): Visibility = Visibilities.Protected.INSTANCE

    override fun getInternalDisplayName(): String = "protected/*protected and package*/"
}
