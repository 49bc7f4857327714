package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

object PackageVisibility : Visibility("package", false) {
    /**
     * Returns 0 for this same object, 1 when Visibilities.isPrivate accepts the argument, else -1; never
     * null.
     */
    override fun compareTo(visibility: Visibility): Int? = when {
        this === visibility -> 0
        Visibilities.INSTANCE.isPrivate(visibility) -> 1
        else -> -1
    }

    override fun normalize(): Visibility = Visibilities.Protected.INSTANCE

    override fun getInternalDisplayName(): String = "public/*package*/"
}
