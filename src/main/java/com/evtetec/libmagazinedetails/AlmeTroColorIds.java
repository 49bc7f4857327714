/*
 * Holds two fixed int constants, read by name; no logic depends on them here.
 */
package com.evtetec.libmagazinedetails;

public final class AlmeTroColorIds {
  public static final int magazineTitleColor = 2131100076;

  public static final int magazineSubtitleColor = 2131100143;
}
