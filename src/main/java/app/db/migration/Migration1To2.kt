/*
 * Moves the schema from version 1 to 2 for print pages. It adds page size columns to
 * print_issue_page and creates two new tables: panels that belong to a page, and ordered actions
 * that belong to a panel. Statements run in order. The panel table must exist before the action
 * table, because the action table's foreign key points at it. Existing pages get 0 for width and
 * height through the column defaults.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration1To2 : Migration(1, 2) {

    override fun migrate(database: SupportSQLiteDatabase) {

        // PrintIssuePage
        database.execSQL("ALTER TABLE print_issue_page ADD size_width INTEGER DEFAULT 0;")
        database.execSQL("ALTER TABLE print_issue_page ADD size_height INTEGER DEFAULT 0;")

        // PrintIssuePagePanel
        database.execSQL("""
        CREATE TABLE IF NOT EXISTS `print_issue_page_panel` (
            `id` INTEGER NOT NULL,
            `pageId` TEXT NOT NULL,
            `order` INTEGER NOT NULL,
            `panel_id` INTEGER NOT NULL,
            `panel_masking` TEXT NOT NULL,
            `panel_rectangle_size_width` INTEGER,
            `panel_rectangle_size_height` INTEGER,
            `panel_rectangle_topLeft_x` INTEGER,
            `panel_rectangle_topLeft_y` INTEGER,
            
            PRIMARY KEY(`id`),
            FOREIGN KEY(`pageId`) REFERENCES `print_issue_page`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE 
        )
    """)
        // The foreign key declares that deleting a page cascades to its panels. This index covers
        // lookups of panels by pageId.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_print_issue_page_panel_pageId` ON `print_issue_page_panel` (`pageId`)")

        // PrintIssuePagePanelAction
        database.execSQL("""
        CREATE TABLE IF NOT EXISTS `print_issue_page_panel_action` (
            `panelId` INTEGER NOT NULL,
            `order` INTEGER NOT NULL,
            `action_action_invocation` TEXT NOT NULL,
            `action_action_action` TEXT NOT NULL,
            `action_action_direction` TEXT NOT NULL,
            `action_transition_type` TEXT NOT NULL,
            `action_transition_duration` REAL NOT NULL,

            PRIMARY KEY(`panelId`, `order`),
            FOREIGN KEY(`panelId`) REFERENCES `print_issue_page_panel`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
        )
    """)
        // An action is identified by its panel plus its order, so one panel can have several
        // actions. The index supports lookups by panelId.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_print_issue_page_panel_action_panelId` ON `print_issue_page_panel_action` (`panelId`)")
    }
}
