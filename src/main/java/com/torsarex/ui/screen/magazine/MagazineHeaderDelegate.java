/*
 * Callbacks a magazine header sends: back, purchase restore, scrolling, sign-in, subscribe.
 */
package com.torsarex.ui.screen.magazine;

public interface MagazineHeaderDelegate {
  void goBack();

  void restorePurchase();

  void shouldScrollHeader();

  void signIn();

  void subscribe();
}
