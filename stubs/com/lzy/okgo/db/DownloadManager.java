// Stand-in for the unserved OkGo library (com.lzy.okgo): the SQLite table of downloads, one row
// per tag, kept across runs.
package com.lzy.okgo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.IOUtils;
import com.quavizo.app.core.BaseApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DownloadManager extends SQLiteOpenHelper {
    private static final String TABLE = "download";
    private static volatile DownloadManager sInstance;

    private DownloadManager(Context context) {
        super(context, "okgo.db", null, 1);
    }

    public static DownloadManager getInstance() {
        if (sInstance == null) {
            synchronized (DownloadManager.class) {
                if (sInstance == null) {
                    sInstance = new DownloadManager(BaseApplication.getAppContext());
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (tag TEXT PRIMARY KEY, url TEXT, filePath TEXT, totalSize INTEGER,"
                + " currentSize INTEGER, fraction REAL, status INTEGER, extra1 BLOB, extra2 BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The stored download with this tag, or null. */
    public Progress get(String tag) {
        List<Progress> list = query("tag = ?", new String[]{tag});
        return list.isEmpty() ? null : list.get(0);
    }

    public List<Progress> getAll() {
        return query(null, null);
    }

    /** Writes the given columns into the row of the tag. */
    public boolean update(ContentValues values, String tag) {
        return getWritableDatabase().update(TABLE, values, "tag = ?", new String[]{tag}) > 0;
    }

    /** Removes the row of the tag. */
    public void delete(String tag) {
        getWritableDatabase().delete(TABLE, "tag = ?", new String[]{tag});
    }

    /** Stores the download, replacing the row of its tag. */
    public void replace(Progress progress) {
        ContentValues values = new ContentValues();
        values.put("tag", progress.tag);
        values.put("url", progress.url);
        values.put("filePath", progress.filePath);
        values.put("totalSize", progress.totalSize);
        values.put("currentSize", progress.currentSize);
        values.put("fraction", progress.fraction);
        values.put("status", progress.status);
        values.put("extra1", IOUtils.toByteArray(progress.extra1));
        values.put("extra2", IOUtils.toByteArray(progress.extra2));
        getWritableDatabase().replace(TABLE, null, values);
    }

    private List<Progress> query(String selection, String[] args) {
        List<Progress> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, selection, args, null, null, null)) {
            while (cursor.moveToNext()) {
                Progress progress = new Progress();
                progress.tag = cursor.getString(cursor.getColumnIndexOrThrow("tag"));
                progress.url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
                progress.filePath = cursor.getString(cursor.getColumnIndexOrThrow("filePath"));
                progress.totalSize = cursor.getLong(cursor.getColumnIndexOrThrow("totalSize"));
                progress.currentSize = cursor.getLong(cursor.getColumnIndexOrThrow("currentSize"));
                progress.fraction = cursor.getFloat(cursor.getColumnIndexOrThrow("fraction"));
                progress.status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                progress.extra1 = (Serializable) IOUtils.toObject(cursor.getBlob(cursor.getColumnIndexOrThrow("extra1")));
                progress.extra2 = (Serializable) IOUtils.toObject(cursor.getBlob(cursor.getColumnIndexOrThrow("extra2")));
                list.add(progress);
            }
        }
        return list;
    }
}
