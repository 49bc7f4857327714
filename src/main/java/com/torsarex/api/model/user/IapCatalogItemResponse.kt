/*
 * Holds a catalog item's timestamps, productID, type and contentType, all nullable strings.
 */
package com.torsarex.api.model.user

data class IapCatalogItemResponse(
    var createdAt: String? = null,
    var updatedAt: String? = null,
    var productID: String? = null,
    var type: String? = null,
    var contentType: String? = null
)
