/*
 * Holds one static method whose body is empty, so calling it has no effect.
 */
package com.evtetec.media.video.view;

public final class NoOpViewHelper {

  public static void doNothing() {

  }
}
