/*
 * Wraps two callback-based Garlavo calls as RxJava Singles. Each Single makes its call when
 * subscribed, taking the type, content id and ext id from the video model. The callback's
 * onFailure becomes the Single's error and onSuccess becomes its value. watchGarlavo also rejects
 * a response that is null or has no path, emitting an InvalidResponse that carries that response.
 */
package com.torsarex.util.garlavo;

import com.torsarex.api.model.video.GarlavoVideoModel;
import com.garlavo.android.chromecast.provider.NLCastBase;
import com.garlavo.services.response.NLSPublishPointResponse;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

public class RxGarlavo {
  /**
   * The rejected response is kept on the exception so subscribers can inspect it.
   */
  public static class InvalidResponse extends Exception {
    public final NLSPublishPointResponse response;

    public InvalidResponse(NLSPublishPointResponse response) {
      this.response = response;
    }

    @Override
    public String toString() {
      // the response may be null when the publish point could not be read
      if (response == null) {
        return super.toString();
      }
      // Appends the path, bumper and DRM token after the base message, each one followed by a
      // separator.
      return super.toString()
          + " " + response.getPath()
          + "; " + response.getBumper()
          + "; " + response.getDRMToken()
          + "; ";
    }
  }

  public static Single<NLCastBase> castGarlavo(final Garlavo garlavo,
      final GarlavoVideoModel garlavoVideo, final String garlavoWatchType,
      final String operatorName) {
    // Single.create runs this lambda for each subscriber, so every subscription triggers a
    // separate watchCast call.
    return Single.create((SingleEmitter<NLCastBase> emitter) -> garlavo.watchCast(garlavoVideo.getGarlavoType(),
        garlavoVideo.getContentId(), garlavoVideo.getExtId(), garlavoWatchType, operatorName,
        new Garlavo.Callback<NLCastBase>() {
          @Override public void onFailure(Exception e) {
            emitter.onError(e);
          }

          @Override public void onSuccess(NLCastBase response) {
            // Unlike watchGarlavo, the response is passed on without any null check.
            emitter.onSuccess(response);
          }
        })
    );
  }

  public static Single<NLSPublishPointResponse> watchGarlavo(final Garlavo garlavo,
      final GarlavoVideoModel garlavoVideo, final String garlavoWatchType) {
    return Single.create((SingleEmitter<NLSPublishPointResponse> emitter) -> garlavo.watchGarlavo(garlavoVideo.getGarlavoType(),
        garlavoVideo.getContentId(), garlavoVideo.getExtId(), garlavoWatchType, new Garlavo.Callback<NLSPublishPointResponse>() {
          @Override public void onFailure(Exception e) {
            emitter.onError(e);
          }

          @Override public void onSuccess(NLSPublishPointResponse response) {
            // A non-null response whose path is null is rejected in the same way as a missing
            // response.
            if (response != null && response.getPath() != null) {
              emitter.onSuccess(response);
            } else {
              emitter.onError(new InvalidResponse(response));
            }
          }
        }));
  }
}
