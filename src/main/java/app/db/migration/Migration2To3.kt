package app.db.migration

import j4.b_2
import m4.h_2

class Migration2To3 : b_2(2, 3) {

    /**
     * The column is nullable with no default, so existing issues get null.
     */
    override fun a(database: h_2) {

        // Issue
        database.execSQL("ALTER TABLE issue ADD `publicationNumber` TEXT;")
    }
}
