package com.torsarex.model.user

import com.torsarex.api.model.user.AuthorizationResponse
import com.torsarex.model.ModelMapper

data class AuthorizationModel(val authToken: String?,
                              val tokenTtl: Int,
                              val garlavoToken: String?,
                              val userId: String?,
                              val isOnboarded: Boolean,
                              val isNewTerms: Boolean,
                              val isTrialUser: Boolean,
                              val userType: String?,
                              val isSubscribed: Boolean) {
    companion object : ModelMapper<AuthorizationModel, AuthorizationResponse> {
        override fun map(from: AuthorizationResponse) = AuthorizationModel(from.authToken, from.tokenTtl,
                from.garlavoToken, from.userId, from.isOnboarded, from.isNewTerms, from.isTrialUser,
                from.userType, from.isSubscribed)
    }
}
