/*
 * Article body part tagged ContentType.immersive_lead. Its image is reached through immersiveLead,
 * then leadMedia, then image, mapped from the JSON keys immersive_lead and lead_media.
 */
package com.torsarex.model;

import com.google.gson.annotations.SerializedName;

public class ArticleBodyImmersiveLeadModel extends ArticleBodyPartModel {

	@SerializedName("immersive_lead")
	private ImmersiveLead immersiveLead;

	public ArticleBodyImmersiveLeadModel() {
		this.contentType = ContentType.immersive_lead;
	}

	public ImmersiveLead getImmersiveLead() {
		return immersiveLead;
	}

	public class ImmersiveLead {

		@SerializedName("lead_media")
		private LeadMedia leadMedia;

		public LeadMedia getLeadMedia() {
			return leadMedia;
		}
	}

	/**
	 * Any link in the chain can be null if its key is absent, so callers that walk
	 * getImmersiveLead().getLeadMedia().getImage() must check each step.
	 */
	public class LeadMedia {

		private ImageModel image;

		public ImageModel getImage() {
			return image;
		}
	}
}
