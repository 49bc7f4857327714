/*
 * Content model for an article: description, duration, contributors, a list of body parts, assets
 * and an optional product, each with a plain getter and setter. The constructor passes
 * FeedModel.Source.article to the CommonContentModel base, so every instance carries that source.
 */
package com.torsarex.model;

import android.support.annotation.Nullable;

import com.torsarex.model.feed.ProductModel;

import java.util.List;

public class ArticleModel extends CommonContentModel {

	public String description;
	public float duration;
	public List<ContributorModel> contributors;
	public List<ArticleBodyPartModel> bodyparts;
	public AssetsModel assets;
	/**
	 * May be null; getProduct hands that null back to the caller as is.
	 */
	@Nullable
	private ProductModel product;

	public ArticleModel() {
		super(FeedModel.Source.article);
	}

	/**
	 * True only when the category id equals one fixed id string. A null id gives false, because
	 * the null check runs before equals. getCategoryId is called twice, so both calls must return
	 * the same value.
	 */
	public boolean isFromMagazine() {
		return getCategoryId() != null && getCategoryId().equals("9af83c1e-1fdc-3710-b252-c42eedb1b7c1");
	}

	@Nullable
	public ProductModel getProduct() {
		return product;
	}

	public void setProduct(@Nullable ProductModel product) {
		this.product = product;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public float getDuration() {
		return duration;
	}

	public void setDuration(float duration) {
		this.duration = duration;
	}

	public List<ContributorModel> getContributors() {
		return contributors;
	}

	public void setContributors(List<ContributorModel> contributors) {
		this.contributors = contributors;
	}

	public List<ArticleBodyPartModel> getBodyparts() {
		return bodyparts;
	}

	public void setBodyparts(List<ArticleBodyPartModel> bodyparts) {
		this.bodyparts = bodyparts;
	}

	public AssetsModel getAssets() {
		return assets;
	}

	public void setAssets(AssetsModel assets) {
		this.assets = assets;
	}
}
