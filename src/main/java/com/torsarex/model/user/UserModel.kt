package com.torsarex.model.user

import com.torsarex.api.model.user.UserResponse
import com.torsarex.model.ModelMapper

/**
 * The user's relation to one piece of content; both values change as the user reads and likes.
 */
data class UserModel(var progress: Int = 0,
                     var isLiked: Boolean = false) {
    companion object : ModelMapper<UserModel, UserResponse> {
        override fun map(from: UserResponse) = UserModel(from.progress, from.isLiked)
    }
}
