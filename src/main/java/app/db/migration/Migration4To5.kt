package app.db.migration

import j4.b_2
import m4.h_2

class Migration4To5 : b_2(4, 5) {
    override fun a(database: h_2) {

        // The column is nullable with no default, so existing articles get null.
        database.execSQL("ALTER TABLE issue_article ADD `actions_tap_action` TEXT;")
    }
}
