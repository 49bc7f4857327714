/*
 * Holds one fixed int constant, read by name; no logic here.
 */
package com.evtetec.libmagazinedetails;

public final class AlmeTroDrawableIds {
  public static final int magazinePlaceholderDrawable = 2131623941;
}
