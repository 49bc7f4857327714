/*
 * Declares a final class with no declared fields or methods.
 */
package com.evtetec.media.common.player;

public final class PlayerHelpers {

}
