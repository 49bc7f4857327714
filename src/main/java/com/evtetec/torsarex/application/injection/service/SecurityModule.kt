/*
 * Passes the install id through unchanged. A non-null encryption key is wrapped in
 * EncryptedDatabaseFactory, while a null key yields a null CypherProvider for the database
 * builders.
 */
package com.evtetec.torsarex.application.injection.service

import app.photo.persistence.CypherProvider
import app.storage.EncryptedDatabaseFactory

class SecurityModule {

    fun provideInstallId(installId: String): String {
        return installId
    }

    fun provideCypher(encryptionKey: String?): CypherProvider? {
        return if (encryptionKey != null) {
            EncryptedDatabaseFactory(encryptionKey)
        }
        else {
            null
        }
    }
}
