/*
 * Offers one static entry point, checkMainState, that reads MainActivity.INITIAL_FLAG.
 */
package app.ui.controls;

import com.veltebex.readbook.ui.main.MainActivity;

public final class MainStateChecker {
    public static void checkMainState(a5.b_2 value) {
        int initialFlag = MainActivity.INITIAL_FLAG;
    }
}
