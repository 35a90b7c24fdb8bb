package app.fileopen;

import com.veltebex.readbook.data.StorageType;

/**
 * Uses the same INTERNAL 1 and SDCARD 2 mapping as StorageAndSortSwitchMaps; unmapped ordinals
 * stay 0 and match no case.
 */
public abstract class StorageTypeSwitchMap {
    public static final /* synthetic */ int[] $SwitchMap$com$nmj$readbook$data$StorageType;

    static {
        int storageCount = StorageType.values().length;
        int[] iArr = new int[storageCount];
        try {
            iArr[StorageType.INTERNAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[StorageType.SDCARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$nmj$readbook$data$StorageType = iArr;
    }
}
