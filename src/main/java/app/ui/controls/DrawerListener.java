package app.ui.controls;

import android.view.View;

import com.veltebex.readbook.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles side-drawer callbacks for MainActivity. Only d acts: if the side menu is marked dimmed,
 * it clears that mark and shows the menu items again. The other three callbacks only check their
 * argument or do nothing.
 */
public final class DrawerListener implements a1.d_2 {

    public final MainActivity activity;

    public DrawerListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void d(View view) {
        Intrinsics.checkNotNullParameter(view, "drawerView");
        MainActivity mainActivity = this.activity;
        // Clearing isSideMenuDimmed before showSideMenuItems means repeated d calls restore the
        // items only once, until the menu is dimmed again.
        if (mainActivity.isSideMenuDimmed) {
            mainActivity.isSideMenuDimmed = false;
            mainActivity.showSideMenuItems();
        }
    }

    @Override
    public final void c(View view) {
        Intrinsics.checkNotNullParameter(view, "drawerView");
    }

    @Override
    public final void a(View view, float offset) {
        Intrinsics.checkNotNullParameter(view, "drawerView");
    }

    @Override
    public final void b() {
    }
}
