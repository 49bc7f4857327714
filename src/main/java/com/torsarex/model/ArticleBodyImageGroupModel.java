/*
 * Article body part for several images, tagged ContentType.image_group; the nested group is mapped
 * from the JSON key image_group.
 */
package com.torsarex.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArticleBodyImageGroupModel extends ArticleBodyPartModel {

	@SerializedName("image_group")
	private ImageGroup imageGroup;

	public ArticleBodyImageGroupModel() {
		this.contentType = ContentType.image_group;
	}

	public ImageGroup getImageGroup() {
		return imageGroup;
	}

	/**
	 * Holds the image list; getImages returns the field as stored, which is null if it was never
	 * set.
	 */
	public class ImageGroup {

		private List<ImageModel> images;

		public List<ImageModel> getImages() {
			return images;
		}
	}
}
