package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

object ProtectedAndPackageVisibility : Visibility("protected_and_package", true) {
    override fun a(visibility: Visibility): Int? = when {
        this == visibility -> 0
        // Null for Visibilities.b_2.c; checked before Visibilities.a.b, so that argument never
        // gets 1 or -1.
        visibility === Visibilities.b_2.c -> null
        else -> if (Visibilities.a.b(visibility)) 1 else -1
    }

    override fun d(): Visibility = Visibilities.g_2.c

    override fun b(): String = "protected/*protected and package*/"
}
