/*
 * Exposes, through one static method, the BehaviorSubject of picture-in-picture changes held by
 * the dependencies object, throwing NullPointerException if it is null.
 */
package com.evtetec.video.fullscreen.injection;

import dagger.internal.Preconditions;
import app.event.PictureInPictureModeChanged;
import io.reactivex.subjects.BehaviorSubject;

public final class SubjectFactory {
  public static BehaviorSubject<PictureInPictureModeChanged> provideEventSubject(
      FullscreenVideoPlayerDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getPictureInPictureSubject());
  }
}
