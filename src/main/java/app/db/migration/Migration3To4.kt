package app.db.migration

import j4.b_2
import m4.h_2

class Migration3To4 : b_2(3, 4) {

    override fun a(database: h_2) {

        // The column is nullable with no default, so existing issues get null.
        database.execSQL("ALTER TABLE issue ADD `seriesId` TEXT;")
    }
}
