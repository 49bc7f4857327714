package com.torsarex.model.user

import com.torsarex.api.model.user.UserEntitlementsResponse
import com.torsarex.model.ModelMapper

data class UserEntitlementsModel(val entitlements: List<EntitlementModel>) {
    companion object : ModelMapper<UserEntitlementsModel, UserEntitlementsResponse> {
        override fun map(from: UserEntitlementsResponse) =
                UserEntitlementsModel(from.entitlements?.map { EntitlementModel(it) } ?: emptyList())
    }
}
