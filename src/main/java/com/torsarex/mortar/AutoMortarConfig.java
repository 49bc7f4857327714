/*
 * Declares a public interface with no members, so implementing it adds no methods.
 */
package com.torsarex.mortar;

public interface AutoMortarConfig {

}
