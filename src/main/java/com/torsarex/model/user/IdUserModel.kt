package com.torsarex.model.user

import com.torsarex.api.model.user.IdUserResponse
import com.torsarex.model.ModelMapper

/**
 * The user's relation to the content with this id.
 */
data class IdUserModel(val id: String?,
                       val user: UserModel?) {
    companion object : ModelMapper<IdUserModel, IdUserResponse> {
        override fun map(from: IdUserResponse) = IdUserModel(from.id, from.user?.let { UserModel.map(it) })
    }
}
