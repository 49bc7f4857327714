package com.torsarex.ui.view.nav;

/**
 * Implemented by items that the user can "like".
 */
public interface Likeable {
  /**
   * Gets the liked status
   */
  Boolean getLikeStatus();

  /**
   * toggles liked state
   */
  Boolean toggleLiked();
}
