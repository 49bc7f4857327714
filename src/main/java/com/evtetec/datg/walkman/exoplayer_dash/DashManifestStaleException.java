/*
 * Declares a checked I/O failure type that carries no fields or message of its own.
 */
package com.evtetec.datg.walkman.exoplayer_dash;

import java.io.IOException;

public final class DashManifestStaleException extends IOException {}
