/*
 * Indexer that ignores its input and always returns an empty map.
 */
package app.commerce

import com.evtetec.purchase.StoreProduct

object EmptyPurchaseIndexer : PurchaseIndexer {
    override fun indexById(set: Set<StoreProduct>): Map<String, StoreProduct> {
        return emptyMap()
    }
}
