/*
 * Defines the single-table SQLite schema behind PackageCacheStore and the column-name constants
 * both classes share. SQLiteOpenHelper calls onCreate when the file is first opened and onUpgrade
 * when DATABASE_VERSION is higher than the stored version.
 */
package app.storage

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class StringsDbHelper(context: Context?) : SQLiteOpenHelper(context, "SharedStringsDB", null, DATABASE_VERSION) {

    /**
     * Every column except _id is NOT NULL, so inserting a row with any null field fails. Sizes are
     * stored as TEXT, not as numbers.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE " + STRINGS_TABLE_NAME + " (" +
                STRING_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                STRING_VALUE + " TEXT NOT NULL," + STRING_SIZE + " TEXT NOT NULL," + STRING_CACHE_SIZE + " TEXT NOT NULL," +
                STRING_GAME_ID + " TEXT NOT NULL," + STRING_GAME_TYPE + " TEXT NOT NULL," + STRING_GAME_NAME + " TEXT NOT NULL," +
                STRING_GAME_ICON + " TEXT NOT NULL," +
                LONG_UPDATE_TIME + " INTEGER NOT NULL" + ")")
    }

    /**
     * An upgrade does not migrate: it drops the table and recreates it, so every cached row is
     * lost.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $STRINGS_TABLE_NAME")
        onCreate(db)
    }

    companion object {
        /**
         * Raising this value makes the next open of an existing database run onUpgrade, which
         * wipes the table.
         */
        private const val DATABASE_VERSION = 3

        const val STRINGS_TABLE_NAME = "strings"
        const val STRING_ID = "_id"
        /**
         * PackageCacheStore keeps the package name in this column and matches on it in hasPackage
         * and upsert.
         */
        const val STRING_VALUE = "string_value"
        const val STRING_SIZE = "string_size"
        const val STRING_CACHE_SIZE = "string_cache_size"
        const val STRING_GAME_ID = "string_game_id"
        const val STRING_GAME_TYPE = "string_game_type"
        const val STRING_GAME_NAME = "string_game_name"
        const val STRING_GAME_ICON = "string_game_icon"
        const val LONG_UPDATE_TIME = "long_update_time"
    }
}
