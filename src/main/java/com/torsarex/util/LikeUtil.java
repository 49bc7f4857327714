/*
 * Keeps a small SQLite cache of like states keyed by content id and action, where a cached state
 * takes precedence over the flag on the content model. Content likes are sent to the server
 * through the user repository. Category likes live in app preferences instead and are pushed as a
 * full preferences model. The static database must be opened with setup before use and is pruned
 * and closed by tearDown.
 */
package com.torsarex.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import androidx.annotation.NonNull;

import com.torsarex.R;
import com.torsarex.api.TorsaRexService;
import com.torsarex.api.model.feed.Action;
import com.torsarex.api.model.user.LikeBodyModel;
import com.torsarex.app.AppPreferences;
import com.torsarex.model.CommonContentModel;
import com.torsarex.model.application.CategoryModel;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.newrelic.agent.android.instrumentation.Instrumented;

import retrofit2.Call;

import timber.log.Timber;

@Instrumented
public class LikeUtil {

    @Instrumented
    private static class LikeDbHelper extends SQLiteOpenHelper {

        private static final int DATABASE_VERSION = 2;

        private static final String DATABASE_NAME = "likes.db";

        private LikeDbHelper(@NonNull Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(SQL_CREATE_ENTRIES);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            onUpgrade(db, oldVersion, newVersion);
        }

        /**
         * Upgrades, and downgrades routed here by onDowngrade, both drop and recreate the table,
         * so any version change discards cached likes.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL(SQL_DELETE_ENTRIES);
            onCreate(db);
        }
    }

    private static class LikeEntry implements BaseColumns {
        static final String TABLE_NAME = "likes";
        static final String COLUMN_CONTENT_ID = "contentId";
        static final String COLUMN_ACTION = "action";
        static final String COLUMN_LIKED = "liked";
        static final String COLUMN_AGE = "age";
    }

    /**
     * The unique pair with ON CONFLICT REPLACE makes a second insert for the same content and
     * action replace the row, which also resets its age to now.
     */
    private static final String SQL_CREATE_ENTRIES = "CREATE TABLE " + LikeEntry.TABLE_NAME + " (" +
            LikeEntry._ID + " INTEGER PRIMARY KEY" + ", " +
            LikeEntry.COLUMN_CONTENT_ID + " TEXT" + ", " +
            LikeEntry.COLUMN_ACTION + " TEXT" + ", " +
            LikeEntry.COLUMN_LIKED + " INTEGER" + ", " +
            LikeEntry.COLUMN_AGE + " TEXT DEFAULT ( datetime('now') )" + ", " +
            "UNIQUE (" + LikeEntry.COLUMN_CONTENT_ID + " , " +
            LikeEntry.COLUMN_ACTION + ") ON CONFLICT REPLACE)";

    private static final String SQL_DELETE_ENTRIES = "DROP TABLE IF EXISTS " + LikeEntry.TABLE_NAME;

    private static LikeDbHelper dbHelper;

    private static SQLiteDatabase likeDb;

    /**
     * Returns the cached state when a row exists, otherwise the content's user flag, and false for
     * null content or id. Any exception, such as a null action or a database not yet opened, is
     * logged and the fallback is returned.
     */
    public static boolean isLiked(CommonContentModel content, Action action) {
        if (content == null || content.getId() == null) {
            return false;
        }

        boolean liked = content.getUser() != null && content.getUser().isLiked();
        Cursor cursor = null;
        try {
            String[] columns = {LikeEntry.COLUMN_LIKED};
            String selection = LikeEntry.COLUMN_CONTENT_ID + " = ? AND " + LikeEntry.COLUMN_ACTION + " = ?";
            String[] selectionArgs = {content.getId(), action.toString()};
            cursor = likeDb.query(LikeEntry.TABLE_NAME, columns, selection, selectionArgs, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                // Booleans written through ContentValues are stored as 1 or 0, so comparing with 1
                // recovers them.
                liked = cursor.getInt(cursor.getColumnIndexOrThrow(LikeEntry.COLUMN_LIKED)) == 1;
            }

        } catch (Exception e) {
            Timber.w(e, "Error getting liked for %s %s", content.getId(), action);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return liked;
    }

    public static void logout() {
        // A where clause of "1" matches every row, so the whole cache is emptied while the table
        // remains.
        likeDb.delete(LikeEntry.TABLE_NAME, "1", null);
    }

    /**
     * Needs a non-null user. Acts only when the flag is now true: it puts the title into the
     * notification text and tells the presenter whether this is the first like ever, then records
     * that a like has happened.
     */
    private static void notify(@NonNull CommonContentModel content,
                               @NonNull NavigationPresenter presenter,
                               @NonNull AppPreferences appPreferences) {
        boolean liked = content.getUser().isLiked();

        if (liked) {
            final String message = String.format(
                    presenter.getContext().getString(R.string.like_notification_message),
                    content.getTitle());
            presenter.notifyLiked(!appPreferences.hasLikedSomething(), message);
            appPreferences.setHasLikedSomething(true);
        }
    }

    /**
     * The new category state paired with the preferences call, which has not been sent.
     */
    public static class LikedCategory {
        public boolean liked;
        public Call<Void> call;
    }

    /**
     * Toggle the Like on a piece of content, keep it locally and send it to the API
     */
    public static void onToggle(@NonNull CommonContentModel content,
                                @NonNull Action action,
                                @NonNull UserRepository userRepository,
                                @NonNull NavigationPresenter navigationPresenter,
                                @NonNull AppPreferences appPreferences) {
        // Exit early if there is no user data on the content
        if (content.getUser() == null) {
            return;
        }
        // Assume the update was successful
        content.getUser().setLiked(!LikeUtil.isLiked(content, action));

        // Only fire a notification if this was a like not an unlike
        notify(content, navigationPresenter, appPreferences);

        // Keep the status local too
        LikeUtil.setLiked(content, action);

        // Example: with no cached row and a false user flag, the flag becomes true, a first-like
        // notification fires, a row (id, action, 1) is cached, and a body with liked true goes to
        // the repository. The flag is flipped before notify and setLiked because both read it.
        LikeBodyModel likeBody = new LikeBodyModel();
        likeBody.setAction(action.name());
        likeBody.setContentId(content.getId());
        likeBody.setLiked(content.getUser().isLiked());
        userRepository.postUserContentLike(likeBody);
    }

    /**
     * Send a category like or unlike request
     */
    public static boolean onToggle(@NonNull CategoryModel category,
                                   @NonNull UserRepository userRepository,
                                   @NonNull AppPreferences appPreferences) {
        // if it's now liked or not
        boolean liked = appPreferences.toggleCategory(category.getId());
        // check if the users logged in
        if (appPreferences.isLoggedIn()) {
            // Preferences are patched on the server only for logged-in users, otherwise the toggle
            // stays local; the full model is sent, not just this category.
            userRepository.patchUserPreferences(appPreferences.createPreferencesModel(), null);
        }
        return liked;
    }

    /**
     * Update the liked status of the content
     */
    /**
     * Toggles the liked category in the preferences; the returned call (not yet sent) stores them on
     * the server.
     */
    public static LikedCategory onToggle(@NonNull CategoryModel category,
                                         @NonNull TorsaRexService torsaRexService,
                                         @NonNull AppPreferences appPreferences) {
        LikedCategory likedCategory = new LikedCategory();
        // Toggles before building the model so the call body already holds the new category state.
        likedCategory.liked = appPreferences.toggleCategory(category.getId());
        likedCategory.call = torsaRexService.patchUserPreferences(appPreferences.createPreferencesModel());
        return likedCategory;
    }

    private static void setLiked(final CommonContentModel content, Action action) {
        ContentValues values = new ContentValues();
        values.put(LikeEntry.COLUMN_CONTENT_ID, content.getId());
        values.put(LikeEntry.COLUMN_ACTION, action.name());
        // Missing user data is stored as false.
        values.put(LikeEntry.COLUMN_LIKED, content.getUser() != null && content.getUser().isLiked());
        // Because of the unique constraint, this insert also acts as an update.
        likeDb.insert(LikeEntry.TABLE_NAME, null, values);
    }

    /**
     * Must run before any other database use, since every method shares these static fields.
     */
    public static void setup(Context context) {
        dbHelper = new LikeDbHelper(context);
        likeDb = dbHelper.getWritableDatabase();
    }

    /**
     * Prunes rows older than one day before closing; age holds UTC text in datetime's sortable
     * format, so comparing strings orders by time.
     */
    public static void tearDown() {
        // Remove any entries older than a day old
        // SQLite uses UTC timestamps for last modified by default
        likeDb.execSQL("DELETE FROM " + LikeEntry.TABLE_NAME + " WHERE " + LikeEntry.COLUMN_AGE + " < datetime('now', '-1 day')");

        likeDb.close();
        dbHelper.close();
        // With both fields null, isLiked returns only its fallback until setup runs again.
        likeDb = null;
        dbHelper = null;
    }

}
