/*
 * Content model for a clip: description, TV rating, guidance descriptions, duration and assets,
 * each with a getter and setter. The constructor passes FeedModel.Source.clip to the
 * CommonContentModel base.
 */
package com.torsarex.model;

import java.util.List;

public class ClipModel extends CommonContentModel {

	public String description;
	public String tvRating;
	public List<String> guidanceDescription;
	public float duration;
	public AssetsModel assets;

	public ClipModel() {
		super(FeedModel.Source.clip);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getTvRating() {
		return tvRating;
	}

	public void setTvRating(String tvRating) {
		this.tvRating = tvRating;
	}

	public List<String> getGuidanceDescription() {
		return guidanceDescription;
	}

	public void setGuidanceDescription(List<String> guidanceDescription) {
		this.guidanceDescription = guidanceDescription;
	}

	public float getDuration() {
		return duration;
	}

	public void setDuration(float duration) {
		this.duration = duration;
	}

	public AssetsModel getAssets() {
		return assets;
	}

	public void setAssets(AssetsModel assets) {
		this.assets = assets;
	}

	/**
	 * Prints only this class's five fields; nothing from CommonContentModel appears. The prefix is
	 * a fully qualified name written as a literal, so it does not follow a rename of the class.
	 * Null fields print as "null".
	 */
	@Override
	public String toString() {
		return "com.torsarex.model.ClipModel{" +
				"description='" + description + '\'' +
				", tvRating='" + tvRating + '\'' +
				", guidanceDescription=" + guidanceDescription +
				", duration=" + duration +
				", assets=" + assets +
				'}';
	}
}
