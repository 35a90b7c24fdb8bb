package com.veltebex.readbook

import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.AppLogger
import com.veltebex.readbook.mgr.setting.AdsSettingMgr
import com.veltebex.readbook.mgr.setting.ETCSettingMgr
import com.veltebex.readbook.mgr.setting.FileSortSettingMgr
import com.veltebex.readbook.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import state.CurrentFile
import java.time.Duration

/** What the Android host does for the app under Robolectric: storage, and time passing. */
object TestHost {
    /** A shared storage volume with all-files access granted, as the user grants it in the settings screen. */
    @JvmStatic
    fun grantStorageAccess(app: Application) {
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().path)
        val uid = app.applicationInfo.uid
        shadowOf(app.packageManager).setPackagesForUid(uid, app.packageName)
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.packageName, AppOpsManager.MODE_ALLOWED)
    }

    /** Lets the main looper run (and background work finish) until cond holds, for at most ten seconds. */
    @JvmStatic
    fun waitUntil(what: String, cond: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Starts the manifest's launcher activity with intent (the launcher's own by default; a VIEW
     * intent is "Open with") and the screen it hands over to, as the system does; returns that screen.
     */
    @JvmStatic
    fun startApp(intent: Intent? = null): ActivityController<out Activity> {
        val app = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(main, 0)[0].activityInfo.name
        val first = Robolectric.buildActivity(activityClass(launcher), intent ?: main).setup().get()
        var next: Intent? = null
        waitUntil("the start to hand over") { next = shadowOf(first).nextStartedActivity; next != null }
        return Robolectric.buildActivity(activityClass(next!!.component!!.className), next).setup()
    }

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(name: String) = Class.forName(name) as Class<out Activity>

    /**
     * The app keeps its settings, the open book and the database in static singletons, which a
     * class's next test still sees: this empties the storage and the database and forgets the open
     * book, the browser's last folders and order and the first start's time, as before a first
     * start. Call it after each test.
     */
    @JvmStatic
    fun forgetAppState() {
        Environment.getExternalStorageDirectory().listFiles()?.forEach { it.deleteRecursively() }
        runBlocking(Dispatchers.IO) { AppLogger.getDatabase().clearAllTables() }
        CurrentFile.historyItem = null
        CurrentFile.uriItem = null
        ETCSettingMgr.INSTANCE.data = ETCSettingMgr.SettingData()
        FileSortSettingMgr.INSTANCE.data = FileSortSettingMgr.SettingData()
        AdsSettingMgr.INSTANCE.data.firstAppLaunchTime = 0L
    }

    /** A user's tap: the click debounce's 300 ms have passed since the last one. */
    @JvmStatic
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the book at path in the reader, as the file browser's result does, and waits until it is shown. */
    @JvmStatic
    fun openBook(main: MainActivity, path: String) {
        main.openFromFilePath(path)
        waitUntil("$path to open") {
            CurrentFile.historyItem?.filePath == path && main.binding.layoutProgress.visibility != View.VISIBLE
        }
    }

    /** Lays a list out on a 1000 x 2000 px screen so its rows exist, and returns the row shown at position. */
    @JvmStatic
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
