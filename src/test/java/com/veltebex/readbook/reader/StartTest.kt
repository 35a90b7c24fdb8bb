/*
 * Drives the app's start under Robolectric along two paths. In the first, storage is granted and
 * the launcher leads into MainActivity, whose usage guide covers the reader until it is tapped. In
 * the second, all-files access is turned off through the AppOps shadow and IntroActivity is
 * started. The test accepts the intro's yes/no dialog and checks that coming back from the
 * settings screen leads on to MainActivity.
 */
package com.veltebex.readbook.reader

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.veltebex.readbook.TestHost
import com.veltebex.readbook.ui.IntroActivity
import com.veltebex.readbook.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.dialog.YesNoDialogFragment
import java.time.Duration

// Each class runs in its own JVM: here no book has been read before.
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * A getter, so each access returns the application Robolectric built for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theLauncherLeadsToTheReaderWhichShowsTheUsageGuideBeforeAnyBook() {
        TestHost.grantStorageAccess(app)
        val main = TestHost.startApp().get() as MainActivity
        // Running the queued main-looper tasks lets MainActivity finish its start before the guide
        // is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, main.binding.layoutUsageGuide.root.visibility)
        // A null textTool means no book has been laid out, so the guide is all that is shown.
        assertNull(main.binding.textView.textTool)

        main.binding.layoutUsageGuide.layoutUsageGuideCenter.performClick()
        assertEquals(View.GONE, main.binding.layoutUsageGuide.root.visibility)
    }

    @Test
    fun withoutAllFilesAccessTheStartAsksForItAndGoesOnOnceGranted() {
        // The device's storage volume, with all-files access turned off.
        TestHost.grantStorageAccess(app)
        val appOps = app.getSystemService(AppOpsManager::class.java)
        // MODE_IGNORED for this uid and package makes the all-files check fail even though storage
        // was granted just above.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_IGNORED)
        val intro = Robolectric.buildActivity(IntroActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        // 500 ms of looper time lets the intro post its dialog before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val dialog = intro.supportFragmentManager.findFragmentByTag("YesNoDialogFragment") as YesNoDialogFragment
        dialog.binding.btnOk.performClick()
        val settings = shadowOf(intro).nextStartedActivityForResult
        // Starting for a result also records the start in the plain queue; this call drops it, so
        // the wait below sees only the next start.
        shadowOf(intro).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.action)

        // The user turns access on in the settings screen and comes back.
        TestHost.grantStorageAccess(app)
        // The result code is RESULT_CANCELED, so the test expects the intro to go on because
        // access is now granted, not because of the code.
        shadowOf(intro).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        var next: Intent? = null
        // Polls until the intro starts another activity, keeping that intent in next for the check
        // below.
        TestHost.waitUntil("the reading screen") { next = shadowOf(intro).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
    }
}
