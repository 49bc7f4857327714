package com.evtetec.torsarex.configuration.endpoint

/**
 * Bound from the one endpoints repository in ConfigurationModule; no caller asks anything of it yet.
 */
interface ContentPackageEndpoint
