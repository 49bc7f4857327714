package com.evtetec.fennodex.viewmodel

import app.permission.IssuePermission

/** Indicates the user does not have access to content */
internal data class ForbiddenAccessException(private val permission: IssuePermission.Forbidden) : Exception(
    "User does not have access to content. Entitled: ${permission.entitled}, Purchased: ${permission.purchased}"
)
