package com.evtetec.torsarex.application

import contentserver.ContentServer
import java.nio.file.Paths
import java.security.Security
import org.junit.AfterClass
import org.junit.BeforeClass

/**
 * A test of the program as it runs: the content server stand-in serves around the test class, and the key store
 * stand-in is installed (the program's stores ask for AndroidKeyStore).
 */
abstract class ProgramTest {
    companion object {
        val server = ContentServer(8931, Paths.get("stubs/contentserver/content"))

        @BeforeClass @JvmStatic fun startServer() {
            server.start()
            Security.addProvider(AndroidKeyStoreStandIn())
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
