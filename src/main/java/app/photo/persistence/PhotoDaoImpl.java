/*
 * Stores and loads photos in a Room-backed SQLite database. The photo table holds a photo's own
 * fields plus its flattened image and metadata. Five child tables, each keyed by photoId, hold
 * contributors, crops, taxonomies, content packages and formatted caption spans. Writes go through
 * adapters built once in the constructor; each adapter binds an entity's fields to numbered SQL
 * parameters, and each write method wraps its adapter call in a transaction. findRecordById reads
 * the photo row, runs one IN query per child table to fill per-id lists, and bundles the results
 * into a PhotoWithRelationData. Ratios, flags, access levels and contributions pass through
 * CoreConverters, caption styles through a private enum mapping, and contributor reference classes
 * through a ContentClassConverter that is fetched on first use.
 */
package app.photo.persistence;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import com.evtetec.model.core.CaptionSpan;
import com.evtetec.model.core.ContentPackage;
import com.evtetec.model.core.Contributor;
import com.evtetec.model.core.Crop;
import com.evtetec.model.core.Dimensions;
import com.evtetec.model.core.Image;
import com.evtetec.model.core.Metadata;
import com.evtetec.model.core.Photo;
import com.evtetec.model.core.PhotoFormattedTextSpan;
import com.evtetec.model.core.TextFormat;
import com.evtetec.model.core.Taxonomy2;
import com.evtetec.persistence.CoreConverters;
import com.evtetec.persistence.PhotoDao;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import androidx.room.util.StringUtil;

import androidx.collection.ArrayMap;

/**
 * Concrete PhotoDao in which every member works against the single RoomDatabase given to the
 * constructor. The statement adapters are created eagerly and reused for every call, while the
 * class-name converter is looked up only when a contributor is first bound or read.
 */
public final class PhotoDaoImpl extends PhotoDao {
    /**
     * Converts model values that have no direct SQLite type to and from the strings stored in
     * their columns: aspect ratios, flag lists, access values and contributions. One instance
     * serves both binding and reading, so a string written by a ...ToValue method is read back by
     * the matching ...FromValue method.
     */
    private final CoreConverters converters = new CoreConverters();

    /**
     * Source of every transaction, query and type-converter lookup in this class. All adapters and
     * shared statements are bound to this same instance.
     */
    private final RoomDatabase database;

    /**
     * Writes a whole Photo as one photo row of 17 columns. Its child lists are not written here;
     * they go through the five child adapters below, each reached through its own insert method.
     */
    private final EntityInsertionAdapter<Photo> photoInsertionAdapter;

    /**
     * Writes one photo_contributor row per PhotoContributor. The contributor's reference class is
     * stored by name.
     */
    private final EntityInsertionAdapter<PhotoContributor> contributorInsertionAdapter;

    /**
     * Writes one photo_crop row per PhotoCrop. The crop's nested Dimensions are flattened into
     * width and height columns.
     */
    private final EntityInsertionAdapter<PhotoCrop> cropInsertionAdapter;

    /**
     * Writes one photo_taxonomy row per PhotoTaxonomy.
     */
    private final EntityInsertionAdapter<PhotoTaxonomy> taxonomyInsertionAdapter;

    /**
     * Writes one photo_content_package row per PhotoContentPackage.
     */
    private final EntityInsertionAdapter<PhotoContentPackage> packageInsertionAdapter;

    /**
     * Writes one photo_formatted_text_span row per PhotoFormattedTextSpan. Its style enum is
     * stored as text through textFormatToString.
     */
    private final EntityInsertionAdapter<PhotoFormattedTextSpan> spanInsertionAdapter;

    /**
     * Deletes a photo row by matching only the id of the Photo it is given.
     */
    private final EntityDeletionOrUpdateAdapter<Photo> photoDeleteAdapter;

    /**
     * Rewrites every column of an existing photo row, matched by the Photo's id.
     */
    private final EntityDeletionOrUpdateAdapter<Photo> photoUpdateAdapter;

    /**
     * Delete-by-id statement for deleteById. It takes a bare id string rather than a Photo, unlike
     * photoDeleteAdapter, which runs the same DELETE.
     */
    private final SharedSQLiteStatement deletePhotoStatement;

    /**
     * Cached result of getClassNameDao. It stays null until the first contributor is bound or
     * read, and is only accessed through that synchronized getter.
     */
    private ContentClassConverter classNameDao;

    /**
     * Builds every adapter and statement up front, so each public method only binds and executes.
     * In each adapter, the column list in createQuery and the parameter numbers in bind must stay
     * in step: parameter n fills the n-th named column. Adding a column means changing both
     * places.
     */
    public PhotoDaoImpl(final RoomDatabase database) {
        this.database = database;
        // Uses INSERT OR REPLACE, which makes SQLite delete any existing row that clashes on a
        // primary or unique key and insert the new one in its place instead of failing.
        // Re-inserting a photo with a known id therefore overwrites it.
        this.photoInsertionAdapter = new EntityInsertionAdapter<Photo>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `photo` (`id`,`title`,`caption`,`image_url`,`image_placeholder`,`image_imageTokenRequired`,`image_credit`,`image_ratio`,`canonicalUrl`,`excerpt`,`accessibilityCaption`,`flags`,`created`,`published`,`modified`,`access`,`shareTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Photo value) {
                // Parameters 1 to 3 are the photo's own text fields. A null field is bound
                // explicitly as SQL NULL, so the column is written as NULL for that row.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTitle());
                }
                if (value.getCaption() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getCaption());
                }
                // The Image is flattened into columns 4 to 8, whose names carry an image_ prefix.
                // When the photo has no Image, all five are bound NULL. findRecordById takes that
                // all-NULL pattern as the sign to rebuild the Image as null.
                final Image imageAsset = value.getImage();
                if (imageAsset != null) {
                    if (imageAsset.getUrl() == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, imageAsset.getUrl());
                    }
                    if (imageAsset.getPlaceholder() == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, imageAsset.getPlaceholder());
                    }
                    // The flag is stored as 1 or 0. This column is never NULL when an Image
                    // exists, so an Image whose other fields are all null still leaves one
                    // non-NULL column and is read back as an Image rather than null.
                    statement.bindLong(6, imageAsset.getImageTokenRequired() ? 1L : 0L);
                    if (imageAsset.getCredit() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, imageAsset.getCredit());
                    }
                    // The ratio goes through the shared converter. If the converter returns null
                    // the column is written as NULL, and on read ratioFromValue receives that
                    // null.
                    final String _tmp = converters.ratioToValue(imageAsset.getRatio());
                    if (_tmp == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, _tmp);
                    }
                } else {
                    statement.bindNull(4);
                    statement.bindNull(5);
                    statement.bindNull(6);
                    statement.bindNull(7);
                    statement.bindNull(8);
                }
                // Metadata fills columns 9 to 17. If the photo has no Metadata, or every Metadata
                // field is null or converts to null, all nine columns are NULL and findRecordById
                // rebuilds the Metadata as null rather than as an empty object.
                final Metadata metadata = value.getMetadata();
                if (metadata != null) {
                    if (metadata.getCanonicalUrl() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, metadata.getCanonicalUrl());
                    }
                    if (metadata.getExcerpt() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, metadata.getExcerpt());
                    }
                    if (metadata.getAccessibilityCaption() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, metadata.getAccessibilityCaption());
                    }
                    // The flag list is stored as a single string produced by stringListToValue.
                    // findRecordById turns it back into a list with stringListFromValue.
                    final String _tmp_3 = converters.stringListToValue(metadata.getFlags());
                    if (_tmp_3 == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, _tmp_3);
                    }
                    if (metadata.getCreated() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, metadata.getCreated());
                    }
                    if (metadata.getPublished() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, metadata.getPublished());
                    }
                    if (metadata.getModified() == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, metadata.getModified());
                    }
                    // The access value is stored as the converter's string form; a null conversion
                    // result is stored as NULL.
                    final String _tmp_4 = converters.accessToValue(metadata.getAccess());
                    if (_tmp_4 == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, _tmp_4);
                    }
                    if (metadata.getShareTitle() == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindString(17, metadata.getShareTitle());
                    }
                } else {
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                }
            }
        };
        // nullif(?, 0) turns a bound id of 0 into NULL. A contributor whose id is 0 is therefore
        // inserted with a NULL id column rather than 0, while any non-zero id is written as given
        // and, through OR REPLACE, overwrites a clashing row. The same pattern appears in each
        // child adapter below.
        this.contributorInsertionAdapter = new EntityInsertionAdapter<PhotoContributor>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `photo_contributor` (`id`,`photoId`,`contribution`,`name`,`affiliation`,`image`,`url`,`referenceType`,`referenceId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, PhotoContributor value) {
                // The id is a number, not an object, so it is always bound. A value of 0 is the
                // one the nullif in the SQL sends as NULL.
                statement.bindLong(1, value.getId());
                if (value.getPhotoId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getPhotoId());
                }
                // A missing Contributor binds columns 3 to 9 as NULL. loadContributors reads a row
                // with all seven of those NULL back as a null Contributor.
                final Contributor contributor = value.getContributor();
                if (contributor != null) {
                    final String _tmp = converters.contributionToValue(contributor.getContribution());
                    if (_tmp == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, _tmp);
                    }
                    if (contributor.getName() == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, contributor.getName());
                    }
                    if (contributor.getAffiliation() == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, contributor.getAffiliation());
                    }
                    if (contributor.getImage() == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, contributor.getImage());
                    }
                    if (contributor.getUrl() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, contributor.getUrl());
                    }
                    // The reference class is stored by the name that ContentClassConverter gives
                    // it; the converter is fetched lazily through getClassNameDao(). On read,
                    // loadContributors maps the name back with nameToClass.
                    final String _tmp_1 = getClassNameDao().classToName(contributor.getReferenceClass());
                    if (_tmp_1 == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, _tmp_1);
                    }
                    if (contributor.getReferenceId() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, contributor.getReferenceId());
                    }
                } else {
                    statement.bindNull(3);
                    statement.bindNull(4);
                    statement.bindNull(5);
                    statement.bindNull(6);
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                }
            }
        };
        // Crop rows use the same nullif id handling as contributors. An id of 0 reaches the table
        // as NULL.
        this.cropInsertionAdapter = new EntityInsertionAdapter<PhotoCrop>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `photo_crop` (`id`,`photoId`,`aspectRatio`,`url`,`width`,`height`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, PhotoCrop value) {
                // The crop's id comes from getCropId and is always bound, like the other child
                // ids.
                statement.bindLong(1, value.getCropId());
                if (value.getPhotoId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getPhotoId());
                }
                final Crop crop = value.getCrop();
                if (crop != null) {
                    // The aspect ratio uses the same ratioToValue as photo images. Whenever any
                    // other crop column is set, loadCrops needs this value to convert back to a
                    // non-null ratio, or it throws.
                    final String _tmp = converters.ratioToValue(crop.getAspectRatio());
                    if (_tmp == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, _tmp);
                    }
                    if (crop.getUrl() == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, crop.getUrl());
                    }
                    // Dimensions is flattened into width and height, each unboxed with intValue
                    // and bound as a long. A missing Dimensions binds both as NULL. On read, a
                    // Dimensions with both values null also comes back as a null Dimensions.
                    final Dimensions size = crop.getSize();
                    if (size != null) {
                        if (size.getWidth() == null) {
                            statement.bindNull(5);
                        } else {
                            statement.bindLong(5, size.getWidth().intValue());
                        }
                        if (size.getHeight() == null) {
                            statement.bindNull(6);
                        } else {
                            statement.bindLong(6, size.getHeight().intValue());
                        }
                    } else {
                        statement.bindNull(5);
                        statement.bindNull(6);
                    }
                } else {
                    statement.bindNull(3);
                    statement.bindNull(4);
                    statement.bindNull(5);
                    statement.bindNull(6);
                }
            }
        };
        // Taxonomy rows use the same nullif id handling; a bound 0 becomes NULL.
        this.taxonomyInsertionAdapter = new EntityInsertionAdapter<PhotoTaxonomy>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `photo_taxonomy` (`id`,`photoId`,`identifier`,`type`,`title`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, PhotoTaxonomy value) {
                statement.bindLong(1, value.getId());
                if (value.getPhotoId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getPhotoId());
                }
                // A missing taxonomy binds its three columns as NULL. A taxonomy whose three
                // fields are all null writes the same three NULLs, so both cases read back as a
                // null Taxonomy2.
                final Taxonomy2 taxonomy = value.getTaxonomy();
                if (taxonomy != null) {
                    if (taxonomy.getIdentifier() == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, taxonomy.getIdentifier());
                    }
                    if (taxonomy.getType() == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, taxonomy.getType());
                    }
                    if (taxonomy.getTitle() == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, taxonomy.getTitle());
                    }
                } else {
                    statement.bindNull(3);
                    statement.bindNull(4);
                    statement.bindNull(5);
                }
            }
        };
        // Content-package rows use the same nullif id handling as the other child tables.
        this.packageInsertionAdapter = new EntityInsertionAdapter<PhotoContentPackage>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `photo_content_package` (`id`,`photoId`,`identifier`,`name`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, PhotoContentPackage value) {
                statement.bindLong(1, value.getId());
                if (value.getPhotoId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getPhotoId());
                }
                // A missing ContentPackage, or one whose identifier and name are both null, leaves
                // columns 3 and 4 NULL; loadContentPackages reads either case back as null.
                final ContentPackage contentPackage = value.getContentPackage();
                if (contentPackage != null) {
                    if (contentPackage.getIdentifier() == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, contentPackage.getIdentifier());
                    }
                    if (contentPackage.getName() == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, contentPackage.getName());
                    }
                } else {
                    statement.bindNull(3);
                    statement.bindNull(4);
                }
            }
        };
        // Span rows use the same nullif id handling; a bound 0 becomes NULL.
        this.spanInsertionAdapter = new EntityInsertionAdapter<PhotoFormattedTextSpan>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `photo_formatted_text_span` (`id`,`photoId`,`start`,`length`,`style`,`url`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, PhotoFormattedTextSpan value) {
                statement.bindLong(1, value.getId());
                if (value.getPhotoId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getPhotoId());
                }
                final CaptionSpan span = value.getSpan();
                if (span != null) {
                    // Start and length are plain numbers, bound whenever a span exists. A stored
                    // span therefore never has all four span columns NULL, and loadSpans always
                    // rebuilds it as a non-null CaptionSpan.
                    statement.bindLong(3, span.getStart());
                    statement.bindLong(4, span.getLength());
                    if (span.getStyle() == null) {
                        statement.bindNull(5);
                    } else {
                        // The style is stored as its constant name through textFormatToString; for
                        // example, TextFormat.BOLD is written as the text BOLD.
                        statement.bindString(5, textFormatToString(span.getStyle()));
                    }
                    if (span.getUrl() == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, span.getUrl());
                    }
                } else {
                    statement.bindNull(3);
                    statement.bindNull(4);
                    statement.bindNull(5);
                    statement.bindNull(6);
                }
            }
        };
        // Only the id is bound, so the other fields of the Photo passed in play no part in
        // choosing the row. A Photo whose id matches no row deletes nothing.
        this.photoDeleteAdapter = new EntityDeletionOrUpdateAdapter<Photo>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `photo` WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Photo value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
            }
        };
        // UPDATE OR ABORT makes SQLite stop the statement and undo its changes on a constraint
        // clash, rather than replacing or ignoring. The update adapter's handle call then throws
        // instead of returning a count.
        this.photoUpdateAdapter = new EntityDeletionOrUpdateAdapter<Photo>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `photo` SET `id` = ?,`title` = ?,`caption` = ?,`image_url` = ?,`image_placeholder` = ?,`image_imageTokenRequired` = ?,`image_credit` = ?,`image_ratio` = ?,`canonicalUrl` = ?,`excerpt` = ?,`accessibilityCaption` = ?,`flags` = ?,`created` = ?,`published` = ?,`modified` = ?,`access` = ?,`shareTitle` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Photo value) {
                // Parameters 1 to 17 are bound exactly as in photoInsertionAdapter's bind, so a
                // Photo written by update and one written by insert produce identical rows.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTitle());
                }
                if (value.getCaption() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getCaption());
                }
                final Image imageAsset = value.getImage();
                if (imageAsset != null) {
                    if (imageAsset.getUrl() == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, imageAsset.getUrl());
                    }
                    if (imageAsset.getPlaceholder() == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, imageAsset.getPlaceholder());
                    }
                    statement.bindLong(6, imageAsset.getImageTokenRequired() ? 1L : 0L);
                    if (imageAsset.getCredit() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, imageAsset.getCredit());
                    }
                    final String _tmp = converters.ratioToValue(imageAsset.getRatio());
                    if (_tmp == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, _tmp);
                    }
                } else {
                    statement.bindNull(4);
                    statement.bindNull(5);
                    statement.bindNull(6);
                    statement.bindNull(7);
                    statement.bindNull(8);
                }
                final Metadata metadata = value.getMetadata();
                if (metadata != null) {
                    if (metadata.getCanonicalUrl() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, metadata.getCanonicalUrl());
                    }
                    if (metadata.getExcerpt() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, metadata.getExcerpt());
                    }
                    if (metadata.getAccessibilityCaption() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, metadata.getAccessibilityCaption());
                    }
                    final String _tmp_3 = converters.stringListToValue(metadata.getFlags());
                    if (_tmp_3 == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, _tmp_3);
                    }
                    if (metadata.getCreated() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, metadata.getCreated());
                    }
                    if (metadata.getPublished() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, metadata.getPublished());
                    }
                    if (metadata.getModified() == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, metadata.getModified());
                    }
                    final String _tmp_4 = converters.accessToValue(metadata.getAccess());
                    if (_tmp_4 == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, _tmp_4);
                    }
                    if (metadata.getShareTitle() == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindString(17, metadata.getShareTitle());
                    }
                } else {
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                }
                // Parameter 18 is the WHERE id and takes the same id as parameter 1. The row is
                // matched by the Photo's id, and its id column is rewritten to that same value. A
                // Photo whose id is null, or matches no row, updates 0 rows.
                if (value.getId() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getId());
                }
            }
        };
        // Compiled once and shared. deleteById takes it with acquire() for each run and hands it
        // back with release().
        this.deletePhotoStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM photo WHERE id = ?";
                return query;
            }
        };
    }

    /**
     * Names the one converter class this DAO fetches from the database by type, which
     * getClassNameDao requests through getTypeConverter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Arrays.asList(ContentClassConverter.class);
    }

    /**
     * Maps each TextFormat constant to its own name, the exact inverse of stringToTextFormat. A
     * constant added to TextFormat but not listed here falls to the default and makes
     * insertVariants throw IllegalArgumentException for any span that uses it.
     */
    private String textFormatToString(TextFormat style) {
        if (style == null) {
            return null;
        }
        switch (style) {
            case UPPERCASE:
                return "UPPERCASE";
            case LOWERCASE:
                return "LOWERCASE";
            case UNDERLINE:
                return "UNDERLINE";
            case BOLD:
                return "BOLD";
            case ITALIC:
                return "ITALIC";
            case LINK:
                return "LINK";
            case STRIKETHROUGH:
                return "STRIKETHROUGH";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + style);
        }
    }

    /**
     * Turns a stored style name back into its constant, case-sensitively: BOLD gives
     * TextFormat.BOLD, but bold or any other unlisted text throws IllegalArgumentException.
     * Because loadSpans calls this inside findRecordById's transaction, one unrecognised style
     * fails the whole read. A NULL column gives a null style.
     */
    private TextFormat stringToTextFormat(String style) {
        if (style == null) {
            return null;
        }
        switch (style) {
            case "UPPERCASE":
                return TextFormat.UPPERCASE;
            case "LOWERCASE":
                return TextFormat.LOWERCASE;
            case "UNDERLINE":
                return TextFormat.UNDERLINE;
            case "BOLD":
                return TextFormat.BOLD;
            case "ITALIC":
                return TextFormat.ITALIC;
            case "LINK":
                return TextFormat.LINK;
            case "STRIKETHROUGH":
                return TextFormat.STRIKETHROUGH;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + style);
        }
    }

    /**
     * Looks up the converter from the database on first use and caches it. The method is
     * synchronized, so threads that call it at the same time see one assignment; once a non-null
     * converter is cached, later calls return it without another lookup.
     */
    private synchronized ContentClassConverter getClassNameDao() {
        if (classNameDao == null) {
            classNameDao = database.getTypeConverter(ContentClassConverter.class);
        }
        return classNameDao;
    }

    /**
     * Writes a list of PhotoCrop rows in one transaction and returns one row id per item, in list
     * order. assertNotSuspendingTransaction is Room's guard against running this blocking
     * transaction from inside a suspending one.
     */
    @Override
    public List<Long> insertAssets(final List<PhotoCrop> assets) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // The adapter call sits inside try so that endTransaction() runs even when an insert throws. setTransactionSuccessful() is
        // reached only after the whole list was written without an exception, so a failure
        // part-way through leaves setTransactionSuccessful() uncalled.
        try {
            // insertAndReturnIdsList binds and executes the shared insert statement once per
            // element, collecting each new row id.
            final List<Long> _result = cropInsertionAdapter.insertAndReturnIdsList(assets);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns a Completable that does nothing until it is subscribed. Each subscription runs the
     * delete in its own transaction. A photoId that matches no row, or a null one (id = NULL is
     * never true in SQL), completes normally after deleting nothing.
     */
    @Override
    public io.reactivex.Completable deleteById(final String photoId) {
        return io.reactivex.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // The statement is taken afresh for every subscription and handed back through release()
                // in the finally block. It is released even if the delete throws.
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = deletePhotoStatement.acquire();
                if (photoId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, photoId);
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    // Marking the transaction successful before endTransaction is what commits the
                    // delete. If executeUpdateDelete throws, this line is skipped and
                    // endTransaction rolls the delete back.
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    deletePhotoStatement.release(_stmt);
                }
            }
        });
    }

    /**
     * Writes a list of PhotoContributor rows in one transaction and returns their row ids in list
     * order. Each contributor's reference class is stored through the lazily fetched
     * ContentClassConverter.
     */
    @Override
    public List<Long> insertTags(final List<PhotoContributor> tags) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final List<Long> _result = contributorInsertionAdapter.insertAndReturnIdsList(tags);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts or replaces one photo row and returns its SQLite row id. Only the photo row is
     * written; child rows need the separate insert methods.
     */
    @Override
    public long insertAndGetId(final Photo photo) {
        // assertNotSuspendingTransaction() and beginTransaction() are called before try. If either throws, the finally block, and with it endTransaction(),
        // is not run.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // insertAndReturnId returns the row id SQLite reports for the insert. Under OR
            // REPLACE, an existing row with the same key is removed first and the new row takes
            // its place.
            final long _result = photoInsertionAdapter.insertAndReturnId(photo);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes a list of PhotoContentPackage rows in one transaction and returns their row ids in
     * list order.
     */
    @Override
    public List<Long> insertRatings(final List<PhotoContentPackage> ratings) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final List<Long> _result = packageInsertionAdapter.insertAndReturnIdsList(ratings);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes a list of PhotoFormattedTextSpan rows in one transaction and returns their row ids in
     * list order. A span whose style textFormatToString cannot map throws, and because
     * setTransactionSuccessful is then skipped, none of the list is committed.
     */
    @Override
    public List<Long> insertVariants(final List<PhotoFormattedTextSpan> variants) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final List<Long> _result = spanInsertionAdapter.insertAndReturnIdsList(variants);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes a list of PhotoTaxonomy rows in one transaction and returns their row ids in list
     * order.
     */
    @Override
    public List<Long> insertLinks(final List<PhotoTaxonomy> links) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final List<Long> _result = taxonomyInsertionAdapter.insertAndReturnIdsList(links);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The query is acquired from Room's pool and bound once here, outside the Callable, so every
     * subscription to the returned Maybe reuses the same bound statement. Maybe.fromCallable
     * completes empty when call() returns null, so a missing photo gives an empty Maybe rather
     * than an error.
     */
    @Override
    public io.reactivex.Maybe<PhotoWithRelationData> findRecordById(final String photoId) {
        final String _sql = "SELECT * FROM photo WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (photoId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, photoId);
        }
        return io.reactivex.Maybe.fromCallable(new Callable<PhotoWithRelationData>() {
            @Override
            public PhotoWithRelationData call() {
                PhotoWithRelationData _result;
                // A transaction is opened even though nothing is written. The photo query and the
                // five child queries then all run inside one transaction.
                database.beginTransaction();
                try {
                    // The cursor is closed in the inner finally block, and endTransaction() is called in the
                    // outer one. They are nested so the cursor is closed first, even when building
                    // the result throws.
                    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, true, null);
                    try {
                        // Each column position is looked up by name, and the lookup throws
                        // IllegalArgumentException if the column is missing. A table lacking any
                        // of these 17 columns therefore fails here, before any row is read.
                        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfCaption = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
                        final int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                        final int _cursorIndexOfImagePlaceholder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_placeholder");
                        final int _cursorIndexOfImageImageTokenRequired = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_imageTokenRequired");
                        final int _cursorIndexOfImageCredit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_credit");
                        final int _cursorIndexOfImageRatio = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_ratio");
                        final int _cursorIndexOfCanonicalUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "canonicalUrl");
                        final int _cursorIndexOfExcerpt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "excerpt");
                        final int _cursorIndexOfAccessibilityCaption = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilityCaption");
                        final int _cursorIndexOfFlags = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
                        final int _cursorIndexOfCreated = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                        final int _cursorIndexOfPublished = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "published");
                        final int _cursorIndexOfModified = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
                        final int _cursorIndexOfAccess = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "access");
                        final int _cursorIndexOfShareTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shareTitle");
                        // One map per child table, each keyed by photo id. Every list starts empty
                        // and is filled in place by the matching load method, so a photo with no
                        // child rows still ends with an empty list rather than null.
                        final ArrayMap<String, ArrayList<PhotoContributor>> _collectionTags = new ArrayMap<String, ArrayList<PhotoContributor>>();
                        final ArrayMap<String, ArrayList<PhotoCrop>> _collectionAssets = new ArrayMap<String, ArrayList<PhotoCrop>>();
                        final ArrayMap<String, ArrayList<PhotoTaxonomy>> _collectionLinks = new ArrayMap<String, ArrayList<PhotoTaxonomy>>();
                        final ArrayMap<String, ArrayList<PhotoContentPackage>> _collectionRatings = new ArrayMap<String, ArrayList<PhotoContentPackage>>();
                        final ArrayMap<String, ArrayList<PhotoFormattedTextSpan>> _collectionVariants = new ArrayMap<String, ArrayList<PhotoFormattedTextSpan>>();
                        String _tmpKey;
                        // The first pass only gathers ids. Each row's id becomes a key in all five
                        // maps, and a repeated id keeps its existing list instead of getting a new
                        // one.
                        while (_cursor.moveToNext()) {
                            _tmpKey = _cursor.getString(_cursorIndexOfId);
                            if (_collectionTags.get(_tmpKey) == null) {
                                _collectionTags.put(_tmpKey, new ArrayList<PhotoContributor>());
                            }
                            _tmpKey = _cursor.getString(_cursorIndexOfId);
                            if (_collectionAssets.get(_tmpKey) == null) {
                                _collectionAssets.put(_tmpKey, new ArrayList<PhotoCrop>());
                            }
                            _tmpKey = _cursor.getString(_cursorIndexOfId);
                            if (_collectionLinks.get(_tmpKey) == null) {
                                _collectionLinks.put(_tmpKey, new ArrayList<PhotoTaxonomy>());
                            }
                            _tmpKey = _cursor.getString(_cursorIndexOfId);
                            if (_collectionRatings.get(_tmpKey) == null) {
                                _collectionRatings.put(_tmpKey, new ArrayList<PhotoContentPackage>());
                            }
                            _tmpKey = _cursor.getString(_cursorIndexOfId);
                            if (_collectionVariants.get(_tmpKey) == null) {
                                _collectionVariants.put(_tmpKey, new ArrayList<PhotoFormattedTextSpan>());
                            }
                        }
                        // Puts the cursor back before its first row. The load calls below use
                        // cursors of their own, and moveToFirst then reads this cursor from the
                        // start.
                        _cursor.moveToPosition(-1);
                        // Each loader runs one IN query, or several when there are more than 999
                        // ids, and appends child rows to the lists already stored in its map. All
                        // five run inside the open transaction, so an exception from any of them
                        // ends the read with no result.
                        loadContributors(_collectionTags);
                        loadCrops(_collectionAssets);
                        loadTaxonomies(_collectionLinks);
                        loadContentPackages(_collectionRatings);
                        loadSpans(_collectionVariants);
                        // Only the first row becomes the result. An empty cursor, such as one
                        // returned for a null or unknown id, sets the result to null.
                        if (_cursor.moveToFirst()) {
                            final Photo _tmp_photo;
                            // The Photo is set to null only when all 17 columns are NULL. Any
                            // single non-NULL column yields a Photo, with the absent fields left
                            // null.
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfCaption) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImagePlaceholder) && _cursor.isNull(_cursorIndexOfImageImageTokenRequired) && _cursor.isNull(_cursorIndexOfImageCredit) && _cursor.isNull(_cursorIndexOfImageRatio) && _cursor.isNull(_cursorIndexOfCanonicalUrl) && _cursor.isNull(_cursorIndexOfExcerpt) && _cursor.isNull(_cursorIndexOfAccessibilityCaption) && _cursor.isNull(_cursorIndexOfFlags) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfPublished) && _cursor.isNull(_cursorIndexOfModified) && _cursor.isNull(_cursorIndexOfAccess) && _cursor.isNull(_cursorIndexOfShareTitle)) {
                                _tmp_photo = null;
                            } else {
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
                                final String _tmpCaption;
                                if (_cursor.isNull(_cursorIndexOfCaption)) {
                                    _tmpCaption = null;
                                } else {
                                    _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
                                }
                                final Image _tmpImage;
                                // The Image is rebuilt as null only when all five image columns
                                // are NULL. A stored Image always has image_imageTokenRequired set
                                // to 0 or 1, so any Image that was written comes back non-null.
                                if (_cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImagePlaceholder) && _cursor.isNull(_cursorIndexOfImageImageTokenRequired) && _cursor.isNull(_cursorIndexOfImageCredit) && _cursor.isNull(_cursorIndexOfImageRatio)) {
                                    _tmpImage = null;
                                } else {
                                    final String _tmpUrl;
                                    if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                                        _tmpUrl = null;
                                    } else {
                                        _tmpUrl = _cursor.getString(_cursorIndexOfImageUrl);
                                    }
                                    final String _tmpPlaceholder;
                                    if (_cursor.isNull(_cursorIndexOfImagePlaceholder)) {
                                        _tmpPlaceholder = null;
                                    } else {
                                        _tmpPlaceholder = _cursor.getString(_cursorIndexOfImagePlaceholder);
                                    }
                                    final boolean _tmpImageTokenRequired;
                                    final int _tmp;
                                    // Any non-zero value reads as true, so the 1 and 0 written by
                                    // the binders map back to true and false.
                                    _tmp = _cursor.getInt(_cursorIndexOfImageImageTokenRequired);
                                    _tmpImageTokenRequired = _tmp != 0;
                                    final String _tmpCredit;
                                    if (_cursor.isNull(_cursorIndexOfImageCredit)) {
                                        _tmpCredit = null;
                                    } else {
                                        _tmpCredit = _cursor.getString(_cursorIndexOfImageCredit);
                                    }
                                    final com.evtetec.model.core.AspectRatio2 _tmpRatio;
                                    final String _tmp_1;
                                    if (_cursor.isNull(_cursorIndexOfImageRatio)) {
                                        _tmp_1 = null;
                                    } else {
                                        _tmp_1 = _cursor.getString(_cursorIndexOfImageRatio);
                                    }
                                    // The converter receives null when the column is NULL, and its
                                    // return value is used as the ratio unchecked here, unlike in
                                    // loadCrops.
                                    _tmpRatio = converters.ratioFromValue(_tmp_1);
                                    _tmpImage = new Image(_tmpUrl, _tmpPlaceholder, _tmpImageTokenRequired, _tmpCredit, _tmpRatio);
                                }
                                final Metadata _tmpMetadata;
                                // Metadata is rebuilt as null only when all nine metadata columns
                                // are NULL; otherwise each column fills its own field.
                                if (_cursor.isNull(_cursorIndexOfCanonicalUrl) && _cursor.isNull(_cursorIndexOfExcerpt) && _cursor.isNull(_cursorIndexOfAccessibilityCaption) && _cursor.isNull(_cursorIndexOfFlags) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfPublished) && _cursor.isNull(_cursorIndexOfModified) && _cursor.isNull(_cursorIndexOfAccess) && _cursor.isNull(_cursorIndexOfShareTitle)) {
                                    _tmpMetadata = null;
                                } else {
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
                                    final String _tmp_2;
                                    if (_cursor.isNull(_cursorIndexOfFlags)) {
                                        _tmp_2 = null;
                                    } else {
                                        _tmp_2 = _cursor.getString(_cursorIndexOfFlags);
                                    }
                                    // stringListFromValue reverses the stringListToValue used by
                                    // the binders, and is handed null when the flags column is
                                    // NULL.
                                    _tmpFlags = converters.stringListFromValue(_tmp_2);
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
                                    final com.evtetec.model.core.Access _tmpAccess;
                                    final String _tmp_3;
                                    if (_cursor.isNull(_cursorIndexOfAccess)) {
                                        _tmp_3 = null;
                                    } else {
                                        _tmp_3 = _cursor.getString(_cursorIndexOfAccess);
                                    }
                                    // accessFromValue reverses the accessToValue used by the
                                    // binders, and is handed null when the access column is NULL.
                                    _tmpAccess = converters.accessFromValue(_tmp_3);
                                    final String _tmpShareTitle;
                                    if (_cursor.isNull(_cursorIndexOfShareTitle)) {
                                        _tmpShareTitle = null;
                                    } else {
                                        _tmpShareTitle = _cursor.getString(_cursorIndexOfShareTitle);
                                    }
                                    _tmpMetadata = new Metadata(_tmpCanonicalUrl, _tmpExcerpt, _tmpAccessibilityCaption, _tmpFlags, _tmpCreated, _tmpPublished, _tmpModified, _tmpAccess, _tmpShareTitle);
                                }
                                // The Photo is built with an empty, immutable span list. Its spans
                                // are not placed inside it; they are returned separately as the
                                // last list of PhotoWithRelationData.
                                _tmp_photo = new Photo(_tmpId, _tmpTitle, _tmpCaption, _tmpImage, _tmpMetadata, java.util.Collections.<CaptionSpan>emptyList());
                            }
                            final ArrayList<PhotoContributor> _tmpTagsCollection;
                            final String _tmpKey_1;
                            // The id is read again as the lookup key. It matches the key stored in
                            // the first pass because both come from getString on the same row. The
                            // fallback to a new list covers an absent key, though the first pass
                            // gives every id on the cursor a list.
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                            _tmpTagsCollection = _collectionTags.get(_tmpKey_1);
                            final List<PhotoContributor> _tmpTags = _tmpTagsCollection == null ? new ArrayList<PhotoContributor>() : _tmpTagsCollection;
                            final ArrayList<PhotoCrop> _tmpAssetsCollection;
                            final String _tmpKey_2;
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                            _tmpAssetsCollection = _collectionAssets.get(_tmpKey_2);
                            final List<PhotoCrop> _tmpAssets = _tmpAssetsCollection == null ? new ArrayList<PhotoCrop>() : _tmpAssetsCollection;
                            final ArrayList<PhotoTaxonomy> _tmpLinksCollection;
                            final String _tmpKey_3;
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                            _tmpLinksCollection = _collectionLinks.get(_tmpKey_3);
                            final List<PhotoTaxonomy> _tmpLinks = _tmpLinksCollection == null ? new ArrayList<PhotoTaxonomy>() : _tmpLinksCollection;
                            final ArrayList<PhotoContentPackage> _tmpRatingsCollection;
                            final String _tmpKey_4;
                            _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
                            _tmpRatingsCollection = _collectionRatings.get(_tmpKey_4);
                            final List<PhotoContentPackage> _tmpRatings = _tmpRatingsCollection == null ? new ArrayList<PhotoContentPackage>() : _tmpRatingsCollection;
                            final ArrayList<PhotoFormattedTextSpan> _tmpVariantsCollection;
                            final String _tmpKey_5;
                            _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
                            _tmpVariantsCollection = _collectionVariants.get(_tmpKey_5);
                            final List<PhotoFormattedTextSpan> _tmpVariants = _tmpVariantsCollection == null ? new ArrayList<PhotoFormattedTextSpan>() : _tmpVariantsCollection;
                            // The five lists are those held in the maps and filled by the loaders.
                            // The result owns them, and nothing here keeps or changes them
                            // afterwards.
                            _result = new PhotoWithRelationData(_tmp_photo, _tmpTags, _tmpAssets, _tmpLinks, _tmpRatings, _tmpVariants);
                        } else {
                            _result = null;
                        }
                        // This is reached only after the result is fully built, so any exception
                        // above leaves the transaction unmarked, and endTransaction closes it
                        // without marking it successful.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            // Returns the bound query to Room's pool only when this Callable is garbage-collected.
            // Until then the statement stays reserved, so repeated subscriptions can keep reusing
            // it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Fills each photo id's list in _map with that photo's photo_taxonomy rows. It returns
     * nothing, because rows are appended to the lists the caller already holds. An empty map
     * returns at once without running a query.
     */
    private void loadTaxonomies(final ArrayMap<String, ArrayList<PhotoTaxonomy>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are queried in chunks of 999 bound arguments.
        if (_map.size() > 999) {
            // For 2500 ids, the loop copies keys in index order into inner maps of 999. It calls
            // itself after 999 and after 1998 keys have been copied, and the final 502 go through
            // the call after the loop. Each inner call has at most 999 keys and so takes the
            // direct query path below. The inner maps hold the caller's own list objects, so rows
            // added there land in the caller's lists.
            ArrayMap<String, ArrayList<PhotoTaxonomy>> _tmpInnerMap = new ArrayMap<String, ArrayList<PhotoTaxonomy>>(999);
            final int __mapKeySetSize = _map.size();
            int __tmpIndex = 0;
            int _mapIndex = 0;
            while (_mapIndex < __mapKeySetSize) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                __tmpIndex++;
                if (__tmpIndex == 999) {
                    loadTaxonomies(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<PhotoTaxonomy>>(999);
                    __tmpIndex = 0;
                }
            }
            if (__tmpIndex > 0) {
                loadTaxonomies(_tmpInnerMap);
            }
            return;
        }
        // Builds an IN clause with one placeholder per key. For 3 keys the text ends with IN
        // (?,?,?), and _argCount is 3, since there are no other parameters.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`photoId`,`identifier`,`type`,`title` FROM `photo_taxonomy` WHERE `photoId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in key-set iteration order, starting at parameter 1. The order does not
        // matter for an IN list.
        for (final String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The cursor is closed in the finally block on every path, including the early return when
        // photoId is absent.
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "photoId");
            // If the result has no photoId column, nothing is added and every list stays as it
            // was.
            if (_itemKeyIndex == -1) {
                return;
            }
            // These positions are fixed by the order of the SELECT list above: 0 is id, 1 is
            // photoId, then identifier, type and title. Reordering that list requires changing
            // these numbers.
            final int _cursorIndexOfIdentifier = 2;
            final int _cursorIndexOfType = 3;
            final int _cursorIndexOfTitle = 4;
            final int _cursorIndexOfId_1 = 0;
            final int _cursorIndexOfPhotoId_1 = 1;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // Rows are matched to lists by their photoId text. A row whose photoId is not a
                // key in this map is skipped.
                final ArrayList<PhotoTaxonomy> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId_1);
                    final String _tmpPhotoId;
                    if (_cursor.isNull(_cursorIndexOfPhotoId_1)) {
                        _tmpPhotoId = null;
                    } else {
                        _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId_1);
                    }
                    final Taxonomy2 _tmpTaxonomy;
                    // A Taxonomy2 is rebuilt only when at least one of its three columns is
                    // non-NULL, mirroring how the binder writes three NULLs for a missing
                    // taxonomy.
                    if (_cursor.isNull(_cursorIndexOfIdentifier) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTaxonomy = null;
                    } else {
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
                        _tmpTaxonomy = new Taxonomy2(_tmpIdentifier, _tmpType, _tmpTitle);
                    }
                    final PhotoTaxonomy _item_1 = new PhotoTaxonomy(_tmpId, _tmpPhotoId, _tmpTaxonomy);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills each photo id's list in _map with that photo's photo_crop rows. It follows the same
     * batching, binding and matching steps as loadTaxonomies; an empty map returns without a
     * query.
     */
    private void loadCrops(final ArrayMap<String, ArrayList<PhotoCrop>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are queried in chunks of 999 bound arguments.
        if (_map.size() > 999) {
            // Splits more than 999 ids into chunks of at most 999 that share the caller's lists.
            // For example, 1200 ids become one call with 999 and one with 201.
            ArrayMap<String, ArrayList<PhotoCrop>> _tmpInnerMap = new ArrayMap<String, ArrayList<PhotoCrop>>(999);
            final int __mapKeySetSize = _map.size();
            int __tmpIndex = 0;
            int _mapIndex = 0;
            while (_mapIndex < __mapKeySetSize) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                __tmpIndex++;
                if (__tmpIndex == 999) {
                    loadCrops(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<PhotoCrop>>(999);
                    __tmpIndex = 0;
                }
            }
            if (__tmpIndex > 0) {
                loadCrops(_tmpInnerMap);
            }
            return;
        }
        // One placeholder per key. The argument count equals the key count because the query has
        // no other parameters.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`photoId`,`aspectRatio`,`url`,`width`,`height` FROM `photo_crop` WHERE `photoId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (final String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "photoId");
            // Without a photoId column no row can be matched to a list, so the method returns with
            // the lists untouched.
            if (_itemKeyIndex == -1) {
                return;
            }
            // Fixed positions following the SELECT order: 0 id, 1 photoId, 2 aspectRatio, 3 url, 4
            // width, 5 height.
            final int _cursorIndexOfAspectRatio = 2;
            final int _cursorIndexOfUrl = 3;
            final int _cursorIndexOfWidth = 4;
            final int _cursorIndexOfHeight = 5;
            final int _cursorIndexOfId_1 = 0;
            final int _cursorIndexOfPhotoId_1 = 1;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                final ArrayList<PhotoCrop> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final int _tmpCropId;
                    _tmpCropId = _cursor.getInt(_cursorIndexOfId_1);
                    final String _tmpPhotoId;
                    if (_cursor.isNull(_cursorIndexOfPhotoId_1)) {
                        _tmpPhotoId = null;
                    } else {
                        _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId_1);
                    }
                    final Crop _tmpCrop;
                    // The Crop is rebuilt as null only when all four crop columns are NULL, which
                    // is what the binder writes for a missing Crop.
                    if (_cursor.isNull(_cursorIndexOfAspectRatio) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight)) {
                        _tmpCrop = null;
                    } else {
                        final com.evtetec.model.core.AspectRatio2 _tmpAspectRatio;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfAspectRatio)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfAspectRatio);
                        }
                        _tmpAspectRatio = converters.ratioFromValue(_tmp_1);
                        // The aspect ratio is the one crop field that must be present. A row with
                        // any crop column set but a ratio that converts to null stops the whole
                        // load with IllegalStateException, and with it findRecordById.
                        if (_tmpAspectRatio == null) {
                            throw new IllegalStateException("Expected non-null com.evtetec.model.core.AspectRatio, but it was null.");
                        }
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final Dimensions _tmpSize;
                        // Dimensions is rebuilt as null only when width and height are both NULL.
                        // If just one is NULL, that side becomes a null Integer inside a non-null
                        // Dimensions.
                        if (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight)) {
                            _tmpSize = null;
                        } else {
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
                            _tmpSize = new Dimensions(_tmpWidth, _tmpHeight);
                        }
                        _tmpCrop = new Crop(_tmpAspectRatio, _tmpUrl, _tmpSize);
                    }
                    // getInt narrows the stored id to an int for PhotoCrop's constructor.
                    final PhotoCrop _item_1 = new PhotoCrop(_tmpCropId, _tmpPhotoId, _tmpCrop);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills each photo id's list in _map with that photo's photo_content_package rows, using the
     * same batching, binding and matching steps as loadTaxonomies. An empty map returns without a
     * query.
     */
    private void loadContentPackages(final ArrayMap<String, ArrayList<PhotoContentPackage>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are queried in chunks of 999 bound arguments.
        if (_map.size() > 999) {
            // Chunks of at most 999 ids, each passed to a recursive call. The inner maps share the
            // caller's list objects, so no results need merging afterwards.
            ArrayMap<String, ArrayList<PhotoContentPackage>> _tmpInnerMap = new ArrayMap<String, ArrayList<PhotoContentPackage>>(999);
            final int __mapKeySetSize = _map.size();
            int __tmpIndex = 0;
            int _mapIndex = 0;
            while (_mapIndex < __mapKeySetSize) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                __tmpIndex++;
                if (__tmpIndex == 999) {
                    loadContentPackages(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<PhotoContentPackage>>(999);
                    __tmpIndex = 0;
                }
            }
            if (__tmpIndex > 0) {
                loadContentPackages(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects the four columns of the content-package table. Their order fixes the numeric
        // positions used below.
        _stringBuilder.append("SELECT `id`,`photoId`,`identifier`,`name` FROM `photo_content_package` WHERE `photoId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (final String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "photoId");
            // A cursor without a photoId column leaves every list unchanged.
            if (_itemKeyIndex == -1) {
                return;
            }
            // Fixed positions following the SELECT order: 0 id, 1 photoId, 2 identifier, 3 name.
            final int _cursorIndexOfIdentifier = 2;
            final int _cursorIndexOfName = 3;
            final int _cursorIndexOfId_1 = 0;
            final int _cursorIndexOfPhotoId_1 = 1;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                final ArrayList<PhotoContentPackage> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId_1);
                    final String _tmpPhotoId;
                    if (_cursor.isNull(_cursorIndexOfPhotoId_1)) {
                        _tmpPhotoId = null;
                    } else {
                        _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId_1);
                    }
                    final ContentPackage _tmpContentPackage;
                    // The ContentPackage is rebuilt as null only when identifier and name are both
                    // NULL.
                    if (_cursor.isNull(_cursorIndexOfIdentifier) && _cursor.isNull(_cursorIndexOfName)) {
                        _tmpContentPackage = null;
                    } else {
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
                        _tmpContentPackage = new ContentPackage(_tmpIdentifier, _tmpName);
                    }
                    final PhotoContentPackage _item_1 = new PhotoContentPackage(_tmpId, _tmpPhotoId, _tmpContentPackage);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills each photo id's list in _map with that photo's photo_formatted_text_span rows, using
     * the same batching, binding and matching steps as loadTaxonomies. An empty map returns
     * without a query.
     */
    private void loadSpans(final ArrayMap<String, ArrayList<PhotoFormattedTextSpan>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are queried in chunks of 999 bound arguments.
        if (_map.size() > 999) {
            // Chunks of at most 999 ids, each handled by a recursive call that takes the direct
            // query path.
            ArrayMap<String, ArrayList<PhotoFormattedTextSpan>> _tmpInnerMap = new ArrayMap<String, ArrayList<PhotoFormattedTextSpan>>(999);
            final int __mapKeySetSize = _map.size();
            int __tmpIndex = 0;
            int _mapIndex = 0;
            while (_mapIndex < __mapKeySetSize) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                __tmpIndex++;
                if (__tmpIndex == 999) {
                    loadSpans(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<PhotoFormattedTextSpan>>(999);
                    __tmpIndex = 0;
                }
            }
            if (__tmpIndex > 0) {
                loadSpans(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects the six span columns. Their order fixes the positions 0 to 5 used below.
        _stringBuilder.append("SELECT `id`,`photoId`,`start`,`length`,`style`,`url` FROM `photo_formatted_text_span` WHERE `photoId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (final String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "photoId");
            // A cursor without a photoId column leaves every list unchanged.
            if (_itemKeyIndex == -1) {
                return;
            }
            // Fixed positions following the SELECT order: 0 id, 1 photoId, 2 start, 3 length, 4
            // style, 5 url.
            final int _cursorIndexOfStart = 2;
            final int _cursorIndexOfLength = 3;
            final int _cursorIndexOfStyle = 4;
            final int _cursorIndexOfUrl = 5;
            final int _cursorIndexOfId_1 = 0;
            final int _cursorIndexOfPhotoId_1 = 1;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                final ArrayList<PhotoFormattedTextSpan> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId_1);
                    final String _tmpPhotoId;
                    if (_cursor.isNull(_cursorIndexOfPhotoId_1)) {
                        _tmpPhotoId = null;
                    } else {
                        _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId_1);
                    }
                    final CaptionSpan _tmpSpan;
                    // The CaptionSpan is rebuilt as null only when all four span columns are NULL.
                    // Because the binder always writes start and length for a span that exists,
                    // this happens only for rows written without a span.
                    if (_cursor.isNull(_cursorIndexOfStart) && _cursor.isNull(_cursorIndexOfLength) && _cursor.isNull(_cursorIndexOfStyle) && _cursor.isNull(_cursorIndexOfUrl)) {
                        _tmpSpan = null;
                    } else {
                        final int _tmpStart;
                        // Start and length are read as plain ints, matching the values the binder
                        // writes with bindLong.
                        _tmpStart = _cursor.getInt(_cursorIndexOfStart);
                        final int _tmpLength;
                        _tmpLength = _cursor.getInt(_cursorIndexOfLength);
                        final TextFormat _tmpStyle;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfStyle)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfStyle);
                        }
                        // A NULL style gives a null TextFormat. Any text other than the seven
                        // names stringToTextFormat knows throws IllegalArgumentException and ends
                        // the read.
                        _tmpStyle = stringToTextFormat(_tmp_1);
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        _tmpSpan = new CaptionSpan(_tmpStart, _tmpLength, _tmpStyle, _tmpUrl);
                    }
                    final PhotoFormattedTextSpan _item_1 = new PhotoFormattedTextSpan(_tmpId, _tmpPhotoId, _tmpSpan);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills each photo id's list in _map with that photo's photo_contributor rows, using the same
     * batching, binding and matching steps as loadTaxonomies. An empty map returns without a
     * query.
     */
    private void loadContributors(final ArrayMap<String, ArrayList<PhotoContributor>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are queried in chunks of 999 bound arguments.
        if (_map.size() > 999) {
            // Chunks of at most 999 ids, each handled by a recursive call. Results go straight
            // into the caller's lists through the shared list objects.
            ArrayMap<String, ArrayList<PhotoContributor>> _tmpInnerMap = new ArrayMap<String, ArrayList<PhotoContributor>>(999);
            final int __mapKeySetSize = _map.size();
            int __tmpIndex = 0;
            int _mapIndex = 0;
            while (_mapIndex < __mapKeySetSize) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                __tmpIndex++;
                if (__tmpIndex == 999) {
                    loadContributors(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<PhotoContributor>>(999);
                    __tmpIndex = 0;
                }
            }
            if (__tmpIndex > 0) {
                loadContributors(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects the nine contributor columns. Their order fixes the positions 0 to 8 used below.
        _stringBuilder.append("SELECT `id`,`photoId`,`contribution`,`name`,`affiliation`,`image`,`url`,`referenceType`,`referenceId` FROM `photo_contributor` WHERE `photoId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (final String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "photoId");
            // A cursor without a photoId column leaves every list unchanged.
            if (_itemKeyIndex == -1) {
                return;
            }
            // Fixed positions following the SELECT order: 0 id, 1 photoId, then contribution,
            // name, affiliation, image, url, referenceType and referenceId at 2 to 8.
            final int _cursorIndexOfContribution = 2;
            final int _cursorIndexOfName = 3;
            final int _cursorIndexOfAffiliation = 4;
            final int _cursorIndexOfImage = 5;
            final int _cursorIndexOfUrl = 6;
            final int _cursorIndexOfReferenceType = 7;
            final int _cursorIndexOfReferenceId = 8;
            final int _cursorIndexOfId_1 = 0;
            final int _cursorIndexOfPhotoId_1 = 1;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                final ArrayList<PhotoContributor> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId_1);
                    final String _tmpPhotoId;
                    if (_cursor.isNull(_cursorIndexOfPhotoId_1)) {
                        _tmpPhotoId = null;
                    } else {
                        _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId_1);
                    }
                    final Contributor _tmpContributor;
                    // The Contributor is rebuilt as null only when all seven contributor columns
                    // are NULL, the pattern the binder writes for a missing Contributor.
                    if (_cursor.isNull(_cursorIndexOfContribution) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAffiliation) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfReferenceType) && _cursor.isNull(_cursorIndexOfReferenceId)) {
                        _tmpContributor = null;
                    } else {
                        final com.evtetec.model.core.Contribution _tmpContribution;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfContribution)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfContribution);
                        }
                        // contributionFromValue reverses the contributionToValue used when
                        // binding, and is handed null for a NULL column.
                        _tmpContribution = converters.contributionFromValue(_tmp_1);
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
                        final Class<com.evtetec.model.core.Identifiable> _tmpReferenceClass;
                        final String _tmpName_1;
                        if (_cursor.isNull(_cursorIndexOfReferenceType)) {
                            _tmpName_1 = null;
                        } else {
                            _tmpName_1 = _cursor.getString(_cursorIndexOfReferenceType);
                        }
                        // A NULL reference type gives a null class without calling the converter.
                        // Otherwise the name written by classToName in the contributor binder is
                        // turned back into a class by nameToClass, through the same cached
                        // converter.
                        _tmpReferenceClass = _tmpName_1 == null ? null : getClassNameDao().nameToClass(_tmpName_1);
                        final String _tmpReferenceId;
                        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
                            _tmpReferenceId = null;
                        } else {
                            _tmpReferenceId = _cursor.getString(_cursorIndexOfReferenceId);
                        }
                        _tmpContributor = new Contributor(_tmpContribution, _tmpName, _tmpAffiliation, _tmpUrl, _tmpImage, _tmpReferenceClass, _tmpReferenceId);
                    }
                    // The row's own id and photoId are kept alongside the Contributor, so
                    // re-inserting the item with its id replaces the same row.
                    final PhotoContributor _item_1 = new PhotoContributor(_tmpId, _tmpPhotoId, _tmpContributor);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Returns a Single with the number of photo rows whose id equals photoId. A null id gives 0,
     * since id = NULL matches no row. The query is bound once here and reused by every
     * subscription.
     */
    @Override
    public Single<Long> countById(final String photoId) {
        final String _sql = "SELECT COUNT(1) FROM photo WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (photoId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, photoId);
        }
        return RxRoom.createSingle(new Callable<Long>() {
            @Override
            public Long call() {
                Long _result;
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
                try {
                    // COUNT always returns one row, so the value comes from column 0 of the first
                    // row. The 0L branch covers a cursor with no rows.
                    if (_cursor.moveToFirst()) {
                        _result = _cursor.getLong(0);
                    } else {
                        _result = 0L;
                    }
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            // Returns the bound query to Room's pool when this Callable is garbage-collected, as
            // in findRecordById.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Deferred form of insertAndGetId. The insert runs in its own transaction each time the Single
     * is subscribed, and the Single emits the row id the insert returns.
     */
    @Override
    public Single<Long> insertSingle(final Photo entity) {
        return Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    final Long _result = photoInsertionAdapter.insertAndReturnId(entity);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    /**
     * Emits the number of photo rows the update changed: the count of rows whose id matched the
     * entity's id, and 0 when none did. The update runs in its own transaction on each
     * subscription.
     */
    @Override
    public Single<Integer> updateSingle(final Photo entity) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                database.beginTransaction();
                try {
                    // handle returns the number of rows the UPDATE affected; the running total
                    // starts at 0, so a missed id emits 0.
                    int _total = 0;
                    _total += photoUpdateAdapter.handle(entity);
                    database.setTransactionSuccessful();
                    return _total;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    /**
     * Deletes the photo row that matches the entity's id, in a transaction and synchronously on
     * the calling thread. Only the id is bound, so the entity's other fields do not affect which
     * row is removed.
     */
    @Override
    public void delete(final Photo entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            photoDeleteAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
