/*
 * Stores issues and their child rows in SQLite through Room, and reads them back. The child rows
 * are article digests, article contributors, article crops, issue crops, taxonomies and content
 * packages. The constructor builds one INSERT OR REPLACE adapter per table, plus an update
 * adapter, a delete adapter and a shared delete-by-id statement for the issue table. Each
 * adapter's bind method flattens a model object and its nested objects into numbered parameters.
 * The relation reads run a main query and put an empty list in a map under each returned key. The
 * private load methods fill those lists, and the first row is then rebuilt and paired with them.
 * The reactive methods defer their queries until subscription.
 */
package com.evtetec.model.issue.persistence;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import com.evtetec.model.core.Image;
import com.evtetec.model.core.Metadata;
import com.evtetec.model.core.Taxonomy2;
import com.evtetec.persistence.CoreConverters;

import content.ContentReference;

import app.photo.persistence.ContentClassConverter;

import io.reactivex.Maybe;
import io.reactivex.Single;

import app.issue.Actions2;
import app.issue.CoverDate2;
import app.issue.Issue2;
import app.issue.IssueArticleDigest;
import app.issue.Tap2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class IssueRoomDao extends IssueDao
{
    /**
     * Lists the converter classes that this DAO fetches from the database rather than building
     * itself. ContentClassConverter is the only entry, and getDependencyRef later looks it up with
     * getTypeConverter to turn a contributor's reference Class into stored text and back.
     */
    static public List<Class<?>> getRequiredConverters() {
        return Arrays.<Class<?>>asList(
                ContentClassConverter.class
        );
    }


    /**
     * Cached ContentClassConverter. It stays null until getDependencyRef first runs and then holds
     * the same instance for the rest of this DAO's life.
     */
    private ContentClassConverter dependencyRef;

    // Lazily fetches the converter instance registered on the database.
    private synchronized ContentClassConverter getDependencyRef() {
        // The method is synchronized, so two threads binding or reading contributors at the same
        // moment cannot both see null and both look the converter up. The lookup waits until the
        // first contributor row is bound or read, not until construction.
        if (this.dependencyRef == null) {
            this.dependencyRef = database.getTypeConverter(ContentClassConverter.class);
        }

        return this.dependencyRef;
    }

    /**
     * Converter for ratio, string-list, access and contribution values. It is created once in the
     * constructor and shared by every bind method and every read path in this class.
     */
    private final CoreConverters coreConverters;
    /**
     * Turns an article's IssueArticleType into the text stored in issue_article.type and back
     * again. It is used by the article insert adapter, loadArticles and
     * findIssueArticleDigestWithContributors.
     */
    private final IssueArticleTypeConverter articleTypeConverter;
    /**
     * Turns an IssueCropType into the text stored in issue_crop.type and back. It is used only by
     * issueCropInsertAdapter and loadCrops.
     */
    private final IssueCropTypeConverter cropTypeConverter;

    /**
     * Database that every adapter and statement below is bound to. Its beginTransaction,
     * setTransactionSuccessful and endTransaction calls bracket each write here and two of the
     * three relation reads.
     */
    private final RoomDatabase database;
    /**
     * One insert adapter per table, each pairing an INSERT OR REPLACE statement with a bind
     * method. They are created once in the constructor, and Room reuses each adapter's compiled
     * statement across calls instead of preparing it again.
     */
    private final EntityInsertionAdapter<Issue2> issueInsertAdapter;
    private final EntityInsertionAdapter<IssueArticleDigestDatabaseEntity> articleInsertAdapter;
    private final EntityInsertionAdapter<IssueArticleContributor> contributorInsertAdapter;
    private final EntityInsertionAdapter<IssueArticleCrop> cropInsertAdapter;
    private final EntityInsertionAdapter<IssueCrop> issueCropInsertAdapter;
    private final EntityInsertionAdapter<IssueTaxonomy> taxonomyInsertAdapter;
    private final EntityInsertionAdapter<IssueContentPackage> contentPackageInsertAdapter;
    /**
     * Two issue-table adapters. The deletion adapter binds only the id. The update adapter, on the
     * next line, binds every column and then the id a second time for its WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter<Issue2> issueDeletionAdapter;
    private final EntityDeletionOrUpdateAdapter<Issue2> issueUpdateAdapter;
    /**
     * Delete-by-id statement used only by deleteIssue. It is acquired and released on each call,
     * so one compiled statement serves every delete.
     */
    private final SharedSQLiteStatement issueDeleteQuery;


    /**
     * database.setTransactionSuccessful() is reached only if the base call returns normally. database.endTransaction() runs either
     * way, so an exception from any insert in the base call skips setTransactionSuccessful() for all of them.
     */
    @Override
    public void insertIssueAndArticleDigestEntities(Issue2 issue)
    {
        // Runs the base implementation inside a single transaction.
        database.beginTransaction();
        try {
            // Every write that the base call makes on this database happens while this transaction
            // is open. They are committed together only if the call returns without throwing.
            super.insertIssueAndArticleDigestEntities(issue);
            database.setTransactionSuccessful();
        } finally {
            // Because endTransaction sits in finally, the transaction is closed on both paths. Any
            // exception from the base call still reaches the caller after the rollback.
            database.endTransaction();
        }
    }

    /**
     * The three converters are plain new instances created here. ContentClassConverter is not
     * created here; it is fetched from the database on first use. Every adapter receives the same
     * database so its statements compile against it.
     */
    public IssueRoomDao(RoomDatabase database)
    {
        this.coreConverters = new CoreConverters();
        this.articleTypeConverter = new IssueArticleTypeConverter();
        this.cropTypeConverter = new IssueCropTypeConverter();
        this.database = database;

        // Writes an Issue2 as a single issue row. The column list in the SQL, its 29 placeholders
        // and the indexes in bind must stay in the same order. Parameters are filled by position,
        // so shifting one index stores a value under the wrong column without any error.
        this.issueInsertAdapter = new EntityInsertionAdapter<Issue2>(database) {
            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a new row that collides with an existing row on a unique
                // or primary key makes SQLite delete the old row first and then insert. Saving an
                // issue again with the same id therefore overwrites every column instead of
                // failing.
                return "INSERT OR REPLACE INTO `issue` (`id`,`title`,`publicationNumber`,`seriesId`,`description`,`pageCount`,`cover_date_month`,`cover_date_year`,`cover_id`,`cover_type`,`cover_thumbnail_url`,`cover_thumbnail_placeholder`,`cover_thumbnail_imageTokenRequired`,`cover_thumbnail_credit`,`cover_thumbnail_ratio`,`thumbnail_url`,`thumbnail_placeholder`,`thumbnail_imageTokenRequired`,`thumbnail_credit`,`thumbnail_ratio`,`canonicalUrl`,`excerpt`,`accessibilityCaption`,`flags`,`created`,`published`,`modified`,`access`,`shareTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Issue2 value) {
                // Each nullable String follows one pattern: bindNull when the getter returns null,
                // bindString otherwise. The framework's bindString does not accept a null value.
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
                if (value.getPublicationNumber() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPublicationNumber());
                }
                if (value.getSeriesId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSeriesId());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDescription());
                }
                // pageCount has no null branch. It is always written as an integer, and 0 is
                // written as 0 rather than as NULL.
                stmt.bindLong(6, value.getPageCount());
                // A missing CoverDate writes NULL to both month and year. A CoverDate whose month
                // and year are both null writes the same two NULLs, so the two cases are not told
                // apart once stored, and the readers rebuild neither, returning a null CoverDate.
                final CoverDate2 _tmpCoverDate = value.getCoverDate();
                if (_tmpCoverDate != null) {
                    if (_tmpCoverDate.getMonth() == null) {
                        stmt.bindNull(7);
                    } else {
                        // Month and year are Integer values, unboxed with intValue and widened to
                        // long for bindLong. For example, a month of 4 is stored as the integer 4.
                        stmt.bindLong(7, _tmpCoverDate.getMonth().intValue());
                    }
                    if (_tmpCoverDate.getYear() == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindLong(8, _tmpCoverDate.getYear().intValue());
                    }
                } else {
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                }
                // The cover reference is flattened into cover_id and cover_type, parameters 9 and
                // 10. The article adapter uses the same two-column pattern for its content
                // reference.
                final ContentReference _tmpCover = value.getCover();
                if (_tmpCover != null) {
                    if (_tmpCover.getId() == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, _tmpCover.getId());
                    }
                    if (_tmpCover.getType() == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, _tmpCover.getType());
                    }
                } else {
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                }
                // The cover thumbnail fills parameters 11 to 15. When the Image exists, parameter
                // 13 always gets 0 or 1, so at least one of the five columns is non-null. The
                // readers therefore rebuild an Image even when its url, placeholder, credit and
                // ratio are all null.
                final Image _tmpCoverThumbnail = value.getCoverThumbnail();
                if (_tmpCoverThumbnail != null) {
                    if (_tmpCoverThumbnail.getUrl() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, _tmpCoverThumbnail.getUrl());
                    }
                    if (_tmpCoverThumbnail.getPlaceholder() == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, _tmpCoverThumbnail.getPlaceholder());
                    }
                    // The boolean is stored as an integer, true as 1 and false as 0. The read
                    // paths treat any non-zero value as true.
                    stmt.bindLong(13, (long) (_tmpCoverThumbnail.getImageTokenRequired() ? 1 : 0));
                    if (_tmpCoverThumbnail.getCredit() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindString(14, _tmpCoverThumbnail.getCredit());
                    }
                    // The ratio is stored as the converter's text. A null result is stored as NULL
                    // and reads back through ratioFromValue without an exception.
                    final String _tmp = coreConverters.ratioToValue(_tmpCoverThumbnail.getRatio());
                    if (_tmp == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, _tmp);
                    }
                } else {
                    // With no cover thumbnail, all five columns are NULL, the token flag included.
                    // This all-NULL state is what the readers treat as a missing Image.
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                }
                // The second Image has the same five-field layout as the cover thumbnail. It uses
                // parameters 16 to 20 and column names starting with thumbnail_.
                final Image _tmpThumbnail = value.getThumbnail();
                if (_tmpThumbnail != null) {
                    if (_tmpThumbnail.getUrl() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, _tmpThumbnail.getUrl());
                    }
                    if (_tmpThumbnail.getPlaceholder() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, _tmpThumbnail.getPlaceholder());
                    }
                    stmt.bindLong(18, (long) (_tmpThumbnail.getImageTokenRequired() ? 1 : 0));
                    if (_tmpThumbnail.getCredit() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, _tmpThumbnail.getCredit());
                    }
                    final String _tmp = coreConverters.ratioToValue(_tmpThumbnail.getRatio());
                    if (_tmp == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, _tmp);
                    }
                } else {
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                }
                // Metadata spans parameters 21 to 29. Its flags and access values pass through the
                // core converters, so the stored text is whatever those converters return, and a
                // null result is stored as NULL.
                final Metadata _tmpMetadata = value.getMetadata();
                if (_tmpMetadata != null) {
                    if (_tmpMetadata.getCanonicalUrl() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmpMetadata.getCanonicalUrl());
                    }
                    if (_tmpMetadata.getExcerpt() == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindString(22, _tmpMetadata.getExcerpt());
                    }
                    if (_tmpMetadata.getAccessibilityCaption() == null) {
                        stmt.bindNull(23);
                    } else {
                        stmt.bindString(23, _tmpMetadata.getAccessibilityCaption());
                    }
                    // The flag list is stored as one text value made by stringListToValue. The
                    // read paths hand that text to stringListFromValue.
                    final String _tmp = coreConverters.stringListToValue(_tmpMetadata.getFlags());
                    if (_tmp == null) {
                        stmt.bindNull(24);
                    } else {
                        stmt.bindString(24, _tmp);
                    }
                    if (_tmpMetadata.getCreated() == null) {
                        stmt.bindNull(25);
                    } else {
                        stmt.bindString(25, _tmpMetadata.getCreated());
                    }
                    if (_tmpMetadata.getPublished() == null) {
                        stmt.bindNull(26);
                    } else {
                        stmt.bindString(26, _tmpMetadata.getPublished());
                    }
                    if (_tmpMetadata.getModified() == null) {
                        stmt.bindNull(27);
                    } else {
                        stmt.bindString(27, _tmpMetadata.getModified());
                    }
                    final String _tmp_1 = coreConverters.accessToValue(_tmpMetadata.getAccess());
                    if (_tmp_1 == null) {
                        stmt.bindNull(28);
                    } else {
                        stmt.bindString(28, _tmp_1);
                    }
                    if (_tmpMetadata.getShareTitle() == null) {
                        stmt.bindNull(29);
                    } else {
                        stmt.bindString(29, _tmpMetadata.getShareTitle());
                    }
                } else {
                    // A missing Metadata blanks all nine of its columns. On read, Metadata is
                    // rebuilt only when at least one of them is non-null.
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                }
            }
        };
        // Writes one issue_article row per IssueArticleDigestDatabaseEntity. The row holds the
        // owning issue id, the position and type, the digest id, and the digest's own fields
        // flattened into ten columns.
        this.articleInsertAdapter = new EntityInsertionAdapter<IssueArticleDigestDatabaseEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `issue_article` (`issueId`,`position`,`type`,`id`,`title`,`subtitle`,`content_id`,`content_type`,`thumbnail_url`,`thumbnail_placeholder`,`thumbnail_imageTokenRequired`,`thumbnail_credit`,`thumbnail_ratio`,`actions_tap_action`) VALUES (?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IssueArticleDigestDatabaseEntity value) {
                if (value.getIssueId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getIssueId());
                }
                stmt.bindLong(2, value.getPosition());
                // The article type is stored as the text returned by
                // articleTypeConverter.serialize. If that call returns null, the column is NULL.
                final String _tmp = articleTypeConverter.serialize(value.getType());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                // getId is bound as a long with no null branch. The nullif in the SQL, not this
                // line, decides that 0 means a new row.
                stmt.bindLong(4, value.getId());
                final IssueArticleDigest _tmpDigest = value.getIssueArticleDigest();
                if (_tmpDigest != null) {
                    if (_tmpDigest.getTitle() == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, _tmpDigest.getTitle());
                    }
                    if (_tmpDigest.getSubtitle() == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, _tmpDigest.getSubtitle());
                    }
                    // The null checks follow the object tree. A missing digest blanks parameters 5
                    // to 14, a missing content reference blanks only 7 and 8, and a missing
                    // thumbnail blanks only 9 to 13.
                    final ContentReference _tmpContent = _tmpDigest.getContent();
                    if (_tmpContent != null) {
                        if (_tmpContent.getId() == null) {
                            stmt.bindNull(7);
                        } else {
                            stmt.bindString(7, _tmpContent.getId());
                        }
                        if (_tmpContent.getType() == null) {
                            stmt.bindNull(8);
                        } else {
                            stmt.bindString(8, _tmpContent.getType());
                        }
                    } else {
                        stmt.bindNull(7);
                        stmt.bindNull(8);
                    }
                    final Image _tmpThumbnail = _tmpDigest.getThumbnail();
                    if (_tmpThumbnail != null) {
                        if (_tmpThumbnail.getUrl() == null) {
                            stmt.bindNull(9);
                        } else {
                            stmt.bindString(9, _tmpThumbnail.getUrl());
                        }
                        if (_tmpThumbnail.getPlaceholder() == null) {
                            stmt.bindNull(10);
                        } else {
                            stmt.bindString(10, _tmpThumbnail.getPlaceholder());
                        }
                        stmt.bindLong(11, (long) (_tmpThumbnail.getImageTokenRequired() ? 1 : 0));
                        if (_tmpThumbnail.getCredit() == null) {
                            stmt.bindNull(12);
                        } else {
                            stmt.bindString(12, _tmpThumbnail.getCredit());
                        }
                        final String _tmp_1 = coreConverters.ratioToValue(_tmpThumbnail.getRatio());
                        if (_tmp_1 == null) {
                            stmt.bindNull(13);
                        } else {
                            stmt.bindString(13, _tmp_1);
                        }
                    } else {
                        stmt.bindNull(9);
                        stmt.bindNull(10);
                        stmt.bindNull(11);
                        stmt.bindNull(12);
                        stmt.bindNull(13);
                    }
                    // The tap action sits two levels deep, in Actions2 and then Tap2, but is
                    // stored in one column. A missing Actions2, a missing Tap2 and a Tap2 with a
                    // null action all store NULL. All three read back as a null Actions2.
                    final Actions2 _tmpActions = _tmpDigest.getActions();
                    if (_tmpActions != null) {
                        final Tap2 _tmpTap = _tmpActions.getTap();
                        if (_tmpTap != null) {
                            if (_tmpTap.getAction() == null) {
                                stmt.bindNull(14);
                            } else {
                                stmt.bindString(14, _tmpTap.getAction());
                            }
                        } else {
                            stmt.bindNull(14);
                        }
                    } else {
                        stmt.bindNull(14);
                    }
                } else {
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                }
            }
        };
        // Writes contributors that belong to an article digest. Each row stores both the digest id
        // and the issue id, and loadArticleContributors selects them by the digest id.
        this.contributorInsertAdapter = new EntityInsertionAdapter<IssueArticleContributor>(database) {
            @Override
            public String createQuery() {
                // Like the other child tables, the id passes through nullif, so a contributor with
                // id 0 is given a key by the database instead of being stored with 0.
                return "INSERT OR REPLACE INTO `issue_article_contributor` (`id`,`issueArticleDigestId`,`issueId`,`contribution`,`name`,`affiliation`,`image`,`url`,`referenceType`,`referenceId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IssueArticleContributor value) {
                stmt.bindLong(1, value.getId());
                // The digest id is bound as a long with no null branch. It is the value that
                // loadArticleContributors uses to route each row back to its digest.
                stmt.bindLong(2, value.getIssueArticleDigestId());
                if (value.getIssueId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getIssueId());
                }
                final com.evtetec.model.core.Contributor _tmpContributor = value.getContributor();
                if (_tmpContributor != null) {
                    // The contribution value is stored as the text returned by
                    // contributionToValue. loadArticleContributors rebuilds it with
                    // contributionFromValue.
                    final String _tmp = coreConverters.contributionToValue(_tmpContributor.getContribution());
                    if (_tmp == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindString(4, _tmp);
                    }
                    if (_tmpContributor.getName() == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, _tmpContributor.getName());
                    }
                    if (_tmpContributor.getAffiliation() == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, _tmpContributor.getAffiliation());
                    }
                    if (_tmpContributor.getImage() == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, _tmpContributor.getImage());
                    }
                    if (_tmpContributor.getUrl() == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, _tmpContributor.getUrl());
                    }
                    // getDependencyRef is called inside bind, so the first contributor insert is
                    // what triggers the converter lookup. classToName turns the reference Class
                    // into the referenceType text, and a null result stores NULL.
                    final String _tmp_1 = getDependencyRef().classToName(_tmpContributor.getReferenceClass());
                    if (_tmp_1 == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, _tmp_1);
                    }
                    if (_tmpContributor.getReferenceId() == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, _tmpContributor.getReferenceId());
                    }
                } else {
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                }
            }
        };
        // Writes the crops of an article digest into issue_article_crops. Each row holds the crop
        // id, the digest id and the issue id, followed by the Crop's aspect ratio, url, width and
        // height.
        this.cropInsertAdapter = new EntityInsertionAdapter<IssueArticleCrop>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `issue_article_crops` (`id`,`issueArticleDigestId`,`issueId`,`aspectRatio`,`url`,`width`,`height`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IssueArticleCrop value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getIssueArticleDigestId());
                if (value.getIssueId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getIssueId());
                }
                final com.evtetec.model.core.Crop _tmpCrop = value.getCrop();
                if (_tmpCrop != null) {
                    // On read, the stored ratio text must convert back to a non-null aspect ratio
                    // whenever any of the four crop columns is set. Otherwise the crop loaders
                    // throw IllegalStateException.
                    final String _tmp = coreConverters.ratioToValue(_tmpCrop.getAspectRatio());
                    if (_tmp == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindString(4, _tmp);
                    }
                    if (_tmpCrop.getUrl() == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, _tmpCrop.getUrl());
                    }
                    // Dimensions follow the CoverDate pattern. A missing Dimensions and one whose
                    // width and height are both null each store two NULLs, and both read back as
                    // null Dimensions.
                    final com.evtetec.model.core.Dimensions _tmpDimensions = _tmpCrop.getSize();
                    if (_tmpDimensions != null) {
                        if (_tmpDimensions.getWidth() == null) {
                            stmt.bindNull(6);
                        } else {
                            stmt.bindLong(6, _tmpDimensions.getWidth().intValue());
                        }
                        if (_tmpDimensions.getHeight() == null) {
                            stmt.bindNull(7);
                        } else {
                            stmt.bindLong(7, _tmpDimensions.getHeight().intValue());
                        }
                    } else {
                        stmt.bindNull(6);
                        stmt.bindNull(7);
                    }
                } else {
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                }
            }
        };
        // Writes crops that belong directly to an issue into issue_crop, with a type taken from
        // cropTypeConverter. loadCrops reads them back by issueId.
        this.issueCropInsertAdapter = new EntityInsertionAdapter<IssueCrop>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `issue_crop` (`id`,`issueId`,`type`,`aspectRatio`,`url`,`width`,`height`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IssueCrop value) {
                stmt.bindLong(1, value.getId());
                if (value.getIssueId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getIssueId());
                }
                // The crop type is stored as serialized text. On read, a NULL column reaches
                // deserialize as null.
                final String _tmp = cropTypeConverter.serialize(value.getType());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                final com.evtetec.model.core.Crop _tmpCrop = value.getCrop();
                if (_tmpCrop != null) {
                    final String _tmp_1 = coreConverters.ratioToValue(_tmpCrop.getAspectRatio());
                    if (_tmp_1 == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindString(4, _tmp_1);
                    }
                    if (_tmpCrop.getUrl() == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, _tmpCrop.getUrl());
                    }
                    final com.evtetec.model.core.Dimensions _tmpDimensions = _tmpCrop.getSize();
                    if (_tmpDimensions != null) {
                        if (_tmpDimensions.getWidth() == null) {
                            stmt.bindNull(6);
                        } else {
                            stmt.bindLong(6, _tmpDimensions.getWidth().intValue());
                        }
                        if (_tmpDimensions.getHeight() == null) {
                            stmt.bindNull(7);
                        } else {
                            stmt.bindLong(7, _tmpDimensions.getHeight().intValue());
                        }
                    } else {
                        stmt.bindNull(6);
                        stmt.bindNull(7);
                    }
                } else {
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                }
            }
        };
        // Writes one issue_taxonomy row per IssueTaxonomy, flattening the Taxonomy2 into
        // identifier, type and title. On read, a Taxonomy2 is rebuilt only when at least one of
        // those three columns is non-null.
        this.taxonomyInsertAdapter = new EntityInsertionAdapter<IssueTaxonomy>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `issue_taxonomy` (`id`,`issueId`,`identifier`,`type`,`title`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IssueTaxonomy value) {
                // The id is bound here as a long. loadTaxonomies reads the same column back with
                // getInt.
                stmt.bindLong(1, value.getId());
                if (value.getIssueId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getIssueId());
                }
                final Taxonomy2 _tmpTaxonomy = value.getTaxonomy();
                if (_tmpTaxonomy != null) {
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
                } else {
                    stmt.bindNull(3);
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                }
            }
        };
        // Writes content packages for an issue, flattening the ContentPackage into identifier and
        // name. insertIssueEntities is the method in this class that uses this adapter.
        this.contentPackageInsertAdapter = new EntityInsertionAdapter<IssueContentPackage>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `issue_content_package` (`id`,`issueId`,`identifier`,`name`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IssueContentPackage value) {
                // As with the other child tables, an id of 0 becomes NULL through the nullif in
                // the SQL.
                stmt.bindLong(1, value.getId());
                if (value.getIssueId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getIssueId());
                }
                final com.evtetec.model.core.ContentPackage _tmpContentPackage = value.getContentPackage();
                if (_tmpContentPackage != null) {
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
                } else {
                    stmt.bindNull(3);
                    stmt.bindNull(4);
                }
            }
        };
        // Deletes by id alone. The other Issue2 fields are ignored, so any Issue2 that carries the
        // right id removes the row.
        this.issueDeletionAdapter = new EntityDeletionOrUpdateAdapter<Issue2>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `issue` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Issue2 value) {
                // A null id binds NULL. Because id = NULL is never true in SQL, deleting an Issue2
                // whose id is null removes nothing.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        // Overwrites every column of the row whose id matches. It uses the insert adapter's
        // 29-parameter layout plus a 30th parameter for the WHERE clause. Unlike the insert, it
        // never creates a row, so an unknown id changes nothing.
        this.issueUpdateAdapter = new EntityDeletionOrUpdateAdapter<Issue2>(database) {
            @Override
            public String createQuery() {
                // With UPDATE OR ABORT, SQLite stops this statement if the new values break a
                // constraint, and the failure reaches the caller as an exception. Because id is
                // also in the SET list, the key column is rewritten as well.
                return "UPDATE OR ABORT `issue` SET `id` = ?,`title` = ?,`publicationNumber` = ?,`seriesId` = ?,`description` = ?,`pageCount` = ?,`cover_date_month` = ?,`cover_date_year` = ?,`cover_id` = ?,`cover_type` = ?,`cover_thumbnail_url` = ?,`cover_thumbnail_placeholder` = ?,`cover_thumbnail_imageTokenRequired` = ?,`cover_thumbnail_credit` = ?,`cover_thumbnail_ratio` = ?,`thumbnail_url` = ?,`thumbnail_placeholder` = ?,`thumbnail_imageTokenRequired` = ?,`thumbnail_credit` = ?,`thumbnail_ratio` = ?,`canonicalUrl` = ?,`excerpt` = ?,`accessibilityCaption` = ?,`flags` = ?,`created` = ?,`published` = ?,`modified` = ?,`access` = ?,`shareTitle` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Issue2 value) {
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
                if (value.getPublicationNumber() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPublicationNumber());
                }
                if (value.getSeriesId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSeriesId());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDescription());
                }
                stmt.bindLong(6, value.getPageCount());
                // From here down to parameter 29, the binding is identical to the insert adapter.
                // A column added to one adapter must be added to the other at the same position,
                // or the update writes the shifted value into the wrong column.
                final CoverDate2 _tmpCoverDate = value.getCoverDate();
                if (_tmpCoverDate != null) {
                    if (_tmpCoverDate.getMonth() == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindLong(7, _tmpCoverDate.getMonth().intValue());
                    }
                    if (_tmpCoverDate.getYear() == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindLong(8, _tmpCoverDate.getYear().intValue());
                    }
                } else {
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                }
                final ContentReference _tmpCover = value.getCover();
                if (_tmpCover != null) {
                    if (_tmpCover.getId() == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, _tmpCover.getId());
                    }
                    if (_tmpCover.getType() == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, _tmpCover.getType());
                    }
                } else {
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                }
                final Image _tmpCoverThumbnail = value.getCoverThumbnail();
                if (_tmpCoverThumbnail != null) {
                    if (_tmpCoverThumbnail.getUrl() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, _tmpCoverThumbnail.getUrl());
                    }
                    if (_tmpCoverThumbnail.getPlaceholder() == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, _tmpCoverThumbnail.getPlaceholder());
                    }
                    stmt.bindLong(13, (long) (_tmpCoverThumbnail.getImageTokenRequired() ? 1 : 0));
                    if (_tmpCoverThumbnail.getCredit() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindString(14, _tmpCoverThumbnail.getCredit());
                    }
                    final String _tmp = coreConverters.ratioToValue(_tmpCoverThumbnail.getRatio());
                    if (_tmp == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, _tmp);
                    }
                } else {
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                }
                final Image _tmpThumbnail = value.getThumbnail();
                if (_tmpThumbnail != null) {
                    if (_tmpThumbnail.getUrl() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, _tmpThumbnail.getUrl());
                    }
                    if (_tmpThumbnail.getPlaceholder() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, _tmpThumbnail.getPlaceholder());
                    }
                    stmt.bindLong(18, (long) (_tmpThumbnail.getImageTokenRequired() ? 1 : 0));
                    if (_tmpThumbnail.getCredit() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, _tmpThumbnail.getCredit());
                    }
                    final String _tmp = coreConverters.ratioToValue(_tmpThumbnail.getRatio());
                    if (_tmp == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, _tmp);
                    }
                } else {
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                }
                final Metadata _tmpMetadata = value.getMetadata();
                if (_tmpMetadata != null) {
                    if (_tmpMetadata.getCanonicalUrl() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmpMetadata.getCanonicalUrl());
                    }
                    if (_tmpMetadata.getExcerpt() == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindString(22, _tmpMetadata.getExcerpt());
                    }
                    if (_tmpMetadata.getAccessibilityCaption() == null) {
                        stmt.bindNull(23);
                    } else {
                        stmt.bindString(23, _tmpMetadata.getAccessibilityCaption());
                    }
                    final String _tmp = coreConverters.stringListToValue(_tmpMetadata.getFlags());
                    if (_tmp == null) {
                        stmt.bindNull(24);
                    } else {
                        stmt.bindString(24, _tmp);
                    }
                    if (_tmpMetadata.getCreated() == null) {
                        stmt.bindNull(25);
                    } else {
                        stmt.bindString(25, _tmpMetadata.getCreated());
                    }
                    if (_tmpMetadata.getPublished() == null) {
                        stmt.bindNull(26);
                    } else {
                        stmt.bindString(26, _tmpMetadata.getPublished());
                    }
                    if (_tmpMetadata.getModified() == null) {
                        stmt.bindNull(27);
                    } else {
                        stmt.bindString(27, _tmpMetadata.getModified());
                    }
                    final String _tmp_1 = coreConverters.accessToValue(_tmpMetadata.getAccess());
                    if (_tmp_1 == null) {
                        stmt.bindNull(28);
                    } else {
                        stmt.bindString(28, _tmp_1);
                    }
                    if (_tmpMetadata.getShareTitle() == null) {
                        stmt.bindNull(29);
                    } else {
                        stmt.bindString(29, _tmpMetadata.getShareTitle());
                    }
                } else {
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                }
                // Parameter 30 comes from the same getId as parameter 1, so the SET never moves
                // the row to another key. An id of "A" gives SET id = 'A' ... WHERE id = 'A'.
                if (value.getId() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getId());
                }
            }
        };
        // Reusable delete statement for deleteIssue. SharedSQLiteStatement hands out its compiled
        // statement through acquire and takes it back through release after each use.
        this.issueDeleteQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE  FROM issue WHERE id = ?";
            }
        };
    }


    /**
     * Fills each list in the map with the issue_crop rows whose issueId equals that list's key.
     * Callers place an empty list under every key first. Only those lists are appended to, so rows
     * for issues that are not in the map are ignored.
     */
    private void loadCrops(@androidx.annotation.NonNull final androidx.collection.ArrayMap<String, ArrayList<IssueCrop>> targetArrayMap) {
        java.util.Set<String> keySet = targetArrayMap.keySet();
        // With no keys there is nothing to fetch, so the method returns before building any SQL.
        if (keySet.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches that fit the bind parameter limit.
        if (targetArrayMap.size() > androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Keys are copied in map order into a fresh map together with their existing list
            // objects, and each full batch goes to a recursive call. The values are the caller's
            // own lists, so rows added by the recursive calls land in targetArrayMap. With N as
            // the limit, 2N + 5 keys give calls on N, N and 5 keys.
            androidx.collection.ArrayMap<String, ArrayList<IssueCrop>> tmpMap = new androidx.collection.ArrayMap<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int fragmentIndex = 0;
            for (int i = 0, mapSize = targetArrayMap.size(); i < mapSize; i++) {
                tmpMap.put(targetArrayMap.keyAt(i), targetArrayMap.valueAt(i));
                fragmentIndex++;
                if (fragmentIndex == androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadCrops(tmpMap);
                    tmpMap = new androidx.collection.ArrayMap<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    fragmentIndex = 0;
                }
            }
            // The last partial batch is sent here. When the key count is an exact multiple of the
            // limit, fragmentIndex ends at 0 and no extra call is made.
            if (fragmentIndex > 0) {
                loadCrops(tmpMap);
            }
            // Returns without running a query of its own, because every key has already been
            // handled by a recursive call. Exactly N keys do not take this path and are loaded in
            // one query.
            return;
        }
        final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        // The SQL is built on each call because the number of placeholders equals the number of
        // keys. For three keys, the clause ends with IN (?,?,?).
        _stringBuilder.append("SELECT `id`,`issueId`,`type`,`aspectRatio`,`url`,`width`,`height` FROM `issue_crop` WHERE `issueId` IN (");
        final int _inputSize = keySet.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        // acquire returns a RoomSQLiteQuery with room for _argCount arguments, which are bound in
        // the loop below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in keySet iteration order, starting at index 1. A null key binds NULL,
        // and since IN never matches NULL, the list under a null key stays empty.
        for (String _item : keySet) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The query runs on the caller's thread, inside whatever transaction the caller has open.
        // The finally block closes the cursor even when mapping a row throws.
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            // getColumnIndex returns -1 when the column is missing from the result. The method
            // then returns with every list left as it was.
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "issueId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                // Each row is routed by its issueId string. A row whose key has no list in the map
                // is skipped without being decoded.
                final ArrayList<IssueCrop> _tmpRelation = targetArrayMap.get(_cursor.getString(_itemKeyIndex));
                if (_tmpRelation != null) {
                    final IssueCrop _item_1;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(0);
                    final java.lang.String _tmpIssueId;
                    if (_cursor.isNull(1)) {
                        _tmpIssueId = null;
                    } else {
                        _tmpIssueId = _cursor.getString(1);
                    }
                    final IssueCropType _tmpType;
                    final java.lang.String _tmp;
                    if (_cursor.isNull(2)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(2);
                    }
                    // A NULL type column reaches deserialize as null. What comes back in that case
                    // is up to the converter.
                    _tmpType = this.cropTypeConverter.deserialize(_tmp);
                    final com.evtetec.model.core.Crop _tmpCrop;
                    // A Crop is rebuilt only when at least one of its four columns is non-null.
                    // When all four are NULL, the IssueCrop gets a null Crop, whether it was saved
                    // with no Crop or with one whose ratio text, url and size were all empty.
                    if (!(_cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6))) {
                        final com.evtetec.model.core.AspectRatio2 _tmpAspectRatio;
                        final java.lang.String _tmp_1;
                        if (_cursor.isNull(3)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(3);
                        }
                        _tmpAspectRatio = this.coreConverters.ratioFromValue(_tmp_1);
                        // A rebuilt Crop must have an aspect ratio. If ratioFromValue returns null
                        // for a row with any crop column set, the exception leaves this method and
                        // ends whichever read called it.
                        if (_tmpAspectRatio == null) {
                            throw new IllegalStateException("Expected non-null com.evtetec.model.core.AspectRatio, but it was null.");
                        }
                        final java.lang.String _tmpUrl;
                        if (_cursor.isNull(4)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(4);
                        }
                        final com.evtetec.model.core.Dimensions _tmpDimensions;
                        // Dimensions is built when either width or height is set. A row with width
                        // 300 and a NULL height gives Dimensions(300, null).
                        if (!(_cursor.isNull(5) && _cursor.isNull(6))) {
                            final java.lang.Integer _tmpWidth;
                            if (_cursor.isNull(5)) {
                                _tmpWidth = null;
                            } else {
                                _tmpWidth = _cursor.getInt(5);
                            }
                            final java.lang.Integer _tmpHeight;
                            if (_cursor.isNull(6)) {
                                _tmpHeight = null;
                            } else {
                                _tmpHeight = _cursor.getInt(6);
                            }
                            _tmpDimensions = new com.evtetec.model.core.Dimensions(_tmpWidth, _tmpHeight);
                        } else {
                            _tmpDimensions = null;
                        }
                        _tmpCrop = new com.evtetec.model.core.Crop(_tmpAspectRatio, _tmpUrl, _tmpDimensions);
                    } else {
                        _tmpCrop = null;
                    }
                    // Each IssueCrop is appended, so the crops of one issue keep the order in
                    // which the cursor returns them. This query has no ORDER BY to fix that order.
                    _item_1 = new IssueCrop(_tmpId, _tmpIssueId, _tmpType, _tmpCrop);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }



    /**
     * Uses the same key-to-list routing, empty-map return and batching as loadCrops, reading
     * issue_taxonomy by issueId. A recursive batch call appends to the caller's own lists.
     */
    private void loadTaxonomies(@androidx.annotation.NonNull final androidx.collection.ArrayMap<String, ArrayList<IssueTaxonomy>> targetArrayMap) {
        java.util.Set<String> keySet = targetArrayMap.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches that fit the bind parameter limit.
        if (targetArrayMap.size() > androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            androidx.collection.ArrayMap<String, ArrayList<IssueTaxonomy>> tmpMap = new androidx.collection.ArrayMap<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int fragmentIndex = 0;
            for (int i = 0, mapSize = targetArrayMap.size(); i < mapSize; i++) {
                tmpMap.put(targetArrayMap.keyAt(i), targetArrayMap.valueAt(i));
                fragmentIndex++;
                if (fragmentIndex == androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadTaxonomies(tmpMap);
                    tmpMap = new androidx.collection.ArrayMap<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    fragmentIndex = 0;
                }
            }
            if (fragmentIndex > 0) {
                loadTaxonomies(tmpMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`issueId`,`identifier`,`type`,`title` FROM `issue_taxonomy` WHERE `issueId` IN (");
        final int _inputSize = keySet.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : keySet) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            // When the issueId column is missing, the method returns early and the lists under
            // every key stay empty.
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "issueId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                // The lookup uses the row's issueId string, so only rows whose key the caller
                // registered are turned into objects.
                final ArrayList<IssueTaxonomy> _tmpRelation = targetArrayMap.get(_cursor.getString(_itemKeyIndex));
                if (_tmpRelation != null) {
                    final IssueTaxonomy _item_1;
                    final int _tmpId;
                    // The id here is read with getInt, while loadCrops and the article loaders
                    // read theirs with getLong.
                    _tmpId = _cursor.getInt(0);
                    final java.lang.String _tmpIssueId;
                    if (_cursor.isNull(1)) {
                        _tmpIssueId = null;
                    } else {
                        _tmpIssueId = _cursor.getString(1);
                    }
                    final Taxonomy2 _tmpTaxonomy;
                    // A Taxonomy2 is rebuilt when identifier, type or title is non-null. When all
                    // three are NULL, the IssueTaxonomy carries a null taxonomy.
                    if (!(_cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4))) {
                        final java.lang.String _tmpIdentifier;
                        if (_cursor.isNull(2)) {
                            _tmpIdentifier = null;
                        } else {
                            _tmpIdentifier = _cursor.getString(2);
                        }
                        final java.lang.String _tmpType;
                        if (_cursor.isNull(3)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(3);
                        }
                        final java.lang.String _tmpTitle;
                        if (_cursor.isNull(4)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(4);
                        }
                        _tmpTaxonomy = new Taxonomy2( _tmpIdentifier, _tmpType, _tmpTitle );
                    } else {
                        _tmpTaxonomy = null;
                    }
                    _item_1 = new IssueTaxonomy( _tmpId, _tmpIssueId, _tmpTaxonomy );
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }



    /**
     * Fills the lists keyed by issue id with issue_content_package rows, using the same routing
     * and batching as loadCrops. Rows for keys outside the map are dropped.
     */
    private void loadContentPackages(@androidx.annotation.NonNull final androidx.collection.ArrayMap<String, ArrayList<IssueContentPackage>> targetArrayMap) {
        java.util.Set<String> keySet = targetArrayMap.keySet();
        if (keySet.isEmpty()) {
            return;
        }

        // Large key sets are loaded in batches that fit the bind parameter limit.
        if (targetArrayMap.size() > androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            androidx.collection.ArrayMap<String, ArrayList<IssueContentPackage>> tmpMap = new androidx.collection.ArrayMap<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int fragmentIndex = 0;
            for (int i = 0, mapSize = targetArrayMap.size(); i < mapSize; i++) {
                tmpMap.put(targetArrayMap.keyAt(i), targetArrayMap.valueAt(i));
                fragmentIndex++;
                if (fragmentIndex == androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadContentPackages(tmpMap);
                    tmpMap = new androidx.collection.ArrayMap<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    fragmentIndex = 0;
                }
            }
            if (fragmentIndex > 0) {
                loadContentPackages(tmpMap);
            }
            return;
        }

        final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`issueId`,`identifier`,`name` FROM `issue_content_package` WHERE `issueId` IN (");
        final int _inputSize = keySet.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : keySet) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            // A missing issueId column leaves every list empty and ends the method before any row
            // is read.
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "issueId");
            if (_itemKeyIndex == -1) {
                return;
            }

            while (_cursor.moveToNext()) {
                final ArrayList<IssueContentPackage> _tmpRelation = targetArrayMap.get(_cursor.getString(_itemKeyIndex));
                if (_tmpRelation != null) {
                    final IssueContentPackage _item_1;
                    final int _tmpId;
                    // The content-package id is read with getInt, like the taxonomy id.
                    _tmpId = _cursor.getInt(0);
                    final java.lang.String _tmpIssueId;
                    if (_cursor.isNull(1)) {
                        _tmpIssueId = null;
                    } else {
                        _tmpIssueId = _cursor.getString(1);
                    }

                    final com.evtetec.model.core.ContentPackage _tmpContentPackage;
                    // The ContentPackage is null only when identifier and name are both NULL. A
                    // single non-null value is enough to build one.
                    if (!(_cursor.isNull(2) && _cursor.isNull(3))) {
                        final java.lang.String _tmpIdentifier;
                        if (_cursor.isNull(2)) {
                            _tmpIdentifier = null;
                        } else {
                            _tmpIdentifier = _cursor.getString(2);
                        }
                        final java.lang.String _tmpName;
                        if (_cursor.isNull(3)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(3);
                        }
                        _tmpContentPackage = new com.evtetec.model.core.ContentPackage( _tmpIdentifier, _tmpName );
                    } else {
                        _tmpContentPackage = null;
                    }
                    _item_1 = new IssueContentPackage( _tmpId, _tmpIssueId, _tmpContentPackage );
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }



    /**
     * Keys here are article digest ids held as primitive longs in a LongSparseArray. There is no
     * null-key case, and binding uses bindLong instead of bindString.
     */
    private void loadArticleCrops(@androidx.annotation.NonNull final androidx.collection.LongSparseArray<ArrayList<IssueArticleCrop>> targetLongSparseArray) {
        if (targetLongSparseArray.isEmpty()) {
            return;
        }

        // Large key sets are loaded in batches that fit the bind parameter limit.
        if (targetLongSparseArray.size() > androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Each batch holds the caller's own list objects, so crops found by a recursive call
            // still reach targetLongSparseArray. The split works as in loadCrops: N + 1 keys give
            // batches of N and 1.
            androidx.collection.LongSparseArray<ArrayList<IssueArticleCrop>> tmpMap = new androidx.collection.LongSparseArray<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int fragmentIndex = 0;
            for (int i = 0, mapSize = targetLongSparseArray.size(); i < mapSize; i++) {
                tmpMap.put(targetLongSparseArray.keyAt(i), targetLongSparseArray.valueAt(i));
                fragmentIndex++;
                if (fragmentIndex == androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadArticleCrops(tmpMap);
                    tmpMap = new androidx.collection.LongSparseArray<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    fragmentIndex = 0;
                }
            }
            if (fragmentIndex > 0) {
                loadArticleCrops(tmpMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`issueArticleDigestId`,`issueId`,`aspectRatio`,`url`,`width`,`height` FROM `issue_article_crops` WHERE `issueArticleDigestId` IN (");
        final int _inputSize = targetLongSparseArray.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in index order, and a LongSparseArray keeps its keys sorted ascending.
        // For keys 3, 9 and 12, the placeholders receive 3, 9 and 12.
        for (int i = 0; i < targetLongSparseArray.size(); i++) {
            final long _item = targetLongSparseArray.keyAt(i);
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "issueArticleDigestId");
            if (_itemKeyIndex == -1) {
                return;
            }

            while (_cursor.moveToNext()) {
                // The routing key is the issueArticleDigestId read as a long. Rows whose digest id
                // has no list in the array are skipped.
                final ArrayList<IssueArticleCrop> _tmpRelation = targetLongSparseArray.get(_cursor.getLong(_itemKeyIndex));
                if (_tmpRelation != null) {
                    final IssueArticleCrop _item_1;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(0);
                    final long _tmpIssueArticleDigestId;
                    // issueArticleDigestId is read without a null check. It is the column that
                    // links each crop to its article digest.
                    _tmpIssueArticleDigestId = _cursor.getLong(1);
                    final java.lang.String _tmpIssueId;
                    if (_cursor.isNull(2)) {
                        _tmpIssueId = null;
                    } else {
                        _tmpIssueId = _cursor.getString(2);
                    }
                    final com.evtetec.model.core.Crop _tmpCrop;
                    // The null rule is the same as for issue crops: all four crop columns NULL
                    // gives a null Crop, and otherwise an aspect ratio is required.
                    if (!(_cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6))) {
                        final com.evtetec.model.core.AspectRatio2 _tmpAspectRatio;
                        final java.lang.String _tmp;
                        if (_cursor.isNull(3)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(3);
                        }
                        _tmpAspectRatio = this.coreConverters.ratioFromValue(_tmp);
                        if (_tmpAspectRatio == null) {
                            // Same rule as for issue crops. When any crop column is set and
                            // ratioFromValue returns null, the exception ends the whole
                            // article-crop load. That load runs inside the caller's call(), so the
                            // caller gets no result at all.
                            throw new IllegalStateException("Expected non-null com.evtetec.model.core.AspectRatio, but it was null.");
                        }
                        final java.lang.String _tmpUrl;
                        if (_cursor.isNull(4)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(4);
                        }
                        final com.evtetec.model.core.Dimensions _tmpDimensions;
                        // Width and height are Integer values, so a NULL in either stays null
                        // inside the rebuilt Dimensions instead of becoming a number.
                        if (!(_cursor.isNull(5) && _cursor.isNull(6))) {
                            final java.lang.Integer _tmpWidth;
                            if (_cursor.isNull(5)) {
                                _tmpWidth = null;
                            } else {
                                _tmpWidth = _cursor.getInt(5);
                            }
                            final java.lang.Integer _tmpHeight;
                            if (_cursor.isNull(6)) {
                                _tmpHeight = null;
                            } else {
                                _tmpHeight = _cursor.getInt(6);
                            }
                            _tmpDimensions = new com.evtetec.model.core.Dimensions(_tmpWidth, _tmpHeight);
                        } else {
                            _tmpDimensions = null;
                        }
                        _tmpCrop = new com.evtetec.model.core.Crop(_tmpAspectRatio, _tmpUrl, _tmpDimensions);
                    } else {
                        _tmpCrop = null;
                    }
                    // The IssueArticleCrop keeps both the digest id and the issue id that were
                    // stored with it.
                    _item_1 = new IssueArticleCrop(_tmpId, _tmpIssueArticleDigestId, _tmpIssueId, _tmpCrop);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }



    /**
     * Writes one Issue row through the REPLACE insert adapter. database.setTransactionSuccessful() runs only after the
     * insert returns without an exception.
     */
    @Override
    public long insertAndGetId(final Issue2 issue) {
        // This is Room's check that a blocking call is not made from inside a suspending
        // transaction. It runs before this method opens its own transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // insertAndReturnId returns the row id that SQLite reports for the insert. With OR
            // REPLACE, that is the id of the newly written row even when an older row was removed.
            long result = issueInsertAdapter.insertAndReturnId(issue);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes all article rows in one bracket. If any row throws, database.setTransactionSuccessful() is skipped and the
     * method returns nothing.
     */
    @Override
    public List<Long> insertIssueArticleDigests(final Collection<IssueArticleDigestDatabaseEntity> issueArticleEntities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // One id comes back for each entity, in the collection's iteration order. An empty
            // collection still opens and commits a transaction and returns an empty list.
            List<Long> result = articleInsertAdapter.insertAndReturnIdsList(issueArticleEntities);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts IssueContentPackage rows through contentPackageInsertAdapter in one transaction and
     * returns one row id per element, in list order. If any row throws, setTransactionSuccessful
     * is skipped and none of the rows stay.
     */
    @Override
    public List<Long> insertIssueEntities(final List<com.evtetec.model.issue.persistence.IssueContentPackage> issueContentPackageEntities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            List<Long> result = contentPackageInsertAdapter.insertAndReturnIdsList(issueContentPackageEntities);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts IssueArticleCrop rows in one transaction. A crop with id 0 gets a database-chosen
     * key through the adapter's nullif, and the returned list holds the resulting row ids in input
     * order.
     */
    @Override
    public List<Long> insertArticleCrops(final List<com.evtetec.model.issue.persistence.IssueArticleCrop> cropEntities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            List<Long> result = cropInsertAdapter.insertAndReturnIdsList(cropEntities);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts issue-level IssueCrop rows in one transaction and returns their row ids in list
     * order. A failure on any crop leaves the table as it was before the call.
     */
    @Override
    public List<Long> insertIssueCrops(final List<com.evtetec.model.issue.persistence.IssueCrop> issueCropEntities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            List<Long> result = issueCropInsertAdapter.insertAndReturnIdsList(issueCropEntities);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts IssueArticleContributor rows in one transaction. Binding each row calls
     * getDependencyRef, so the first contributor ever written is what fetches
     * ContentClassConverter.
     */
    @Override
    public List<Long> insertContributors(final List<com.evtetec.model.issue.persistence.IssueArticleContributor> contributorEntities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            List<Long> result = contributorInsertAdapter.insertAndReturnIdsList(contributorEntities);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts IssueTaxonomy rows through taxonomyInsertAdapter in one transaction and returns one
     * row id per taxonomy, in list order. A failure on any row writes none of them.
     */
    @Override
    public List<Long> insertIssueArticles(final List<com.evtetec.model.issue.persistence.IssueTaxonomy> taxonomyEntities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            List<Long> result = taxonomyInsertAdapter.insertAndReturnIdsList(taxonomyEntities);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Builds a Maybe that looks up one issue_article row by id and pairs it with its contributors
     * and crops. The statement is bound now, but the query runs only when the Maybe is subscribed,
     * and again on each subscription.
     */
    @Override
    public Maybe<IssueArticleDigestWithRelationData> findIssueArticleDigestWithContributors(final long id) {
        // Because the query uses SELECT *, the columns are located by name with
        // getColumnIndexOrThrow below. That call throws if a named column is missing from the
        // table.
        final String _sql = "SELECT * FROM issue_article WHERE id = ?";
        final int _argCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount+0);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Maybe.fromCallable emits the value that call returns, or completes empty when call
        // returns null. Here that happens when no article has the given id.
        return Maybe.fromCallable(new java.util.concurrent.Callable<IssueArticleDigestWithRelationData>() {
            @Override
            @androidx.annotation.Nullable
            @SuppressWarnings("unchecked")
            public IssueArticleDigestWithRelationData call() {
                // The article query and both relation loads run between database.beginTransaction() and
                // database.endTransaction(). An exception while building the result skips database.setTransactionSuccessful().
                database.beginTransaction();
                try {
                    // The cursor is opened after beginTransaction, so the article row and both
                    // relation loads read the database within the same transaction.
                    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfIssueId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
                        final int _cursorIndexOfPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                        final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfSubtitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
                        final int _cursorIndexOfContentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
                        final int _cursorIndexOfContentType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
                        final int _cursorIndexOfThumbnailUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
                        final int _cursorIndexOfThumbnailPlaceholder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_placeholder");
                        final int _cursorIndexOfThumbnailImageTokenRequired = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_imageTokenRequired");
                        final int _cursorIndexOfThumbnailCredit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_credit");
                        final int _cursorIndexOfThumbnailRatio = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_ratio");
                        final int _cursorIndexOfActionsTapAction = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "actions_tap_action");

                        // Both relation maps are keyed by the article id. Each key gets an empty
                        // list up front, so an article with no contributors or crops still ends up
                        // with an empty list rather than null.
                        final androidx.collection.LongSparseArray<ArrayList<IssueArticleContributor>> _collectionContributorEntities = new androidx.collection.LongSparseArray<>();
                        final androidx.collection.LongSparseArray<ArrayList<IssueArticleCrop>> _collectionCropEntities = new androidx.collection.LongSparseArray<>();

                        // First pass over the rows: it only registers keys. The rows themselves
                        // are decoded after the relation loads have run.
                        while (_cursor.moveToNext()) {
                            final long _tmpKey;
                            _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            if (_collectionContributorEntities.get(_tmpKey) == null) {
                                _collectionContributorEntities.put(_tmpKey, new ArrayList<IssueArticleContributor>());
                            }

                            final long _tmpKey_1;
                            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                            if (_collectionCropEntities.get(_tmpKey_1) == null) {
                                _collectionCropEntities.put(_tmpKey_1, new ArrayList<IssueArticleCrop>());
                            }
                        }
                        // Moves the cursor back to before the first row. The relation loads use
                        // their own cursors, and this cursor is read again from the start below.
                        _cursor.moveToPosition(-1);
                        // The contributors are loaded before the crops. Each load writes only into
                        // its own map, so swapping the two calls gives the same result.
                        loadArticleContributors(_collectionContributorEntities);
                        loadArticleCrops(_collectionCropEntities);

                        final IssueArticleDigestWithRelationData _result;
                        // Only the first row becomes the result. Any further rows added keys to
                        // the maps but are not returned.
                        if (_cursor.moveToFirst()) {
                            final com.evtetec.model.issue.persistence.IssueArticleDigestDatabaseEntity _tmpEntity;
                            // The entity is null only when every column is NULL. Otherwise the
                            // digest inside it is null only when every digest column, from title
                            // through the tap action, is NULL.
                            if (_cursor.isNull(_cursorIndexOfIssueId) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubtitle) && _cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfThumbnailUrl) && _cursor.isNull(_cursorIndexOfThumbnailPlaceholder) && _cursor.isNull(_cursorIndexOfThumbnailImageTokenRequired) && _cursor.isNull(_cursorIndexOfThumbnailCredit) && _cursor.isNull(_cursorIndexOfThumbnailRatio) && _cursor.isNull(_cursorIndexOfActionsTapAction)) {
                                _tmpEntity = null;
                            } else {
                                final java.lang.String _tmpIssueId;
                                if (_cursor.isNull(_cursorIndexOfIssueId)) {
                                    _tmpIssueId = null;
                                } else {
                                    _tmpIssueId = _cursor.getString(_cursorIndexOfIssueId);
                                }
                                final int _tmpPosition;
                                // position is read with getInt and has no null branch, unlike
                                // issueId.
                                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                                final IssueArticleType _tmpType;
                                final java.lang.String _tmp;
                                if (_cursor.isNull(_cursorIndexOfType)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfType);
                                }
                                // A NULL type column reaches articleTypeConverter.deserialize as
                                // null.
                                _tmpType = articleTypeConverter.deserialize(_tmp);
                                final long _tmpId;
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                final IssueArticleDigest _tmpDigest;
                                // The negated condition means a digest is built when any of its
                                // ten columns holds a value. For example, a row with only a title
                                // gives a digest with that title and null content, thumbnail and
                                // actions.
                                if (!(_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubtitle) && _cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfThumbnailUrl) && _cursor.isNull(_cursorIndexOfThumbnailPlaceholder) && _cursor.isNull(_cursorIndexOfThumbnailImageTokenRequired) && _cursor.isNull(_cursorIndexOfThumbnailCredit) && _cursor.isNull(_cursorIndexOfThumbnailRatio) && _cursor.isNull(_cursorIndexOfActionsTapAction))) {
                                    final java.lang.String _tmpTitle;
                                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                                        _tmpTitle = null;
                                    } else {
                                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                                    }
                                    final java.lang.String _tmpSubtitle;
                                    if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                                        _tmpSubtitle = null;
                                    } else {
                                        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                                    }
                                    final ContentReference _tmpContent;
                                    if (!(_cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfContentType))) {
                                        final java.lang.String _tmpContentId;
                                        if (_cursor.isNull(_cursorIndexOfContentId)) {
                                            _tmpContentId = null;
                                        } else {
                                            _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
                                        }
                                        final java.lang.String _tmpContentType;
                                        if (_cursor.isNull(_cursorIndexOfContentType)) {
                                            _tmpContentType = null;
                                        } else {
                                            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                                        }
                                        _tmpContent = new ContentReference(_tmpContentId, _tmpContentType);
                                    } else {
                                        _tmpContent = null;
                                    }
                                    final Image _tmpThumbnail;
                                    // The thumbnail Image is rebuilt when any of its five columns
                                    // is non-null. Because the insert writes 0 or 1 to the flag
                                    // whenever the Image exists, every stored Image comes back as
                                    // an Image.
                                    if (!(_cursor.isNull(_cursorIndexOfThumbnailUrl) && _cursor.isNull(_cursorIndexOfThumbnailPlaceholder) && _cursor.isNull(_cursorIndexOfThumbnailImageTokenRequired) && _cursor.isNull(_cursorIndexOfThumbnailCredit) && _cursor.isNull(_cursorIndexOfThumbnailRatio))) {
                                        final java.lang.String _tmpUrl;
                                        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                                            _tmpUrl = null;
                                        } else {
                                            _tmpUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                                        }
                                        final java.lang.String _tmpPlaceholder;
                                        if (_cursor.isNull(_cursorIndexOfThumbnailPlaceholder)) {
                                            _tmpPlaceholder = null;
                                        } else {
                                            _tmpPlaceholder = _cursor.getString(_cursorIndexOfThumbnailPlaceholder);
                                        }
                                        final boolean _tmpImageTokenRequired;
                                        final int _tmp_1;
                                        _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailImageTokenRequired);
                                        // The flag is stored as an integer, so 1 reads back as
                                        // true and 0 as false.
                                        _tmpImageTokenRequired = _tmp_1 != 0;
                                        final java.lang.String _tmpCredit;
                                        if (_cursor.isNull(_cursorIndexOfThumbnailCredit)) {
                                            _tmpCredit = null;
                                        } else {
                                            _tmpCredit = _cursor.getString(_cursorIndexOfThumbnailCredit);
                                        }
                                        final com.evtetec.model.core.AspectRatio2 _tmpRatio;
                                        final java.lang.String _tmp_2;
                                        if (_cursor.isNull(_cursorIndexOfThumbnailRatio)) {
                                            _tmp_2 = null;
                                        } else {
                                            _tmp_2 = _cursor.getString(_cursorIndexOfThumbnailRatio);
                                        }
                                        // Unlike the crop loaders, a null ratio here is passed to
                                        // Image as it is, without throwing.
                                        _tmpRatio = coreConverters.ratioFromValue(_tmp_2);
                                        _tmpThumbnail = new Image(_tmpUrl, _tmpPlaceholder, _tmpImageTokenRequired, _tmpCredit, _tmpRatio);
                                    } else {
                                        _tmpThumbnail = null;
                                    }
                                    final Actions2 _tmpActions;
                                    // Actions2 and Tap2 are built only when the tap action column
                                    // has a value. The inner checks repeat that same test, so in
                                    // practice a non-null column always produces both objects.
                                    if (!_cursor.isNull(_cursorIndexOfActionsTapAction)) {
                                        final Tap2 _tmpTap;
                                        if (!_cursor.isNull(_cursorIndexOfActionsTapAction)) {
                                            final java.lang.String _tmpAction;
                                            if (_cursor.isNull(_cursorIndexOfActionsTapAction)) {
                                                _tmpAction = null;
                                            } else {
                                                _tmpAction = _cursor.getString(_cursorIndexOfActionsTapAction);
                                            }
                                            _tmpTap = new Tap2(_tmpAction);
                                        } else {
                                            _tmpTap = null;
                                        }
                                        _tmpActions = new Actions2(_tmpTap);
                                    } else {
                                        _tmpActions = null;
                                    }
                                    _tmpDigest = new IssueArticleDigest(_tmpTitle, _tmpSubtitle, _tmpContent, _tmpThumbnail, _tmpActions);
                                } else {
                                    _tmpDigest = null;
                                }
                                // The constructor takes issueId, position, type, digest and id in
                                // that order, which differs from the column order in the SELECT
                                // list.
                                _tmpEntity = new com.evtetec.model.issue.persistence.IssueArticleDigestDatabaseEntity(_tmpIssueId, _tmpPosition, _tmpType, _tmpDigest, _tmpId);
                            }
                            // Relation lists are looked up by the row's article id. The new empty
                            // list is a fallback for a key that is not in the map.
                            java.util.List<com.evtetec.model.issue.persistence.IssueArticleContributor> _tmpContributorEntitiesCollection;
                            _tmpContributorEntitiesCollection = _collectionContributorEntities.get(_cursor.getLong(_cursorIndexOfId));
                            if (_tmpContributorEntitiesCollection == null) {
                                _tmpContributorEntitiesCollection = new ArrayList<com.evtetec.model.issue.persistence.IssueArticleContributor>();
                            }
                            java.util.List<com.evtetec.model.issue.persistence.IssueArticleCrop> _tmpCropEntitiesCollection;
                            _tmpCropEntitiesCollection = _collectionCropEntities.get(_cursor.getLong(_cursorIndexOfId));
                            if (_tmpCropEntitiesCollection == null) {
                                _tmpCropEntitiesCollection = new ArrayList<com.evtetec.model.issue.persistence.IssueArticleCrop>();
                            }
                            _result = new IssueArticleDigestWithRelationData(_tmpEntity,_tmpContributorEntitiesCollection,_tmpCropEntitiesCollection);
                        } else {
                            _result = null;
                        }

                        // The transaction is marked successful only after the result has been
                        // fully built. It commits nothing, but closing it this way keeps the
                        // database from logging a failed transaction.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            // The pooled statement is released only when this callable is garbage collected. Until
            // then it stays bound to id and is reused by every subscription to the returned Maybe.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
    /**
     * Fills the lists keyed by article digest id with issue_article_contributor rows. It uses the
     * same LongSparseArray binding and batching as loadArticleCrops.
     */
    private void loadArticleContributors(@androidx.annotation.NonNull final androidx.collection.LongSparseArray<ArrayList<IssueArticleContributor>> targetLongSparseArray) {
        if (targetLongSparseArray.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches that fit the bind parameter limit.
        if (targetLongSparseArray.size() > androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            androidx.collection.LongSparseArray<ArrayList<IssueArticleContributor>> tmpMap = new androidx.collection.LongSparseArray<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int fragmentIndex = 0;
            for (int i = 0, mapSize = targetLongSparseArray.size(); i < mapSize; i++) {
                tmpMap.put(targetLongSparseArray.keyAt(i), targetLongSparseArray.valueAt(i));
                fragmentIndex++;
                if (fragmentIndex == androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadArticleContributors(tmpMap);
                    tmpMap = new androidx.collection.LongSparseArray<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    fragmentIndex = 0;
                }
            }
            if (fragmentIndex > 0) {
                loadArticleContributors(tmpMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`issueArticleDigestId`,`issueId`,`contribution`,`name`,`affiliation`,`image`,`url`,`referenceType`,`referenceId` FROM `issue_article_contributor` WHERE `issueArticleDigestId` IN (");
        final int _inputSize = targetLongSparseArray.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < targetLongSparseArray.size(); i++) {
            final long _item = targetLongSparseArray.keyAt(i);
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "issueArticleDigestId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                // Routes each row by its issueArticleDigestId, read as a long. Rows for digests
                // that are not in the array are skipped.
                final ArrayList<IssueArticleContributor> _tmpRelation = targetLongSparseArray.get(_cursor.getLong(_itemKeyIndex));
                if (_tmpRelation != null) {
                    final IssueArticleContributor _item_1;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(0);
                    final long _tmpIssueArticleDigestId;
                    _tmpIssueArticleDigestId = _cursor.getLong(1);
                    final java.lang.String _tmpIssueId;
                    if (_cursor.isNull(2)) {
                        _tmpIssueId = null;
                    } else {
                        _tmpIssueId = _cursor.getString(2);
                    }
                    final com.evtetec.model.core.Contributor _tmpContributor;
                    // A Contributor is rebuilt when any of its seven columns, from contribution
                    // through referenceId, is non-null. Otherwise the IssueArticleContributor has
                    // a null contributor.
                    if (!(_cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9))) {
                        final com.evtetec.model.core.Contribution _tmpContribution;
                        final java.lang.String _tmp;
                        if (_cursor.isNull(3)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(3);
                        }
                        // A NULL contribution column reaches contributionFromValue as null. The
                        // converter decides what that becomes.
                        _tmpContribution = this.coreConverters.contributionFromValue(_tmp);
                        final java.lang.String _tmpName;
                        if (_cursor.isNull(4)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(4);
                        }
                        final java.lang.String _tmpAffiliation;
                        if (_cursor.isNull(5)) {
                            _tmpAffiliation = null;
                        } else {
                            _tmpAffiliation = _cursor.getString(5);
                        }
                        final java.lang.String _tmpImage;
                        if (_cursor.isNull(6)) {
                            _tmpImage = null;
                        } else {
                            _tmpImage = _cursor.getString(6);
                        }
                        final java.lang.String _tmpUrl;
                        if (_cursor.isNull(7)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(7);
                        }
                        final java.lang.Class _tmpReference;
                        final java.lang.String _tmpReferenceType;
                        if (_cursor.isNull(8)) {
                            _tmpReferenceType = null;
                        } else {
                            _tmpReferenceType = _cursor.getString(8);
                        }
                        // nameToClass is called only for a non-null referenceType. A NULL column
                        // gives a null reference class and does not trigger the converter lookup.
                        _tmpReference = _tmpReferenceType == null ? null : this.getDependencyRef().nameToClass(_tmpReferenceType);
                        final java.lang.String _tmpReferenceId;
                        if (_cursor.isNull(9)) {
                            _tmpReferenceId = null;
                        } else {
                            _tmpReferenceId = _cursor.getString(9);
                        }
                        _tmpContributor = new com.evtetec.model.core.Contributor(_tmpContribution, _tmpName, _tmpAffiliation, _tmpUrl, _tmpImage, _tmpReference, _tmpReferenceId);
                    } else {
                        _tmpContributor = null;
                    }
                    // The wrapper keeps both stored ids next to the rebuilt Contributor.
                    _item_1 = new IssueArticleContributor(_tmpId, _tmpIssueArticleDigestId, _tmpIssueId, _tmpContributor);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Builds a Maybe for one issue with only its issue-level crops attached. It completes empty
     * when no issue has the given id.
     */
    @Override
    public Maybe<IssueWithCrops> findIssueRelationWithThumbnail(final String id) {
        final String _sql = "SELECT *  FROM issue WHERE id = ?";
        final int _argCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount+0);
        int _argIndex = 1;
        // A null id binds NULL. Since id = NULL matches no row, the Maybe then completes empty.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        return Maybe.fromCallable(new java.util.concurrent.Callable<IssueWithCrops>() {
            @Override
            @androidx.annotation.Nullable
            @SuppressWarnings("unchecked")
            public IssueWithCrops call() {
                // No beginTransaction is called in this callable. The issue query and loadCrops
                // therefore run as separate reads rather than inside one transaction, as they do
                // in findIssueWithRelations.
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, true, null);
                try {
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfPublicationNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "publicationNumber");
                    final int _cursorIndexOfSeriesId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
                    final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfPageCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
                    final int _cursorIndexOfCoverDateMonth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cover_date_month");
                    final int _cursorIndexOfCoverDateYear = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cover_date_year");
                    final int _cursorIndexOfCoverId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cover_id");
                    final int _cursorIndexOfCoverType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cover_type");
                    final int _cursorIndexOfCoverThumbnailUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cover_thumbnail_url");
                    final int _cursorIndexOfCoverThumbnailPlaceholder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cover_thumbnail_placeholder");
                    final int _cursorIndexOfCoverThumbnailImageTokenRequired = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cover_thumbnail_imageTokenRequired");
                    final int _cursorIndexOfCoverThumbnailCredit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cover_thumbnail_credit");
                    final int _cursorIndexOfCoverThumbnailRatio = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cover_thumbnail_ratio");
                    final int _cursorIndexOfThumbnailUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
                    final int _cursorIndexOfThumbnailPlaceholder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_placeholder");
                    final int _cursorIndexOfThumbnailImageTokenRequired = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_imageTokenRequired");
                    final int _cursorIndexOfThumbnailCredit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_credit");
                    final int _cursorIndexOfThumbnailRatio = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_ratio");
                    final int _cursorIndexOfCanonicalUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "canonicalUrl");
                    final int _cursorIndexOfExcerpt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "excerpt");
                    final int _cursorIndexOfAccessibilityCaption = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilityCaption");
                    final int _cursorIndexOfFlags = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
                    final int _cursorIndexOfCreated = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                    final int _cursorIndexOfPublished = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "published");
                    final int _cursorIndexOfModified = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
                    final int _cursorIndexOfAccess = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "access");
                    final int _cursorIndexOfShareTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shareTitle");

                    // The crop map is keyed by the issue id string. Each returned row registers
                    // its id with an empty list before loadCrops runs.
                    final androidx.collection.ArrayMap<String, ArrayList<IssueCrop>> _collectionCropEntities = new androidx.collection.ArrayMap<>();
                    // The first pass only registers keys. The row is decoded after the crops are
                    // loaded.
                    while (_cursor.moveToNext()) {
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfId);
                        if (_collectionCropEntities.get(_tmpKey) == null) {
                            _collectionCropEntities.put(_tmpKey, new ArrayList<IssueCrop>());
                        }
                    }
                    // Puts the cursor back before the first row so that moveToFirst below reads
                    // the issue again.
                    _cursor.moveToPosition(-1);
                    // loadCrops runs on this thread and fills the lists that were put in the map
                    // just above.
                    loadCrops(_collectionCropEntities);
                    final IssueWithCrops _result;
                    // Only the first row is turned into the result. When there is no row, the
                    // callable returns null.
                    if (_cursor.moveToFirst()) {
                        final Issue2 _tmpIssue;
                        // Issue2 is built unless all 29 columns are NULL. findIssueWithRelations
                        // expresses the same test in its positive form.
                        if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPublicationNumber) && _cursor.isNull(_cursorIndexOfSeriesId) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPageCount) && _cursor.isNull(_cursorIndexOfCoverDateMonth) && _cursor.isNull(_cursorIndexOfCoverDateYear) && _cursor.isNull(_cursorIndexOfCoverId) && _cursor.isNull(_cursorIndexOfCoverType) && _cursor.isNull(_cursorIndexOfCoverThumbnailUrl) && _cursor.isNull(_cursorIndexOfCoverThumbnailPlaceholder) && _cursor.isNull(_cursorIndexOfCoverThumbnailImageTokenRequired) && _cursor.isNull(_cursorIndexOfCoverThumbnailCredit) && _cursor.isNull(_cursorIndexOfCoverThumbnailRatio) && _cursor.isNull(_cursorIndexOfThumbnailUrl) && _cursor.isNull(_cursorIndexOfThumbnailPlaceholder) && _cursor.isNull(_cursorIndexOfThumbnailImageTokenRequired) && _cursor.isNull(_cursorIndexOfThumbnailCredit) && _cursor.isNull(_cursorIndexOfThumbnailRatio) && _cursor.isNull(_cursorIndexOfCanonicalUrl) && _cursor.isNull(_cursorIndexOfExcerpt) && _cursor.isNull(_cursorIndexOfAccessibilityCaption) && _cursor.isNull(_cursorIndexOfFlags) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfPublished) && _cursor.isNull(_cursorIndexOfModified) && _cursor.isNull(_cursorIndexOfAccess) && _cursor.isNull(_cursorIndexOfShareTitle))) {
                            final java.lang.String _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                            }
                            final java.lang.String _tmpTitle;
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }
                            final java.lang.String _tmpPublicationNumber;
                            if (_cursor.isNull(_cursorIndexOfPublicationNumber)) {
                                _tmpPublicationNumber = null;
                            } else {
                                _tmpPublicationNumber = _cursor.getString(_cursorIndexOfPublicationNumber);
                            }
                            final java.lang.String _tmpSeriesId;
                            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                                _tmpSeriesId = null;
                            } else {
                                _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
                            }
                            final java.lang.String _tmpDescription;
                            if (_cursor.isNull(_cursorIndexOfDescription)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            }
                            final int _tmpPageCount;
                            // pageCount is read with getInt and has no null branch, matching the
                            // insert, which always writes it.
                            _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
                            final CoverDate2 _tmpCoverDate;
                            // A CoverDate is rebuilt when month or year is set. A stored month of
                            // 4 with a NULL year gives CoverDate(4, null).
                            if (!(_cursor.isNull(_cursorIndexOfCoverDateMonth) && _cursor.isNull(_cursorIndexOfCoverDateYear))) {
                                final java.lang.Integer _tmpMonth;
                                if (_cursor.isNull(_cursorIndexOfCoverDateMonth)) {
                                    _tmpMonth = null;
                                } else {
                                    _tmpMonth = _cursor.getInt(_cursorIndexOfCoverDateMonth);
                                }
                                final java.lang.Integer _tmpYear;
                                if (_cursor.isNull(_cursorIndexOfCoverDateYear)) {
                                    _tmpYear = null;
                                } else {
                                    _tmpYear = _cursor.getInt(_cursorIndexOfCoverDateYear);
                                }
                                _tmpCoverDate = new CoverDate2(_tmpMonth, _tmpYear);
                            } else {
                                _tmpCoverDate = null;
                            }
                            final ContentReference _tmpCover;
                            if (!(_cursor.isNull(_cursorIndexOfCoverId) && _cursor.isNull(_cursorIndexOfCoverType))) {
                                final java.lang.String _tmpId_1;
                                if (_cursor.isNull(_cursorIndexOfCoverId)) {
                                    _tmpId_1 = null;
                                } else {
                                    _tmpId_1 = _cursor.getString(_cursorIndexOfCoverId);
                                }
                                final java.lang.String _tmpType;
                                if (_cursor.isNull(_cursorIndexOfCoverType)) {
                                    _tmpType = null;
                                } else {
                                    _tmpType = _cursor.getString(_cursorIndexOfCoverType);
                                }
                                _tmpCover = new ContentReference(_tmpId_1, _tmpType);
                            } else {
                                _tmpCover = null;
                            }
                            final Image _tmpCoverThumbnail;
                            // The cover thumbnail is rebuilt from its five cover_thumbnail_
                            // columns using the same any-column-non-null rule as the other Image.
                            if (!(_cursor.isNull(_cursorIndexOfCoverThumbnailUrl) && _cursor.isNull(_cursorIndexOfCoverThumbnailPlaceholder) && _cursor.isNull(_cursorIndexOfCoverThumbnailImageTokenRequired) && _cursor.isNull(_cursorIndexOfCoverThumbnailCredit) && _cursor.isNull(_cursorIndexOfCoverThumbnailRatio))) {
                                final java.lang.String _tmpUrl;
                                if (_cursor.isNull(_cursorIndexOfCoverThumbnailUrl)) {
                                    _tmpUrl = null;
                                } else {
                                    _tmpUrl = _cursor.getString(_cursorIndexOfCoverThumbnailUrl);
                                }
                                final java.lang.String _tmpPlaceholder;
                                if (_cursor.isNull(_cursorIndexOfCoverThumbnailPlaceholder)) {
                                    _tmpPlaceholder = null;
                                } else {
                                    _tmpPlaceholder = _cursor.getString(_cursorIndexOfCoverThumbnailPlaceholder);
                                }
                                final boolean _tmpImageTokenRequired;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfCoverThumbnailImageTokenRequired);
                                _tmpImageTokenRequired = _tmp != 0;
                                final java.lang.String _tmpCredit;
                                if (_cursor.isNull(_cursorIndexOfCoverThumbnailCredit)) {
                                    _tmpCredit = null;
                                } else {
                                    _tmpCredit = _cursor.getString(_cursorIndexOfCoverThumbnailCredit);
                                }
                                final com.evtetec.model.core.AspectRatio2 _tmpRatio;
                                final java.lang.String _tmp_1;
                                if (_cursor.isNull(_cursorIndexOfCoverThumbnailRatio)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getString(_cursorIndexOfCoverThumbnailRatio);
                                }
                                _tmpRatio = coreConverters.ratioFromValue(_tmp_1);
                                _tmpCoverThumbnail = new Image(_tmpUrl, _tmpPlaceholder, _tmpImageTokenRequired, _tmpCredit, _tmpRatio);
                            } else {
                                _tmpCoverThumbnail = null;
                            }
                            final Image _tmpThumbnail;
                            if (!(_cursor.isNull(_cursorIndexOfThumbnailUrl) && _cursor.isNull(_cursorIndexOfThumbnailPlaceholder) && _cursor.isNull(_cursorIndexOfThumbnailImageTokenRequired) && _cursor.isNull(_cursorIndexOfThumbnailCredit) && _cursor.isNull(_cursorIndexOfThumbnailRatio))) {
                                final java.lang.String _tmpUrl_1;
                                if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                                    _tmpUrl_1 = null;
                                } else {
                                    _tmpUrl_1 = _cursor.getString(_cursorIndexOfThumbnailUrl);
                                }
                                final java.lang.String _tmpPlaceholder_1;
                                if (_cursor.isNull(_cursorIndexOfThumbnailPlaceholder)) {
                                    _tmpPlaceholder_1 = null;
                                } else {
                                    _tmpPlaceholder_1 = _cursor.getString(_cursorIndexOfThumbnailPlaceholder);
                                }
                                final boolean _tmpImageTokenRequired_1;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfThumbnailImageTokenRequired);
                                _tmpImageTokenRequired_1 = _tmp_2 != 0;
                                final java.lang.String _tmpCredit_1;
                                if (_cursor.isNull(_cursorIndexOfThumbnailCredit)) {
                                    _tmpCredit_1 = null;
                                } else {
                                    _tmpCredit_1 = _cursor.getString(_cursorIndexOfThumbnailCredit);
                                }
                                final com.evtetec.model.core.AspectRatio2 _tmpRatio_1;
                                final java.lang.String _tmp_3;
                                if (_cursor.isNull(_cursorIndexOfThumbnailRatio)) {
                                    _tmp_3 = null;
                                } else {
                                    _tmp_3 = _cursor.getString(_cursorIndexOfThumbnailRatio);
                                }
                                _tmpRatio_1 = coreConverters.ratioFromValue(_tmp_3);
                                _tmpThumbnail = new Image(_tmpUrl_1, _tmpPlaceholder_1, _tmpImageTokenRequired_1, _tmpCredit_1, _tmpRatio_1);
                            } else {
                                _tmpThumbnail = null;
                            }
                            final com.evtetec.model.core.Metadata _tmpMetadata;
                            if (!(_cursor.isNull(_cursorIndexOfCanonicalUrl) && _cursor.isNull(_cursorIndexOfExcerpt) && _cursor.isNull(_cursorIndexOfAccessibilityCaption) && _cursor.isNull(_cursorIndexOfFlags) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfPublished) && _cursor.isNull(_cursorIndexOfModified) && _cursor.isNull(_cursorIndexOfAccess) && _cursor.isNull(_cursorIndexOfShareTitle))) {
                                final java.lang.String _tmpCanonicalUrl;
                                if (_cursor.isNull(_cursorIndexOfCanonicalUrl)) {
                                    _tmpCanonicalUrl = null;
                                } else {
                                    _tmpCanonicalUrl = _cursor.getString(_cursorIndexOfCanonicalUrl);
                                }
                                final java.lang.String _tmpExcerpt;
                                if (_cursor.isNull(_cursorIndexOfExcerpt)) {
                                    _tmpExcerpt = null;
                                } else {
                                    _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt);
                                }
                                final java.lang.String _tmpAccessibilityCaption;
                                if (_cursor.isNull(_cursorIndexOfAccessibilityCaption)) {
                                    _tmpAccessibilityCaption = null;
                                } else {
                                    _tmpAccessibilityCaption = _cursor.getString(_cursorIndexOfAccessibilityCaption);
                                }
                                final java.util.List<java.lang.String> _tmpFlags;
                                final java.lang.String _tmp_4;
                                if (_cursor.isNull(_cursorIndexOfFlags)) {
                                    _tmp_4 = null;
                                } else {
                                    _tmp_4 = _cursor.getString(_cursorIndexOfFlags);
                                }
                                // The flags text is turned back into a list by
                                // stringListFromValue. A NULL column reaches it as null.
                                _tmpFlags = coreConverters.stringListFromValue(_tmp_4);
                                final java.lang.String _tmpCreated;
                                if (_cursor.isNull(_cursorIndexOfCreated)) {
                                    _tmpCreated = null;
                                } else {
                                    _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
                                }
                                final java.lang.String _tmpPublished;
                                if (_cursor.isNull(_cursorIndexOfPublished)) {
                                    _tmpPublished = null;
                                } else {
                                    _tmpPublished = _cursor.getString(_cursorIndexOfPublished);
                                }
                                final java.lang.String _tmpModified;
                                if (_cursor.isNull(_cursorIndexOfModified)) {
                                    _tmpModified = null;
                                } else {
                                    _tmpModified = _cursor.getString(_cursorIndexOfModified);
                                }
                                final com.evtetec.model.core.Access _tmpAccess;
                                final java.lang.String _tmp_5;
                                if (_cursor.isNull(_cursorIndexOfAccess)) {
                                    _tmp_5 = null;
                                } else {
                                    _tmp_5 = _cursor.getString(_cursorIndexOfAccess);
                                }
                                // A NULL access column reaches accessFromValue as null.
                                _tmpAccess = coreConverters.accessFromValue(_tmp_5);
                                final java.lang.String _tmpShareTitle;
                                if (_cursor.isNull(_cursorIndexOfShareTitle)) {
                                    _tmpShareTitle = null;
                                } else {
                                    _tmpShareTitle = _cursor.getString(_cursorIndexOfShareTitle);
                                }
                                _tmpMetadata = new com.evtetec.model.core.Metadata(_tmpCanonicalUrl, _tmpExcerpt, _tmpAccessibilityCaption, _tmpFlags, _tmpCreated, _tmpPublished, _tmpModified, _tmpAccess, _tmpShareTitle);
                            } else {
                                _tmpMetadata = null;
                            }
                            // The Issue2 constructor takes pageCount after the cover thumbnail and
                            // before the thumbnail, which differs from the column order.
                            _tmpIssue = new Issue2(_tmpId, _tmpTitle, _tmpPublicationNumber, _tmpSeriesId, _tmpDescription, _tmpCoverDate, _tmpCover, _tmpCoverThumbnail, _tmpPageCount, _tmpThumbnail, _tmpMetadata);
                        } else {
                            _tmpIssue = null;
                        }
                        final IssueWithCrops _tmpIssueWithRelations;
                        java.util.List<com.evtetec.model.issue.persistence.IssueCrop> _tmpCropsCollection;
                        // The crop list is looked up again using the row's id string. The
                        // empty-list fallback applies only if that key is absent from the map.
                        _tmpCropsCollection = _collectionCropEntities.get(_cursor.getString(_cursorIndexOfId));
                        if (_tmpCropsCollection == null) {
                            _tmpCropsCollection = new ArrayList<com.evtetec.model.issue.persistence.IssueCrop>();
                        }
                        _tmpIssueWithRelations = new IssueWithCrops(_tmpIssue,_tmpCropsCollection);
                        _result = _tmpIssueWithRelations;
                    } else {
                        _result = null;
                    }
                    // The result is null when the cursor had no row. That makes the Maybe complete
                    // empty instead of emitting.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // As in the other finders, the pooled statement is released only when the callable is
            // garbage collected. Every subscription reuses the same bound id.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns a Completable that deletes the issue row with the given id each time it is
     * subscribed. The statement names only the issue table.
     */
    @Override
    public io.reactivex.Completable deleteIssue(final String issueId) {
        return io.reactivex.Completable.fromCallable(
                new java.util.concurrent.Callable<Void>() {
                    @Override
                    public Void call() {
                        // The statement is acquired inside call, so each subscription binds its
                        // own copy of issueId and hands the statement back when it is done.
                        final SupportSQLiteStatement _stmt = issueDeleteQuery.acquire();
                        // A null issueId binds NULL. That matches no row, so the Completable
                        // completes without deleting anything.
                        if (issueId == null) {
                            _stmt.bindNull(1);
                        } else {
                            _stmt.bindString(1, issueId);
                        }
                        // The delete runs between database.beginTransaction() and database.endTransaction(). database.setTransactionSuccessful() is
                        // skipped if executeUpdateDelete throws.
                        database.beginTransaction();
                        try {
                            // executeUpdateDelete returns the number of rows removed. The count is
                            // not used, so an unknown id still completes normally.
                            _stmt.executeUpdateDelete();
                            database.setTransactionSuccessful();
                            // Completable.fromCallable ignores the returned value. Void has null
                            // as its only value.
                            return null;
                        } finally {
                            database.endTransaction();
                            // The statement obtained from issueDeleteQuery is handed back to it
                            // whether the delete succeeds or throws. It is handed back after
                            // database.endTransaction() has run.
                            issueDeleteQuery.release(_stmt);
                        }
                    }
                });
    }


    /**
     * Returns a Single with the number of issue rows whose id equals the given id. The count is
     * queried again on each subscription.
     */
    @Override
    public Single<Long> countIssue(final String id) {
        final String _sql = "SELECT COUNT(1) FROM issue WHERE id = ?";
        final int _argCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount+0);
        int _argIndex = 1;
        // A null id binds NULL, and since id = NULL matches nothing, the count is 0.
        if (id == null) {_statement.bindNull(_argIndex);}
        else {_statement.bindString(_argIndex, id);}
        // RxRoom.createSingle runs call when the Single is subscribed and emits what call returns.
        return RxRoom.createSingle(new java.util.concurrent.Callable<Long>() {
            @Override
            public Long call() {
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
                try {
                    final java.lang.Long _result;
                    // A COUNT query returns one row, so moveToFirst succeeds and getLong(0) is the
                    // count. The 0L fallback only applies if no row comes back.
                    if (_cursor.moveToFirst()) {
                        _result = _cursor.getLong(0);
                    } else {
                        _result = 0L;
                    }
                    if(_result == null) {
                        throw new androidx.room.EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement stays bound to id until this callable is garbage collected, and only
            // then is it released.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Builds a Maybe for one issue with its articles, taxonomies, issue crops and content
     * packages, each loaded by the issue id. It completes empty when no issue row matches.
     */
    @Override
    public Maybe<IssueWithRelationData> findIssueWithRelations(final String id) {
        final String _sql = "SELECT * FROM issue WHERE id = ?";
        final int _argCount = 1;
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount+0);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }

        // Each subscription runs call again, so a second subscriber sees the database as it is at
        // that moment.
        return Maybe.fromCallable(new java.util.concurrent.Callable<IssueWithRelationData>() {
            @androidx.annotation.Nullable
            @Override
            public IssueWithRelationData call() {
                // The issue query and all four relation queries run between database.beginTransaction() and
                // database.endTransaction(). database.setTransactionSuccessful() is reached only after the result has been built
                // without an exception.
                database.beginTransaction();
                try {
                    // The cursor is opened after beginTransaction, so the issue row and all four
                    // relation loads are read within one transaction.
                    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfPublicationNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "publicationNumber");
                        final int _cursorIndexOfSeriesId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
                        final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfPageCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
                        final int _cursorIndexOfCoverDateMonth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cover_date_month");
                        final int _cursorIndexOfCoverDateYear = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cover_date_year");
                        final int _cursorIndexOfCoverId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cover_id");
                        final int _cursorIndexOfCoverType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cover_type");
                        final int _cursorIndexOfCoverThumbnailUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cover_thumbnail_url");
                        final int _cursorIndexOfCoverThumbnailPlaceholder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cover_thumbnail_placeholder");
                        final int _cursorIndexOfCoverThumbnailImageTokenRequired = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cover_thumbnail_imageTokenRequired");
                        final int _cursorIndexOfCoverThumbnailCredit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cover_thumbnail_credit");
                        final int _cursorIndexOfCoverThumbnailRatio = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cover_thumbnail_ratio");
                        final int _cursorIndexOfThumbnailUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
                        final int _cursorIndexOfThumbnailPlaceholder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_placeholder");
                        final int _cursorIndexOfThumbnailImageTokenRequired = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_imageTokenRequired");
                        final int _cursorIndexOfThumbnailCredit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_credit");
                        final int _cursorIndexOfThumbnailRatio = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_ratio");
                        final int _cursorIndexOfCanonicalUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "canonicalUrl");
                        final int _cursorIndexOfExcerpt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "excerpt");
                        final int _cursorIndexOfAccessibilityCaption = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilityCaption");
                        final int _cursorIndexOfFlags = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
                        final int _cursorIndexOfCreated = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                        final int _cursorIndexOfPublished = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "published");
                        final int _cursorIndexOfModified = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
                        final int _cursorIndexOfAccess = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "access");
                        final int _cursorIndexOfShareTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shareTitle");

                        // There are four maps, one per child table, all keyed by the issue id
                        // string. Every returned row gets an empty list in each map before any
                        // loader runs.
                        final androidx.collection.ArrayMap<String, ArrayList<IssueArticleDigestDatabaseEntity>> _collectionArticleEntities = new androidx.collection.ArrayMap<>();
                        final androidx.collection.ArrayMap<String, ArrayList<IssueTaxonomy>> _collectionTaxonomyEntities = new androidx.collection.ArrayMap<>();
                        final androidx.collection.ArrayMap<String, ArrayList<IssueCrop>> _collectionCropEntities = new androidx.collection.ArrayMap<>();
                        final androidx.collection.ArrayMap<String, ArrayList<IssueContentPackage>> _collectionContentPackageEntities = new androidx.collection.ArrayMap<>();
                        // The first pass reads only the id column, four times, once per map.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey;
                            _tmpKey = _cursor.getString(_cursorIndexOfId);
                            if (_collectionArticleEntities.get(_tmpKey) == null) {
                                _collectionArticleEntities.put(_tmpKey, new ArrayList<IssueArticleDigestDatabaseEntity>());
                            }
                            final String _tmpKey_1;
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                            if (_collectionTaxonomyEntities.get(_tmpKey_1) == null) {
                                _collectionTaxonomyEntities.put(_tmpKey_1, new ArrayList<IssueTaxonomy>());
                            }
                            final String _tmpKey_2;
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                            if (_collectionCropEntities.get(_tmpKey_2) == null) {
                                _collectionCropEntities.put(_tmpKey_2, new ArrayList<IssueCrop>());
                            }
                            final String _tmpKey_3;
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                            if (_collectionContentPackageEntities.get(_tmpKey_3) == null) {
                                _collectionContentPackageEntities.put(_tmpKey_3, new ArrayList<IssueContentPackage>());
                            }
                        }
                        // Rewinds the cursor so that the row can be decoded after the loaders have
                        // used their own cursors.
                        _cursor.moveToPosition(-1);
                        // Each loader writes only into its own map, so their order does not change
                        // the result. An exception from any of them skips setTransactionSuccessful
                        // and ends the Maybe with that error.
                        loadArticles(_collectionArticleEntities);
                        loadTaxonomies(_collectionTaxonomyEntities);
                        loadCrops(_collectionCropEntities);
                        loadContentPackages(_collectionContentPackageEntities);

                        final IssueWithRelationData _result;
                        // Only the first row becomes the result. Its id picks the four relation
                        // lists out of the maps.
                        if (_cursor.moveToFirst()) {
                            final Issue2 _tmpIssue;
                            // Issue2 is null only when all 29 columns are NULL. A row with just an
                            // id still gives an Issue2 whose nested objects are all null.
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPublicationNumber) && _cursor.isNull(_cursorIndexOfSeriesId) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPageCount) && _cursor.isNull(_cursorIndexOfCoverDateMonth) && _cursor.isNull(_cursorIndexOfCoverDateYear) && _cursor.isNull(_cursorIndexOfCoverId) && _cursor.isNull(_cursorIndexOfCoverType) && _cursor.isNull(_cursorIndexOfCoverThumbnailUrl) && _cursor.isNull(_cursorIndexOfCoverThumbnailPlaceholder) && _cursor.isNull(_cursorIndexOfCoverThumbnailImageTokenRequired) && _cursor.isNull(_cursorIndexOfCoverThumbnailCredit) && _cursor.isNull(_cursorIndexOfCoverThumbnailRatio) && _cursor.isNull(_cursorIndexOfThumbnailUrl) && _cursor.isNull(_cursorIndexOfThumbnailPlaceholder) && _cursor.isNull(_cursorIndexOfThumbnailImageTokenRequired) && _cursor.isNull(_cursorIndexOfThumbnailCredit) && _cursor.isNull(_cursorIndexOfThumbnailRatio) && _cursor.isNull(_cursorIndexOfCanonicalUrl) && _cursor.isNull(_cursorIndexOfExcerpt) && _cursor.isNull(_cursorIndexOfAccessibilityCaption) && _cursor.isNull(_cursorIndexOfFlags) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfPublished) && _cursor.isNull(_cursorIndexOfModified) && _cursor.isNull(_cursorIndexOfAccess) && _cursor.isNull(_cursorIndexOfShareTitle)) {
                                _tmpIssue = null;
                            } else {
                                final java.lang.String _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getString(_cursorIndexOfId);
                                }
                                final java.lang.String _tmpTitle;
                                if (_cursor.isNull(_cursorIndexOfTitle)) {
                                    _tmpTitle = null;
                                } else {
                                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                                }
                                final java.lang.String _tmpPublicationNumber;
                                if (_cursor.isNull(_cursorIndexOfPublicationNumber)) {
                                    _tmpPublicationNumber = null;
                                } else {
                                    _tmpPublicationNumber = _cursor.getString(_cursorIndexOfPublicationNumber);
                                }
                                final java.lang.String _tmpSeriesId;
                                if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                                    _tmpSeriesId = null;
                                } else {
                                    _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
                                }
                                final java.lang.String _tmpDescription;
                                if (_cursor.isNull(_cursorIndexOfDescription)) {
                                    _tmpDescription = null;
                                } else {
                                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                }
                                final int _tmpPageCount;
                                // pageCount is always read as an int, since the insert never
                                // leaves it NULL.
                                _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
                                final CoverDate2 _tmpCoverDate;
                                if (!(_cursor.isNull(_cursorIndexOfCoverDateMonth) && _cursor.isNull(_cursorIndexOfCoverDateYear))) {
                                    final java.lang.Integer _tmpMonth;
                                    if (_cursor.isNull(_cursorIndexOfCoverDateMonth)) {
                                        _tmpMonth = null;
                                    } else {
                                        _tmpMonth = _cursor.getInt(_cursorIndexOfCoverDateMonth);
                                    }
                                    final java.lang.Integer _tmpYear;
                                    if (_cursor.isNull(_cursorIndexOfCoverDateYear)) {
                                        _tmpYear = null;
                                    } else {
                                        _tmpYear = _cursor.getInt(_cursorIndexOfCoverDateYear);
                                    }
                                    _tmpCoverDate = new CoverDate2(_tmpMonth, _tmpYear);
                                } else {
                                    _tmpCoverDate = null;
                                }
                                final ContentReference _tmpCover;
                                if (!(_cursor.isNull(_cursorIndexOfCoverId) && _cursor.isNull(_cursorIndexOfCoverType))) {
                                    final java.lang.String _tmpId_1;
                                    if (_cursor.isNull(_cursorIndexOfCoverId)) {
                                        _tmpId_1 = null;
                                    } else {
                                        _tmpId_1 = _cursor.getString(_cursorIndexOfCoverId);
                                    }
                                    final java.lang.String _tmpType;
                                    if (_cursor.isNull(_cursorIndexOfCoverType)) {
                                        _tmpType = null;
                                    } else {
                                        _tmpType = _cursor.getString(_cursorIndexOfCoverType);
                                    }
                                    _tmpCover = new ContentReference(_tmpId_1, _tmpType);
                                } else {
                                    _tmpCover = null;
                                }
                                final Image _tmpCoverThumbnail;
                                if (!(_cursor.isNull(_cursorIndexOfCoverThumbnailUrl) && _cursor.isNull(_cursorIndexOfCoverThumbnailPlaceholder) && _cursor.isNull(_cursorIndexOfCoverThumbnailImageTokenRequired) && _cursor.isNull(_cursorIndexOfCoverThumbnailCredit) && _cursor.isNull(_cursorIndexOfCoverThumbnailRatio))) {
                                    final java.lang.String _tmpUrl;
                                    if (_cursor.isNull(_cursorIndexOfCoverThumbnailUrl)) {
                                        _tmpUrl = null;
                                    } else {
                                        _tmpUrl = _cursor.getString(_cursorIndexOfCoverThumbnailUrl);
                                    }
                                    final java.lang.String _tmpPlaceholder;
                                    if (_cursor.isNull(_cursorIndexOfCoverThumbnailPlaceholder)) {
                                        _tmpPlaceholder = null;
                                    } else {
                                        _tmpPlaceholder = _cursor.getString(_cursorIndexOfCoverThumbnailPlaceholder);
                                    }
                                    final boolean _tmpImageTokenRequired;
                                    final int _tmp;
                                    _tmp = _cursor.getInt(_cursorIndexOfCoverThumbnailImageTokenRequired);
                                    _tmpImageTokenRequired = _tmp != 0;
                                    final java.lang.String _tmpCredit;
                                    if (_cursor.isNull(_cursorIndexOfCoverThumbnailCredit)) {
                                        _tmpCredit = null;
                                    } else {
                                        _tmpCredit = _cursor.getString(_cursorIndexOfCoverThumbnailCredit);
                                    }
                                    final com.evtetec.model.core.AspectRatio2 _tmpRatio;
                                    final java.lang.String _tmp_1;
                                    if (_cursor.isNull(_cursorIndexOfCoverThumbnailRatio)) {
                                        _tmp_1 = null;
                                    } else {
                                        _tmp_1 = _cursor.getString(_cursorIndexOfCoverThumbnailRatio);
                                    }
                                    _tmpRatio = coreConverters.ratioFromValue(_tmp_1);
                                    _tmpCoverThumbnail = new Image(_tmpUrl, _tmpPlaceholder, _tmpImageTokenRequired, _tmpCredit, _tmpRatio);
                                } else {
                                    _tmpCoverThumbnail = null;
                                }
                                final Image _tmpThumbnail;
                                if (!(_cursor.isNull(_cursorIndexOfThumbnailUrl) && _cursor.isNull(_cursorIndexOfThumbnailPlaceholder) && _cursor.isNull(_cursorIndexOfThumbnailImageTokenRequired) && _cursor.isNull(_cursorIndexOfThumbnailCredit) && _cursor.isNull(_cursorIndexOfThumbnailRatio))) {
                                    final java.lang.String _tmpUrl_1;
                                    if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                                        _tmpUrl_1 = null;
                                    } else {
                                        _tmpUrl_1 = _cursor.getString(_cursorIndexOfThumbnailUrl);
                                    }
                                    final java.lang.String _tmpPlaceholder_1;
                                    if (_cursor.isNull(_cursorIndexOfThumbnailPlaceholder)) {
                                        _tmpPlaceholder_1 = null;
                                    } else {
                                        _tmpPlaceholder_1 = _cursor.getString(_cursorIndexOfThumbnailPlaceholder);
                                    }
                                    final boolean _tmpImageTokenRequired_1;
                                    final int _tmp_2;
                                    _tmp_2 = _cursor.getInt(_cursorIndexOfThumbnailImageTokenRequired);
                                    _tmpImageTokenRequired_1 = _tmp_2 != 0;
                                    final java.lang.String _tmpCredit_1;
                                    if (_cursor.isNull(_cursorIndexOfThumbnailCredit)) {
                                        _tmpCredit_1 = null;
                                    } else {
                                        _tmpCredit_1 = _cursor.getString(_cursorIndexOfThumbnailCredit);
                                    }
                                    final com.evtetec.model.core.AspectRatio2 _tmpRatio_1;
                                    final java.lang.String _tmp_3;
                                    if (_cursor.isNull(_cursorIndexOfThumbnailRatio)) {
                                        _tmp_3 = null;
                                    } else {
                                        _tmp_3 = _cursor.getString(_cursorIndexOfThumbnailRatio);
                                    }
                                    _tmpRatio_1 = coreConverters.ratioFromValue(_tmp_3);
                                    _tmpThumbnail = new Image(_tmpUrl_1, _tmpPlaceholder_1, _tmpImageTokenRequired_1, _tmpCredit_1, _tmpRatio_1);
                                } else {
                                    _tmpThumbnail = null;
                                }
                                final com.evtetec.model.core.Metadata _tmpMetadata;
                                if (!(_cursor.isNull(_cursorIndexOfCanonicalUrl) && _cursor.isNull(_cursorIndexOfExcerpt) && _cursor.isNull(_cursorIndexOfAccessibilityCaption) && _cursor.isNull(_cursorIndexOfFlags) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfPublished) && _cursor.isNull(_cursorIndexOfModified) && _cursor.isNull(_cursorIndexOfAccess) && _cursor.isNull(_cursorIndexOfShareTitle))) {
                                    final java.lang.String _tmpCanonicalUrl;
                                    if (_cursor.isNull(_cursorIndexOfCanonicalUrl)) {
                                        _tmpCanonicalUrl = null;
                                    } else {
                                        _tmpCanonicalUrl = _cursor.getString(_cursorIndexOfCanonicalUrl);
                                    }
                                    final java.lang.String _tmpExcerpt;
                                    if (_cursor.isNull(_cursorIndexOfExcerpt)) {
                                        _tmpExcerpt = null;
                                    } else {
                                        _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt);
                                    }
                                    final java.lang.String _tmpAccessibilityCaption;
                                    if (_cursor.isNull(_cursorIndexOfAccessibilityCaption)) {
                                        _tmpAccessibilityCaption = null;
                                    } else {
                                        _tmpAccessibilityCaption = _cursor.getString(_cursorIndexOfAccessibilityCaption);
                                    }
                                    final java.util.List<java.lang.String> _tmpFlags;
                                    final java.lang.String _tmp_4;
                                    if (_cursor.isNull(_cursorIndexOfFlags)) {
                                        _tmp_4 = null;
                                    } else {
                                        _tmp_4 = _cursor.getString(_cursorIndexOfFlags);
                                    }
                                    // The flags text goes back through stringListFromValue, the
                                    // counterpart of the stringListToValue call in the insert
                                    // adapter.
                                    _tmpFlags = coreConverters.stringListFromValue(_tmp_4);
                                    final java.lang.String _tmpCreated;
                                    if (_cursor.isNull(_cursorIndexOfCreated)) {
                                        _tmpCreated = null;
                                    } else {
                                        _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
                                    }
                                    final java.lang.String _tmpPublished;
                                    if (_cursor.isNull(_cursorIndexOfPublished)) {
                                        _tmpPublished = null;
                                    } else {
                                        _tmpPublished = _cursor.getString(_cursorIndexOfPublished);
                                    }
                                    final java.lang.String _tmpModified;
                                    if (_cursor.isNull(_cursorIndexOfModified)) {
                                        _tmpModified = null;
                                    } else {
                                        _tmpModified = _cursor.getString(_cursorIndexOfModified);
                                    }
                                    final com.evtetec.model.core.Access _tmpAccess;
                                    final java.lang.String _tmp_5;
                                    if (_cursor.isNull(_cursorIndexOfAccess)) {
                                        _tmp_5 = null;
                                    } else {
                                        _tmp_5 = _cursor.getString(_cursorIndexOfAccess);
                                    }
                                    _tmpAccess = coreConverters.accessFromValue(_tmp_5);
                                    final java.lang.String _tmpShareTitle;
                                    if (_cursor.isNull(_cursorIndexOfShareTitle)) {
                                        _tmpShareTitle = null;
                                    } else {
                                        _tmpShareTitle = _cursor.getString(_cursorIndexOfShareTitle);
                                    }
                                    _tmpMetadata = new com.evtetec.model.core.Metadata(_tmpCanonicalUrl, _tmpExcerpt, _tmpAccessibilityCaption, _tmpFlags, _tmpCreated, _tmpPublished, _tmpModified, _tmpAccess, _tmpShareTitle);
                                } else {
                                    _tmpMetadata = null;
                                }
                                // The Issue2 constructor order places pageCount between the cover
                                // thumbnail and the thumbnail.
                                _tmpIssue = new Issue2(_tmpId, _tmpTitle, _tmpPublicationNumber, _tmpSeriesId, _tmpDescription, _tmpCoverDate, _tmpCover, _tmpCoverThumbnail, _tmpPageCount, _tmpThumbnail, _tmpMetadata);
                            }
                            final IssueWithRelationData _tmpIssueWithRelationData;
                            java.util.List<com.evtetec.model.issue.persistence.IssueArticleDigestDatabaseEntity> _tmpArticleEntitiesCollection;
                            // Each of the four lists is taken by the same row id. The empty-list
                            // fallbacks cover a key that is not in a map.
                            _tmpArticleEntitiesCollection = _collectionArticleEntities.get(_cursor.getString(_cursorIndexOfId));
                            if (_tmpArticleEntitiesCollection == null) {
                                _tmpArticleEntitiesCollection = new ArrayList<com.evtetec.model.issue.persistence.IssueArticleDigestDatabaseEntity>();
                            }
                            java.util.List<com.evtetec.model.issue.persistence.IssueTaxonomy> _tmpTaxonomyEntitiesCollection;
                            _tmpTaxonomyEntitiesCollection = _collectionTaxonomyEntities.get(_cursor.getString(_cursorIndexOfId));
                            if (_tmpTaxonomyEntitiesCollection == null) {
                                _tmpTaxonomyEntitiesCollection = new ArrayList<com.evtetec.model.issue.persistence.IssueTaxonomy>();
                            }
                            java.util.List<com.evtetec.model.issue.persistence.IssueCrop> _tmpCropEntitiesCollection;
                            _tmpCropEntitiesCollection = _collectionCropEntities.get(_cursor.getString(_cursorIndexOfId));
                            if (_tmpCropEntitiesCollection == null) {
                                _tmpCropEntitiesCollection = new ArrayList<com.evtetec.model.issue.persistence.IssueCrop>();
                            }
                            java.util.List<com.evtetec.model.issue.persistence.IssueContentPackage> _tmpContentPackageEntitiesCollection;
                            _tmpContentPackageEntitiesCollection = _collectionContentPackageEntities.get(_cursor.getString(_cursorIndexOfId));
                            if (_tmpContentPackageEntitiesCollection == null) {
                                _tmpContentPackageEntitiesCollection = new ArrayList<com.evtetec.model.issue.persistence.IssueContentPackage>();
                            }
                            // The constructor takes the issue first, then the article, taxonomy,
                            // crop and content-package lists.
                            _tmpIssueWithRelationData = new IssueWithRelationData(_tmpIssue,_tmpArticleEntitiesCollection,_tmpTaxonomyEntitiesCollection,_tmpCropEntitiesCollection,_tmpContentPackageEntitiesCollection);
                            _result = _tmpIssueWithRelationData;
                        } else {
                            _result = null;
                        }
                        // The transaction is marked successful only after every load and decode
                        // step has finished without throwing.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            // The pooled statement remains bound to id for every subscription until this callable
            // is garbage collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Fills lists keyed by issue id with issue_article rows. It uses the same empty-map return,
     * batching and key routing as loadCrops.
     */
    private void loadArticles(@androidx.annotation.NonNull final androidx.collection.ArrayMap<String, ArrayList<IssueArticleDigestDatabaseEntity>> targetArrayMap) {
        java.util.Set<String> keySet = targetArrayMap.keySet();
        if (keySet.isEmpty()) {
            return;
        }

        // Large key sets are loaded in batches that fit the bind parameter limit.
        if (targetArrayMap.size() > androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            androidx.collection.ArrayMap<String, ArrayList<IssueArticleDigestDatabaseEntity>> tmpMap = new androidx.collection.ArrayMap<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int fragmentIndex = 0;

            for (int i = 0, mapSize = targetArrayMap.size(); i < mapSize; i++) {
                tmpMap.put(targetArrayMap.keyAt(i), targetArrayMap.valueAt(i));
                fragmentIndex++;
                if (fragmentIndex == androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadArticles(tmpMap);
                    tmpMap = new androidx.collection.ArrayMap<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    fragmentIndex = 0;
                }
            }

            if (fragmentIndex > 0) {
                loadArticles(tmpMap);
            }
            return;
        }

        final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `issueId`,`position`,`type`,`id`,`title`,`subtitle`,`content_id`,`content_type`,`thumbnail_url`,`thumbnail_placeholder`,`thumbnail_imageTokenRequired`,`thumbnail_credit`,`thumbnail_ratio`,`actions_tap_action` FROM `issue_article` WHERE `issueId` IN (");
        final int _inputSize = keySet.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;

        for (String _item : keySet) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }

        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            // If issueId is missing from the result, the method returns with no articles added to
            // any list.
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "issueId");
            if (_itemKeyIndex == -1) {
                return;
            }

            while (_cursor.moveToNext()) {
                // Rows are routed by their issueId string. Articles of issues that are not in the
                // map are skipped.
                final ArrayList<IssueArticleDigestDatabaseEntity> _tmpRelation = targetArrayMap.get(_cursor.getString(_itemKeyIndex));
                if (_tmpRelation != null) {
                    final IssueArticleDigestDatabaseEntity _item_1;
                    final java.lang.String _tmpIssueId;
                    if (_cursor.isNull(0)) {
                        _tmpIssueId = null;
                    } else {
                        _tmpIssueId = _cursor.getString(0);
                    }

                    final int _tmpPosition;
                    // position is read with getInt and has no null branch.
                    _tmpPosition = _cursor.getInt(1);
                    final IssueArticleType _tmpType;
                    final java.lang.String _tmp;
                    if (_cursor.isNull(2)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(2);
                    }

                    _tmpType = articleTypeConverter.deserialize(_tmp);
                    final long _tmpId;
                    // The article id is column 3 in this SELECT list and is read as a long.
                    _tmpId = _cursor.getLong(3);
                    final IssueArticleDigest _tmpDigest;
                    // A digest is built when any of columns 4 to 13 is non-null, the same rule
                    // that findIssueArticleDigestWithContributors applies by column name.
                    if (!(_cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13))) {
                        final java.lang.String _tmpTitle;
                        if (_cursor.isNull(4)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(4);
                        }

                        final java.lang.String _tmpSubtitle;
                        if (_cursor.isNull(5)) {
                            _tmpSubtitle = null;
                        } else {
                            _tmpSubtitle = _cursor.getString(5);
                        }

                        final ContentReference _tmpContent;
                        if (!(_cursor.isNull(6) && _cursor.isNull(7))) {
                            final java.lang.String _tmpContentId;
                            if (_cursor.isNull(6)) {
                                _tmpContentId = null;
                            } else {
                                _tmpContentId = _cursor.getString(6);
                            }

                            final java.lang.String _tmpContentType;
                            if (_cursor.isNull(7)) {
                                _tmpContentType = null;
                            } else {
                                _tmpContentType = _cursor.getString(7);
                            }

                            _tmpContent = new ContentReference(_tmpContentId, _tmpContentType);
                        } else {
                            _tmpContent = null;
                        }

                        final Image _tmpThumbnail;
                        if (!(_cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12))) {
                            final java.lang.String _tmpUrl;
                            if (_cursor.isNull(8)) {
                                _tmpUrl = null;
                            } else {
                                _tmpUrl = _cursor.getString(8);
                            }

                            final java.lang.String _tmpPlaceholder;
                            if (_cursor.isNull(9)) {
                                _tmpPlaceholder = null;
                            } else {
                                _tmpPlaceholder = _cursor.getString(9);
                            }

                            final boolean _tmpImageTokenRequired;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(10);
                            _tmpImageTokenRequired = _tmp_1 != 0;
                            final java.lang.String _tmpCredit;
                            if (_cursor.isNull(11)) {
                                _tmpCredit = null;
                            } else {
                                _tmpCredit = _cursor.getString(11);
                            }

                            final com.evtetec.model.core.AspectRatio2 _tmpRatio;
                            final java.lang.String _tmp_2;
                            if (_cursor.isNull(12)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(12);
                            }

                            _tmpRatio = coreConverters.ratioFromValue(_tmp_2);
                            _tmpThumbnail = new Image(_tmpUrl, _tmpPlaceholder, _tmpImageTokenRequired, _tmpCredit, _tmpRatio);
                        } else {
                            _tmpThumbnail = null;
                        }

                        final Actions2 _tmpActions;
                        // A non-NULL tap action gives Actions2 wrapping a Tap2 with that action. A
                        // NULL gives a null Actions2.
                        if (!_cursor.isNull(13)) {
                            final Tap2 _tmpTap;
                            if (!_cursor.isNull(13)) {
                                final java.lang.String _tmpAction;
                                if (_cursor.isNull(13)) {
                                    _tmpAction = null;
                                } else {
                                    _tmpAction = _cursor.getString(13);
                                }
                                _tmpTap = new Tap2(_tmpAction);
                            } else {
                                _tmpTap = null;
                            }
                            _tmpActions = new Actions2(_tmpTap);
                        } else {
                            _tmpActions = null;
                        }
                        _tmpDigest = new IssueArticleDigest(_tmpTitle, _tmpSubtitle, _tmpContent, _tmpThumbnail, _tmpActions);
                    } else {
                        _tmpDigest = null;
                    }
                    // The constructor order is issueId, position, type, digest and id. The id
                    // comes last even though the SELECT list reads it fourth.
                    _item_1 = new IssueArticleDigestDatabaseEntity(_tmpIssueId, _tmpPosition, _tmpType, _tmpDigest, _tmpId);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Returns a Single that inserts or replaces the issue row each time it is subscribed and emits
     * the row id. Nothing is written until subscription.
     */
    @Override
    public Single<Long> insertSingle(final Issue2 entity) {
        return Single.fromCallable(new java.util.concurrent.Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    // If the insert throws, setTransactionSuccessful is skipped and the Single
                    // signals the error instead of emitting an id.
                    final Long _result = issueInsertAdapter.insertAndReturnId(entity);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    /**
     * Returns a Single that emits the number of issue rows whose id matched the entity's id, 0
     * when none did. The update runs on each subscription.
     */
    @Override
    public Single<Integer> updateSingle(final Issue2 entity) {
        return Single.fromCallable(new java.util.concurrent.Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                database.beginTransaction();
                try {
                    // handle returns the affected-row count for this one entity. The total starts
                    // at 0 so that the result is exactly that count.
                    int _total = 0;
                    _total += issueUpdateAdapter.handle(entity);
                    database.setTransactionSuccessful();
                    return _total;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    /**
     * Deletes the issue row with the entity's id and blocks the calling thread until the
     * transaction ends.
     */
    @Override
    public void delete(final Issue2 entity) {
        // This check runs before the transaction opens, as in the other blocking write methods.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The count returned by handle is not used, so deleting an id that has no row returns
            // normally.
            issueDeletionAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
