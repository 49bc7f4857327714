/*
 * Marker interface with no members; implementers only gain this type.
 */
package com.evtetec.torsarex.configuration.endpoint

interface EndpointMarker
