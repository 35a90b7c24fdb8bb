package app.fileopen;

import com.veltebex.readbook.data.FileFilterType;
import com.veltebex.readbook.data.FileSortKind;
import com.veltebex.readbook.data.StorageType;

/**
 * Maps enum ordinals to switch case numbers starting at 1. Ordinals without an entry stay 0, which
 * matches no case.
 */
public abstract class StorageAndSortSwitchMaps {
    public static final /* synthetic */ int[] $SwitchMap$com$nmj$readbook$data$StorageType;
    public static final /* synthetic */ int[] $SwitchMap$com$nmj$readbook$data$FileFilterType;
    public static final /* synthetic */ int[] $SwitchMap$com$nmj$readbook$data$FileSortKind;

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
        int filterCount = FileFilterType.values().length;
        int[] iArr2 = new int[filterCount];
        try {
            iArr2[FileFilterType.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[FileFilterType.ONLY_TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$nmj$readbook$data$FileFilterType = iArr2;
        int sortCount = FileSortKind.values().length;
        int[] iArr3 = new int[sortCount];
        try {
            iArr3[FileSortKind.NAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[FileSortKind.EXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[FileSortKind.MODIFIED_DATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[FileSortKind.SIZE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$nmj$readbook$data$FileSortKind = iArr3;
    }
}
