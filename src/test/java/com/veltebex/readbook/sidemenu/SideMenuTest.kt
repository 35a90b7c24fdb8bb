/*
 * Exercises the reader's side menu by starting MainActivity directly with an intent and tapping
 * the menu's own views. start writes the book to the files directory, passes its URI as an extra
 * and waits for the layout. click idles past the debounce, and stored reads the JSON that a
 * settings manager wrote by reaching into its private preferences delegate. Settings are written
 * to the shared manager singletons before start so the activity reads them. Each test checks the
 * model, the label, the view and the saved JSON together. Further tests cover the colour and
 * orientation dialogs, reset, file info, help, outgoing intents, centre taps and the version
 * lines.
 */
package com.veltebex.readbook.sidemenu

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import app.ads.RemoteConfig
import app.ui.controls.HelpDialogFragment
import app.ui.controls.OrientationDialogFragment
import app.util.NumberUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.veltebex.readbook.R
import com.veltebex.readbook.TestHost
import com.veltebex.readbook.data.FileHash
import com.veltebex.readbook.mgr.setting.ControlSettingMgr
import com.veltebex.readbook.mgr.setting.ETCSettingMgr
import com.veltebex.readbook.mgr.setting.UISettingMgr
import com.veltebex.readbook.mgr.setting.UserHistoryMgr
import com.veltebex.readbook.ui.main.MainActivity
import com.veltebex.readbook.widget.sidemenu.MenuValueView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.dialog.MessageDialogFragment
import ui.dialog.YesNoDialogFragment
import java.io.ByteArrayInputStream
import java.io.File
import java.time.Duration

/** The side menu's jobs, started from MainActivity as the app starts it, through the menu's views. */
@RunWith(RobolectricTestRunner::class)
class SideMenuTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * These getters re-read each singleton's data on every access, so a data object replaced by
     * reset is still seen.
     */
    private val ui get() = UISettingMgr.INSTANCE.data
    private val control get() = ControlSettingMgr.INSTANCE.data

    private val book = (0 until 400).joinToString("\n") { "line $it" }

    /** The reader with a book handed in by "Open with", once its text is shown. */
    private fun start(text: String? = book, uri: Uri? = text?.let { Uri.fromFile(File(app.filesDir, "book.txt").apply { writeText(it) }) }): MainActivity {
        val intent = Intent(app, MainActivity::class.java)
        if (uri != null) {
            // The activity reads this extra to find the book it was handed.
            intent.putExtra("BUNDLE_ACTION_URI", uri)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // With no book there is no layout to wait for, so the activity is returned as soon as it
        // is set up.
        if (text != null) {
            TestHost.waitUntil("the book") {
                activity.binding.textView.textTool != null && activity.binding.layoutProgress.visibility != View.VISIBLE
            }
        }
        return activity
    }

    /** A tap, after the click debounce's time has passed. */
    private fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * These extensions turn a MenuValueView's buttons into single calls that each go through the
     * debounced click.
     */
    private fun MenuValueView.plus() = click(binding.ivPlus)
    private fun MenuValueView.minus() = click(binding.ivMinus)
    private val MenuValueView.label get() = binding.tvValue.text.toString()

    /** What a settings manager has written to its preferences (the manager opened them in the class's first test). */
    private fun stored(manager: Class<*>, key: String): String {
        // get(null) reads shDelegate as a static field, and value forces the Lazy to yield the
        // SharedPreferences. A missing key gives "", so a contains check fails with the saved text
        // as its message.
        val prefs = manager.getDeclaredField("shDelegate").apply { isAccessible = true }.get(null) as Lazy<*>
        return (prefs.value as SharedPreferences).getString(key, null) ?: ""
    }

    private inline fun <reified T : DialogFragment> MainActivity.dialog(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    @Test
    fun textSizePlusAtTheMaximumStaysThereAndTheTextKeepsItsPosition() {
        // 29 is one below the maximum of 30 shown in the label. The first plus reaches the limit,
        // and the second must leave it there.
        ui.textSize = 29
        val activity = start()
        val menu = activity.binding.scrollView
        val tool = activity.binding.textView.textTool!!
        tool.moveToPosition(book.indexOf("line 200"))
        val position = tool.getCurrentPosition()

        menu.sideMenuTextSize.plus()
        assertEquals(30, ui.textSize)
        assertEquals("30 / 30", menu.sideMenuTextSize.label)
        // The paint size is twice the setting in sp: 30 gives 60 sp, converted with the display
        // metrics and truncated to whole pixels before comparing.
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 60f, app.resources.displayMetrics).toInt().toFloat()
        assertEquals(px, activity.binding.textView.textPaint.textSize)
        assertEquals(position, tool.getCurrentPosition())
        // The edited card stays while the rest of the menu dims.
        assertEquals(View.VISIBLE, menu.sideMenuTextSizeCard.visibility)
        assertEquals(View.INVISIBLE, menu.sideMenuLineSpacingCard.visibility)

        menu.sideMenuTextSize.plus()
        assertEquals(30, ui.textSize)
        assertEquals("30 / 30", menu.sideMenuTextSize.label)
        assertEquals(px, activity.binding.textView.textPaint.textSize)
        assertEquals(position, tool.getCurrentPosition())
        // The setting is saved as JSON, so a substring check finds the field.
        assertTrue(stored(UISettingMgr::class.java, "KEY_UI_SETTING").contains("\"textSize\":30"))
    }

    @Test
    fun spacingAndMarginsStayInRangeAreSavedLabelledAndLaidOutAgain() {
        // Line spacing and bottom margin start at their upper limits (12 and 10), and the other
        // margins at 0. The first press toward each limit must therefore change nothing.
        ui.lineSpacing = 12
        ui.horizontalMargin = 0
        ui.topMargin = 0
        ui.bottomMargin = 10
        val activity = start()
        val menu = activity.binding.scrollView
        val tool = activity.binding.textView.textTool!!

        menu.sideMenuLineSpacing.plus()
        assertEquals(12, ui.lineSpacing)
        // Recorded at spacing 12, so the step down can be shown to shrink the line height.
        val lineHeight = tool.lineHeight
        menu.sideMenuLineSpacing.minus()
        assertEquals(11, ui.lineSpacing)
        assertEquals("11 / 12", menu.sideMenuLineSpacing.label)
        // The tool's spacing must equal what computeLineSpacing gives for the new setting of 11.
        assertEquals(tool.computeLineSpacing(11), tool.lineSpacing)
        assertTrue(tool.lineHeight < lineHeight)

        menu.sideMenuHorizontalMargin.minus()
        assertEquals(0, ui.horizontalMargin)
        menu.sideMenuHorizontalMargin.plus()
        assertEquals(1, ui.horizontalMargin)
        assertEquals("1 / 10", menu.sideMenuHorizontalMargin.label)
        // Each margin step is 10 dp, so setting 1 gives dpToPx(10), and a bottom margin of 9 gives
        // dpToPx(90) below.
        assertEquals(NumberUtils.dpToPx(10), tool.horizontalMargin)

        val height = activity.binding.textView.height
        menu.sideMenuTopMargin.minus()
        assertEquals(0, ui.topMargin)
        menu.sideMenuTopMargin.plus()
        assertEquals(1, ui.topMargin)
        assertEquals("1 / 10", menu.sideMenuTopMargin.label)
        val params = activity.binding.textView.layoutParams as ConstraintLayout.LayoutParams
        assertEquals(NumberUtils.dpToPx(10), params.topMargin)
        // viewHeightOffset is expected to be the view's earlier height less the new 10 dp top
        // margin.
        assertEquals(height - NumberUtils.dpToPx(10), tool.viewHeightOffset)

        menu.sideMenuBottomMargin.plus()
        assertEquals(10, ui.bottomMargin)
        assertEquals("10 / 10", menu.sideMenuBottomMargin.label)
        menu.sideMenuBottomMargin.minus()
        assertEquals(9, ui.bottomMargin)
        assertEquals(NumberUtils.dpToPx(90), (activity.binding.textView.layoutParams as ConstraintLayout.LayoutParams).bottomMargin)

        // Closing the drawer brings the dimmed menu back.
        assertEquals(View.INVISIBLE, menu.sideMenuTextSizeCard.visibility)
        // Opening and then closing the drawer without animation fires its close, which brings back
        // the cards dimmed while a value was edited.
        activity.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        activity.binding.drawerLayout.closeDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, menu.sideMenuTextSizeCard.visibility)

        // All four changed values must be in the one saved JSON string, and the failure message
        // shows that string.
        val saved = stored(UISettingMgr::class.java, "KEY_UI_SETTING")
        for (field in listOf("\"lineSpacing\":11", "\"horizontalMargin\":1", "\"topMargin\":1", "\"bottomMargin\":9")) {
            assertTrue(saved, saved.contains(field))
        }
    }

    @Test
    fun aThemeTapChangesTheReadersColoursAndTheSavedSetting() {
        val activity = start()
        val grid = activity.binding.scrollView.recyclerFontTheme
        // The grid holds 12 themes. Position 1 is the second, whose colours are colorThemeText_2
        // and colorThemeBg_2.
        assertEquals(12, grid.adapter!!.itemCount)
        click(grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.tvTheme))

        val text = ContextCompat.getColor(app, R.color.colorThemeText_2)
        val bg = ContextCompat.getColor(app, R.color.colorThemeBg_2)
        assertEquals(text, activity.binding.textView.textPaint.color)
        assertEquals(text, ui.textColor)
        assertEquals(bg, ui.backgroundColor)
        // The menu's own text follows the theme's text colour as well.
        assertEquals(text, activity.binding.scrollView.tvCurrentVersion.currentTextColor)
        val saved = stored(UISettingMgr::class.java, "KEY_UI_SETTING")
        assertTrue(saved, saved.contains("\"textColor\":$text") && saved.contains("\"backgroundColor\":$bg"))
    }

    /** The colour picker shown last: the stand-in's grid gets the colour, OK hands it on. */
    private fun pick(color: Int, shownColor: Int) {
        // ShadowDialog's latest dialog is the picker just opened by the click before pick is
        // called.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Finds the ColorWheelView inside the dialog's window with findView.
        val wheel = findView(dialog.window!!.decorView, wheel.ColorWheelView::class.java)
        // The wheel must open on the colour currently set, which is given as shownColor.
        assertEquals(shownColor, wheel.selectedColor)
        wheel.selectColor(color, true)
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
    }

    /**
     * Searches depth-first in child order and returns the first view of the type.
     */
    private fun <T : View> findView(root: View, type: Class<T>): T {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) {
            // runCatching swallows a branch's NoSuchElementException and moves on to the next
            // child. Because return exits findView itself, the first match ends the search.
            runCatching { return findView(root.getChildAt(i), type) }
        }
        // Reached when neither the root nor any child matches.
        throw NoSuchElementException(type.name)
    }

    @Test
    fun theCustomColourPickersOpenOnTheirColourAndApplyTheChoice() {
        ui.textColor = Color.BLACK
        ui.backgroundColor = Color.WHITE
        val activity = start()
        click(activity.binding.scrollView.tvTextColorPick)
        pick(Color.BLUE, Color.BLACK)
        assertEquals(Color.BLUE, ui.textColor)
        assertEquals(Color.WHITE, ui.backgroundColor)
        // Text and background are set separately: the text pick leaves the background white.
        assertEquals(Color.BLUE, activity.binding.textView.textPaint.color)

        click(activity.binding.scrollView.tvBgColorPick)
        pick(Color.YELLOW, Color.WHITE)
        assertEquals(Color.BLUE, ui.textColor)
        assertEquals(Color.YELLOW, ui.backgroundColor)
        // The side menu's background is a ColorDrawable that carries the new background colour.
        assertEquals(Color.YELLOW, activity.binding.scrollView.sideMenu.let { (it.background as android.graphics.drawable.ColorDrawable).color })
    }

    @Test
    fun eachScreenSwitchRoundTripsItsSettingAndTwoTakeEffectAtOnce() {
        // reset puts the control settings at their defaults, so each "before" value is known and
        // the window flags start clear.
        ControlSettingMgr.INSTANCE.reset()
        // White text on black is set so that each row's title can be checked for white.
        ui.textColor = Color.WHITE
        ui.backgroundColor = Color.BLACK
        val activity = start(null)
        val list = activity.binding.scrollView.recyclerScreenControl
        // The order must match the adapter's rows. Index 1 (status bar) and index 5 (blocking
        // screen-off) also change window flags.
        val settings = listOf<() -> Boolean>(
            { control.useVolumeKey }, { control.showStatusBar }, { control.useScroll },
            { control.pagingByTouching }, { control.showPageChangeAnimation }, { control.blockAutoScreenOff }
        )
        assertEquals(settings.size, list.adapter!!.itemCount)
        val flags = { activity.window.attributes.flags }
        assertEquals(0, flags() and WindowManager.LayoutParams.FLAG_FULLSCREEN)
        assertEquals(0, flags() and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        settings.forEachIndexed { i, setting ->
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            val switch = row.findViewById<SwitchCompat>(R.id.switchControl)
            assertEquals(Color.WHITE, row.findViewById<TextView>(R.id.tvTitle).currentTextColor)
            val before = setting()
            assertEquals(before, switch.isChecked)
            click(switch)
            assertEquals(!before, setting())
            val saved = stored(ControlSettingMgr::class.java, "KEY_CONTROL_SETTING")
            // The check only shows that the opposite boolean appears somewhere in the saved JSON,
            // not under which key.
            assertTrue(saved, saved.contains(":${!before}"))
            // From the reset defaults, toggling the status-bar row must set FLAG_FULLSCREEN at
            // once.
            if (i == 1) assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, flags() and WindowManager.LayoutParams.FLAG_FULLSCREEN)
            if (i == 5) assertEquals(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, flags() and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            // Each row is toggled back, so the flags must be clear again after the loop.
            click(switch)
            assertEquals(before, setting())
        }
        assertEquals(0, flags() and WindowManager.LayoutParams.FLAG_FULLSCREEN)
        assertEquals(0, flags() and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    @Test
    fun theOrientationChoiceIsAppliedSavedAndAppliedAtTheNextStart() {
        ControlSettingMgr.INSTANCE.reset()
        val activity = start(null)
        click(activity.binding.scrollView.menuScreenRotation)
        val dialog = activity.dialog<OrientationDialogFragment>()!!.dialog as AlertDialog
        val rows = dialog.listView
        // The rows come from R.array.orientation. After reset, position 0 is checked, and clicking
        // position 1 must map to LANDSCAPE.
        assertEquals(app.resources.getStringArray(R.array.orientation).toList(),
            (0 until rows.adapter.count).map { rows.adapter.getItem(it).toString() })
        assertEquals(0, rows.checkedItemPosition)
        shadowOf(rows).performItemClick(1)
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE))

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        assertEquals("LANDSCAPE", control.orientation)
        assertTrue(stored(ControlSettingMgr::class.java, "KEY_CONTROL_SETTING").contains("\"orientation\":\"LANDSCAPE\""))
        // A second activity reads the saved value and requests landscape as it starts.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, start(null).requestedOrientation)
    }

    @Test
    fun resetAsksFirstThenRestoresTheDefaultsButKeepsTheOrientation() {
        // These values all differ from the defaults, and the orientation is set so the test can
        // show that reset keeps it.
        ui.textSize = 20
        ui.topMargin = 3
        ui.textColor = Color.RED
        control.useVolumeKey = false
        control.orientation = "REVERSE_LANDSCAPE"
        val activity = start()
        click(activity.binding.scrollView.menuReset)
        val dialog = activity.dialog<YesNoDialogFragment>()!!
        // The reset only asks at first, so nothing has changed before OK is pressed.
        assertEquals(20, ui.textSize)
        // The old textTool is kept, so the wait can tell when a new one has been built with the
        // defaults.
        val tool = activity.binding.textView.textTool
        click(dialog.requireView().findViewById(R.id.btnOk))
        // The book is laid out again with the defaults.
        TestHost.waitUntil("the book again") { activity.binding.textView.textTool !== tool && activity.binding.layoutProgress.visibility != View.VISIBLE }

        // The default text size is 9, shown as "9 / 30" in the label, and it becomes 18 sp in the
        // paint.
        assertEquals(9, ui.textSize)
        assertEquals(0, ui.topMargin)
        assertTrue(control.useVolumeKey)
        assertEquals("REVERSE_LANDSCAPE", control.orientation)
        assertEquals("9 / 30", activity.binding.scrollView.sideMenuTextSize.label)
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, app.resources.displayMetrics).toInt().toFloat()
        assertEquals(px, activity.binding.textView.textTool!!.paint.textSize)
        // The default text colour is the one from colorThemeText_7.
        assertEquals(ContextCompat.getColor(app, R.color.colorThemeText_7), activity.binding.textView.textPaint.color)
        assertEquals(0, (activity.binding.textView.layoutParams as ConstraintLayout.LayoutParams).topMargin)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, activity.requestedOrientation)
    }

    @Test
    fun fileInfoShowsTheBooksNameFolderPagesAndCharacters() {
        val activity = start()
        val tool = activity.binding.textView.textTool!!
        click(activity.binding.scrollView.sideMenuFileInfo)
        val dialog = activity.dialog<MessageDialogFragment>()!!
        // Takes the ceiling of 400 lines over linesPerPage: with 25 lines per page, (400 + 24) /
        // 25 gives 16 pages.
        val pages = (400 + tool.linesPerPage - 1) / tool.linesPerPage
        // The character count is grouped by the default locale. This book has 3,489 characters: 60
        // + 630 + 2,400 for the lines, plus 399 newlines.
        assertEquals("Name: book.txt\nFolder: ${app.filesDir.path}\nPages: $pages\nCharacters: ${"%,d".format(book.length)}",
            dialog.requireView().findViewById<TextView>(R.id.tvContent).text.toString())
        assertEquals("File info", dialog.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun aUriBooksInfoShowsItsTitleAndUri() {
        val uri = Uri.parse("content://books.example/7")
        // The shadow resolver serves the book's bytes for a content URI that has no file behind
        // it.
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(book.toByteArray()))
        val activity = start(book, uri)
        val tool = activity.binding.textView.textTool!!
        click(activity.binding.scrollView.sideMenuFileInfo)
        val dialog = activity.dialog<MessageDialogFragment>()!!
        // The page count is derived the same way as for a file, since the same text is laid out.
        val pages = (400 + tool.linesPerPage - 1) / tool.linesPerPage
        // The resolver tells no display name, so the title is "Unknown".
        assertEquals("Name: Unknown\nFolder: $uri\nPages: $pages\nCharacters: ${"%,d".format(book.length)}",
            dialog.requireView().findViewById<TextView>(R.id.tvContent).text.toString())
    }

    @Test
    fun helpShowsAfterTheStartUntilItsButtonMarksItUsed() {
        // Before the start, a storage path is stored and help1Used is cleared. With both, the help
        // dialog is expected to appear.
        ETCSettingMgr.INSTANCE.data.latestUsedInternalStoragePath = "/storage/emulated/0"
        ETCSettingMgr.INSTANCE.data.help1Used = false
        val activity = start(null)
        assertEquals(null, activity.dialog<HelpDialogFragment>())
        // Help is not there right after the start, only after 1500 ms of looper time has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        val help = activity.dialog<HelpDialogFragment>()!!
        val view = help.requireView()
        for (id in listOf(R.id.layoutHelp, R.id.lottieSwipeRight, R.id.lottieTouchCenter, R.id.tvFinger1, R.id.ivClose)) {
            assertEquals(View.VISIBLE, view.findViewById<View>(id).visibility)
        }
        assertEquals(app.getString(R.string.btnOk), view.findViewById<TextView>(R.id.btnOk).text.toString())
        click(view.findViewById(R.id.btnOk))
        assertTrue(ETCSettingMgr.INSTANCE.data.help1Used)
        assertEquals(null, activity.dialog<HelpDialogFragment>())

        // Once used, it is not offered again.
        val next = start(null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(null, next.dialog<HelpDialogFragment>())
    }

    @Test
    fun theGuideBugReportAndInquiryItemsStartTheirIntents() {
        // The last book is gone, so the start shows the in-app guide.
        UserHistoryMgr.INSTANCE.setLatestOpenedFile(FileHash(File(app.filesDir, "gone.txt").path, 1L))
        val activity = start(null)
        val menu = activity.binding.scrollView
        val started = shadowOf(activity)

        click(menu.menuUseGuide)
        var intent = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse(app.getString(R.string.useGuideUrl)), intent.data)
        // FLAG_ACTIVITY_NEW_TASK is checked through a mask, so other flags may also be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)

        click(menu.menuBugReport)
        intent = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://blog.example/2024/01/bug-report.html"), intent.data)

        click(menu.menuSendInquiryEmail)
        intent = started.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, intent.action)
        // The mail intent is wrapped in a chooser, and the SEND intent itself travels in
        // EXTRA_INTENT.
        val mail = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals(listOf("support@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals(app.getString(R.string.strSendInquiryEmailTitle), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(app.getString(R.string.strSendInquiryEmailMsg), mail.getStringExtra(Intent.EXTRA_TEXT))

        // Without a book the in-app guide shows; its button opens the file browser.
        assertEquals(View.VISIBLE, activity.binding.layoutUsageGuide.root.visibility)
        click(activity.binding.layoutUsageGuide.btnUsageGuideOpenFile)
        assertEquals(View.GONE, activity.binding.layoutUsageGuide.root.visibility)
        // The class is named by string because the test does not reference it as a type.
        assertEquals("com.veltebex.readbook.ui.fileopen.FileOpenActivity", started.nextStartedActivity.component!!.className)
    }

    private fun tapCentre(view: View) {
        val time = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        // A down and an up at the centre, 50 ms apart, make up the tap.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        // The 400 ms of looper time afterwards lets the tap be handled and the regions move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    @Test
    fun aCentreTapTogglesTheControlRegions() {
        val activity = start()
        val upper = activity.binding.layoutUpperLayer
        // A hidden upper region is moved up by exactly its own height.
        val hiddenY = -app.resources.getDimensionPixelSize(R.dimen.upperRegionHeight).toFloat()
        // The book is shown with the controls, which go two seconds later.
        assertTrue(activity.isControlsVisible)
        // 2500 ms outlasts the two-second hide that follows the start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertFalse(activity.isControlsVisible)
        assertEquals(hiddenY, upper.translationY)

        tapCentre(activity.binding.textView)
        assertTrue(activity.isControlsVisible)
        assertEquals(0f, upper.translationY)
        assertEquals(0f, activity.binding.layoutBottom.translationY)
        tapCentre(activity.binding.textView)
        assertFalse(activity.isControlsVisible)
        assertEquals(hiddenY, upper.translationY)
    }

    @Test
    fun controlsShownAgainByTapBeforeTheStartsFadeStay() {
        val activity = start()
        tapCentre(activity.binding.textView)
        // The first tap hides the controls shown at the start, and the second shows them again.
        // The start's pending hide must not take them away afterwards.
        tapCentre(activity.binding.textView)
        assertTrue(activity.isControlsVisible)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertTrue(activity.isControlsVisible)
    }

    @Test
    fun theVersionLinesShowThePackagesVersionAndTheLatestFromTheRemoteConfig() {
        // The installed package's versionName is what the current-version line must show.
        val current = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        var menu = start(null).binding.scrollView
        assertEquals("Current version: $current", menu.tvCurrentVersion.text.toString())
        // This is the value shown before any fetch has been made.
        assertEquals("Latest version: 1.6.5", menu.tvLatestVersion.text.toString())

        val config = File(app.filesDir, "config.json").apply { writeText("""{"latest_app_version":"1.7.0"}""") }
        // The system property points the fetch at the JSON file written just above.
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, config.path)
        try {
            val fetch = RemoteConfig.config.fetchAndActivate()
            TestHost.waitUntil("the remote config") { fetch.isComplete }
            assertTrue(fetch.isSuccessful)
        } finally {
            // The property is cleared in finally, so later fetches do not read this file.
            System.clearProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY)
        }
        // A new activity is needed to read the freshly activated value into the menu.
        menu = start(null).binding.scrollView
        assertEquals("Latest version: 1.7.0", menu.tvLatestVersion.text.toString())
    }
}
