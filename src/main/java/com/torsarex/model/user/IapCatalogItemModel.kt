package com.torsarex.model.user

import com.torsarex.api.model.user.IapCatalogItemResponse
import com.torsarex.model.ModelMapper

/**
 * One product of the in-app purchase catalogue.
 */
data class IapCatalogItemModel(val productID: String,
                               val type: String?,
                               val contentType: String?) {
    companion object : ModelMapper<IapCatalogItemModel, IapCatalogItemResponse> {
        override fun map(from: IapCatalogItemResponse) =
                IapCatalogItemModel(from.productID ?: "", from.type, from.contentType)
    }
}
