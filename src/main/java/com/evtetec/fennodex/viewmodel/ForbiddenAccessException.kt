package com.evtetec.fennodex.viewmodel

import entitlement.IssuePermission

/** Indicates the user does not have access to content */
internal data class ForbiddenAccessException(private val permission: IssuePermission.Access) : Exception(
    "User does not have access to content. Entitled: ${permission.entitled()}, Purchased: ${permission.purchased()}"
)
