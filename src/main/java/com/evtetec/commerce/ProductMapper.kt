/*
 * Turns an API Products response into a list of ProductPackage domain models, one per product,
 * copying its fields and picking its monthly and annual SKUs.
 */
package com.evtetec.commerce

import com.evtetec.api.product.data.Products
import com.evtetec.model.core.ProductPackage

fun mapProducts(products: Products): List<ProductPackage> = products.toProductModels()

// Conversion API objects to domain models
private fun Products.toProductModels(): List<ProductPackage> {
    return products.map {
        ProductPackage(
            name = it.name,
            entitlement = it.entitlement,
            purchaseable = it.isPurchaseable,
            skus = it.skus.map { sku -> sku.value },
            imageUrl = it.image.url,
            monthlySku = it.skus.firstOrNull { it.upgrades.isNotEmpty() }?.value,
            annualSku = it.skus.firstOrNull { it.upgrades.isEmpty() }?.value,
            description = it.description
        )
    }
}
