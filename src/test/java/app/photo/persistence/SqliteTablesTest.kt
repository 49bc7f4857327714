package app.photo.persistence

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SqliteTablesTest {
    @Test
    fun rowsTakenOutAndPutBackKeepAMillisecondTimestamp() {
        val database = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext())
                .name(null)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL("CREATE TABLE issue (id TEXT, published INTEGER)")
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
                })
                .build()
        ).writableDatabase
        database.execSQL("INSERT INTO issue VALUES ('i2024-05', 1714521600000)")

        database.insertRows("issue", database.takeAllRows("issue"))

        database.query("SELECT published FROM issue").use {
            it.moveToFirst()
            assertEquals(1714521600000L, it.getLong(0))
        }
    }
}
