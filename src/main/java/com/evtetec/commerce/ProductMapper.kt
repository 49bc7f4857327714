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
            isPurchaseable = it.isPurchaseable,
            skus = it.skus.map { sku -> sku.value },
            image = it.image.url,
            monthlySKU = it.skus.firstOrNull { it.upgrades.isNotEmpty() }?.value,
            annualSKU = it.skus.firstOrNull { it.upgrades.isEmpty() }?.value,
            description = it.description
        )
    }
}
