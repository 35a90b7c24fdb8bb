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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment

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
}
