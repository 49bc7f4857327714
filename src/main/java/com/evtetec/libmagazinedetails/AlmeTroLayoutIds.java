/*
 * Holds two fixed int constants, read by name; no logic depends on them.
 */
package com.evtetec.libmagazinedetails;

public final class AlmeTroLayoutIds {
  public static final int almeTroLayout = 2131558440;

  public static final int magazineIssueLayout = 2131558631;
}
