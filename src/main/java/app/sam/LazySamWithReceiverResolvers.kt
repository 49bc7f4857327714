package app.sam

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class LazySamWithReceiverResolvers(
    storageManager: StorageManager,
    samWithReceiverResolvers: Iterable<Any>
) : SamWithReceiverResolver {

    private val resolvers = samWithReceiverResolvers
    /**
     * This cache maps ClassDescriptor to SimpleType and is created through the given storage manager.
     */
    private val cache = storageManager.createCacheWithNullableValues<ClassDescriptor, SimpleType>()
}
