package com.evtetec.torsarex.configuration.endpoint

/**
 * The endpoints the CFA media repository is given.
 */
interface ContentPackage2 : EndpointRepository
