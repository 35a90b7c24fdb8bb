/*
 * Keeps filter and sort options for file listings in one SettingData, loaded from JSON in a
 * private SharedPreferences file at class initialization and saved on every setter call. Filter
 * and sort kind are stored as enum names; the util methods convert between those strings and
 * FileFilterType or FileSortKind, falling back to a default when a stored name is unknown. The
 * preferences are reached lazily through getSh.
 */
package com.veltebex.readbook.mgr.setting;

import android.content.SharedPreferences;

import kotlin.LazyKt;
import com.veltebex.readbook.data.FileFilterType;
import com.veltebex.readbook.data.FileSortKind;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import app.services.GsonHolder;

public final class FileSortSettingMgr {

    public static final FileSortSettingMgr INSTANCE;
    private static final String KEY_FILE_SORT_SETTING = "KEY_FILE_SORT_SETTING";
    private static final String NAME_FILE_SORT_SETTING = "NAME_FILE_SORT_SETTING";

    public static SettingData data;
    private static final Lazy shDelegate;

    static {
        Lazy lazyPrefs;
        FileSortSettingMgr fileSortSettingMgr = new FileSortSettingMgr();
        INSTANCE = fileSortSettingMgr;
        lazyPrefs = LazyKt.lazy(FileSortSettingPrefsProvider.INSTANCE);
        shDelegate = lazyPrefs;
        // A missing key yields defaults; Gson uses the no-argument constructor, so fields absent
        // from stored JSON keep their defaults.
        String stored = fileSortSettingMgr.getSh().getString("KEY_FILE_SORT_SETTING", null);
        SettingData settingData = stored == null
                ? new SettingData()
                : (SettingData) GsonHolder.getGson().fromJson(stored, SettingData.class);
        Intrinsics.checkNotNullExpressionValue(settingData, "{\n            GsonMgr.gs…ta::class.java)\n        }");
        fileSortSettingMgr.setData(settingData);
    }

    private FileSortSettingMgr() {
    }

    /**
     * @return the shared prefs instance
     */
    private final SharedPreferences getSh() {
        Object value = shDelegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-sh>(...)");
        return (SharedPreferences) value;
    }

    private final void save() {
        // Saves the instance held in data; apply() writes asynchronously.
        String json = GsonHolder.getGson().toJson(getData());
        getSh().edit().putString("KEY_FILE_SORT_SETTING", json).apply();
    }

    public final SettingData getData() {
        // data is public, so a direct null assignment bypasses setData's check and makes this
        // throw.
        SettingData settingData = data;
        if (settingData != null) {
            return settingData;
        }
        Intrinsics.throwUninitializedPropertyAccessException("data");
        throw null;
    }

    public final void setData(SettingData settingData) {
        Intrinsics.checkNotNullParameter(settingData, "<set-?>");
        data = settingData;
    }

    /**
     * valueOf throws for a name not in the enum, and any Throwable falls back to ALL. Example:
     * stored "ALL" gives ALL; a name missing from FileFilterType also gives ALL.
     */
    public final FileFilterType utilGetFilterType() {

        FileFilterType fileFilterType;

        try {

            fileFilterType = FileFilterType.valueOf(getData().getFilterType());

        } catch (Throwable unused) {

            fileFilterType = FileFilterType.ALL;

        }

        return fileFilterType;
    }

    /**
     * Same fallback for sort kind: an unrecognised stored name yields NAME.
     */
    public final FileSortKind utilGetSortKind() {

        FileSortKind fileSortKind;

        try {

            fileSortKind = FileSortKind.valueOf(getData().getSortKind());

        } catch (Throwable unused) {

            fileSortKind = FileSortKind.NAME;

        }

        return fileSortKind;
    }

    /**
     * Stores name(), so utilGetFilterType can map it back with valueOf; setFilterType then saves.
     */
    public final void utilSetFilterType(FileFilterType fileFilterType) {

        Intrinsics.checkNotNullParameter(fileFilterType, "param");

        getData().setFilterType(fileFilterType.name());
    }

    public final void utilSetSortKind(FileSortKind fileSortKind) {

        Intrinsics.checkNotNullParameter(fileSortKind, "param");

        getData().setSortKind(fileSortKind.name());
    }

    public static final class SettingData {

        /**
         * Defaults: ALL filter, NAME sort, ascending, showOnlyTextFile false; kept as strings so
         * unknown stored names still load.
         */
        private String filterType = "ALL";
        private boolean showOnlyTextFile;
        private String sortKind;
        private boolean sortAscending = true;

        public SettingData() {
            sortKind = "NAME";
        }

        public final String getFilterType() {
            return this.filterType;
        }

        public final boolean getShowOnlyTextFile() {
            return this.showOnlyTextFile;
        }

        public final boolean getSortAscending() {
            return this.sortAscending;
        }

        public final String getSortKind() {
            return this.sortKind;
        }

        /**
         * The raw setters accept any string; the util getters above absorb names that match no
         * enum constant.
         */
        public final void setFilterType(String filterType) {
            Intrinsics.checkNotNullParameter(filterType, "value");
            this.filterType = filterType;
            FileSortSettingMgr.INSTANCE.save();
        }

        public final void setShowOnlyTextFile(boolean showOnlyTextFile) {
            this.showOnlyTextFile = showOnlyTextFile;
            FileSortSettingMgr.INSTANCE.save();
        }

        public final void setSortAscending(boolean sortAscending) {
            this.sortAscending = sortAscending;
            FileSortSettingMgr.INSTANCE.save();
        }

        public final void setSortKind(String sortKind) {
            Intrinsics.checkNotNullParameter(sortKind, "value");
            this.sortKind = sortKind;
            FileSortSettingMgr.INSTANCE.save();
        }
    }
}
