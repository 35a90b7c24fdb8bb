/*
 * Builds lookup tables once, at class load, that turn enum ordinals into small case numbers for
 * switches over StorageType, FileFilterType and FileSortKind. Each array is sized to its enum's
 * number of values at run time, and any constant not listed keeps 0.
 */
package app.fileopen;

import com.veltebex.readbook.data.FileFilterType;
import com.veltebex.readbook.data.FileSortKind;
import com.veltebex.readbook.data.StorageType;

public abstract class StorageAndSortSwitchMaps {
    public static final /* synthetic */ int[] STORAGE_TYPE_CASES;
    public static final /* synthetic */ int[] FILTER_TYPE_CASES;
    public static final /* synthetic */ int[] SORT_KIND_CASES;

    static {
        int storageCount = StorageType.values().length;
        int[] storageCases = new int[storageCount];
        // Catching NoSuchFieldError means a constant absent at run time only leaves its slot at 0
        // and does not fail class initialisation.
        try {
            // If INTERNAL had ordinal 0, STORAGE_TYPE_CASES[0] would become 1.
            storageCases[StorageType.INTERNAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            storageCases[StorageType.SDCARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        STORAGE_TYPE_CASES = storageCases;
        int filterCount = FileFilterType.values().length;
        int[] filterCases = new int[filterCount];
        try {
            filterCases[FileFilterType.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            filterCases[FileFilterType.ONLY_TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        FILTER_TYPE_CASES = filterCases;
        int sortCount = FileSortKind.values().length;
        int[] sortCases = new int[sortCount];
        try {
            // The case numbers follow the order NAME, EXT, MODIFIED_DATE, SIZE, which is not the
            // spinner position order.
            sortCases[FileSortKind.NAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            sortCases[FileSortKind.EXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            sortCases[FileSortKind.MODIFIED_DATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            sortCases[FileSortKind.SIZE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        SORT_KIND_CASES = sortCases;
    }
}
