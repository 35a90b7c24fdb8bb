/*
 * Tests the startup step that reads the urgent_notice value from Remote Config and either shows it
 * or moves on. Each test writes that value to a temporary JSON file named by a system property. It
 * then starts IntroActivity and waits until the activity shows an alert dialog or finishes toward
 * MainActivity. A notice with appVersion 7 and a comment is shown once, 7 is stored in
 * ETCSettingMgr, and the next start shows no dialog. Empty, malformed or comment-less values go
 * straight to the main screen.
 */
package com.veltebex.readbook.start

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.veltebex.readbook.TestHost
import com.veltebex.readbook.mgr.setting.ETCSettingMgr
import com.veltebex.readbook.ui.IntroActivity
import com.veltebex.readbook.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StartupNoticeTest {

    @After
    fun clearSource() {
        // With the property cleared, a later fetch throws instead of reading this test's file, and
        // the app falls back to its defaults.
        System.clearProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY)
    }

    /** The server's urgent_notice value, as Remote Config fetches it. */
    private fun serve(urgentNotice: String) {
        val file = File.createTempFile("remote-config", ".json")
        file.deleteOnExit()
        // JSONObject.put stores the notice as an escaped string, e.g.
        // {"urgent_notice":"{\"appVersion\":7,...}"}. The fetch's json.get(key).toString() gives
        // back the original text.
        file.writeText(org.json.JSONObject().put("urgent_notice", urgentNotice).toString())
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, file.path)
    }

    /** Starts the app's first screen and lets the notice step run until it shows a dialog or leaves for the main screen. */
    private fun start(): IntroActivity {
        TestHost.grantStorageAccess(RuntimeEnvironment.getApplication())
        // Without this reset, the second start in the first test would still see the earlier
        // notice dialog as the latest one, and its assertNull would fail.
        ShadowAlertDialog.reset()
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        // The fetch runs on Remote Config's own executor, so the result arrives after setup()
        // returns. The wait ends on whichever outcome comes first.
        TestHost.waitUntil("the notice step") { ShadowAlertDialog.getLatestAlertDialog() != null || intro.isFinishing }
        return intro
    }

    /**
     * Finishing alone is not enough: the next started intent must name MainActivity.
     */
    private fun wentToMain(intro: IntroActivity): Boolean =
        intro.isFinishing && shadowOf(intro).nextStartedActivity?.component?.className == MainActivity::class.java.name

    @Test
    fun aNoticeForANewerVersionShowsOnceThenOkGoesToMain() {
        serve("""{"appVersion":7,"comment":"Maintenance tonight"}""")
        val intro = start()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Maintenance tonight", shadowOf(dialog).message.toString())
        // The version is already saved while the dialog is still open, before OK is pressed.
        assertEquals(7, ETCSettingMgr.INSTANCE.data.urgentNotice)
        assertTrue(!intro.isFinishing)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work posted by the click, so the switch to the main screen has happened before
        // the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(wentToMain(intro))

        // The next start: the same notice is not shown again.
        val again = start()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertTrue(wentToMain(again))
    }

    @Test
    fun anEmptyOrBadNoticeGoesStraightToMain() {
        // The three cases are an empty string, text that is not JSON, and valid JSON whose comment
        // is empty. Each value doubles as the assertion message, naming the case that failed.
        for (value in listOf("", "not a notice {", """{"appVersion":9,"comment":""}""")) {
            serve(value)
            val intro = start()
            assertNull(value, ShadowAlertDialog.getLatestAlertDialog())
            assertTrue(value, wentToMain(intro))
        }
    }
}
