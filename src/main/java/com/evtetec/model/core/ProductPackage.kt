/*
 * Holds a package's entitlement, SKUs and purchase flag, plus optional image, plan SKUs and
 * description.
 */
package com.evtetec.model.core

data class ProductPackage(
    val name: String,
    val entitlement: String,
    val purchaseable: Boolean,
    val skus: List<String>,
    val imageUrl: String?,
    val monthlySku: String?,
    val annualSku: String?,
    val description: String?
)
