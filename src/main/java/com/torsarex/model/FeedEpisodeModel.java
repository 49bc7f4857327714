/*
 * Feed entry whose item type is EpisodeModel; the constructor sets source to Source.episode.
 */
package com.torsarex.model;

public class FeedEpisodeModel extends FeedModel<EpisodeModel> {

	public FeedEpisodeModel() {
		this.source = Source.episode;
	}
}
