package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

object PackageVisibility : Visibility("package", false) {
    /**
     * Returns 0 for this same object, 1 when Visibilities.a.b accepts the argument, else -1; never
     * null.
     */
    override fun a(visibility: Visibility): Int? = when {
        this === visibility -> 0
        Visibilities.a.b(visibility) -> 1
        else -> -1
    }

    override fun d(): Visibility = Visibilities.g_2.c

    override fun b(): String = "public/*package*/"
}
