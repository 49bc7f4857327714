/*
 * A Room migration from schema version 2 to 3. It moves every article section out of per-type
 * tables keyed by articleId and position into one shared article_section_layout table. Each
 * section type's data then sits in an entity table keyed by sectionLayoutId. migrate first creates
 * the layout table, its indexes and the node table. Then, for each section type, it reads all old
 * rows into memory, calls recreateTable with the new CREATE SQL, inserts one layout row per old
 * row, and inserts the entity with the returned layout id. Separators, body text with its spans,
 * notes, and images with their crops need extra handling, and notes must run after the header and
 * body tables exist.
 */
package com.evtetec.model.article.persistence.migrations

import android.content.ContentValues
import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.photo.persistence.insertRow
import app.photo.persistence.recreateTable
import app.photo.persistence.selectAllRows
import com.evtetec.model.article.persistence.ArticleSectionType
import com.evtetec.model.core.HeadlineLevel
import com.evtetec.persistence.CoreConverters

/**
 * All work happens inside migrate, against the database Room passes in, so the private helpers
 * below are only called during that one call.
 */
internal class ArticleDataBaseV2to3Migration : Migration(2, 3) {

    /**
     * Used only here, to turn tag lists into the value stored in each NOT NULL tags column.
     */
    private val converters = CoreConverters()
    /**
     * The tags value given to any migrated entity whose old row had no tags column, since every
     * new entity table declares tags NOT NULL.
     */
    private val defaultTags = converters.stringListToValue(emptyList())
    /**
     * The tags value put on each migrated note node and on its header and body children, so all
     * three carry the same single style tag.
     */
    private val editorsNoteTags = converters.stringListToValue(listOf("style:editorsNote"))

    override fun migrate(database: SupportSQLiteDatabase) {
        // Create the new layout manager table
        database.execSQL(
            """
    CREATE TABLE IF NOT EXISTS `article_section_layout` (
        `id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, 
        `articleId` TEXT NOT NULL, 
        `position` INTEGER NOT NULL, 
        `type` TEXT NOT NULL, 
        `parentSectionId` INTEGER, 
        FOREIGN KEY(`parentSectionId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION,
	    FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
    )
    """
        )

        //Create a unique index on articleId, position and parentSectionId.
        database.execSQL(
            """
    CREATE UNIQUE INDEX IF NOT EXISTS  `index_article_section_layout_articleId_position_parentSectionId` 
        ON `article_section_layout` (`articleId`,`position`, `parentSectionId`)
    """
        )
        // Separate index on articleId alone, next to the unique composite index, matching the
        // articleId foreign key to article.
        database.execSQL(
            """
        CREATE INDEX IF NOT EXISTS `index_article_section_layout_articleId` ON `article_section_layout` (`articleId`)
    """
        )
        // Index on parentSectionId, used to find a note's child sections; top-level sections leave
        // this column NULL.
        database.execSQL(
            """
       CREATE INDEX IF NOT EXISTS `index_article_section_layout_parentSectionId` ON `article_section_layout` (`parentSectionId`)
    """
        )

        //Recompose the note/section
        database.execSQL(
            """
    CREATE TABLE IF NOT EXISTS `article_section_entity_node` (
        `sectionLayoutId` INTEGER NOT NULL,
        `id` TEXT NOT NULL,
        `tags` TEXT NOT NULL,
        PRIMARY KEY(`sectionLayoutId`),
        FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )
    """
        )

        //Recompose the media credit
        dropAndUpdateTable(
            database,
            "article_section_media_credit",
            "article_section_entity_media_credit",
            """
    CREATE TABLE IF NOT EXISTS `article_section_entity_media_credit` (
        `sectionLayoutId` INTEGER NOT NULL, 
        `title` TEXT NOT NULL, 
        `caption` TEXT NOT NULL, 
        `contributors` TEXT NOT NULL, 
        `videoCredit` INTEGER NOT NULL, 
        `leadCredit` INTEGER NOT NULL, 
        `id` TEXT NOT NULL,
        `tags` TEXT NOT NULL,
        PRIMARY KEY(`sectionLayoutId`), 
        FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE 
    )
    """,
            ArticleSectionType.MEDIA_CREDIT
        )


        //Recompose the lead-photo
        dropAndUpdateTable(
            database,
            "article_section_entity_lead_photo",
            "article_section_entity_lead_photo",
            """
    CREATE TABLE IF NOT EXISTS `article_section_entity_lead_photo` (
        `sectionLayoutId` INTEGER NOT NULL,
        `photo` TEXT NOT NULL,
        `id` TEXT NOT NULL,
        `tags` TEXT NOT NULL,
        FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE,
        PRIMARY KEY(`sectionLayoutId`)
    )
    """,
            ArticleSectionType.LEAD_PHOTO
        )

        //Recompose the photo
        dropAndUpdateTable(
            database,
            "article_section_entity_photo",
            "article_section_entity_photo",
            """
    CREATE TABLE IF NOT EXISTS `article_section_entity_photo` (
        `sectionLayoutId` INTEGER NOT NULL,
        `photo` TEXT NOT NULL,
        `aspectRatio` TEXT NOT NULL,
        `id` TEXT NOT NULL,
        `tags` TEXT NOT NULL,
        FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE,
        PRIMARY KEY(`sectionLayoutId`)
    )
    """,
            ArticleSectionType.PHOTO
        )

        //Recompose the gallery
        dropAndUpdateTable(
            database,
            "article_section_entity_gallery",
            "article_section_entity_gallery",
            """
    CREATE TABLE IF NOT EXISTS `article_section_entity_gallery` (
        `sectionLayoutId` INTEGER NOT NULL,
        `gallery` TEXT NOT NULL,
        `aspectRatio` TEXT NOT NULL,
        `id` TEXT NOT NULL,
        `tags` TEXT NOT NULL,
        FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE,
        PRIMARY KEY(`sectionLayoutId`)
    )
    """,
            ArticleSectionType.GALLERY
        )

        //Recompose the webview
        dropAndUpdateTable(
            database,
            "article_section_webview",
            "article_section_entity_webview",
            """
    CREATE TABLE IF NOT EXISTS `article_section_entity_webview` (
        `sectionLayoutId` INTEGER NOT NULL,
        `id` TEXT NOT NULL,
        `tags` TEXT NOT NULL,
        `url` TEXT NOT NULL,
        `webViewType` TEXT NOT NULL,
        FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE,
        PRIMARY KEY(`sectionLayoutId`)
    )
    """,
            ArticleSectionType.WEBVIEW
        )

        //Recompose byline
        dropAndUpdateTable(
            database,
            "article_section_byline",
            "article_section_entity_byline",
            """
    CREATE TABLE IF NOT EXISTS `article_section_entity_byline` (
        `sectionLayoutId` INTEGER NOT NULL,
        `name` TEXT NOT NULL,
        `contributions` TEXT NOT NULL,
        `title` TEXT NOT NULL,
        `override` TEXT NOT NULL,
        `id` TEXT NOT NULL,
        `tags` TEXT NOT NULL,
        FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE,
        PRIMARY KEY(`sectionLayoutId`)
    )
    """,
            ArticleSectionType.BY_LINE
        )

        //Recompose date
        dropAndUpdateTable(
            database,
            "article_section_date",
            "article_section_entity_date",
            """
    CREATE TABLE "article_section_entity_date" (
        `sectionLayoutId` INTEGER NOT NULL,
        `id` TEXT NOT NULL,
        `tags` TEXT NOT NULL,
        `date` TEXT NOT NULL,
        `date_type` TEXT NOT NULL,
        `date_semantic` TEXT NOT NULL,
        PRIMARY KEY(`sectionLayoutId`),
        FOREIGN KEY(`sectionLayoutId`) REFERENCES "article_section_layout"(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
    )
    """,
            ArticleSectionType.DATE
        )

        //Recompose header
        dropAndUpdateTable(
            database,
            "article_section_header",
            "article_section_entity_header",
            """
    CREATE TABLE IF NOT EXISTS `article_section_entity_header` (
        `sectionLayoutId` INTEGER NOT NULL, 
        `text` TEXT NOT NULL, 
        `level` TEXT NOT NULL, 
        `id` TEXT NOT NULL,
        `tags` TEXT NOT NULL,
        PRIMARY KEY(`sectionLayoutId`), 
        FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE 
    )
    """,
            ArticleSectionType.HEADER
        )

        //Recomposed credit
        dropAndUpdateTable(
            database,
            "article_section_credit",
            "article_section_entity_credit",
            """
    CREATE TABLE IF NOT EXISTS `article_section_entity_credit` (
        `sectionLayoutId` INTEGER NOT NULL,
        `text` TEXT NOT NULL,
        `id` TEXT NOT NULL,
        `tags` TEXT NOT NULL,
        PRIMARY KEY(`sectionLayoutId`),
        FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
    )
    """,
            ArticleSectionType.CREDIT
        )

        //Recompose quote
        dropAndUpdateTable(
            database,
            "article_section_quote",
            "article_section_entity_quote",
            """
    CREATE TABLE IF NOT EXISTS `article_section_entity_quote` (
        `sectionLayoutId` INTEGER NOT NULL,
        `text` TEXT NOT NULL,
        `attribution` TEXT NOT NULL,
        `title` TEXT NOT NULL,
        `id` TEXT NOT NULL,
        `tags` TEXT NOT NULL,
        FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE,
        PRIMARY KEY(`sectionLayoutId`)
    )
    """,
            ArticleSectionType.QUOTE
        )

        //Recompose summary
        dropAndUpdateTable(
            database,
            "article_section_summary",
            "article_section_entity_summary",
            """
    CREATE TABLE IF NOT EXISTS `article_section_entity_summary` (
        `sectionLayoutId` INTEGER NOT NULL,
        `text` TEXT NOT NULL,
        `id` TEXT NOT NULL,
        `tags` TEXT NOT NULL,
        FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE,
        PRIMARY KEY(`sectionLayoutId`)
    )
    """,
            ArticleSectionType.SUMMARY
        )

        //Recompose lead video
        dropAndUpdateTable(
            database,
            "article_section_entity_lead_video",
            "article_section_entity_lead_video",
            """
    CREATE TABLE IF NOT EXISTS `article_section_entity_lead_video` (
        `sectionLayoutId` INTEGER NOT NULL,
        `video` TEXT NOT NULL,
        `id` TEXT NOT NULL,
        `tags` TEXT NOT NULL,
        FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE,
        PRIMARY KEY(`sectionLayoutId`)
    )
    """,
            ArticleSectionType.LEAD_VIDEO
        )

        //Recompose video
        dropAndUpdateTable(
            database,
            "article_section_entity_video",
            "article_section_entity_video",
            """
    CREATE TABLE IF NOT EXISTS `article_section_entity_video` (
        `sectionLayoutId` INTEGER NOT NULL,
        `video` TEXT NOT NULL,
        `id` TEXT NOT NULL,
        `tags` TEXT NOT NULL,
        FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE,
        PRIMARY KEY(`sectionLayoutId`)
    )
    """,
            ArticleSectionType.VIDEO
        )

        //Recompose audio
        dropAndUpdateTable(
            database,
            "article_section_entity_audio",
            "article_section_entity_audio",
            """
    CREATE TABLE IF NOT EXISTS `article_section_entity_audio` (
        `sectionLayoutId` INTEGER NOT NULL,
        `audio` TEXT NOT NULL,
        `id` TEXT NOT NULL,
        `tags` TEXT NOT NULL,
        FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE,
        PRIMARY KEY(`sectionLayoutId`)
    )
    """,
            ArticleSectionType.AUDIO
        )

        // Separators are copied like the tables above, but each row needs an empty id supplied
        // before it is inserted.
        dropAndUpdateSeparatorTable(database)

        // Body rows bring their text spans, which must be re-keyed from article and position to
        // the new layout id.
        dropAndUpdateBodyAndSpanTable(database)

        // Order matters here: dropAndUpdateNote inserts into article_section_entity_header,
        // created above, and into article_section_entity_body, which is only created by
        // dropAndUpdateBodyAndSpanTable just before.
        dropAndUpdateNote(database)

        // Image rows bring their crops, whose sectionLayoutId is filled in from the matching
        // images before the crops are inserted.
        dropAndUpdateImageAndCropTable(database)
    }

    /**
     * Adds the children of one migrated note: a header section for a non-blank title and a body
     * section for a non-blank text, both pointing at the node through parentSectionId and both
     * tagged with editorsNoteTags.
     */
    private fun insertHeaderAndBody(
        database: SupportSQLiteDatabase,
        articleId: String,
        parentSectionId: Long,
        headerText: String,
        bodyText: String
    ) {
        // Child positions count from 0 within the parent and only advance when a child is
        // inserted. Example: title "" with text "Hi" gives one body at position 0, while title "T"
        // with text "Hi" gives a header at 0 and a body at 1. These do not clash with top-level
        // positions in the unique index because parentSectionId differs.
        var position = 0
        //Insert header to our new section layout
        if (headerText.isNotBlank()) {

            // position++ passes the current value and then advances it, so a header, when present,
            // always takes position 0.
            val headerSectionValues = sectionValues(articleId, position++, ArticleSectionType.HEADER).apply {
                put("parentSectionId", parentSectionId)
            }
            // The layout id just created becomes the header entity's primary key.
            val sectionId = insertSectionLayout(database, headerSectionValues)
            val headerEntityValues = textEntityValues(sectionId, headerText, editorsNoteTags).apply {
                // Header entities need a level column; note titles are always given Title3.
                put("level", HeadlineLevel.Title3.name)
            }

            database.insertRow("article_section_entity_header", headerEntityValues)
        }

        //Insert body to our new section layout
        if (bodyText.isNotBlank()) {
            // Gets position 1 if a header was inserted above and 0 otherwise.
            val bodySectionValues = sectionValues(articleId, position++, ArticleSectionType.BODY).apply {
                put("parentSectionId", parentSectionId)
            }
            val sectionId = insertSectionLayout(database, bodySectionValues)
            val bodyEntityValues = textEntityValues(sectionId, bodyText, editorsNoteTags)
            // article_section_entity_body is created by dropAndUpdateBodyAndSpanTable, which
            // migrate calls before dropAndUpdateNote.
            database.insertRow("article_section_entity_body", bodyEntityValues)
        }
    }

    /**
     * Builds the row for a header or body entity that has no old row to copy; id is the empty
     * string because the id column is NOT NULL and there is no old id to carry over.
     */
    private fun textEntityValues(
        sectionLayoutId: Long,
        text: String,
        tags: String
    ): ContentValues {
        val res = ContentValues()
        res.put("sectionLayoutId", sectionLayoutId)
        res.put("text", text)
        res.put("id", "")
        res.put("tags", tags)
        return res
    }

    /**
     * Builds a layout row without parentSectionId, so it is stored as NULL and the section is
     * top-level; callers add parentSectionId for note children. The type is stored as the enum
     * name, for example BODY.
     */
    private fun sectionValues(
        articleId: String,
        position: Int,
        type: ArticleSectionType
    ): ContentValues {
        val res = ContentValues()
        res.put("articleId", articleId)
        res.put("position", position)
        res.put("type", type.name)
        return res
    }

    /**
     * Update the body and span tables to make sure they have the latest schema. This also migrates
     * the rows to the new section layout manager table and updates the spans
     */
    private fun dropAndUpdateBodyAndSpanTable(database: SupportSQLiteDatabase) {
        // Both old tables are read fully into memory before recreateTable is called on them,
        // because their rows are reinserted afterwards.
        val body = database.selectAllRows("article_section_body")
        // Mutable so that spans already handled can be dropped from the list as each body is
        // processed.
        val spans = database.selectAllRows("article_sections_text_span").toMutableList()
        // recreateTable is given the old body table name together with the SQL for the new
        // article_section_entity_body table.
        database.recreateTable(
            table = "article_section_body",
            createTableSql = """
    CREATE TABLE IF NOT EXISTS `article_section_entity_body` (
        `sectionLayoutId` INTEGER NOT NULL, 
        `text` TEXT NOT NULL,
        `id` TEXT NOT NULL,
        `tags` TEXT NOT NULL,
        PRIMARY KEY(`sectionLayoutId`), 
        FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE 
    )
    """
        )

        // The span table keeps its name but switches from articleId and sectionPosition to a
        // sectionLayoutId foreign key.
        database.recreateTable(
            table = "article_sections_text_span",
            createTableSql = """
    CREATE TABLE IF NOT EXISTS `article_sections_text_span` (
        `id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, 
        `sectionLayoutId` INTEGER NOT NULL, 
        `start` INTEGER NOT NULL, 
        `length` INTEGER NOT NULL, 
        `style` TEXT NOT NULL, 
        `url` TEXT NOT NULL, 
        FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
    )
    """
        )

        database.execSQL(
            """
    CREATE INDEX IF NOT EXISTS `index_article_sections_text_span_sectionLayoutId` ON `article_sections_text_span` (`sectionLayoutId`)
    """
        )

        //Recreate the section, entity and string spans
        body.forEach { bodyEntry ->
            val articleId = bodyEntry.getAsString("articleId")
            // The old body position becomes the top-level layout position, so the body keeps its
            // place among the article's other sections.
            val position = bodyEntry.getAsInteger("position")
            // The layout row, the entity and all of its spans are inserted inside one wrapper, so
            // any SQLiteException names this body's article and position.
            wrapMigration(articleId, position, ArticleSectionType.BODY) {
                val bodySectionValues = sectionValues(articleId, position, ArticleSectionType.BODY)

                // insert section
                val sectionId = insertSectionLayout(database, bodySectionValues)

                //Insert the entity
                insertEntity(database, "article_section_entity_body", bodyEntry, sectionId)

                //Update the text spans
                val spanEntries = spans
                    .asSequence()
                    .filter { values ->
                        values.getAsString("articleId") == articleId && values.getAsInteger("sectionPosition") == position
                    }
                // A span belongs to a body when its articleId and sectionPosition match the
                // body's. Example: a body of article A at position 3 that gets layout id 17 moves
                // every span of A with sectionPosition 3 to sectionLayoutId 17. insertTextSpan
                // removes articleId from each span it inserts, which is what the removeAll below
                // keys on.
                spanEntries.forEach {
                    insertTextSpan(database, it, sectionId)
                }

                //Remove their entries from the span list to reduce the amount of time the filter on that list takes
                spans.removeAll { it["articleId"] == null }
            }
        }
    }

    /**
     * Moves image sections into article_section_entity_image and re-keys crops. Each crop that
     * matches an image by articleId and sectionPosition gets that image's new layout id in memory,
     * and then migrateCrops reinserts all crops.
     */
    private fun dropAndUpdateImageAndCropTable(database: SupportSQLiteDatabase) {
        //Update the image sections
        val images = database.selectAllRows("article_section_image")
        // Crops are read before article_crop is recreated; the ContentValues in this list are
        // changed in place by the image loop and only inserted later.
        val crops = database.selectAllRows("article_crop")

        database.recreateTable(
            table = "article_section_image",
            createTableSql = """
    CREATE TABLE IF NOT EXISTS `article_section_entity_image` (
        `sectionLayoutId` INTEGER NOT NULL,
        `aspectRatio` TEXT NOT NULL,
        `id` TEXT NOT NULL,
        `tags` TEXT NOT NULL,
        `url` TEXT NOT NULL,
        `placeholder` TEXT,
        `imageTokenRequired` INTEGER NOT NULL,
        PRIMARY KEY(`sectionLayoutId`),
        FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
    )
    """
        )

        // The new crop table links to a section through a nullable sectionLayoutId, so a crop that
        // matches no image can still be inserted.
        database.recreateTable(
            table = "article_crop",
            createTableSql = """
    CREATE TABLE IF NOT EXISTS `article_crop` (
        `id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
        `articleId` TEXT NOT NULL,
        `type` TEXT NOT NULL,
        `sectionLayoutId` INTEGER,
        `aspectRatio` TEXT NOT NULL,
        `url` TEXT NOT NULL,
        `width` INTEGER,
        `height` INTEGER,
        FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE,
        FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
    )
    """
        )

        // Indexes on both foreign key columns of the new crop table.
        database.execSQL(
            """
    CREATE INDEX IF NOT EXISTS `index_article_crop_articleId` ON `article_crop` (`articleId`)
    """
        )

        database.execSQL(
            """
        CREATE INDEX IF NOT EXISTS `index_article_crop_sectionLayoutId` ON `article_crop` (`sectionLayoutId`)
    """
        )

        images.forEach{ image ->
            val articleId = image.getAsString("articleId")
            val position = image.getAsInteger("position")
            wrapMigration(articleId, position, ArticleSectionType.IMAGE) {
                val imageSectionValues = sectionValues(articleId, position, ArticleSectionType.IMAGE)
                // Insert section
                val sectionId = insertSectionLayout(database, imageSectionValues)

                //Insert the entity of the image
                insertEntity(database,"article_section_entity_image", image, sectionId)
                // Only writes the new layout id into matching crops held in memory; nothing is
                // inserted here. Example: an image of article A at position 2 with layout id 40
                // sets sectionLayoutId 40 on every crop of A with sectionPosition 2.
                crops
                    .asSequence()
                    .filter { values ->
                        values.getAsString("articleId") == articleId && values.getAsInteger("sectionPosition") == position
                    }
                    .forEach { values ->
                        values.put("sectionLayoutId", sectionId)
                    }
            }
        }

        // Runs only after every image has its layout id, so matched crops carry that id when they
        // are inserted.
        migrateCrops(database, crops)
    }

    /**
     * Turns each old note into a NODE layout row, with an entity in article_section_entity_node
     * and up to two child sections built from its title and text.
     */
    private fun dropAndUpdateNote(database: SupportSQLiteDatabase) {
        //Update the note sections
        val notes = database.selectAllRows(table = "article_section_note")
        // The node table was already created at the start of migrate, so the old table is only
        // dropped here, after its rows have been read.
        database.execSQL("DROP TABLE article_section_note")

        //Recreate all notes with a node parent and a child body and header section
        notes.forEach { note ->
            val articleId = note.getAsString("articleId")
            val position = note.getAsInteger("position")
            wrapMigration(articleId, position, ArticleSectionType.NODE) {
                // A missing title or text is read as an empty string, so the blank checks below
                // also cover null.
                val title = note.getAsString("title") ?: ""
                val text = note.getAsString("text") ?: ""

                //If we have no text we don't have to add an entry
                if(text.isNotBlank()) {
                    // Notes whose text is blank are dropped entirely: no layout row, node or
                    // children are written, even when a title is present.
                    val noteSectionValues = sectionValues(articleId, position, ArticleSectionType.NODE)

                    //Insert note section
                    val noteId = insertSectionLayout(database, noteSectionValues)

                    //Remove old values
                    note.remove("text")
                    // Title and text now live in the child header and body, so they are removed
                    // before the remaining columns go into the node table, which has no such
                    // columns.
                    note.remove("title")

                    //Insert editors note tag
                    note.put("tags", editorsNoteTags)

                    //Insert note entity
                    insertEntity(database, "article_section_entity_node", note, noteId)
                    //Insert header body with editors note tags
                    insertHeaderAndBody(database, articleId, noteId, title, text)
                }
            }
        }
    }

    /**
     * Copies separators one to one like dropAndUpdateTable, except that id is set to an empty
     * string on each row before it is inserted.
     */
    private fun dropAndUpdateSeparatorTable(database: SupportSQLiteDatabase) {
        //Update the separator sections
        val separators = database.selectAllRows(table = "article_section_separator")

        database.recreateTable(
            table = "article_section_separator",
            createTableSql = """
    CREATE TABLE IF NOT EXISTS `article_section_entity_separator` (
        `sectionLayoutId` INTEGER NOT NULL,
        `id` TEXT NOT NULL,
        `tags` TEXT NOT NULL,
        FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE,
        PRIMARY KEY(`sectionLayoutId`)
    )
    """
        )

        //Recreate all separators with a parent section
        separators.forEach { separator ->
            val articleId = separator.getAsString("articleId")
            val position = separator.getAsInteger("position")
            wrapMigration(articleId, position, ArticleSectionType.SEPARATOR) {
                val separatorSectionValues = sectionValues(articleId, position, ArticleSectionType.SEPARATOR)

                val separatorId = insertSectionLayout(database, separatorSectionValues)

                //Insert an empty string for the new id
                separator.put("id", "")

                insertEntity(database, "article_section_entity_separator", separator, separatorId)
            }
        }
    }

    /**
     * A one to one entry to entity table migration. This is for section types that still have the
     * same structure and tags as they used to but just need there sections merged
     */
    private fun dropAndUpdateTable(
        database: SupportSQLiteDatabase,
        oldTable: String,
        newTable: String,
        createSql: String,
        type: ArticleSectionType
    ) {
        // All old rows are read before recreateTable touches oldTable, which matters most where
        // oldTable and newTable have the same name.
        val entities = database.selectAllRows(table = oldTable)
        // Receives the old table name together with the new table's CREATE SQL; the new table's
        // name appears only in createSql and in the inserts below.
        database.recreateTable(
            table = oldTable,
            createTableSql = createSql
        )
        // The old position becomes the top-level layout position. Every old column except
        // articleId and position is copied to the entity unchanged, with sectionLayoutId added and
        // tags defaulted when absent.
        entities.forEach { entity ->
            val articleId = entity.getAsString("articleId")
            val position = entity.getAsInteger("position")
            wrapMigration(articleId, position, type) {
                val sectionValues = sectionValues(articleId, position, type)

                val sectionId = insertSectionLayout(database, sectionValues)

                insertEntity(database, newTable, entity, sectionId)
            }
        }
    }

    /**
     * Inserts every crop read earlier, whether or not it matched an image. The old id is stripped
     * so AUTOINCREMENT assigns a new one, and sectionPosition is stripped because the new table
     * lacks it. A failure is rethrown with the crop's article and old position.
     */
    private fun migrateCrops(database: SupportSQLiteDatabase, crops: List<ContentValues>){
        crops.forEach { values ->
            val articleId = values.getAsString("articleId")
            // Read before the key is removed, so the error message can still report it.
            val sectionLayoutPosition = values.getAsInteger("sectionPosition")
            try {
                //Remove old section position and id
                values.remove("id")
                values.remove("sectionPosition")

                database.insertRow(
                    table = "article_crop",
                    contentValues = values
                )
            } catch (sqLiteException: SQLiteException) {
                throw SQLiteException("Error migrating data.  Article $articleId Postion: $sectionLayoutPosition For Crops", sqLiteException)
            }
        }
    }
    /**
     * Helper method to set the sectionLayoutId on an entity and insert it into the given table
     */
    private fun insertEntity(
        database: SupportSQLiteDatabase,
        table: String,
        contentValues: ContentValues,
        sectionLayoutId: Long
    ): Long {
        //Remove the required fields and set the sectionLayoutId
        setSectionLayoutId(contentValues, sectionLayoutId)

        //If the entity doesn't have tags set the default to an empty list
        if (!contentValues.containsKey("tags")) {
            // Only added when absent; an existing tags value, such as editorsNoteTags put on
            // notes, is kept.
            contentValues.put("tags", defaultTags)
        }

        return database.insertRow(
            table = table,
            contentValues = contentValues
        )
    }

    /**
     * Helper method to insert the values into or section and then return back the sectionLayoutId
     * that was created
     */
    private fun insertSectionLayout(database: SupportSQLiteDatabase, contentValues: ContentValues): Long {
        // Returns what insertRow returns; callers use it as the new layout id, both as the
        // entity's primary key and as parentSectionId for note children.
        return database.insertRow(
            table = "article_section_layout",
            contentValues = contentValues
        )
    }

    /**
     * Helper method for try catch for the migrations
     */
    private fun wrapMigration(
        articleId: String,
        position: Int,
        type: ArticleSectionType,
        block: () -> Unit
    ) {
        // Only SQLiteException is wrapped; the new exception keeps the original as its cause and
        // adds the article, position and type.
        try {
            block.invoke()
        } catch (sqLiteException: SQLiteException) {
            throw SQLiteException("Error migrating data.  Article $articleId Postion: $position Type: $type ", sqLiteException)
        }
    }

    /**
     *  Remove articleId and position and set sectionLayoutId
     */
    private fun setSectionLayoutId(values: ContentValues, sectionLayoutId: Long) {
        // These old key columns do not exist in the new entity tables, so they must be removed
        // before the insert; every other key in values is passed through.
        values.remove("articleId")
        values.remove("position")

        values.put("sectionLayoutId", sectionLayoutId)
    }

    /**
     * Remove the articleId, id, sectionPosition and sectionType then insert text span
     */
    private fun insertTextSpan(database: SupportSQLiteDatabase, values: ContentValues, sectionLayoutId: Long) {
        // The old span columns are stripped because the new span table has only id,
        // sectionLayoutId, start, length, style and url, and removing id lets AUTOINCREMENT assign
        // a new one. Removing articleId also marks the span as done for the removeAll in
        // dropAndUpdateBodyAndSpanTable.
        values.remove("articleId")
        values.remove("sectionPosition")
        values.remove("id")
        values.remove("sectionType")
        values.put("sectionLayoutId", sectionLayoutId)
        database.insertRow("article_sections_text_span", values)
    }

}
