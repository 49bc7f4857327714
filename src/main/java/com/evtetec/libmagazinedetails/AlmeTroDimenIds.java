/*
 * Holds one fixed int constant, read by name; no logic here.
 */
package com.evtetec.libmagazinedetails;

public final class AlmeTroDimenIds {
  public static final int magazineCoverWidth = 2131165749;
}
