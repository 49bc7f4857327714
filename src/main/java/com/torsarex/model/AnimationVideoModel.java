/*
 * Describes one video rendition by URL and pixel size, with value equality over all three fields
 * and ordering by size.
 */
package com.torsarex.model;

public class AnimationVideoModel implements Comparable<AnimationVideoModel> {

	public String url;
	public int width;
	public int height;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		AnimationVideoModel that = (AnimationVideoModel) o;

		if (width != that.width) return false;
		if (height != that.height) return false;
		return url != null ? url.equals(that.url) : that.url == null;

	}

	@Override
	public int hashCode() {
		int result = url != null ? url.hashCode() : 0;
		result = 31 * result + width;
		result = 31 * result + height;
		return result;
	}

	/**
	 * Orders by width, then by height, both ascending; e.g. 640x360 sorts before 640x480, and both
	 * sort before 1280x720. The URL is ignored, so two different URLs of the same size compare as
	 * 0.
	 */
	@Override
	public int compareTo(AnimationVideoModel another) {
		if (width != another.width) {
			return width - another.width;
		} else {
			return height - another.height;
		}
	}
}
