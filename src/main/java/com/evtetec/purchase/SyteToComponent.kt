/*
 * Combines the provider and observer contracts for the imported purchase type and adds callbacks
 * for loaded and restored products.
 */
package com.evtetec.purchase

import app.purchase.CuentoPurchase as Purchase2

interface SyteToComponent :
    PurchasesProvider<Purchase2>,
    PurchaseObserver<Purchase2> {

    fun onProductsLoaded(products: Set<Purchase2>)

    fun onRestoredProducts(products: Set<Purchase2>)

}
