package app.commerce

import com.evtetec.purchase.StoreProduct

/**
 * Facilitates organizing or indexing purchase data.
 */
interface PurchaseIndexer {
    /**
     * Organize this collection such that it is more efficiently searched by product ID.
     */
    fun indexById(set: Set<StoreProduct>): Map<String, StoreProduct>
}
