/*
 * Holds one table, built at class load, that maps StorageType ordinals to switch case numbers:
 * INTERNAL to 1 and SDCARD to 2. Any other constant, or one missing at run time, maps to 0.
 */
package app.fileopen;

import com.veltebex.readbook.data.StorageType;

public abstract class StorageTypeSwitchMap {
    public static final /* synthetic */ int[] STORAGE_TYPE_CASES;

    static {
        int storageCount = StorageType.values().length;
        int[] storageCases = new int[storageCount];
        try {
            storageCases[StorageType.INTERNAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            storageCases[StorageType.SDCARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        STORAGE_TYPE_CASES = storageCases;
    }
}
