/*
 * Channel with a title, what is now playing and its assets, each with a getter and setter.
 * AssetsModel is imported from the feed package, so it is a different type from the AssetsModel
 * that ArticleModel and ClipModel use.
 */
package com.torsarex.model;

import com.torsarex.model.feed.AssetsModel;
import com.torsarex.model.video.NowPlayingModel;

public class ChannelModel {

	public String title;
	public NowPlayingModel nowPlaying;
	public AssetsModel assets;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public NowPlayingModel getNowPlaying() {
		return nowPlaying;
	}

	public void setNowPlaying(NowPlayingModel nowPlaying) {
		this.nowPlaying = nowPlaying;
	}

	public AssetsModel getAssets() {
		return assets;
	}

	public void setAssets(AssetsModel assets) {
		this.assets = assets;
	}
}
