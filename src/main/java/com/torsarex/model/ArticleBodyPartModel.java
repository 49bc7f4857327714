/*
 * Base type for article body parts. Each part carries a ContentType, and each ContentType names
 * the layout resource that displays that kind of part. typeMap links a type tag to the subclass
 * that models it, so code holding only the tag can pick the class to build. Subclasses set
 * contentType in their constructors.
 */
package com.torsarex.model;

import android.support.annotation.LayoutRes;

import com.torsarex.R;

import java.util.EnumMap;

public class ArticleBodyPartModel {

	/**
	 * immersive_lead and image share one layout, as do quote and excerpt, so the layout alone
	 * cannot tell those kinds apart.
	 */
	public enum ContentType {
		text(R.layout.item_article_content_text),
		title(R.layout.item_article_content_title),
		author(R.layout.item_article_content_author),
		summary(R.layout.item_article_content_summary),
		immersive_lead(R.layout.item_article_content_image),
		image(R.layout.item_article_content_image),
		image_group(R.layout.item_article_content_image_group),
		composition(R.layout.item_article_content_gallery),
		video(R.layout.item_article_content_video),
		quote(R.layout.item_article_content_quote),
		excerpt(R.layout.item_article_content_quote),
		blockquote(R.layout.item_article_content_blockquote),
		related(R.layout.view_horizontal_scroll),
		published(R.layout.item_article_content_published),
		list(R.layout.item_article_content_list);

		@LayoutRes public final int layout;

		ContentType(@LayoutRes int layout) {
			this.layout = layout;
		}
	}

	/**
	 * Nine of the fifteen types have an entry. get returns null for the rest, such as author,
	 * related or list, even where a subclass like ArticleBodyContributorsModel exists.
	 */
	public static final EnumMap<ContentType, Class<? extends ArticleBodyPartModel>> typeMap =
			new EnumMap<ContentType, Class<? extends ArticleBodyPartModel>>(ContentType.class);

	static {
		typeMap.put(ContentType.text, ArticleBodyTextModel.class);
		typeMap.put(ContentType.immersive_lead, ArticleBodyImmersiveLeadModel.class);
		typeMap.put(ContentType.image, ArticleBodyImageModel.class);
		typeMap.put(ContentType.image_group, ArticleBodyImageGroupModel.class);
		typeMap.put(ContentType.composition, ArticleBodyCompositionModel.class);
		typeMap.put(ContentType.video, ArticleBodyVideoModel.class);
		typeMap.put(ContentType.quote, ArticleBodyQuoteModel.class);
		typeMap.put(ContentType.excerpt, ArticleBodyExcerptModel.class);
		typeMap.put(ContentType.blockquote, ArticleBodyBlockquoteModel.class);
	}

	public ContentType contentType;
}
