package app.sam

import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.types.j0_2
import ku.k_2

class LazySamWithReceiverResolvers(
    storageManager: k_2,
    samWithReceiverResolvers: Iterable<Any>
) : SamWithReceiverResolver {

    private val resolvers = samWithReceiverResolvers
    /**
     * This cache maps d_2 to j0_2 and is created through the given storage manager.
     */
    private val cache = storageManager.e<d_2, j0_2>()
}
