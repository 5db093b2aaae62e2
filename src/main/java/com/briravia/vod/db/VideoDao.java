/*
 * SQLite store of videos by kind. save upserts the row for a vod_id and kind, delete and contains
 * look that pair up, and list returns one kind's videos newest first. Each VideoBean is stored as
 * Gson JSON text and parsed back on list.
 */
package com.briravia.vod.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.briravia.vod.db.table.VideoBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Stored videos, one row per vod_id and kind (HISTORY or FAVORITE), the video kept as JSON.
 */
public class VideoDao extends SQLiteOpenHelper {
    private final Gson gson = new Gson();

    public VideoDao(Context context) {
        super(context.getApplicationContext(), "video.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite key lets one vod_id appear once per kind, for example as both a history
        // row and a favorite row.
        db.execSQL("CREATE TABLE video (vod_id TEXT NOT NULL, kind TEXT NOT NULL, json TEXT NOT NULL, PRIMARY KEY (vod_id, kind))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // A replaced row gets a new rowid, so rowid order is the order of the last save.
    public void save(String kind, VideoBean video) {
        ContentValues values = new ContentValues();
        values.put("vod_id", video.getVod_id());
        values.put("kind", kind);
        values.put("json", gson.toJson(video));
        // CONFLICT_REPLACE turns a second save of the same pair into a delete plus an insert,
        // which refreshes the JSON.
        getWritableDatabase().insertWithOnConflict("video", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(String kind, String vodId) {
        getWritableDatabase().delete("video", "vod_id = ? AND kind = ?", new String[]{vodId, kind});
    }

    public boolean contains(String kind, String vodId) {
        // Only existence matters, so a constant is selected; try-with-resources closes the cursor.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT 1 FROM video WHERE vod_id = ? AND kind = ?", new String[]{vodId, kind})) {
            return c.moveToFirst();
        }
    }

    public List<VideoBean> list(String kind) {
        List<VideoBean> videos = new ArrayList<>();
        // The newest save comes first: saving A, then B, then A again lists A, B.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT json FROM video WHERE kind = ? ORDER BY rowid DESC", new String[]{kind})) {
            while (c.moveToNext()) {
                videos.add(gson.fromJson(c.getString(0), VideoBean.class));
            }
        }
        return videos;
    }
}
