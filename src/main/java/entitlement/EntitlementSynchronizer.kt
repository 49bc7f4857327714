/*
 * Defines the contract subclasses fill in to store entitlements and their synchronization
 * metadata. synchronize only calls onBeginSync and then onEndSync. applySnapshot calls
 * onBeginSync, inserts the given entitlements and then persists the metadata, in that order.
 */
package entitlement

import io.reactivex.Observable

abstract class EntitlementSynchronizer {

    abstract var metadata: EntitlementsSynchronizationMetadata
    abstract val entitlements : List<Entitlement>

    protected abstract fun onBeginSync()
    protected abstract fun onEndSync()

    abstract fun observeEntitlements(): Observable<List<Entitlement>>

    abstract fun insertEntitlements(entitlement: List<Entitlement>): List<Long>
    abstract fun persistMetadata(synchronizationMetadata: EntitlementsSynchronizationMetadata): Long

    open fun synchronize(){
        onBeginSync()
        onEndSync()
    }

    /**
     * The row ids returned by insertEntitlements and persistMetadata are discarded here.
     */
    open fun applySnapshot(entitlements: List<Entitlement>, synchronizationMetadata: EntitlementsSynchronizationMetadata){
        onBeginSync()
        insertEntitlements(entitlements)
        persistMetadata(synchronizationMetadata = synchronizationMetadata)
    }
}
