/*
 * Remembers the most recently opened file, either as a FileHash or as a FileUriItem, as one JSON
 * string in the history preferences file, and keeps a separate integer position under its own key.
 * The preferences file and the parsed history are both created lazily on first access. The history
 * then stays in memory and save() rewrites it in full after each change.
 */
package com.veltebex.readbook.mgr.setting;

import android.content.SharedPreferences;

import kotlin.LazyKt;
import com.veltebex.readbook.data.FileHash;
import com.veltebex.readbook.data.FileUriItem;

import kotlin.Lazy;
import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.services.GsonHolder;

public final class UserHistoryMgr {
    public static final UserHistoryMgr INSTANCE;
    private final static String NAME_USER_HISTORY = "NAME_USER_HISTORY";
    private final static String KEY_USER_HISTORY = "KEY_USER_HISTORY";
    private final static String KEY_FILE_URI_ITEM_POS = "KEY_FILE_URI_ITEM_POS";
    private final static Lazy shDelegate = LazyKt.lazy(UserHistorySharedPrefs.INSTANCE);
    /**
     * Last position written in this process, used only to skip writing an unchanged value; it is
     * null at start and after clearFileUriItemPosition(). Reads go to preferences, not here.
     */
    private static Integer cacheFileUriItemPosition;
    /**
     * Loaded on the first getData() call through UserHistoryLoader, which calls back into getSh();
     * that is why getSh() is package-visible.
     */
    private final static Lazy dataDelegate = LazyKt.lazy(UserHistoryLoader.INSTANCE);

    private final UserHistoryMgr.UserHistory getData() {
        return (UserHistoryMgr.UserHistory)dataDelegate.getValue();
    }

    final SharedPreferences getSh() {
        SharedPreferences prefs = (SharedPreferences)shDelegate.getValue();
        return prefs;
    }

    private final void save() {
        String json = GsonHolder.getGson().toJson(getData());
        SharedPreferences sh = getSh();
        sh.edit().putString(KEY_USER_HISTORY, json).apply();
    }

    public final void clearFileUriItemPosition() {
        cacheFileUriItemPosition = null;
        getSh().edit().remove(KEY_FILE_URI_ITEM_POS).apply();
    }

    public final int getFileUriItemPosition() {
        return getSh().getInt(KEY_FILE_URI_ITEM_POS, 0);
    }

    /**
     * Example: with 5 cached, a call with 5 returns without writing, while a call with 7 writes 7
     * and caches it. After a clear the cache is null, so the next call always writes.
     */
    public final void setFileUriItemPosition(int position) {
        Integer cached = cacheFileUriItemPosition;
        if (cached != null) {
            int cachedPosition = cached;
            if (cachedPosition == position) {
                return;
            }
        }

        getSh().edit().putInt(KEY_FILE_URI_ITEM_POS, position).apply();
        cacheFileUriItemPosition = position;
    }

    @NotNull
    public final Pair<FileHash, FileUriItem> getLatestOpenedFile() {
        FileHash latestOpenedFile = this.getData().getLatestOpenedFile();
        FileUriItem latestOpenedUriFile = this.getData().getLatestOpenedUriFile();
        return new Pair<>(latestOpenedFile, latestOpenedUriFile);
    }

    /**
     * Choosing a hash-identified file clears any URI item and also the stored position; the URI
     * variant below keeps the position.
     */
    public final void setLatestOpenedFile(@NotNull FileHash hash) {
        this.getData().setLatestOpenedFile(hash);
        this.getData().setLatestOpenedUriFile((FileUriItem)null);
        this.save();
        this.clearFileUriItemPosition();
    }

    public final void setLatestOpenedFile(@NotNull FileUriItem item) {
        this.getData().setLatestOpenedFile((FileHash)null);
        this.getData().setLatestOpenedUriFile(item);
        this.save();
    }

    private UserHistoryMgr() {
    }

    static {
        UserHistoryMgr instance = new UserHistoryMgr();
        INSTANCE = instance;
    }

    public static final class UserHistory {
        @Nullable
        private FileHash latestOpenedFile;
        @Nullable
        private FileUriItem latestOpenedUriFile;

        @Nullable
        public final FileHash getLatestOpenedFile() {
            return latestOpenedFile;
        }

        public final void setLatestOpenedFile(@Nullable FileHash latestOpenedFile) {
            this.latestOpenedFile = latestOpenedFile;
        }

        @Nullable
        public final FileUriItem getLatestOpenedUriFile() {
            return latestOpenedUriFile;
        }

        public final void setLatestOpenedUriFile(@Nullable FileUriItem latestOpenedUriFile) {
            this.latestOpenedUriFile = latestOpenedUriFile;
        }
    }
}
