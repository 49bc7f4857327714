/*
 * Lets a Read view ask its screen's component to inject its fields.
 */
package com.torsarex.ui.screen.read.screen;

import com.torsarex.ui.screen.read.Read;

public interface ReadScreenComponent {

  void inject(Read feed);
}
