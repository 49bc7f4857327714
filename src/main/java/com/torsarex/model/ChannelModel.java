package com.torsarex.model;

/**
 * Plain holder with accessors. nowPlaying and assets may be null.
 */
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
