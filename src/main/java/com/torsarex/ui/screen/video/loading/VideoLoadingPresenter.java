/*
 * Presenter for the loading screen. onLoad restores id and type from saved state and then fetches
 * the feed item with that id. A successful response that maps to a ClipModel navigates to the
 * video screen. Any other outcome shows an error on the view, but only while one is attached.
 * onExitScope cancels outstanding work through NetworkManager and the repository, so late
 * callbacks find their calls canceled.
 */
package com.torsarex.ui.screen.video.loading;

import android.os.Bundle;

import com.torsarex.R;
import com.torsarex.api.TorsaRexCallback;
import com.torsarex.api.NetworkManager;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.flow.Layout;
import com.torsarex.model.CommonContentModel;
import com.torsarex.model.feed.FeedModel;
import com.torsarex.model.video.ClipModel;
import com.torsarex.repo.FeedRepository;
import com.torsarex.ui.screen.video.VideoRequest;
import com.torsarex.ui.view.nav.NavigationPresenter;

import icepick.Icepick;
import icepick.State;

import java.util.ArrayList;
import java.util.List;

import mortar.ViewPresenter;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

@Layout(R.layout.screen_load_video)
public class VideoLoadingPresenter extends ViewPresenter<VideoLoading> {

    /**
     * Both fields are saved and restored by Icepick, so after recreation the restored values
     * replace those passed to the constructor.
     */
    @State String id;
    @State VideoRequest.VideoType type;

    //region Dependencies
    private FeedRepository feedRepository;
    private NavigationPresenter navPresenter;
    private FeedResponseMapper feedResponseMapper;
    //endregion

    private List<Call> pendingCalls = new ArrayList<>();

    public VideoLoadingPresenter(String id, VideoRequest.VideoType type, FeedRepository feedRepository, NavigationPresenter navPresenter, FeedResponseMapper feedResponseMapper) {
        this.id = id;
        this.type = type;
        this.feedRepository = feedRepository;
        this.navPresenter = navPresenter;
        this.feedResponseMapper = feedResponseMapper;
    }

    /**
     * Asks the repository for one feed item and routes every outcome through the callback below.
     */
    private void loadVideo(String videoId) {
        feedRepository.fetchFeedItemById(videoId, new TorsaRexCallback<FeedModel>() {
            @Override
            public void onComplete(Response<?> response, FeedModel parsedResponse) {
                // Both conditions must hold: a success status with an unparsed or empty body still
                // counts as a failure and shows the error.
                if (response.isSuccessful() && parsedResponse != null) {
                    VideoRequest request = null;

                    CommonContentModel content = feedResponseMapper.fromResponse(parsedResponse);
                    // Only a ClipModel can be turned into a VideoRequest, so request stays null
                    // for every other content kind.
                    if (content instanceof ClipModel) {
                        request = new VideoRequest((ClipModel) content);
                    }

                    if (request != null) {
                        // Passes the mapped content together with the request built from it.
                        navPresenter.goToVideoScreen(content, request, true, true);
                    } else {
                        Timber.d("Not sure what the server gave us: %s", content);
                        // The callback may arrive after the view is detached, when getView()
                        // returns null, so the error is shown only if a view exists.
                        if (getView() != null) {
                            getView().showError(R.string.label_video_error_title, R.string.label_video_error_message);
                        }
                    }
                } else {
                    Timber.e("Failed to get video data.");
                    if (getView() != null) {
                        getView().showError(R.string.label_video_error_title, R.string.label_video_error_message);
                    }
                }
            }

            @Override
            public void onError(Call<?> call, Throwable t) {
                // A canceled call, such as one stopped by onExitScope, is neither logged nor shown
                // as an error.
                if (call != null && !call.isCanceled()) {
                    Timber.e(t, "Failed to get video data");
                    if (getView() != null) {
                        getView().showError(R.string.label_video_error_title, R.string.label_video_error_message);
                    }
                }
            }
        });
    }

    //region Mortar/Icepick
    @Override
    public void onExitScope() {
        super.onExitScope();

        // Cancels the tracked calls, then empties the list so the same calls are not cancelled
        // again.
        NetworkManager.getInstance().cancelRequests(pendingCalls);
        pendingCalls.clear();
        feedRepository.cancelPendingRequests();
    }

    @Override
    public void onLoad(Bundle savedInstanceState) {
        // Restoring runs before the fetch so a recreated screen loads the saved id. With a null
        // bundle the constructor's id is used instead.
        Icepick.restoreInstanceState(this, savedInstanceState);

        loadVideo(id);
    }

    @Override
    public void onSave(Bundle outState) {
        Icepick.saveInstanceState(this, outState);
    }
    //endregion
}
