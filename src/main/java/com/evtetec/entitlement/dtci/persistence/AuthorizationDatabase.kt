/*
 * Abstract RoomPersistence subclass exposing an EntitlementSynchronizer as its authorization data
 * access object.
 */
package com.evtetec.entitlement.dtci.persistence

import com.evtetec.persistence.RoomPersistence
import entitlement.EntitlementSynchronizer

abstract class AuthorizationDatabase : RoomPersistence() {
    abstract fun authorizationDao(): EntitlementSynchronizer
}
