/*
 * Holds one fixed int constant, read by name; no logic here.
 */
package com.evtetec.libmagazinedetails;

public final class AlmeTroStyleIds {
  public static final int almeTroStyle = 2131952315;
}
