/*
 * Stores one row per package in the strings table, and reads those rows back as PackageBean
 * objects. Each bean field maps to one column defined in StringsDbHelper, and the column named
 * STRING_VALUE holds the package name. Every method works through one writable database that is
 * opened when the store is constructed. insert always adds a new row, so callers can check
 * hasPackage first. upsert finds the stored row by package name and rewrites it by its id.
 */
package app.storage

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import app.storage.StringsDbHelper.Companion.LONG_UPDATE_TIME
import app.storage.StringsDbHelper.Companion.STRINGS_TABLE_NAME
import app.storage.StringsDbHelper.Companion.STRING_CACHE_SIZE
import app.storage.StringsDbHelper.Companion.STRING_GAME_ICON
import app.storage.StringsDbHelper.Companion.STRING_GAME_ID
import app.storage.StringsDbHelper.Companion.STRING_GAME_NAME
import app.storage.StringsDbHelper.Companion.STRING_GAME_TYPE
import app.storage.StringsDbHelper.Companion.STRING_ID
import app.storage.StringsDbHelper.Companion.STRING_SIZE
import app.storage.StringsDbHelper.Companion.STRING_VALUE

import com.quavizo.app.core.data.model.PackageBean

class PackageCacheStore(context: Context?) {
    
    /**
     * Opened in the constructor, so building a store may create or upgrade the database file
     * first.
     */
    private val database: SQLiteDatabase = StringsDbHelper(context).getWritableDatabase()
    
    fun clearAll(): Int {
        // A null where clause deletes every row, and the return value is the number of rows
        // removed.
        return database.delete(STRINGS_TABLE_NAME, null, null)
    }
    
    /**
     * Returns the new row id, or -1 if SQLite rejects the row, for example when a field is null
     * and its column is NOT NULL. Duplicate package names are not checked.
     */
    fun insert(packageBean: PackageBean): Long {
        val contentValues = ContentValues()
        contentValues.put(STRING_VALUE, packageBean.getPackage_name())
        contentValues.put(STRING_SIZE, packageBean.getPackage_size())
        contentValues.put(STRING_CACHE_SIZE, packageBean.getPackage_cache_size())
        contentValues.put(STRING_GAME_ID, packageBean.getGame_id())
        contentValues.put(STRING_GAME_TYPE, packageBean.getGame_type())
        contentValues.put(STRING_GAME_NAME, packageBean.getGame_name())
        contentValues.put(STRING_GAME_ICON, packageBean.getGame_icon())
        contentValues.put(LONG_UPDATE_TIME, packageBean.getUpdate_time())
        return database.insert(STRINGS_TABLE_NAME, null, contentValues)
    }
    
    fun hasPackage(packageName: String): Boolean {
        var hasPackage = false
        var cursor: Cursor? = null
        try {
            // Fetches only _id and at most one row, since existence is all that is needed.
            cursor = database.query(STRINGS_TABLE_NAME, arrayOf(STRING_ID), "$STRING_VALUE = ?", arrayOf(packageName), null, null, null, "1")
            hasPackage = cursor.moveToFirst()
        } catch (e: Exception) {
            // A failed query is logged and reported as false, as if the package were absent.
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return hasPackage
    }
    
    /**
     * Each read runs a fresh full-table query and rebuilds every bean. getColumnIndexOrThrow
     * throws if the table lacks a column.
     */
    val all: MutableList<PackageBean>
        get() {
        val packageBeanList: MutableList<PackageBean> = ArrayList<PackageBean>()
        val cursor = database.query(STRINGS_TABLE_NAME, null, null, null, null, null, null)
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val bean = PackageBean()
                bean.setId(cursor.getInt(cursor.getColumnIndexOrThrow(STRING_ID)))
                bean.setPackage_name(cursor.getString(cursor.getColumnIndexOrThrow(STRING_VALUE)))
                bean.setPackage_size(cursor.getString(cursor.getColumnIndexOrThrow(STRING_SIZE)))
                bean.setPackage_cache_size(cursor.getString(cursor.getColumnIndexOrThrow(STRING_CACHE_SIZE)))
                bean.setGame_id(cursor.getString(cursor.getColumnIndexOrThrow(STRING_GAME_ID)))
                bean.setGame_type(cursor.getString(cursor.getColumnIndexOrThrow(STRING_GAME_TYPE)))
                bean.setGame_name(cursor.getString(cursor.getColumnIndexOrThrow(STRING_GAME_NAME)))
                bean.setGame_icon(cursor.getString(cursor.getColumnIndexOrThrow(STRING_GAME_ICON)))
                bean.setUpdate_time(cursor.getLong(cursor.getColumnIndexOrThrow(LONG_UPDATE_TIME)))
                packageBeanList.add(bean)
            }
            cursor.close()
        }
        return packageBeanList
    }
    
    /**
     * Changes the caller's bean, giving it the id of the first stored row with the same package
     * name, and returns the number of rows updated. When no name matches, the update uses whatever
     * id the bean already has, and no row is inserted.
     */
    fun upsert(packageBean: PackageBean): Int {
        val all = all
        val filteredList = ArrayList<PackageBean>()
        for (item in all) {
            if (item.getPackage_name() == packageBean.getPackage_name()) {
                filteredList.add(item)
            }
        }
        
        if (!filteredList.isEmpty()) {
            val updateList = ArrayList<PackageBean>()
            for (item in all) {
                if (item.getPackage_name() == packageBean.getPackage_name()) {
                    updateList.add(item)
                }
            }
            // If a package name appears more than once, only the earliest row returned by the
            // query is rewritten.
            packageBean.setId(updateList[0].getId())
        }
        
        val contentValues = ContentValues()
        contentValues.put(STRING_VALUE, packageBean.getPackage_name())
        contentValues.put(STRING_SIZE, packageBean.getPackage_size())
        contentValues.put(STRING_CACHE_SIZE, packageBean.getPackage_cache_size())
        contentValues.put(STRING_GAME_ID, packageBean.getGame_id())
        contentValues.put(STRING_GAME_TYPE, packageBean.getGame_type())
        contentValues.put(STRING_GAME_NAME, packageBean.getGame_name())
        contentValues.put(STRING_GAME_ICON, packageBean.getGame_icon())
        contentValues.put(LONG_UPDATE_TIME, packageBean.getUpdate_time())
        return database.update(STRINGS_TABLE_NAME, contentValues, "$STRING_ID = ?", arrayOf(packageBean.getId().toString()))
    }
}
