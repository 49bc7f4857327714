// Stand-in for the player SDK's KeysExpiredException: the DRM license has run out.
package com.garlavo.media.core.drm;

public class KeysExpiredException extends Exception {
}
