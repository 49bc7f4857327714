package com.evtetec.model.article.persistence;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.media.Audio;
import app.media.Video;
import app.photo.persistence.ContentClassConverter;
import article.model.Article2;
import com.evtetec.model.article.ArticleSection;
import com.evtetec.model.core.Access;
import com.evtetec.model.core.AspectRatio2;
import com.evtetec.model.core.CaptionSpan;
import com.evtetec.model.core.Container2;
import com.evtetec.model.core.ContentPackage;
import com.evtetec.model.core.ContentReference;
import com.evtetec.model.core.Contribution;
import com.evtetec.model.core.Contributor;
import com.evtetec.model.core.Crop;
import com.evtetec.model.core.DateSemantic;
import com.evtetec.model.core.DateType;
import com.evtetec.model.core.DateValue2;
import com.evtetec.model.core.Dimensions;
import com.evtetec.model.core.HeadlineLevel;
import com.evtetec.model.core.Image;
import com.evtetec.model.core.ImageGallery;
import com.evtetec.model.core.Metadata;
import com.evtetec.model.core.Taxonomy2;
import com.evtetec.model.core.TextFormat;
import com.evtetec.model.media.persistence.MediaConverters;
import com.evtetec.persistence.CoreConverters;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes the article tables that ArticleDatabase_Impl creates. An article row holds the
 * article, its metadata columns and its thumbnail; sections are rows in article_section_layout, each
 * with one row in the entity table of its type under the same sectionLayoutId; contributors,
 * containers, taxonomy, crops and content packages hang off the article id. Every query and insert
 * binds its values as parameters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArticleDaoImpl extends ArticleDao {
  private final RoomDatabase database;

  private final CoreConverters coreConverters = new CoreConverters();

  private final MediaConverters mediaConverters = new MediaConverters();

  private final ArticleEnumConverter articleEnumConverter = new ArticleEnumConverter();

  private final ArticleContentTypeConverter articleContentTypeConverter = new ArticleContentTypeConverter();

  private final ArticleSectionTypeConverter sectionTypeConverter = new ArticleSectionTypeConverter();

  private final ArticleCropTypeConverter cropTypeConverter = new ArticleCropTypeConverter();

  // Taken from the database, which gets it from the builder, because it maps the reference classes
  // of the app this database belongs to.
  private ContentClassConverter contentClassConverter;

  private final EntityInsertionAdapter<Article2> articleInsertionAdapter;

  private final EntityDeletionOrUpdateAdapter<Article2> articleDeletionAdapter;

  private final EntityDeletionOrUpdateAdapter<Article2> articleUpdateAdapter;

  private final EntityInsertionAdapter<ArticleSectionLayout> layoutInsertionAdapter;

  private final EntityInsertionAdapter<SectionItem.Quote> quoteInsertionAdapter;

  private final EntityInsertionAdapter<SectionItem.Summary> summaryInsertionAdapter;

  private final EntityInsertionAdapter<SectionItem.MediaCredit> mediaCreditInsertionAdapter;

  private final EntityInsertionAdapter<SectionItem.Credit> creditInsertionAdapter;

  private final EntityInsertionAdapter<SectionItem.Gallery> galleryInsertionAdapter;

  private final EntityInsertionAdapter<SectionItem.Photo> photoInsertionAdapter;

  private final EntityInsertionAdapter<SectionItem.Video> videoInsertionAdapter;

  private final EntityInsertionAdapter<SectionItem.Audio> audioInsertionAdapter;

  private final EntityInsertionAdapter<SectionItem.Image> imageInsertionAdapter;

  private final EntityInsertionAdapter<SectionItem.LeadPhoto> leadPhotoInsertionAdapter;

  private final EntityInsertionAdapter<SectionItem.LeadVideo> leadVideoInsertionAdapter;

  private final EntityInsertionAdapter<SectionItem.Separator> separatorInsertionAdapter;

  private final EntityInsertionAdapter<SectionItem.WebView> webViewInsertionAdapter;

  private final EntityInsertionAdapter<SectionItem.Body> bodyInsertionAdapter;

  private final EntityInsertionAdapter<SectionItem.Byline> bylineInsertionAdapter;

  private final EntityInsertionAdapter<SectionItem.Date> dateInsertionAdapter;

  private final EntityInsertionAdapter<SectionItem.Header> headerInsertionAdapter;

  private final EntityInsertionAdapter<SectionItem.Node> nodeInsertionAdapter;

  private final EntityInsertionAdapter<ArticleContributor> contributorInsertionAdapter;

  private final EntityInsertionAdapter<ArticleContainer> containerInsertionAdapter;

  private final EntityInsertionAdapter<ArticleTaxonomy> taxonomyInsertionAdapter;

  private final EntityInsertionAdapter<ArticleCrop> cropInsertionAdapter;

  private final EntityInsertionAdapter<ArticleSectionFormattedTextSpan> textSpanInsertionAdapter;

  private final EntityInsertionAdapter<ArticleContentPackage> contentPackageInsertionAdapter;

  private final EntityInsertionAdapter<ArticleWebViewContentHtml> webViewHtmlInsertionAdapter;

  private final EntityInsertionAdapter<ArticleWebViewContentUrl> webViewUrlInsertionAdapter;

  private final SharedSQLiteStatement removeArticleStatement;

  public ArticleDaoImpl(RoomDatabase database) {
    this.database = database;
    this.articleInsertionAdapter = new EntityInsertionAdapter<Article2>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `article` (`id`,`title`,`subtitle`,`canonicalUrl`,`excerpt`,`accessibilityCaption`,`flags`,`created`,`published`,`modified`,`access`,`shareTitle`,`thumbnail_url`,`thumbnail_placeholder`,`thumbnail_imageTokenRequired`,`thumbnail_credit`,`thumbnail_ratio`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Article2 value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubtitle());
        }
        final Metadata _tmpMetadata = value.getMetadata();
        if (_tmpMetadata != null) {
          if (_tmpMetadata.getCanonicalUrl() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpMetadata.getCanonicalUrl());
          }
          if (_tmpMetadata.getExcerpt() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpMetadata.getExcerpt());
          }
          if (_tmpMetadata.getAccessibilityCaption() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpMetadata.getAccessibilityCaption());
          }
          final String _tmpFlags = coreConverters.stringListToValue(_tmpMetadata.getFlags());
          if (_tmpFlags == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpFlags);
          }
          if (_tmpMetadata.getCreated() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpMetadata.getCreated());
          }
          if (_tmpMetadata.getPublished() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpMetadata.getPublished());
          }
          if (_tmpMetadata.getModified() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpMetadata.getModified());
          }
          final String _tmpAccess = coreConverters.accessToValue(_tmpMetadata.getAccess());
          if (_tmpAccess == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpAccess);
          }
          if (_tmpMetadata.getShareTitle() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpMetadata.getShareTitle());
          }
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        final Image _tmpThumbnail = value.getThumbnail();
        if (_tmpThumbnail != null) {
          if (_tmpThumbnail.getUrl() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpThumbnail.getUrl());
          }
          if (_tmpThumbnail.getPlaceholder() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpThumbnail.getPlaceholder());
          }
          final int _tmpImageTokenRequired = _tmpThumbnail.getImageTokenRequired() ? 1 : 0;
          stmt.bindLong(15, _tmpImageTokenRequired);
          if (_tmpThumbnail.getCredit() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpThumbnail.getCredit());
          }
          final String _tmpRatio = coreConverters.ratioToValue(_tmpThumbnail.getRatio());
          if (_tmpRatio == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpRatio);
          }
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
      }
    };
    this.articleDeletionAdapter = new EntityDeletionOrUpdateAdapter<Article2>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `article` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Article2 value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.articleUpdateAdapter = new EntityDeletionOrUpdateAdapter<Article2>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `article` SET `id` = ?,`title` = ?,`subtitle` = ?,`canonicalUrl` = ?,`excerpt` = ?,`accessibilityCaption` = ?,`flags` = ?,`created` = ?,`published` = ?,`modified` = ?,`access` = ?,`shareTitle` = ?,`thumbnail_url` = ?,`thumbnail_placeholder` = ?,`thumbnail_imageTokenRequired` = ?,`thumbnail_credit` = ?,`thumbnail_ratio` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Article2 value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubtitle());
        }
        final Metadata _tmpMetadata = value.getMetadata();
        if (_tmpMetadata != null) {
          if (_tmpMetadata.getCanonicalUrl() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpMetadata.getCanonicalUrl());
          }
          if (_tmpMetadata.getExcerpt() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpMetadata.getExcerpt());
          }
          if (_tmpMetadata.getAccessibilityCaption() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpMetadata.getAccessibilityCaption());
          }
          final String _tmpFlags = coreConverters.stringListToValue(_tmpMetadata.getFlags());
          if (_tmpFlags == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpFlags);
          }
          if (_tmpMetadata.getCreated() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpMetadata.getCreated());
          }
          if (_tmpMetadata.getPublished() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpMetadata.getPublished());
          }
          if (_tmpMetadata.getModified() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpMetadata.getModified());
          }
          final String _tmpAccess = coreConverters.accessToValue(_tmpMetadata.getAccess());
          if (_tmpAccess == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpAccess);
          }
          if (_tmpMetadata.getShareTitle() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpMetadata.getShareTitle());
          }
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        final Image _tmpThumbnail = value.getThumbnail();
        if (_tmpThumbnail != null) {
          if (_tmpThumbnail.getUrl() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpThumbnail.getUrl());
          }
          if (_tmpThumbnail.getPlaceholder() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpThumbnail.getPlaceholder());
          }
          final int _tmpImageTokenRequired = _tmpThumbnail.getImageTokenRequired() ? 1 : 0;
          stmt.bindLong(15, _tmpImageTokenRequired);
          if (_tmpThumbnail.getCredit() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpThumbnail.getCredit());
          }
          final String _tmpRatio = coreConverters.ratioToValue(_tmpThumbnail.getRatio());
          if (_tmpRatio == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpRatio);
          }
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
        if (value.getId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getId());
        }
      }
    };
    this.layoutInsertionAdapter = new EntityInsertionAdapter<ArticleSectionLayout>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `article_section_layout` (`id`,`articleId`,`position`,`type`,`parentSectionId`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleSectionLayout value) {
        stmt.bindLong(1, value.getId());
        if (value.getArticleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArticleId());
        }
        stmt.bindLong(3, value.getPosition());
        final String _tmpType = sectionTypeConverter.serialize(value.getSectionType());
        if (_tmpType == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpType);
        }
        if (value.getParentSectionId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getParentSectionId());
        }
      }
    };
    this.quoteInsertionAdapter = new EntityInsertionAdapter<SectionItem.Quote>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `article_section_entity_quote` (`sectionLayoutId`,`text`,`attribution`,`title`,`tags`,`id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SectionItem.Quote value) {
        stmt.bindLong(1, value.getSectionLayoutId());
        final ArticleSection.QuoteSection _tmpSection = value.getSection();
        if (_tmpSection.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpSection.getText());
        }
        if (_tmpSection.getAttribution() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpSection.getAttribution());
        }
        if (_tmpSection.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpSection.getTitle());
        }
        final String _tmpTags = coreConverters.stringListToValue(_tmpSection.getTags());
        if (_tmpTags == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpTags);
        }
        if (_tmpSection.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpSection.getId());
        }
      }
    };
    this.summaryInsertionAdapter = new EntityInsertionAdapter<SectionItem.Summary>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `article_section_entity_summary` (`sectionLayoutId`,`text`,`tags`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SectionItem.Summary value) {
        stmt.bindLong(1, value.getSectionLayoutId());
        final ArticleSection.SummarySection _tmpSection = value.getSection();
        if (_tmpSection.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpSection.getText());
        }
        final String _tmpTags = coreConverters.stringListToValue(_tmpSection.getTags());
        if (_tmpTags == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpTags);
        }
        if (_tmpSection.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpSection.getId());
        }
      }
    };
    this.mediaCreditInsertionAdapter = new EntityInsertionAdapter<SectionItem.MediaCredit>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `article_section_entity_media_credit` (`sectionLayoutId`,`title`,`caption`,`contributors`,`videoCredit`,`leadCredit`,`tags`,`id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SectionItem.MediaCredit value) {
        stmt.bindLong(1, value.getSectionLayoutId());
        final ArticleSection.MediaCreditSection _tmpSection = value.getSection();
        if (_tmpSection.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpSection.getTitle());
        }
        if (_tmpSection.getCaption() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpSection.getCaption());
        }
        if (_tmpSection.getContributors() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpSection.getContributors());
        }
        final int _tmpVideoCredit = _tmpSection.getVideoCredit() ? 1 : 0;
        stmt.bindLong(5, _tmpVideoCredit);
        final int _tmpLeadCredit = _tmpSection.getLeadCredit() ? 1 : 0;
        stmt.bindLong(6, _tmpLeadCredit);
        final String _tmpTags = coreConverters.stringListToValue(_tmpSection.getTags());
        if (_tmpTags == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpTags);
        }
        if (_tmpSection.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmpSection.getId());
        }
      }
    };
    this.creditInsertionAdapter = new EntityInsertionAdapter<SectionItem.Credit>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `article_section_entity_credit` (`sectionLayoutId`,`text`,`tags`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SectionItem.Credit value) {
        stmt.bindLong(1, value.getSectionLayoutId());
        final ArticleSection.CreditSection _tmpSection = value.getSection();
        if (_tmpSection.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpSection.getText());
        }
        final String _tmpTags = coreConverters.stringListToValue(_tmpSection.getTags());
        if (_tmpTags == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpTags);
        }
        if (_tmpSection.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpSection.getId());
        }
      }
    };
    this.galleryInsertionAdapter = new EntityInsertionAdapter<SectionItem.Gallery>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `article_section_entity_gallery` (`sectionLayoutId`,`gallery`,`aspectRatio`,`tags`,`id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SectionItem.Gallery value) {
        stmt.bindLong(1, value.getSectionLayoutId());
        final ArticleSection.GallerySection _tmpSection = value.getSection();
        final String _tmpGallery = coreConverters.imageGalleryEntityToValue(_tmpSection.getGallery());
        if (_tmpGallery == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpGallery);
        }
        final String _tmpAspectRatio = coreConverters.ratioToValue(_tmpSection.getAspectRatio());
        if (_tmpAspectRatio == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpAspectRatio);
        }
        final String _tmpTags = coreConverters.stringListToValue(_tmpSection.getTags());
        if (_tmpTags == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpTags);
        }
        if (_tmpSection.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpSection.getId());
        }
      }
    };
    this.photoInsertionAdapter = new EntityInsertionAdapter<SectionItem.Photo>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `article_section_entity_photo` (`sectionLayoutId`,`photo`,`aspectRatio`,`tags`,`id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SectionItem.Photo value) {
        stmt.bindLong(1, value.getSectionLayoutId());
        final ArticleSection.Photo _tmpSection = value.getSection();
        final String _tmpPhoto = coreConverters.photoEntityToValue(_tmpSection.getPhoto());
        if (_tmpPhoto == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpPhoto);
        }
        final String _tmpAspectRatio = coreConverters.ratioToValue(_tmpSection.getAspectRatio());
        if (_tmpAspectRatio == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpAspectRatio);
        }
        final String _tmpTags = coreConverters.stringListToValue(_tmpSection.getTags());
        if (_tmpTags == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpTags);
        }
        if (_tmpSection.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpSection.getId());
        }
      }
    };
    this.videoInsertionAdapter = new EntityInsertionAdapter<SectionItem.Video>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `article_section_entity_video` (`sectionLayoutId`,`video`,`aspectRatio`,`tags`,`id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SectionItem.Video value) {
        stmt.bindLong(1, value.getSectionLayoutId());
        final ArticleSection.VideoSection _tmpSection = value.getSection();
        final String _tmpVideo = mediaConverters.videoEntityToValue(_tmpSection.getVideo());
        if (_tmpVideo == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpVideo);
        }
        final String _tmpAspectRatio = coreConverters.ratioToValue(_tmpSection.getAspectRatio());
        if (_tmpAspectRatio == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpAspectRatio);
        }
        final String _tmpTags = coreConverters.stringListToValue(_tmpSection.getTags());
        if (_tmpTags == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpTags);
        }
        if (_tmpSection.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpSection.getId());
        }
      }
    };
    this.audioInsertionAdapter = new EntityInsertionAdapter<SectionItem.Audio>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `article_section_entity_audio` (`sectionLayoutId`,`audio`,`tags`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SectionItem.Audio value) {
        stmt.bindLong(1, value.getSectionLayoutId());
        final ArticleSection.AudioSection _tmpSection = value.getSection();
        final String _tmpAudio = mediaConverters.audioEntityToValue(_tmpSection.getAudio());
        if (_tmpAudio == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpAudio);
        }
        final String _tmpTags = coreConverters.stringListToValue(_tmpSection.getTags());
        if (_tmpTags == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpTags);
        }
        if (_tmpSection.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpSection.getId());
        }
      }
    };
    this.imageInsertionAdapter = new EntityInsertionAdapter<SectionItem.Image>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `article_section_entity_image` (`sectionLayoutId`,`aspectRatio`,`tags`,`id`,`url`,`placeholder`,`imageTokenRequired`,`credit`,`ratio`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SectionItem.Image value) {
        stmt.bindLong(1, value.getSectionLayoutId());
        final ArticleSection.ImageSection _tmpSection = value.getSection();
        final String _tmpAspectRatio = coreConverters.ratioToValue(_tmpSection.getAspectRatio());
        if (_tmpAspectRatio == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpAspectRatio);
        }
        final String _tmpTags = coreConverters.stringListToValue(_tmpSection.getTags());
        if (_tmpTags == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpTags);
        }
        if (_tmpSection.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpSection.getId());
        }
        if (_tmpSection.getImage().getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpSection.getImage().getUrl());
        }
        if (_tmpSection.getImage().getPlaceholder() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpSection.getImage().getPlaceholder());
        }
        final int _tmpImageTokenRequired = _tmpSection.getImage().getImageTokenRequired() ? 1 : 0;
        stmt.bindLong(7, _tmpImageTokenRequired);
        if (_tmpSection.getImage().getCredit() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmpSection.getImage().getCredit());
        }
        final String _tmpRatio = coreConverters.ratioToValue(_tmpSection.getImage().getRatio());
        if (_tmpRatio == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmpRatio);
        }
      }
    };
    this.leadPhotoInsertionAdapter = new EntityInsertionAdapter<SectionItem.LeadPhoto>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `article_section_entity_lead_photo` (`sectionLayoutId`,`photo`,`tags`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SectionItem.LeadPhoto value) {
        stmt.bindLong(1, value.getSectionLayoutId());
        final ArticleSection.LeadPhoto _tmpSection = value.getSection();
        final String _tmpPhoto = coreConverters.photoEntityToValue(_tmpSection.getPhoto());
        if (_tmpPhoto == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpPhoto);
        }
        final String _tmpTags = coreConverters.stringListToValue(_tmpSection.getTags());
        if (_tmpTags == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpTags);
        }
        if (_tmpSection.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpSection.getId());
        }
      }
    };
    this.leadVideoInsertionAdapter = new EntityInsertionAdapter<SectionItem.LeadVideo>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `article_section_entity_lead_video` (`sectionLayoutId`,`video`,`aspectRatio`,`tags`,`id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SectionItem.LeadVideo value) {
        stmt.bindLong(1, value.getSectionLayoutId());
        final ArticleSection.LeadVideoSection _tmpSection = value.getSection();
        final String _tmpVideo = mediaConverters.videoEntityToValue(_tmpSection.getVideo());
        if (_tmpVideo == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpVideo);
        }
        final String _tmpAspectRatio = coreConverters.ratioToValue(_tmpSection.getAspectRatio());
        if (_tmpAspectRatio == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpAspectRatio);
        }
        final String _tmpTags = coreConverters.stringListToValue(_tmpSection.getTags());
        if (_tmpTags == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpTags);
        }
        if (_tmpSection.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpSection.getId());
        }
      }
    };
    this.separatorInsertionAdapter = new EntityInsertionAdapter<SectionItem.Separator>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `article_section_entity_separator` (`sectionLayoutId`,`tags`,`id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SectionItem.Separator value) {
        stmt.bindLong(1, value.getSectionLayoutId());
        final ArticleSection.SeparatorSection _tmpSection = value.getSection();
        final String _tmpTags = coreConverters.stringListToValue(_tmpSection.getTags());
        if (_tmpTags == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpTags);
        }
        if (_tmpSection.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpSection.getId());
        }
      }
    };
    this.webViewInsertionAdapter = new EntityInsertionAdapter<SectionItem.WebView>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `article_section_entity_webview` (`sectionLayoutId`,`content`,`ratio`,`size`,`title`,`description`,`tags`,`id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SectionItem.WebView value) {
        stmt.bindLong(1, value.getSectionLayoutId());
        final ArticleSection.WebViewSection _tmpSection = value.getSection();
        final String _tmpContent = articleContentTypeConverter.serialize(_tmpSection.getContent());
        if (_tmpContent == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpContent);
        }
        final String _tmpRatio = coreConverters.ratioToValue(_tmpSection.getRatio());
        if (_tmpRatio == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpRatio);
        }
        final String _tmpSize = coreConverters.dimensionsToValue(_tmpSection.getSize());
        if (_tmpSize == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpSize);
        }
        if (_tmpSection.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpSection.getTitle());
        }
        if (_tmpSection.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpSection.getDescription());
        }
        final String _tmpTags = coreConverters.stringListToValue(_tmpSection.getTags());
        if (_tmpTags == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpTags);
        }
        if (_tmpSection.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmpSection.getId());
        }
      }
    };
    this.bodyInsertionAdapter = new EntityInsertionAdapter<SectionItem.Body>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `article_section_entity_body` (`sectionLayoutId`,`text`,`tags`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SectionItem.Body value) {
        stmt.bindLong(1, value.getSectionLayoutId());
        final ArticleSection.BodySection _tmpSection = value.getSection();
        if (_tmpSection.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpSection.getText());
        }
        final String _tmpTags = coreConverters.stringListToValue(_tmpSection.getTags());
        if (_tmpTags == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpTags);
        }
        if (_tmpSection.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpSection.getId());
        }
      }
    };
    this.bylineInsertionAdapter = new EntityInsertionAdapter<SectionItem.Byline>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `article_section_entity_byline` (`sectionLayoutId`,`name`,`contributions`,`title`,`override`,`tags`,`id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SectionItem.Byline value) {
        stmt.bindLong(1, value.getSectionLayoutId());
        final ArticleSection.BylineSection _tmpSection = value.getSection();
        if (_tmpSection.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpSection.getName());
        }
        final String _tmpContributions = coreConverters.contributionListToValue(_tmpSection.getContributions());
        if (_tmpContributions == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpContributions);
        }
        if (_tmpSection.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpSection.getTitle());
        }
        if (_tmpSection.getOverride() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpSection.getOverride());
        }
        final String _tmpTags = coreConverters.stringListToValue(_tmpSection.getTags());
        if (_tmpTags == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpTags);
        }
        if (_tmpSection.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpSection.getId());
        }
      }
    };
    this.dateInsertionAdapter = new EntityInsertionAdapter<SectionItem.Date>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `article_section_entity_date` (`sectionLayoutId`,`tags`,`id`,`date`,`date_type`,`date_semantic`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SectionItem.Date value) {
        stmt.bindLong(1, value.getSectionLayoutId());
        final ArticleSection.DateSection _tmpSection = value.getSection();
        final String _tmpTags = coreConverters.stringListToValue(_tmpSection.getTags());
        if (_tmpTags == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpTags);
        }
        if (_tmpSection.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpSection.getId());
        }
        if (_tmpSection.getDate().getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpSection.getDate().getDate());
        }
        final String _tmpDateType = coreConverters.dateTypeToValue(_tmpSection.getDate().getValue());
        if (_tmpDateType == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpDateType);
        }
        final String _tmpDateSemantic = coreConverters.dateSemanticToValue(_tmpSection.getDate().getSemantics());
        if (_tmpDateSemantic == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpDateSemantic);
        }
      }
    };
    this.headerInsertionAdapter = new EntityInsertionAdapter<SectionItem.Header>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `article_section_entity_header` (`sectionLayoutId`,`text`,`level`,`tags`,`id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SectionItem.Header value) {
        stmt.bindLong(1, value.getSectionLayoutId());
        final ArticleSection.HeaderSection _tmpSection = value.getSection();
        if (_tmpSection.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpSection.getText());
        }
        final String _tmpLevel = articleEnumConverter.headlineLevelToString(_tmpSection.getLevel());
        if (_tmpLevel == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpLevel);
        }
        final String _tmpTags = coreConverters.stringListToValue(_tmpSection.getTags());
        if (_tmpTags == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpTags);
        }
        if (_tmpSection.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpSection.getId());
        }
      }
    };
    this.nodeInsertionAdapter = new EntityInsertionAdapter<SectionItem.Node>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `article_section_entity_node` (`sectionLayoutId`,`tags`,`id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SectionItem.Node value) {
        stmt.bindLong(1, value.getSectionLayoutId());
        final ArticleSection.NodeSection _tmpSection = value.getSection();
        final String _tmpTags = coreConverters.stringListToValue(_tmpSection.getTags());
        if (_tmpTags == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpTags);
        }
        if (_tmpSection.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpSection.getId());
        }
      }
    };
    this.contributorInsertionAdapter = new EntityInsertionAdapter<ArticleContributor>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `article_contributor` (`id`,`articleId`,`contribution`,`name`,`affiliation`,`image`,`url`,`referenceType`,`referenceId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleContributor value) {
        stmt.bindLong(1, value.getId());
        if (value.getArticleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArticleId());
        }
        final Contributor _tmpContributor = value.getContributor();
        final String _tmpContribution = coreConverters.contributionToValue(_tmpContributor.getContribution());
        if (_tmpContribution == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpContribution);
        }
        if (_tmpContributor.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpContributor.getName());
        }
        if (_tmpContributor.getAffiliation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpContributor.getAffiliation());
        }
        if (_tmpContributor.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpContributor.getImage());
        }
        if (_tmpContributor.getUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpContributor.getUrl());
        }
        final String _tmpReferenceType = getContentClassConverter().classToName(_tmpContributor.getReferenceClass());
        if (_tmpReferenceType == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmpReferenceType);
        }
        if (_tmpContributor.getReferenceId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmpContributor.getReferenceId());
        }
      }
    };
    this.containerInsertionAdapter = new EntityInsertionAdapter<ArticleContainer>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `article_container` (`articleId`,`id`,`type`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleContainer value) {
        if (value.getArticleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getArticleId());
        }
        final Container2 _tmpContainer = value.getContainer();
        if (_tmpContainer.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpContainer.getId());
        }
        if (_tmpContainer.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpContainer.getType());
        }
      }
    };
    this.taxonomyInsertionAdapter = new EntityInsertionAdapter<ArticleTaxonomy>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `article_taxonomy` (`id`,`articleId`,`identifier`,`type`,`title`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleTaxonomy value) {
        stmt.bindLong(1, value.getId());
        if (value.getArticleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArticleId());
        }
        final Taxonomy2 _tmpTaxonomy = value.getTaxonomy();
        if (_tmpTaxonomy.getIdentifier() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpTaxonomy.getIdentifier());
        }
        if (_tmpTaxonomy.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpTaxonomy.getType());
        }
        if (_tmpTaxonomy.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpTaxonomy.getTitle());
        }
      }
    };
    this.cropInsertionAdapter = new EntityInsertionAdapter<ArticleCrop>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `article_crop` (`id`,`articleId`,`type`,`sectionLayoutId`,`aspectRatio`,`url`,`width`,`height`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleCrop value) {
        stmt.bindLong(1, value.getCropId());
        if (value.getArticleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArticleId());
        }
        final String _tmpType = cropTypeConverter.serialize(value.getType());
        if (_tmpType == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpType);
        }
        if (value.getSectionLayoutId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSectionLayoutId());
        }
        final Crop _tmpCrop = value.getCrop();
        final String _tmpAspectRatio = coreConverters.ratioToValue(_tmpCrop.getAspectRatio());
        if (_tmpAspectRatio == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpAspectRatio);
        }
        if (_tmpCrop.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpCrop.getUrl());
        }
        final Dimensions _tmpSize = _tmpCrop.getSize();
        if (_tmpSize.getWidth() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmpSize.getWidth());
        }
        if (_tmpSize.getHeight() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmpSize.getHeight());
        }
      }
    };
    this.textSpanInsertionAdapter = new EntityInsertionAdapter<ArticleSectionFormattedTextSpan>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `article_sections_text_span` (`id`,`sectionLayoutId`,`start`,`length`,`style`,`url`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleSectionFormattedTextSpan value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSectionLayoutId());
        final CaptionSpan _tmpSpan = value.getSpan();
        stmt.bindLong(3, _tmpSpan.getStart());
        stmt.bindLong(4, _tmpSpan.getLength());
        final String _tmpStyle = articleEnumConverter.textFormatToString(_tmpSpan.getStyle());
        if (_tmpStyle == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpStyle);
        }
        if (_tmpSpan.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpSpan.getUrl());
        }
      }
    };
    this.contentPackageInsertionAdapter = new EntityInsertionAdapter<ArticleContentPackage>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `article_content_package` (`id`,`articleId`,`identifier`,`name`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleContentPackage value) {
        stmt.bindLong(1, value.getId());
        if (value.getArticleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArticleId());
        }
        final ContentPackage _tmpContentPackage = value.getContentPackage();
        if (_tmpContentPackage.getIdentifier() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpContentPackage.getIdentifier());
        }
        if (_tmpContentPackage.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpContentPackage.getName());
        }
      }
    };
    this.webViewHtmlInsertionAdapter = new EntityInsertionAdapter<ArticleWebViewContentHtml>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `article_webview_html` (`id`,`html`,`baseUrl`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleWebViewContentHtml value) {
        stmt.bindLong(1, value.getId());
        final ArticleSection.WebViewSection.WebViewContent.HtmlContent _tmpContent = value.getContent();
        if (_tmpContent.getHtml() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpContent.getHtml());
        }
        if (_tmpContent.getBaseUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpContent.getBaseUrl());
        }
      }
    };
    this.webViewUrlInsertionAdapter = new EntityInsertionAdapter<ArticleWebViewContentUrl>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `article_webview_url` (`id`,`url`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleWebViewContentUrl value) {
        stmt.bindLong(1, value.getId());
        final ArticleSection.WebViewSection.WebViewContent.UrlContent _tmpContent = value.getContent();
        if (_tmpContent.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpContent.getUrl());
        }
      }
    };
    this.removeArticleStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The layout, entity, relation and crop rows go with the article through ON DELETE CASCADE.
        return "DELETE FROM article WHERE id = ?";
      }
    };
  }

  private synchronized ContentClassConverter getContentClassConverter() {
    if (contentClassConverter == null) {
      contentClassConverter = database.getTypeConverter(ContentClassConverter.class);
    }
    return contentClassConverter;
  }

  @Override
  public long insertAndGetId(final Article2 entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long _result = articleInsertionAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single<Long> insertSingle(final Article2 entity) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          final Long _result = articleInsertionAdapter.insertAndReturnId(entity);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> updateSingle(final Article2 entity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          int _total = 0;
          _total += articleUpdateAdapter.handle(entity);
          database.setTransactionSuccessful();
          return _total;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public void delete(final Article2 entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      articleDeletionAdapter.handle(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // The delete, the article row and every section and relation row are written in one transaction,
  // so a failure leaves the article as it was.
  @Override
  public long insertArticle(final Article2 article) {
    database.beginTransaction();
    try {
      final long _result = super.insertArticle(article);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertWebViewSection(final String articleId, final int index, final Long parentSectionId,
      final ArticleSection.WebViewSection articleSection) {
    database.beginTransaction();
    try {
      super.insertWebViewSection(articleId, index, parentSectionId, articleSection);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertLayout(final ArticleSectionLayout data) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long _result = layoutInsertionAdapter.insertAndReturnId(data);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertQuoteEntity(final SectionItem.Quote entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long _result = quoteInsertionAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertSummaryEntity(final SectionItem.Summary entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long _result = summaryInsertionAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertMediaCreditEntity(final SectionItem.MediaCredit entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long _result = mediaCreditInsertionAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertCreditEntity(final SectionItem.Credit entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long _result = creditInsertionAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertGalleryEntity(final SectionItem.Gallery entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long _result = galleryInsertionAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertPhotoEntity(final SectionItem.Photo entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long _result = photoInsertionAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertVideoEntity(final SectionItem.Video entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long _result = videoInsertionAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertAudioEntity(final SectionItem.Audio entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long _result = audioInsertionAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertImageEntity(final SectionItem.Image entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long _result = imageInsertionAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertLeadPhotoEntity(final SectionItem.LeadPhoto entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long _result = leadPhotoInsertionAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertLeadVideoEntity(final SectionItem.LeadVideo entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long _result = leadVideoInsertionAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertSeparatorEntity(final SectionItem.Separator entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long _result = separatorInsertionAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertWebViewEntity(final SectionItem.WebView entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long _result = webViewInsertionAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertBodyEntity(final SectionItem.Body entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long _result = bodyInsertionAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertByLineEntity(final SectionItem.Byline entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long _result = bylineInsertionAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertDateEntity(final SectionItem.Date entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long _result = dateInsertionAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertHeaderEntity(final SectionItem.Header entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long _result = headerInsertionAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertNodeEntity(final SectionItem.Node data) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long _result = nodeInsertionAdapter.insertAndReturnId(data);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Long> insertRelationEntities(final List<ArticleTaxonomy> data) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final List<Long> _result = taxonomyInsertionAdapter.insertAndReturnIdsList(data);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Long> insertRelations(final List<ArticleContainer> data) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final List<Long> _result = containerInsertionAdapter.insertAndReturnIdsList(data);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Long> insertSectionLinks(final List<ArticleContributor> data) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final List<Long> _result = contributorInsertionAdapter.insertAndReturnIdsList(data);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Long> insertCrops(final List<ArticleCrop> data) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final List<Long> _result = cropInsertionAdapter.insertAndReturnIdsList(data);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Long> insertMetadataEntities(final List<ArticleContentPackage> data) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final List<Long> _result = contentPackageInsertionAdapter.insertAndReturnIdsList(data);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Long> insertTextSpanEntities(final List<ArticleSectionFormattedTextSpan> data) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final List<Long> _result = textSpanInsertionAdapter.insertAndReturnIdsList(data);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertWebViewLinkEntity(final ArticleWebViewContentHtml entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long _result = webViewHtmlInsertionAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertWebViewTextEntity(final ArticleWebViewContentUrl entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long _result = webViewUrlInsertionAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Completable removeArticle(final String articleId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = removeArticleStatement.acquire();
        if (articleId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, articleId);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          removeArticleStatement.release(_stmt);
        }
      }
    });
  }

  // Emits how many section rows the article has; an article that was never stored has none.
  @Override
  public Single<Long> findSectionIdsByArticleId(final String articleId) {
    final String _sql = "SELECT COUNT(id) FROM article_section_layout WHERE articleId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (articleId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, articleId);
    }
    return RxRoom.createSingle(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.getLong(0);
          } else {
            _result = 0L;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Loads the article row and, in the same transaction, its contributors, containers, taxonomy,
   * crops and content packages. Completes empty when no article has this id.
   */
  @Override
  public Maybe<ArticleWithRelationData> findArticleRecord(final String id) {
    final String _sql = "SELECT * FROM article WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    return Maybe.fromCallable(new Callable<ArticleWithRelationData>() {
      @Override
      public ArticleWithRelationData call() throws Exception {
        database.beginTransaction();
        try {
          final Article2 _article;
          final Cursor _cursor = DBUtil.query(database, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfCanonicalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "canonicalUrl");
            final int _cursorIndexOfExcerpt = CursorUtil.getColumnIndexOrThrow(_cursor, "excerpt");
            final int _cursorIndexOfAccessibilityCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilityCaption");
            final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
            final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            final int _cursorIndexOfAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "access");
            final int _cursorIndexOfShareTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shareTitle");
            final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
            final int _cursorIndexOfThumbnailPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_placeholder");
            final int _cursorIndexOfThumbnailImageTokenRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_imageTokenRequired");
            final int _cursorIndexOfThumbnailCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_credit");
            final int _cursorIndexOfThumbnailRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_ratio");
            final Article2 _result;
            if (_cursor.moveToFirst()) {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpSubtitle;
              if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                _tmpSubtitle = null;
              } else {
                _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
              }
              final String _tmpCanonicalUrl;
              if (_cursor.isNull(_cursorIndexOfCanonicalUrl)) {
                _tmpCanonicalUrl = null;
              } else {
                _tmpCanonicalUrl = _cursor.getString(_cursorIndexOfCanonicalUrl);
              }
              final String _tmpExcerpt;
              if (_cursor.isNull(_cursorIndexOfExcerpt)) {
                _tmpExcerpt = null;
              } else {
                _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt);
              }
              final String _tmpAccessibilityCaption;
              if (_cursor.isNull(_cursorIndexOfAccessibilityCaption)) {
                _tmpAccessibilityCaption = null;
              } else {
                _tmpAccessibilityCaption = _cursor.getString(_cursorIndexOfAccessibilityCaption);
              }
              final List<String> _tmpFlags;
              final String _tmpFlagsValue;
              if (_cursor.isNull(_cursorIndexOfFlags)) {
                _tmpFlagsValue = null;
              } else {
                _tmpFlagsValue = _cursor.getString(_cursorIndexOfFlags);
              }
              _tmpFlags = coreConverters.stringListFromValue(_tmpFlagsValue);
              final String _tmpCreated;
              if (_cursor.isNull(_cursorIndexOfCreated)) {
                _tmpCreated = null;
              } else {
                _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
              }
              final String _tmpPublished;
              if (_cursor.isNull(_cursorIndexOfPublished)) {
                _tmpPublished = null;
              } else {
                _tmpPublished = _cursor.getString(_cursorIndexOfPublished);
              }
              final String _tmpModified;
              if (_cursor.isNull(_cursorIndexOfModified)) {
                _tmpModified = null;
              } else {
                _tmpModified = _cursor.getString(_cursorIndexOfModified);
              }
              final Access _tmpAccess;
              final String _tmpAccessValue;
              if (_cursor.isNull(_cursorIndexOfAccess)) {
                _tmpAccessValue = null;
              } else {
                _tmpAccessValue = _cursor.getString(_cursorIndexOfAccess);
              }
              _tmpAccess = coreConverters.accessFromValue(_tmpAccessValue);
              final String _tmpShareTitle;
              if (_cursor.isNull(_cursorIndexOfShareTitle)) {
                _tmpShareTitle = null;
              } else {
                _tmpShareTitle = _cursor.getString(_cursorIndexOfShareTitle);
              }
              final Metadata _tmpMetadata = new Metadata(_tmpCanonicalUrl, _tmpExcerpt, _tmpAccessibilityCaption, _tmpFlags, _tmpCreated, _tmpPublished, _tmpModified, _tmpAccess, _tmpShareTitle);
              final Image _tmpThumbnail;
              // No thumbnail was stored when all five thumbnail columns are NULL.
              if (!(_cursor.isNull(_cursorIndexOfThumbnailUrl) && _cursor.isNull(_cursorIndexOfThumbnailPlaceholder) && _cursor.isNull(_cursorIndexOfThumbnailImageTokenRequired) && _cursor.isNull(_cursorIndexOfThumbnailCredit) && _cursor.isNull(_cursorIndexOfThumbnailRatio))) {
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                  _tmpThumbnailUrl = null;
                } else {
                  _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                }
                final String _tmpThumbnailPlaceholder;
                if (_cursor.isNull(_cursorIndexOfThumbnailPlaceholder)) {
                  _tmpThumbnailPlaceholder = null;
                } else {
                  _tmpThumbnailPlaceholder = _cursor.getString(_cursorIndexOfThumbnailPlaceholder);
                }
                final boolean _tmpThumbnailImageTokenRequired;
                final int _tmpThumbnailImageTokenRequiredValue = _cursor.getInt(_cursorIndexOfThumbnailImageTokenRequired);
                _tmpThumbnailImageTokenRequired = _tmpThumbnailImageTokenRequiredValue != 0;
                final String _tmpThumbnailCredit;
                if (_cursor.isNull(_cursorIndexOfThumbnailCredit)) {
                  _tmpThumbnailCredit = null;
                } else {
                  _tmpThumbnailCredit = _cursor.getString(_cursorIndexOfThumbnailCredit);
                }
                final AspectRatio2 _tmpThumbnailRatio;
                final String _tmpThumbnailRatioValue;
                if (_cursor.isNull(_cursorIndexOfThumbnailRatio)) {
                  _tmpThumbnailRatioValue = null;
                } else {
                  _tmpThumbnailRatioValue = _cursor.getString(_cursorIndexOfThumbnailRatio);
                }
                _tmpThumbnailRatio = coreConverters.ratioFromValue(_tmpThumbnailRatioValue);
                _tmpThumbnail = new Image(_tmpThumbnailUrl, _tmpThumbnailPlaceholder, _tmpThumbnailImageTokenRequired, _tmpThumbnailCredit, _tmpThumbnailRatio);
              } else {
                _tmpThumbnail = null;
              }
              _result = new Article2(_tmpId, _tmpTitle, _tmpSubtitle, _tmpMetadata, _tmpThumbnail);
            } else {
              _result = null;
            }
            _article = _result;
          } finally {
            _cursor.close();
          }
          // Maybe.fromCallable completes empty on null.
          if (_article == null) {
            database.setTransactionSuccessful();
            return null;
          }
          final ArticleWithRelationData _relations = new ArticleWithRelationData(_article,
              loadContributors(id), loadContainers(id), loadTaxonomies(id), loadCrops(id), loadContentPackages(id));
          database.setTransactionSuccessful();
          return _relations;
        } finally {
          database.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private List<ArticleContributor> loadContributors(final String articleId) {
    final String _sql = "SELECT * FROM article_contributor WHERE articleId = ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, articleId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
      final int _cursorIndexOfContribution = CursorUtil.getColumnIndexOrThrow(_cursor, "contribution");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAffiliation = CursorUtil.getColumnIndexOrThrow(_cursor, "affiliation");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfReferenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceType");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceId");
      final List<ArticleContributor> _result = new ArrayList<ArticleContributor>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpArticleId;
        if (_cursor.isNull(_cursorIndexOfArticleId)) {
          _tmpArticleId = null;
        } else {
          _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
        }
        final Contribution _tmpContribution;
        final String _tmpContributionValue;
        if (_cursor.isNull(_cursorIndexOfContribution)) {
          _tmpContributionValue = null;
        } else {
          _tmpContributionValue = _cursor.getString(_cursorIndexOfContribution);
        }
        _tmpContribution = coreConverters.contributionFromValue(_tmpContributionValue);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpAffiliation;
        if (_cursor.isNull(_cursorIndexOfAffiliation)) {
          _tmpAffiliation = null;
        } else {
          _tmpAffiliation = _cursor.getString(_cursorIndexOfAffiliation);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final Class _tmpReferenceType;
        final String _tmpReferenceTypeValue;
        if (_cursor.isNull(_cursorIndexOfReferenceType)) {
          _tmpReferenceTypeValue = null;
        } else {
          _tmpReferenceTypeValue = _cursor.getString(_cursorIndexOfReferenceType);
        }
        _tmpReferenceType = getContentClassConverter().nameToClass(_tmpReferenceTypeValue);
        final String _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getString(_cursorIndexOfReferenceId);
        }
        // The constructor takes url before image.
        final Contributor _tmpContributor = new Contributor(_tmpContribution, _tmpName, _tmpAffiliation, _tmpUrl, _tmpImage, _tmpReferenceType, _tmpReferenceId);
        final ArticleContributor _item = new ArticleContributor(_tmpId, _tmpArticleId, _tmpContributor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<ArticleContainer> loadContainers(final String articleId) {
    final String _sql = "SELECT * FROM article_container WHERE articleId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, articleId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<ArticleContainer> _result = new ArrayList<ArticleContainer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpArticleId;
        if (_cursor.isNull(_cursorIndexOfArticleId)) {
          _tmpArticleId = null;
        } else {
          _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final ArticleContainer _item = new ArticleContainer(_tmpArticleId, new Container2(_tmpId, _tmpType));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<ArticleTaxonomy> loadTaxonomies(final String articleId) {
    final String _sql = "SELECT * FROM article_taxonomy WHERE articleId = ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, articleId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final List<ArticleTaxonomy> _result = new ArrayList<ArticleTaxonomy>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpArticleId;
        if (_cursor.isNull(_cursorIndexOfArticleId)) {
          _tmpArticleId = null;
        } else {
          _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
        }
        final String _tmpIdentifier;
        if (_cursor.isNull(_cursorIndexOfIdentifier)) {
          _tmpIdentifier = null;
        } else {
          _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final ArticleTaxonomy _item = new ArticleTaxonomy(_tmpId, _tmpArticleId, new Taxonomy2(_tmpIdentifier, _tmpType, _tmpTitle));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<ArticleCrop> loadCrops(final String articleId) {
    final String _sql = "SELECT * FROM article_crop WHERE articleId = ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, articleId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSectionLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionLayoutId");
      final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspectRatio");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final List<ArticleCrop> _result = new ArrayList<ArticleCrop>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpArticleId;
        if (_cursor.isNull(_cursorIndexOfArticleId)) {
          _tmpArticleId = null;
        } else {
          _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
        }
        final ArticleCropType _tmpType;
        final String _tmpTypeValue;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpTypeValue = null;
        } else {
          _tmpTypeValue = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = cropTypeConverter.deserialize(_tmpTypeValue);
        final Long _tmpSectionLayoutId;
        if (_cursor.isNull(_cursorIndexOfSectionLayoutId)) {
          _tmpSectionLayoutId = null;
        } else {
          _tmpSectionLayoutId = _cursor.getLong(_cursorIndexOfSectionLayoutId);
        }
        final AspectRatio2 _tmpAspectRatio;
        final String _tmpAspectRatioValue;
        if (_cursor.isNull(_cursorIndexOfAspectRatio)) {
          _tmpAspectRatioValue = null;
        } else {
          _tmpAspectRatioValue = _cursor.getString(_cursorIndexOfAspectRatio);
        }
        _tmpAspectRatio = coreConverters.ratioFromValue(_tmpAspectRatioValue);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final Integer _tmpWidth;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmpWidth = null;
        } else {
          _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        }
        final Integer _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        }
        final Crop _tmpCrop = new Crop(_tmpAspectRatio, _tmpUrl, new Dimensions(_tmpWidth, _tmpHeight));
        final ArticleCrop _item = new ArticleCrop(_tmpId, _tmpArticleId, _tmpType, _tmpSectionLayoutId, _tmpCrop);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<ArticleContentPackage> loadContentPackages(final String articleId) {
    final String _sql = "SELECT * FROM article_content_package WHERE articleId = ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, articleId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<ArticleContentPackage> _result = new ArrayList<ArticleContentPackage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpArticleId;
        if (_cursor.isNull(_cursorIndexOfArticleId)) {
          _tmpArticleId = null;
        } else {
          _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
        }
        final String _tmpIdentifier;
        if (_cursor.isNull(_cursorIndexOfIdentifier)) {
          _tmpIdentifier = null;
        } else {
          _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final ArticleContentPackage _item = new ArticleContentPackage(_tmpId, _tmpArticleId, new ContentPackage(_tmpIdentifier, _tmpName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ArticleSectionLayout> findLayoutsByArticleId(final String articleId) {
    final String _sql = "SELECT * FROM article_section_layout WHERE articleId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (articleId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, articleId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfParentSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentSectionId");
      final List<ArticleSectionLayout> _result = new ArrayList<ArticleSectionLayout>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpArticleId;
        if (_cursor.isNull(_cursorIndexOfArticleId)) {
          _tmpArticleId = null;
        } else {
          _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
        }
        final int _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final ArticleSectionType _tmpType;
        final String _tmpTypeValue;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpTypeValue = null;
        } else {
          _tmpTypeValue = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = sectionTypeConverter.deserialize(_tmpTypeValue);
        final Long _tmpParentSectionId;
        if (_cursor.isNull(_cursorIndexOfParentSectionId)) {
          _tmpParentSectionId = null;
        } else {
          _tmpParentSectionId = _cursor.getLong(_cursorIndexOfParentSectionId);
        }
        _result.add(new ArticleSectionLayout(_tmpId, _tmpArticleId, _tmpPosition, _tmpType, _tmpParentSectionId));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ArticleSectionFormattedTextSpan> findTextSpansBySectionIds(final List<Long> sectionIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM article_sections_text_span WHERE sectionLayoutId IN (");
    final int _inputSize = sectionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : sectionIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSectionLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionLayoutId");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final List<ArticleSectionFormattedTextSpan> _result = new ArrayList<ArticleSectionFormattedTextSpan>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpSectionLayoutId = _cursor.getLong(_cursorIndexOfSectionLayoutId);
        final int _tmpStart = _cursor.getInt(_cursorIndexOfStart);
        final int _tmpLength = _cursor.getInt(_cursorIndexOfLength);
        final TextFormat _tmpStyle;
        final String _tmpStyleValue;
        if (_cursor.isNull(_cursorIndexOfStyle)) {
          _tmpStyleValue = null;
        } else {
          _tmpStyleValue = _cursor.getString(_cursorIndexOfStyle);
        }
        _tmpStyle = articleEnumConverter.parseTextFormat(_tmpStyleValue);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.add(new ArticleSectionFormattedTextSpan(_tmpId, _tmpSectionLayoutId, new CaptionSpan(_tmpStart, _tmpLength, _tmpStyle, _tmpUrl)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SectionItem.Quote> findSectionEntitiesQuote$torsarex(final List<Long> sectionIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM article_section_entity_quote WHERE sectionLayoutId IN (");
    final int _inputSize = sectionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : sectionIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfSectionLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionLayoutId");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfAttribution = CursorUtil.getColumnIndexOrThrow(_cursor, "attribution");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<SectionItem.Quote> _result = new ArrayList<SectionItem.Quote>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpSectionLayoutId = _cursor.getLong(_cursorIndexOfSectionLayoutId);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpAttribution;
        if (_cursor.isNull(_cursorIndexOfAttribution)) {
          _tmpAttribution = null;
        } else {
          _tmpAttribution = _cursor.getString(_cursorIndexOfAttribution);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final List<String> _tmpTags;
        final String _tmpTagsValue;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTagsValue = null;
        } else {
          _tmpTagsValue = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = coreConverters.stringListFromValue(_tmpTagsValue);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final ArticleSection.QuoteSection _tmpSection = new ArticleSection.QuoteSection(_tmpText, _tmpAttribution, _tmpTitle, _tmpTags);
        _tmpSection.setId(_tmpId);
        _result.add(new SectionItem.Quote(_tmpSectionLayoutId, _tmpSection));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SectionItem.Summary> findSectionEntitiesSummary$torsarex(final List<Long> sectionIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM article_section_entity_summary WHERE sectionLayoutId IN (");
    final int _inputSize = sectionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : sectionIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfSectionLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionLayoutId");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<SectionItem.Summary> _result = new ArrayList<SectionItem.Summary>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpSectionLayoutId = _cursor.getLong(_cursorIndexOfSectionLayoutId);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final List<String> _tmpTags;
        final String _tmpTagsValue;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTagsValue = null;
        } else {
          _tmpTagsValue = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = coreConverters.stringListFromValue(_tmpTagsValue);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final ArticleSection.SummarySection _tmpSection = new ArticleSection.SummarySection(_tmpText, _tmpTags);
        _tmpSection.setId(_tmpId);
        _result.add(new SectionItem.Summary(_tmpSectionLayoutId, _tmpSection));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SectionItem.MediaCredit> findSectionEntitiesMediaCredit$torsarex(final List<Long> sectionIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM article_section_entity_media_credit WHERE sectionLayoutId IN (");
    final int _inputSize = sectionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : sectionIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfSectionLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionLayoutId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfContributors = CursorUtil.getColumnIndexOrThrow(_cursor, "contributors");
      final int _cursorIndexOfVideoCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCredit");
      final int _cursorIndexOfLeadCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "leadCredit");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<SectionItem.MediaCredit> _result = new ArrayList<SectionItem.MediaCredit>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpSectionLayoutId = _cursor.getLong(_cursorIndexOfSectionLayoutId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpCaption;
        if (_cursor.isNull(_cursorIndexOfCaption)) {
          _tmpCaption = null;
        } else {
          _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        }
        final String _tmpContributors;
        if (_cursor.isNull(_cursorIndexOfContributors)) {
          _tmpContributors = null;
        } else {
          _tmpContributors = _cursor.getString(_cursorIndexOfContributors);
        }
        final boolean _tmpVideoCredit;
        final int _tmpVideoCreditValue = _cursor.getInt(_cursorIndexOfVideoCredit);
        _tmpVideoCredit = _tmpVideoCreditValue != 0;
        final boolean _tmpLeadCredit;
        final int _tmpLeadCreditValue = _cursor.getInt(_cursorIndexOfLeadCredit);
        _tmpLeadCredit = _tmpLeadCreditValue != 0;
        final List<String> _tmpTags;
        final String _tmpTagsValue;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTagsValue = null;
        } else {
          _tmpTagsValue = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = coreConverters.stringListFromValue(_tmpTagsValue);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final ArticleSection.MediaCreditSection _tmpSection = new ArticleSection.MediaCreditSection(_tmpTitle, _tmpCaption, _tmpContributors, _tmpVideoCredit, _tmpLeadCredit, _tmpTags);
        _tmpSection.setId(_tmpId);
        _result.add(new SectionItem.MediaCredit(_tmpSectionLayoutId, _tmpSection));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SectionItem.Credit> findSectionEntitiesCredit$torsarex(final List<Long> sectionIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM article_section_entity_credit WHERE sectionLayoutId IN (");
    final int _inputSize = sectionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : sectionIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfSectionLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionLayoutId");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<SectionItem.Credit> _result = new ArrayList<SectionItem.Credit>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpSectionLayoutId = _cursor.getLong(_cursorIndexOfSectionLayoutId);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final List<String> _tmpTags;
        final String _tmpTagsValue;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTagsValue = null;
        } else {
          _tmpTagsValue = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = coreConverters.stringListFromValue(_tmpTagsValue);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final ArticleSection.CreditSection _tmpSection = new ArticleSection.CreditSection(_tmpText, _tmpTags);
        _tmpSection.setId(_tmpId);
        _result.add(new SectionItem.Credit(_tmpSectionLayoutId, _tmpSection));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SectionItem.Gallery> findSectionEntitiesGallery$torsarex(final List<Long> sectionIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM article_section_entity_gallery WHERE sectionLayoutId IN (");
    final int _inputSize = sectionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : sectionIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfSectionLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionLayoutId");
      final int _cursorIndexOfGallery = CursorUtil.getColumnIndexOrThrow(_cursor, "gallery");
      final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspectRatio");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<SectionItem.Gallery> _result = new ArrayList<SectionItem.Gallery>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpSectionLayoutId = _cursor.getLong(_cursorIndexOfSectionLayoutId);
        final ContentReference<ImageGallery> _tmpGallery;
        final String _tmpGalleryValue;
        if (_cursor.isNull(_cursorIndexOfGallery)) {
          _tmpGalleryValue = null;
        } else {
          _tmpGalleryValue = _cursor.getString(_cursorIndexOfGallery);
        }
        _tmpGallery = coreConverters.imageGalleryEntityFromValue(_tmpGalleryValue);
        final AspectRatio2 _tmpAspectRatio;
        final String _tmpAspectRatioValue;
        if (_cursor.isNull(_cursorIndexOfAspectRatio)) {
          _tmpAspectRatioValue = null;
        } else {
          _tmpAspectRatioValue = _cursor.getString(_cursorIndexOfAspectRatio);
        }
        _tmpAspectRatio = coreConverters.ratioFromValue(_tmpAspectRatioValue);
        final List<String> _tmpTags;
        final String _tmpTagsValue;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTagsValue = null;
        } else {
          _tmpTagsValue = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = coreConverters.stringListFromValue(_tmpTagsValue);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final ArticleSection.GallerySection _tmpSection = new ArticleSection.GallerySection(_tmpGallery, _tmpAspectRatio, _tmpTags);
        _tmpSection.setId(_tmpId);
        _result.add(new SectionItem.Gallery(_tmpSectionLayoutId, _tmpSection));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SectionItem.Photo> findSectionEntitiesPhoto$torsarex(final List<Long> sectionIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM article_section_entity_photo WHERE sectionLayoutId IN (");
    final int _inputSize = sectionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : sectionIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfSectionLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionLayoutId");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspectRatio");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<SectionItem.Photo> _result = new ArrayList<SectionItem.Photo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpSectionLayoutId = _cursor.getLong(_cursorIndexOfSectionLayoutId);
        final ContentReference<com.evtetec.model.core.Photo> _tmpPhoto;
        final String _tmpPhotoValue;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhotoValue = null;
        } else {
          _tmpPhotoValue = _cursor.getString(_cursorIndexOfPhoto);
        }
        _tmpPhoto = coreConverters.photoEntityFromValue(_tmpPhotoValue);
        final AspectRatio2 _tmpAspectRatio;
        final String _tmpAspectRatioValue;
        if (_cursor.isNull(_cursorIndexOfAspectRatio)) {
          _tmpAspectRatioValue = null;
        } else {
          _tmpAspectRatioValue = _cursor.getString(_cursorIndexOfAspectRatio);
        }
        _tmpAspectRatio = coreConverters.ratioFromValue(_tmpAspectRatioValue);
        final List<String> _tmpTags;
        final String _tmpTagsValue;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTagsValue = null;
        } else {
          _tmpTagsValue = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = coreConverters.stringListFromValue(_tmpTagsValue);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final ArticleSection.Photo _tmpSection = new ArticleSection.Photo(_tmpPhoto, _tmpAspectRatio, _tmpTags);
        _tmpSection.setId(_tmpId);
        _result.add(new SectionItem.Photo(_tmpSectionLayoutId, _tmpSection));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SectionItem.Video> findSectionEntitiesVideo$torsarex(final List<Long> sectionIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM article_section_entity_video WHERE sectionLayoutId IN (");
    final int _inputSize = sectionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : sectionIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfSectionLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionLayoutId");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
      final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspectRatio");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<SectionItem.Video> _result = new ArrayList<SectionItem.Video>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpSectionLayoutId = _cursor.getLong(_cursorIndexOfSectionLayoutId);
        final ContentReference<Video> _tmpVideo;
        final String _tmpVideoValue;
        if (_cursor.isNull(_cursorIndexOfVideo)) {
          _tmpVideoValue = null;
        } else {
          _tmpVideoValue = _cursor.getString(_cursorIndexOfVideo);
        }
        _tmpVideo = mediaConverters.videoEntityFromValue(_tmpVideoValue);
        final AspectRatio2 _tmpAspectRatio;
        final String _tmpAspectRatioValue;
        if (_cursor.isNull(_cursorIndexOfAspectRatio)) {
          _tmpAspectRatioValue = null;
        } else {
          _tmpAspectRatioValue = _cursor.getString(_cursorIndexOfAspectRatio);
        }
        _tmpAspectRatio = coreConverters.ratioFromValue(_tmpAspectRatioValue);
        final List<String> _tmpTags;
        final String _tmpTagsValue;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTagsValue = null;
        } else {
          _tmpTagsValue = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = coreConverters.stringListFromValue(_tmpTagsValue);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final ArticleSection.VideoSection _tmpSection = new ArticleSection.VideoSection(_tmpVideo, _tmpAspectRatio, _tmpTags);
        _tmpSection.setId(_tmpId);
        _result.add(new SectionItem.Video(_tmpSectionLayoutId, _tmpSection));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SectionItem.Audio> findSectionEntitiesAudio$torsarex(final List<Long> sectionIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM article_section_entity_audio WHERE sectionLayoutId IN (");
    final int _inputSize = sectionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : sectionIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfSectionLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionLayoutId");
      final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<SectionItem.Audio> _result = new ArrayList<SectionItem.Audio>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpSectionLayoutId = _cursor.getLong(_cursorIndexOfSectionLayoutId);
        final ContentReference<Audio> _tmpAudio;
        final String _tmpAudioValue;
        if (_cursor.isNull(_cursorIndexOfAudio)) {
          _tmpAudioValue = null;
        } else {
          _tmpAudioValue = _cursor.getString(_cursorIndexOfAudio);
        }
        _tmpAudio = mediaConverters.audioEntityFromValue(_tmpAudioValue);
        final List<String> _tmpTags;
        final String _tmpTagsValue;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTagsValue = null;
        } else {
          _tmpTagsValue = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = coreConverters.stringListFromValue(_tmpTagsValue);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final ArticleSection.AudioSection _tmpSection = new ArticleSection.AudioSection(_tmpAudio, _tmpTags);
        _tmpSection.setId(_tmpId);
        _result.add(new SectionItem.Audio(_tmpSectionLayoutId, _tmpSection));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SectionItem.Image> findSectionEntitiesImage$torsarex(final List<Long> sectionIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM article_section_entity_image WHERE sectionLayoutId IN (");
    final int _inputSize = sectionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : sectionIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfSectionLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionLayoutId");
      final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspectRatio");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
      final int _cursorIndexOfImageTokenRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "imageTokenRequired");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
      final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
      final List<SectionItem.Image> _result = new ArrayList<SectionItem.Image>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpSectionLayoutId = _cursor.getLong(_cursorIndexOfSectionLayoutId);
        final AspectRatio2 _tmpAspectRatio;
        final String _tmpAspectRatioValue;
        if (_cursor.isNull(_cursorIndexOfAspectRatio)) {
          _tmpAspectRatioValue = null;
        } else {
          _tmpAspectRatioValue = _cursor.getString(_cursorIndexOfAspectRatio);
        }
        _tmpAspectRatio = coreConverters.ratioFromValue(_tmpAspectRatioValue);
        final List<String> _tmpTags;
        final String _tmpTagsValue;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTagsValue = null;
        } else {
          _tmpTagsValue = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = coreConverters.stringListFromValue(_tmpTagsValue);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpPlaceholder;
        if (_cursor.isNull(_cursorIndexOfPlaceholder)) {
          _tmpPlaceholder = null;
        } else {
          _tmpPlaceholder = _cursor.getString(_cursorIndexOfPlaceholder);
        }
        final boolean _tmpImageTokenRequired;
        final int _tmpImageTokenRequiredValue = _cursor.getInt(_cursorIndexOfImageTokenRequired);
        _tmpImageTokenRequired = _tmpImageTokenRequiredValue != 0;
        final String _tmpCredit;
        if (_cursor.isNull(_cursorIndexOfCredit)) {
          _tmpCredit = null;
        } else {
          _tmpCredit = _cursor.getString(_cursorIndexOfCredit);
        }
        final AspectRatio2 _tmpRatio;
        final String _tmpRatioValue;
        if (_cursor.isNull(_cursorIndexOfRatio)) {
          _tmpRatioValue = null;
        } else {
          _tmpRatioValue = _cursor.getString(_cursorIndexOfRatio);
        }
        _tmpRatio = coreConverters.ratioFromValue(_tmpRatioValue);
        final ArticleSection.ImageSection _tmpSection = new ArticleSection.ImageSection(new Image(_tmpUrl, _tmpPlaceholder, _tmpImageTokenRequired, _tmpCredit, _tmpRatio), _tmpAspectRatio, _tmpTags);
        _tmpSection.setId(_tmpId);
        _result.add(new SectionItem.Image(_tmpSectionLayoutId, _tmpSection));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SectionItem.LeadPhoto> findSectionEntitiesLeadPhoto$torsarex(final List<Long> sectionIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM article_section_entity_lead_photo WHERE sectionLayoutId IN (");
    final int _inputSize = sectionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : sectionIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfSectionLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionLayoutId");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<SectionItem.LeadPhoto> _result = new ArrayList<SectionItem.LeadPhoto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpSectionLayoutId = _cursor.getLong(_cursorIndexOfSectionLayoutId);
        final ContentReference<com.evtetec.model.core.Photo> _tmpPhoto;
        final String _tmpPhotoValue;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhotoValue = null;
        } else {
          _tmpPhotoValue = _cursor.getString(_cursorIndexOfPhoto);
        }
        _tmpPhoto = coreConverters.photoEntityFromValue(_tmpPhotoValue);
        final List<String> _tmpTags;
        final String _tmpTagsValue;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTagsValue = null;
        } else {
          _tmpTagsValue = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = coreConverters.stringListFromValue(_tmpTagsValue);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final ArticleSection.LeadPhoto _tmpSection = new ArticleSection.LeadPhoto(_tmpPhoto, _tmpTags);
        _tmpSection.setId(_tmpId);
        _result.add(new SectionItem.LeadPhoto(_tmpSectionLayoutId, _tmpSection));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SectionItem.LeadVideo> findSectionEntitiesLeadVideo$torsarex(final List<Long> sectionIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM article_section_entity_lead_video WHERE sectionLayoutId IN (");
    final int _inputSize = sectionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : sectionIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfSectionLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionLayoutId");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
      final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspectRatio");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<SectionItem.LeadVideo> _result = new ArrayList<SectionItem.LeadVideo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpSectionLayoutId = _cursor.getLong(_cursorIndexOfSectionLayoutId);
        final ContentReference<Video> _tmpVideo;
        final String _tmpVideoValue;
        if (_cursor.isNull(_cursorIndexOfVideo)) {
          _tmpVideoValue = null;
        } else {
          _tmpVideoValue = _cursor.getString(_cursorIndexOfVideo);
        }
        _tmpVideo = mediaConverters.videoEntityFromValue(_tmpVideoValue);
        final AspectRatio2 _tmpAspectRatio;
        final String _tmpAspectRatioValue;
        if (_cursor.isNull(_cursorIndexOfAspectRatio)) {
          _tmpAspectRatioValue = null;
        } else {
          _tmpAspectRatioValue = _cursor.getString(_cursorIndexOfAspectRatio);
        }
        _tmpAspectRatio = coreConverters.ratioFromValue(_tmpAspectRatioValue);
        final List<String> _tmpTags;
        final String _tmpTagsValue;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTagsValue = null;
        } else {
          _tmpTagsValue = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = coreConverters.stringListFromValue(_tmpTagsValue);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final ArticleSection.LeadVideoSection _tmpSection = new ArticleSection.LeadVideoSection(_tmpVideo, _tmpAspectRatio, _tmpTags);
        _tmpSection.setId(_tmpId);
        _result.add(new SectionItem.LeadVideo(_tmpSectionLayoutId, _tmpSection));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SectionItem.Separator> findSectionEntitiesSeparator$torsarex(final List<Long> sectionIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM article_section_entity_separator WHERE sectionLayoutId IN (");
    final int _inputSize = sectionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : sectionIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfSectionLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionLayoutId");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<SectionItem.Separator> _result = new ArrayList<SectionItem.Separator>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpSectionLayoutId = _cursor.getLong(_cursorIndexOfSectionLayoutId);
        final List<String> _tmpTags;
        final String _tmpTagsValue;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTagsValue = null;
        } else {
          _tmpTagsValue = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = coreConverters.stringListFromValue(_tmpTagsValue);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final ArticleSection.SeparatorSection _tmpSection = new ArticleSection.SeparatorSection(_tmpTags);
        _tmpSection.setId(_tmpId);
        _result.add(new SectionItem.Separator(_tmpSectionLayoutId, _tmpSection));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SectionItem.WebView> findWebViewEntities(final List<Long> sectionIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM article_section_entity_webview WHERE sectionLayoutId IN (");
    final int _inputSize = sectionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : sectionIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfSectionLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionLayoutId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<SectionItem.WebView> _result = new ArrayList<SectionItem.WebView>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpSectionLayoutId = _cursor.getLong(_cursorIndexOfSectionLayoutId);
        final ArticleSection.WebViewSection.WebViewContent _tmpContent;
        final String _tmpContentValue;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContentValue = null;
        } else {
          _tmpContentValue = _cursor.getString(_cursorIndexOfContent);
        }
        _tmpContent = articleContentTypeConverter.deserialize(_tmpContentValue);
        final AspectRatio2 _tmpRatio;
        final String _tmpRatioValue;
        if (_cursor.isNull(_cursorIndexOfRatio)) {
          _tmpRatioValue = null;
        } else {
          _tmpRatioValue = _cursor.getString(_cursorIndexOfRatio);
        }
        _tmpRatio = coreConverters.ratioFromValue(_tmpRatioValue);
        final Dimensions _tmpSize;
        final String _tmpSizeValue;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSizeValue = null;
        } else {
          _tmpSizeValue = _cursor.getString(_cursorIndexOfSize);
        }
        _tmpSize = coreConverters.dimensionsFromValue(_tmpSizeValue);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final List<String> _tmpTags;
        final String _tmpTagsValue;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTagsValue = null;
        } else {
          _tmpTagsValue = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = coreConverters.stringListFromValue(_tmpTagsValue);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final ArticleSection.WebViewSection _tmpSection = new ArticleSection.WebViewSection(_tmpContent, _tmpRatio, _tmpSize, _tmpTitle, _tmpDescription, _tmpTags);
        _tmpSection.setId(_tmpId);
        _result.add(new SectionItem.WebView(_tmpSectionLayoutId, _tmpSection));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SectionItem.Body> findSectionEntitiesBody$torsarex(final List<Long> sectionIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM article_section_entity_body WHERE sectionLayoutId IN (");
    final int _inputSize = sectionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : sectionIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfSectionLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionLayoutId");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<SectionItem.Body> _result = new ArrayList<SectionItem.Body>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpSectionLayoutId = _cursor.getLong(_cursorIndexOfSectionLayoutId);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final List<String> _tmpTags;
        final String _tmpTagsValue;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTagsValue = null;
        } else {
          _tmpTagsValue = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = coreConverters.stringListFromValue(_tmpTagsValue);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final ArticleSection.BodySection _tmpSection = new ArticleSection.BodySection(_tmpText, _tmpTags);
        _tmpSection.setId(_tmpId);
        _result.add(new SectionItem.Body(_tmpSectionLayoutId, _tmpSection));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SectionItem.Byline> findSectionEntitiesByline$torsarex(final List<Long> sectionIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM article_section_entity_byline WHERE sectionLayoutId IN (");
    final int _inputSize = sectionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : sectionIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfSectionLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionLayoutId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfContributions = CursorUtil.getColumnIndexOrThrow(_cursor, "contributions");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfOverride = CursorUtil.getColumnIndexOrThrow(_cursor, "override");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<SectionItem.Byline> _result = new ArrayList<SectionItem.Byline>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpSectionLayoutId = _cursor.getLong(_cursorIndexOfSectionLayoutId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final List<Contribution> _tmpContributions;
        final String _tmpContributionsValue;
        if (_cursor.isNull(_cursorIndexOfContributions)) {
          _tmpContributionsValue = null;
        } else {
          _tmpContributionsValue = _cursor.getString(_cursorIndexOfContributions);
        }
        _tmpContributions = coreConverters.contributionListFromValue(_tmpContributionsValue);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpOverride;
        if (_cursor.isNull(_cursorIndexOfOverride)) {
          _tmpOverride = null;
        } else {
          _tmpOverride = _cursor.getString(_cursorIndexOfOverride);
        }
        final List<String> _tmpTags;
        final String _tmpTagsValue;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTagsValue = null;
        } else {
          _tmpTagsValue = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = coreConverters.stringListFromValue(_tmpTagsValue);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final ArticleSection.BylineSection _tmpSection = new ArticleSection.BylineSection(_tmpName, _tmpContributions, _tmpTitle, _tmpOverride, _tmpTags);
        _tmpSection.setId(_tmpId);
        _result.add(new SectionItem.Byline(_tmpSectionLayoutId, _tmpSection));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SectionItem.Date> findSectionEntitiesDate$torsarex(final List<Long> sectionIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM article_section_entity_date WHERE sectionLayoutId IN (");
    final int _inputSize = sectionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : sectionIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfSectionLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionLayoutId");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDateType = CursorUtil.getColumnIndexOrThrow(_cursor, "date_type");
      final int _cursorIndexOfDateSemantic = CursorUtil.getColumnIndexOrThrow(_cursor, "date_semantic");
      final List<SectionItem.Date> _result = new ArrayList<SectionItem.Date>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpSectionLayoutId = _cursor.getLong(_cursorIndexOfSectionLayoutId);
        final List<String> _tmpTags;
        final String _tmpTagsValue;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTagsValue = null;
        } else {
          _tmpTagsValue = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = coreConverters.stringListFromValue(_tmpTagsValue);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final DateType _tmpDateType;
        final String _tmpDateTypeValue;
        if (_cursor.isNull(_cursorIndexOfDateType)) {
          _tmpDateTypeValue = null;
        } else {
          _tmpDateTypeValue = _cursor.getString(_cursorIndexOfDateType);
        }
        _tmpDateType = coreConverters.dateTypeFromValue(_tmpDateTypeValue);
        final DateSemantic _tmpDateSemantic;
        final String _tmpDateSemanticValue;
        if (_cursor.isNull(_cursorIndexOfDateSemantic)) {
          _tmpDateSemanticValue = null;
        } else {
          _tmpDateSemanticValue = _cursor.getString(_cursorIndexOfDateSemantic);
        }
        _tmpDateSemantic = coreConverters.dateSemanticFromValue(_tmpDateSemanticValue);
        final ArticleSection.DateSection _tmpSection = new ArticleSection.DateSection(new DateValue2(_tmpDate, _tmpDateType, _tmpDateSemantic), _tmpTags);
        _tmpSection.setId(_tmpId);
        _result.add(new SectionItem.Date(_tmpSectionLayoutId, _tmpSection));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SectionItem.Header> findSectionEntitiesHeader$torsarex(final List<Long> sectionIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM article_section_entity_header WHERE sectionLayoutId IN (");
    final int _inputSize = sectionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : sectionIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfSectionLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionLayoutId");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<SectionItem.Header> _result = new ArrayList<SectionItem.Header>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpSectionLayoutId = _cursor.getLong(_cursorIndexOfSectionLayoutId);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final HeadlineLevel _tmpLevel;
        final String _tmpLevelValue;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevelValue = null;
        } else {
          _tmpLevelValue = _cursor.getString(_cursorIndexOfLevel);
        }
        _tmpLevel = articleEnumConverter.parseHeadlineLevel(_tmpLevelValue);
        final List<String> _tmpTags;
        final String _tmpTagsValue;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTagsValue = null;
        } else {
          _tmpTagsValue = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = coreConverters.stringListFromValue(_tmpTagsValue);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final ArticleSection.HeaderSection _tmpSection = new ArticleSection.HeaderSection(_tmpText, _tmpLevel, _tmpTags);
        _tmpSection.setId(_tmpId);
        _result.add(new SectionItem.Header(_tmpSectionLayoutId, _tmpSection));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SectionItem.Node> findSectionEntitiesNode$torsarex(final List<Long> sectionIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM article_section_entity_node WHERE sectionLayoutId IN (");
    final int _inputSize = sectionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : sectionIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfSectionLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionLayoutId");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<SectionItem.Node> _result = new ArrayList<SectionItem.Node>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpSectionLayoutId = _cursor.getLong(_cursorIndexOfSectionLayoutId);
        final List<String> _tmpTags;
        final String _tmpTagsValue;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTagsValue = null;
        } else {
          _tmpTagsValue = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = coreConverters.stringListFromValue(_tmpTagsValue);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final ArticleSection.NodeSection _tmpSection = new ArticleSection.NodeSection(_tmpTags);
        _tmpSection.setId(_tmpId);
        _result.add(new SectionItem.Node(_tmpSectionLayoutId, _tmpSection));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArticleWebViewContentUrl findWebViewTextById(final long id) {
    final String _sql = "SELECT * FROM article_webview_url WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final ArticleWebViewContentUrl _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result = new ArticleWebViewContentUrl(_tmpId, new ArticleSection.WebViewSection.WebViewContent.UrlContent(_tmpUrl));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArticleWebViewContentHtml findWebViewLinkById(final long id) {
    final String _sql = "SELECT * FROM article_webview_html WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "html");
      final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "baseUrl");
      final ArticleWebViewContentHtml _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpHtml;
        if (_cursor.isNull(_cursorIndexOfHtml)) {
          _tmpHtml = null;
        } else {
          _tmpHtml = _cursor.getString(_cursorIndexOfHtml);
        }
        final String _tmpBaseUrl;
        if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
          _tmpBaseUrl = null;
        } else {
          _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
        }
        _result = new ArticleWebViewContentHtml(_tmpId, new ArticleSection.WebViewSection.WebViewContent.HtmlContent(_tmpHtml, _tmpBaseUrl));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The contributor reference classes go through the ContentClassConverter given to the database
   * builder.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(ContentClassConverter.class);
  }
}
