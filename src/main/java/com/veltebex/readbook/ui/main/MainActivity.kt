/*
 * Hosts the reader screen: it builds the drawer side menu, the top and bottom control bars with
 * their slide animations, and opens a book from a file path, a content URI or the most recently
 * opened entry in UserHistoryMgr. Opening goes through openFromFilePath or openFileUriItem, which
 * close read-aloud, record the current book in CurrentFile and hand the text to FileOpenTask or
 * DeferredActivityAction behind the progress view. The reader view posts page, click and
 * read-aloud events to mainHandler, and handleMainMessage turns them into label, seek bar and TTS
 * bar updates. While the activity is resumed, savePositionRunnable keeps saving the reading
 * position through saveCurrentPosition, into the history view model or UserHistoryMgr.
 */
package com.veltebex.readbook.ui.main

import android.animation.ObjectAnimator
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.OpenableColumns
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.ads.MobileAds
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.veltebex.readbook.MainApp
import com.veltebex.readbook.R
import com.veltebex.readbook.data.Const
import com.veltebex.readbook.data.CustomOrientation
import com.veltebex.readbook.data.FileUriItem
import com.veltebex.readbook.data.FontThemeItem
import com.veltebex.readbook.data.MoveEvent
import com.veltebex.readbook.data.ScreenControlItem
import com.veltebex.readbook.databinding.ActivityMainBinding
import com.veltebex.readbook.db.BookmarkItem
import com.veltebex.readbook.mgr.setting.AdsSettingMgr.INSTANCE as AdsSettingMgr
import com.veltebex.readbook.mgr.setting.ControlSettingMgr
import com.veltebex.readbook.mgr.setting.ETCSettingMgr
import com.veltebex.readbook.mgr.setting.UISettingMgr
import com.veltebex.readbook.mgr.setting.UserHistoryMgr.INSTANCE as UserHistoryMgr
import com.veltebex.readbook.ui.base.BaseActivity
import adapter.ScreenControlAdapter
import app.bookmark.BookmarkAddDialog
import app.bookmark.BookmarkViewModel
import app.bookmark.ItemAdapter
import app.ui.controls.DelayedMainAction
import app.ui.controls.FileOpenTask
import app.ui.controls.MainActivityResultHandler
import app.ui.controls.MainClickListener
import app.ui.controls.MenuActionHandler
import app.ui.controls.TextSizeAction
import app.ui.controls.LineSpacingAction
import app.ui.controls.HorizontalMarginAction
import app.ui.controls.TopMarginListener
import app.ui.controls.BottomMarginListener
import app.ui.controls.TextColorPickerClick
import app.ui.controls.BackgroundColorPickerClick
import app.datastore.DeferredActivityAction
import callback.MainCallback
import common.UiUtils.isEqualFile
import common.UiUtils.readTextDecoded as readTextFrom
import common.setOnSingleClickListener
import common.UiUtils.showToastResId
import app.util.NumberUtils.dpToPx as toPx
import app.history.RecentFileHistoryViewModel
import info.AppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import state.CurrentFile
import app.util.AppLogger
import appinfo.InstallerInfo
import util.WindowUtils
import java.io.File
import java.io.FileInputStream
import java.util.Locale
import tts.TtsState

/**
 * Implements MainCallback and MainActivityCallback; helper objects built with this activity as an
 * argument, such as MenuActionHandler, DelayedMainAction, FileOpenTask and
 * MainActivityResultHandler, receive the activity itself and call its public methods.
 */
class MainActivity : BaseActivity(), MainCallback, MainActivityCallback {

    /**
     * Shared by the drawer listener, syncState in onPostCreate, onOptionsItemSelected and
     * applyColorTheme, which tints its arrow; it must be created in onCreate before any of these
     * run.
     */
    lateinit var mToggle: ActionBarDrawerToggle

    @JvmField
    var pendingBookmark: BookmarkItem? = null

    @JvmField
    val savePositionDelayMillis: Long = 1000
    /**
     * Bound to the main looper, so handleMainMessage may touch views. It is handed to the reader
     * view in onCreate and also carries the repeating save, the delayed help popup and the delayed
     * control action. A message code that handleMainMessage does not know returns false, so the
     * Handler's own handleMessage runs instead.
     */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper()) { msg -> handleMainMessage(msg) }
    /**
     * Set to true by dismissUsageGuide just before it posts a delayed DelayedMainAction, and reset
     * to false by every hideControlRegions call.
     */
    @JvmField
    var isControlsFadePending = false
    /**
     * True while hideSideMenuExcept has hidden every side-menu child but one; a touch on the menu
     * or closing the drawer resets it and shows all items again.
     */
    @JvmField
    var isSideMenuDimmed = false
    /**
     * Guards showControlRegions and hideControlRegions so repeated calls do not restart the slide
     * animations; it starts false, so the bars are first treated as hidden.
     */
    @JvmField
    var isControlsVisible = false
    /**
     * While true, back closes read-aloud first, and opening another book closes it before loading;
     * closeTts resets it to false.
     */
    @JvmField
    var isTtsVisible: Boolean = false

    /**
     * Used only by the confirm listener of the bookmark add dialog, to store a new bookmark.
     */
    private val bookmarkViewModel: BookmarkViewModel by viewModels()
    /**
     * Holds lastSavedItem, the copy of the last history row written, which saveCurrentPosition
     * compares against to skip writes when nothing changed.
     */
    val historyViewModel: RecentFileHistoryViewModel by viewModels()
    /**
     * Built in onCreate; each pair moves its bar between its resting place and an off-screen
     * offset over 300 ms, and show or hide cancels the opposite animator before starting.
     */
    lateinit var upperRegionAniFadeIn: ObjectAnimator
    lateinit var upperRegionAniFadeOut: ObjectAnimator
    lateinit var lowerRegionAniFadeIn: ObjectAnimator
    lateinit var lowerRegionAniFadeOut: ObjectAnimator
    lateinit var binding: ActivityMainBinding

    /**
     * The file browser's result: a path to open, or a request for the system picker
     * (MainActivityResultHandler kind 0).
     */
    @JvmField
    val fileOpenLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityResultHandler(this, 0))

    /** The system picker's result: the chosen URI is opened (kind 1). A cancelled picker opens nothing. */
    @JvmField
    val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityResultHandler(this, 1))

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            loadLatestFile()
        }

    /**
     * The bookmark list's result: the chosen bookmark is shown (kind 2).
     */
    @JvmField
    val bookmarkLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityResultHandler(this, 2))

    /**
     * The file history's result: the chosen book is opened (kind 3).
     */
    @JvmField
    val fileHistoryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityResultHandler(this, 3))

    /**
     * Lazy so the same Runnable instance is posted in onResume and removed in onPause; a new
     * instance would not be removed. It saves the reading position and posts itself again.
     */
    @JvmField
    val savePositionRunnable: Lazy<Runnable> = lazy { DelayedMainAction(this, 3) }

    /**
     * Order matters here: the binding must exist before any view access, the toggle before the
     * drawer listener and the color theme, and the animators before any show or hide of the bars.
     * The first book load waits for the first layout so the reader view already knows its size.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Tags crash reports with the app version, installer package and locale. The installer
        // name is looked up only while InstallerInfo.installerName is still null; a null result is
        // stored as "none" and a lookup that throws as "error".
        FirebaseCrashlytics.getInstance().log("MainActivity.onCreate")
        FirebaseCrashlytics.getInstance().setCustomKeys {
            key("ck_app_version", "1.6.5")
            if (InstallerInfo.installerName == null) {
                InstallerInfo.installerName = try {
                    packageManager.getInstallerPackageName(packageName) ?: "none"
                } catch (e: Throwable) {
                    AppLogger.logError("getInstallerName fail : $e")
                    "error"
                }
            }
            key("ck_installer", InstallerInfo.installerName ?: "none2")
            key("ck_locale", Locale.getDefault().toString())
        }

        // The screen size is read only for the debug log; a null display logs a 0,0 point.
        val display = this.windowManager.defaultDisplay
        val sizeP = display?.let {
            Point().also { pt -> it.getSize(pt) }
        } ?: Point(0, 0)
        AppLogger.logDebug("MainActivity.onCreate $sizeP, Bundle: $savedInstanceState")
        AppLogger.logDebug("MainActivity.isTaskRoot ${this.isTaskRoot}")

        // Uses the platform ActivityInfo orientation values: 1 portrait, 0 landscape, 8 reverse
        // landscape and 4 sensor; any other constant leaves requestedOrientation unchanged.
        // CustomOrientation.valueOf throws IllegalArgumentException if the stored string matches
        // no constant.
        when (CustomOrientation.valueOf(ControlSettingMgr.data.orientation)) {
            CustomOrientation.PORTRAIT -> requestedOrientation = 1
            CustomOrientation.LANDSCAPE -> requestedOrientation = 0
            CustomOrientation.REVERSE_LANDSCAPE -> requestedOrientation = 8
            CustomOrientation.SENSOR -> requestedOrientation = 4
            else -> {}
        }

        mToggle = ActionBarDrawerToggle(this, binding.drawerLayout, R.string.app_name, R.string.app_name)

        binding.drawerLayout.addDrawerListener(mToggle)
        // Black at half alpha, dimming the page behind an open drawer.
        binding.drawerLayout.setScrimColor(Color.parseColor("#80000000"))
        setSupportActionBar(binding.toolbarMain)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The reader view posts its page and read-aloud events to this handler.
        binding.textView.mainHandler = mainHandler
        // Top and bottom margin settings are multiplied by 10 before conversion: a setting of 3
        // passes 30 to toPx. The left and right margins of the layout params stay as they are.
        val top = toPx(UISettingMgr.data.topMargin * 10)
        val bottom = toPx(UISettingMgr.data.bottomMargin * 10)
        val params = binding.textView.getLayoutParams() as ConstraintLayout.LayoutParams
        params.setMargins(params.leftMargin, top, params.rightMargin, bottom)
        binding.textView.setLayoutParams(params)
        hideSearchBarIfVisible()
        // The first touch on a dimmed side menu shows all items again; returning false does not
        // consume the event, so the touched control still handles it.
        binding.scrollView.sideMenu.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN && isSideMenuDimmed) {
                isSideMenuDimmed = false
                showSideMenuItems()
            }
            false
        }
        // Closing the drawer always undoes a dimmed preview, so the menu opens fully the next
        // time.
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                isSideMenuDimmed = false
                showSideMenuItems()
            }
        })

        // Builds 12 theme swatches, n from 1 to 12, from the color resources colorThemeText_n and
        // colorThemeBg_n; getIdentifier returns 0 for a name it cannot find, and that 0 is stored
        // as it is.
        val list = ArrayList<FontThemeItem>()
        for (n in 1 until 13) {
            val text = resources.getIdentifier("colorThemeText_$n", "color", packageName)
            val bg = resources.getIdentifier("colorThemeBg_$n", "color", packageName)
            list.add(FontThemeItem(text, bg))
        }
        // Six columns, so the 12 swatches fill two rows.
        binding.scrollView.recyclerFontTheme.setLayoutManager(GridLayoutManager(this, 6))
        binding.scrollView.recyclerFontTheme.setAdapter(ItemAdapter(this, list))

        binding.scrollView.sideMenuTextSize.setValueText(UISettingMgr.data.textSize, 30)
        binding.scrollView.sideMenuLineSpacing.setValueText(UISettingMgr.data.lineSpacing, 12)
        binding.scrollView.sideMenuHorizontalMargin.setValueText(
            UISettingMgr.data.horizontalMargin,
            10
        )
        binding.scrollView.sideMenuTopMargin.setValueText(UISettingMgr.data.topMargin, 10)
        binding.scrollView.sideMenuBottomMargin.setValueText(
            UISettingMgr.data.bottomMargin,
            10
        )
        setupScreenControls()
        val packageInfo = this.packageManager.getPackageInfo(this.packageName, 0)
        binding.scrollView.tvCurrentVersion.setText(
            String.format(resources.getString(R.string.sideMenuCurrentVersion, packageInfo.versionName))
        )
        binding.scrollView.tvLatestVersion.setText(
            String.format(resources.getString(R.string.sideMenuLatestVersion, AppInfo.getLatestAppVersion()))
        )

        // The upper region slides in from above its own height, the lower one from 70dp below.
        val upperRegionOffset = resources.getDimensionPixelSize(R.dimen.upperRegionHeight).toFloat() * -1
        upperRegionAniFadeIn = ObjectAnimator.ofFloat(binding.layoutUpperLayer, "translationY", upperRegionOffset, 0.0f)
        upperRegionAniFadeIn.duration = 300L
        upperRegionAniFadeOut = ObjectAnimator.ofFloat(binding.layoutUpperLayer, "translationY", 0.0f, upperRegionOffset)
        upperRegionAniFadeOut.duration = 300L
        // TypedValue unit 1 is dip, so 70 dp becomes pixels, truncated to a whole pixel by toInt
        // before being used as a float.
        val lowerRegionOffset = TypedValue.applyDimension(1, 70.0f, MainApp.appContext.resources.displayMetrics)
            .toInt().toFloat()
        lowerRegionAniFadeIn = ObjectAnimator.ofFloat(binding.layoutBottom, "translationY", lowerRegionOffset, 0.0f)
        lowerRegionAniFadeIn.duration = 300L
        lowerRegionAniFadeOut = ObjectAnimator.ofFloat(binding.layoutBottom, "translationY", 0.0f, lowerRegionOffset)
        lowerRegionAniFadeOut.duration = 300L

        binding.ivBookmarkAdd.setOnSingleClickListener(MenuActionHandler(this, 6))
        // closeDrawers closes every open drawer of the layout, not only the side menu.
        binding.scrollView.viewCloseSide.setOnSingleClickListener { binding.drawerLayout.closeDrawers() }
        // The menu items' jobs are MenuActionHandler's codes: 8 file browser, 9 file history,
        // 10 file info, 11 bookmark list, 12 bookmark add, 13 search, 14 orientation, 1 guide,
        // 2 bug report, 3 inquiry, 5 reset (6 is the bookmark icon).
        binding.scrollView.sideMenuFileOpen.setOnSingleClickListener(MenuActionHandler(this, 8))
        binding.scrollView.sideMenuFileHistory.setOnSingleClickListener(MenuActionHandler(this, 9))
        binding.scrollView.sideMenuFileInfo.setOnSingleClickListener(MenuActionHandler(this, 10))
        binding.scrollView.sideMenuBookmarkList.setOnSingleClickListener(MenuActionHandler(this, 11))
        binding.scrollView.sideMenuBookmarkAdd.setOnSingleClickListener(MenuActionHandler(this, 12))
        binding.scrollView.sideMenuSearch.setOnSingleClickListener(MenuActionHandler(this, 13))
        binding.scrollView.menuScreenRotation.setOnSingleClickListener(MenuActionHandler(this, 14))
        binding.scrollView.tvTextColorPick.setOnSingleClickListener { TextColorPickerClick(this).invoke(it) }
        binding.scrollView.tvBgColorPick.setOnSingleClickListener { BackgroundColorPickerClick(this).invoke(it) }
        binding.scrollView.menuUseGuide.setOnSingleClickListener(MenuActionHandler(this, 1))
        binding.scrollView.menuBugReport.setOnSingleClickListener(MenuActionHandler(this, 2))
        binding.scrollView.menuSendInquiryEmail.setOnSingleClickListener(MenuActionHandler(this, 3))
        binding.scrollView.menuReset.setOnSingleClickListener(MenuActionHandler(this, 5))

        // Each step first hides every other card so only this one stays over the page, passes the
        // requested value (current plus delta) to TextSizeAction, then sets the label from
        // data.textSize as read after the action. The other four steppers below follow the same
        // pattern with their own action and card.
        val textSizeAction: (Int) -> Unit = { delta ->
            hideSideMenuExcept(binding.scrollView.sideMenuTextSizeCard)
            val data = UISettingMgr.data
            TextSizeAction(this).invoke(data.textSize + delta)
            binding.scrollView.sideMenuTextSize.setValueText(data.textSize, 30)
        }
        binding.scrollView.sideMenuTextSize.setMinusListener { textSizeAction(-1) }
        binding.scrollView.sideMenuTextSize.setPlusListener { textSizeAction(1) }

        val lineSpacingAction: (Int) -> Unit = { delta ->
            hideSideMenuExcept(binding.scrollView.sideMenuLineSpacingCard)
            val data = UISettingMgr.data
            LineSpacingAction(this).invoke(data.lineSpacing + delta)
            binding.scrollView.sideMenuLineSpacing.setValueText(data.lineSpacing, 12)
        }
        binding.scrollView.sideMenuLineSpacing.setMinusListener { lineSpacingAction(-1) }
        binding.scrollView.sideMenuLineSpacing.setPlusListener { lineSpacingAction(1) }

        val horizontalMarginAction: (Int) -> Unit = { delta ->
            hideSideMenuExcept(binding.scrollView.sideMenuHorizontalMarginCard)
            val data = UISettingMgr.data
            HorizontalMarginAction(this).invoke(data.horizontalMargin + delta)
            binding.scrollView.sideMenuHorizontalMargin.setValueText(data.horizontalMargin, 10)
        }
        binding.scrollView.sideMenuHorizontalMargin.setMinusListener { horizontalMarginAction(-1) }
        binding.scrollView.sideMenuHorizontalMargin.setPlusListener { horizontalMarginAction(1) }

        val topMarginAction: (Int) -> Unit = { delta ->
            hideSideMenuExcept(binding.scrollView.sideMenuTopMarginCard)
            val data = UISettingMgr.data
            TopMarginListener(this).invoke(data.topMargin + delta)
            binding.scrollView.sideMenuTopMargin.setValueText(data.topMargin, 10)
        }
        binding.scrollView.sideMenuTopMargin.setMinusListener { topMarginAction(-1) }
        binding.scrollView.sideMenuTopMargin.setPlusListener { topMarginAction(1) }

        val bottomMarginAction: (Int) -> Unit = { delta ->
            hideSideMenuExcept(binding.scrollView.sideMenuBottomMarginCard)
            val data = UISettingMgr.data
            BottomMarginListener(this).invoke(data.bottomMargin + delta)
            binding.scrollView.sideMenuBottomMargin.setValueText(data.bottomMargin, 10)
        }
        binding.scrollView.sideMenuBottomMargin.setMinusListener { bottomMarginAction(-1) }
        binding.scrollView.sideMenuBottomMargin.setPlusListener { bottomMarginAction(1) }

        // Tapping the guide's center only hides it; the open-file button hides it and then runs
        // MainClickListener kind 1.
        binding.layoutUsageGuide.layoutUsageGuideCenter.setOnClickListener {
            dismissUsageGuide()
        }
        binding.layoutUsageGuide.btnUsageGuideOpenFile.setOnClickListener {
            dismissUsageGuide()
            MainClickListener(this, 1).onClick(it)
        }
        binding.btn1.setOnSingleClickListener { }
        binding.btn2.setOnSingleClickListener { }
        binding.btn3.setOnSingleClickListener { }
        binding.btn4.setOnSingleClickListener { }

        // Starts the ads SDK with an empty completion callback.
        MobileAds.initialize(this) { }

        // The first launch time is recorded only while it is still 0, so later starts keep the
        // first value.
        AdsSettingMgr.let {
            if (it.data.firstAppLaunchTime == 0L) {
                it.data.firstAppLaunchTime = System.currentTimeMillis()
            }
        }
        // Stored theme colors and window flags are applied on every creation, since saved view
        // state is not restored.
        applyColorTheme(
            UISettingMgr.data.textColor, UISettingMgr.data.backgroundColor
        )
        applyStatusBarVisibility()
        applyKeepScreenOn()
        // The guide stays hidden until the layout callback below decides whether a book can be
        // reopened.
        binding.layoutUsageGuide.root.visibility = View.GONE

        // Once the text view has its size, reopen the latest file or show the usage guide.
        binding.textView.getViewTreeObserver()
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed at once so the load runs only for the first layout pass, not on
                    // every later relayout.
                    binding.textView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    // A book handed in by "Open with" is opened instead of the last one.
                    val actionUri = intent.getParcelableExtra<Uri>("BUNDLE_ACTION_URI")
                    if (actionUri != null) {
                        openFromUri(actionUri)
                    } else if (!loadLatestFile()) {
                        binding.layoutUsageGuide.root.visibility = View.VISIBLE
                    }
                }
            })
        migrateLegacyUiSettings()
        showHelpIfNeeded()
    }

    // A fresh bundle is passed so that no view state is saved.
    override fun onSaveInstanceState(outState: Bundle) {
        val newBundle = Bundle()
        super.onSaveInstanceState(newBundle)
    }

    // Saved state is intentionally not restored.
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Brings the drawer icon in line with the drawer's open or closed state once the
        // activity's own setup has finished.
        mToggle.syncState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reloading after a configuration change lays the text out again for the new size, once
        // the position being read is saved.
        val saving = saveCurrentPosition()
        // The reload waits for the history write, if one was started, so reopening reads the
        // position just saved.
        lifecycleScope.launch {
            saving?.join()
            loadLatestFile()
        }
    }

    override fun onResume() {
        super.onResume()
        // The position is saved every second while the screen is in front.
        this.mainHandler.postDelayed(this.savePositionRunnable.value, this.savePositionDelayMillis)
    }

    override fun onPause() {
        super.onPause()
        // Removed so the save loop stops while paused.
        this.mainHandler.removeCallbacks(this.savePositionRunnable.value)
    }

    /**
     * Back closes one layer at a time: read-aloud first, then the search bar, and only then the
     * default handling that leaves the screen.
     */
    override fun onBackPressed() {
        if (this.isTtsVisible) {
            this.closeTts()
        } else if (this.binding.layoutSearchBar.visibility == View.VISIBLE) {
            this.closeSearchBar()
        } else {
            super.onBackPressed()
        }
    }

    override fun finish() {
        super.finish()
        this.saveCurrentPosition()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shuts down the read-aloud engine when the reader view has one; with no text tool or no
        // engine nothing happens.
        binding.textView.textTool?.ttsReader?.shutdown()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (mToggle.onOptionsItemSelected(item)) {
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Volume keys turn pages only while the setting is on: up goes back a page, down goes forward,
     * and returning true keeps the key from reaching the system volume handling. With the setting
     * off, or any other key, the default handling runs.
     */
    override fun onKeyDown(keyCode: Int, keyEvent: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                if (ControlSettingMgr.data.useVolumeKey) {
                    moveByEvent(MoveEvent.PREV, 0)
                    return true
                }
            }

            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                if (ControlSettingMgr.data.useVolumeKey) {
                    moveByEvent(MoveEvent.NEXT, 0)
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, keyEvent)
    }

    /**
     * Tints the toolbar, page navigator, TTS bar and side menu; the reader text itself is colored
     * by applyColorsAndInvalidate. The language label's GradientDrawable is mutated before its
     * fill changes, so other views built from the same drawable resource keep their color.
     */
    fun applyColorTheme(textColor: Int, bgColor: Int) {
        binding.tvMainTitle.setTextColor(textColor)
        binding.tvMainPageInfo.setTextColor(textColor)
        binding.ivBookmarkAdd.setColorFilter(textColor)
        mToggle.drawerArrowDrawable.color = textColor
        binding.toolbarMain.setBackgroundColor(bgColor)

        val navBinding = binding.layoutPageNavigator.binding
        navBinding.root.setBackgroundColor(bgColor)
        navBinding.tvSeekbarUndo.setTextColor(textColor)
        navBinding.tvSlash.setTextColor(textColor)
        navBinding.tvCurrent.setTextColor(textColor)
        navBinding.ivPrev.setColorFilter(textColor)
        navBinding.tvLast.setTextColor(textColor)
        navBinding.ivNext.setColorFilter(textColor)
        navBinding.ivPrev10.setColorFilter(textColor)
        navBinding.ivNext10.setColorFilter(textColor)
        navBinding.ivReadText.setColorFilter(textColor)
        navBinding.ivSearch.setColorFilter(textColor)
        navBinding.ivSeekbarUndo.setColorFilter(textColor)
        val ttsBinding = binding.layoutTts.binding
        ttsBinding.root.setBackgroundColor(bgColor)
        ttsBinding.tvPage.setTextColor(textColor)
        ttsBinding.tvLanguage.setTextColor(textColor)
        val ttsBg = ttsBinding.tvLanguage.getBackground() as GradientDrawable
        ttsBg.mutate()
        ttsBg.setColor(bgColor)
        ttsBinding.ivClose.setColorFilter(textColor)
        ttsBinding.ivNext.setColorFilter(textColor)
        ttsBinding.ivPlayPause.setColorFilter(textColor)
        binding.scrollView.sideMenu.setBackgroundColor(bgColor)
        applyColorsToSideMenu(
            binding.scrollView.sideMenu, textColor, bgColor
        )
    }

    // Views tagged "skipTheme" are left untouched, "skipBackground" keeps its background.
    fun applyColorsToSideMenu(vg: ViewGroup, textColor: Int, bgColor: Int) {
        // Recurses through nested groups. An untagged child gets bgColor as its background;
        // "valueCardTheme" colors only a CardView's card background and "gradientDrawableTheme"
        // only a GradientDrawable background; any other tag keeps its background. A TextView or
        // ImageView child is tinted but not descended into, and only other ViewGroups are
        // recursed.
        for (child in vg.children) {
            if (child.getTag() != null && child.getTag() is String && (child.getTag() as String).equals(
                    "skipTheme"
                )
            ) {
                continue
            }
            if (child.getTag() == null) {
                child.setBackgroundColor(bgColor)
            } else if (!child.getTag().equals("skipBackground")) {
                if (child.getTag().equals("valueCardTheme")) {
                    if (child is CardView) {
                        child.setCardBackgroundColor(bgColor)
                    }
                } else if (child.getTag().equals("gradientDrawableTheme")) {
                    if (child.getBackground() is GradientDrawable) {
                        val bg = child.getBackground() as GradientDrawable
                        bg.mutate()
                        bg.setColor(bgColor)
                    }
                }
            }
            if (child is TextView) {
                child.setTextColor(textColor)
            } else if (child is ImageView) {
                child.setColorFilter(textColor)
            } else if (child is ViewGroup) {
                applyColorsToSideMenu(child, textColor, bgColor)
            }
        }
    }

    /**
     * Stores the colors in UISettingMgr first, then repaints; applyColorsAndInvalidate alone
     * repaints without storing anything.
     */
    fun saveColorTheme(textColor: Int, bgColor: Int) {
        UISettingMgr.data.textColor = textColor
        UISettingMgr.data.backgroundColor = bgColor
        applyColorsAndInvalidate(textColor, bgColor)
    }

    fun applyColorsAndInvalidate(textColor: Int, bgColor: Int) {
        applyColorTheme(textColor, bgColor)
        val tv = binding.textView
        tv.textPaint.color = textColor
        tv.setBackgroundColor(bgColor)
        // Makes the reader redraw with the new paint color and background.
        tv.invalidate()
    }

    fun applyKeepScreenOn() {
        if (ControlSettingMgr.data.blockAutoScreenOff) {
            // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON.
            this.window.addFlags(128)
        } else {
            this.window.clearFlags(128)
        }
    }

    fun applyStatusBarVisibility() {
        // 1024 is FLAG_FULLSCREEN: setting it hides the status bar, clearing it shows the bar
        // again.
        if (ControlSettingMgr.data.showStatusBar) {
            this.window.clearFlags(1024)
        } else {
            this.window.setFlags(1024, 1024)
        }
    }

    fun migrateLegacyUiSettings() {
        // Mode 0 is MODE_PRIVATE. If the old preference file still holds its settings key, the
        // whole file is cleared and the activity is recreated one second later; the key is then
        // gone, so the recreated activity does not repeat this.
        val sharedPreferences = getSharedPreferences("NAME_UI_SETTING", 0)
        if (sharedPreferences.contains("KEY_UI_SETTING")) {
            sharedPreferences.edit().clear().apply()
            binding.textView.postDelayed({ recreate() }, 1000L)
        }
    }

    fun showHelpIfNeeded() {
        val data = ETCSettingMgr.data
        // When neither storage path has ever been used, help1Used is set and no help is shown;
        // otherwise WindowUtils.showHelp runs 1.5 seconds later on the main handler.
        if (data.latestUsedInternalStoragePath.isEmpty() && data.latestUsedSdcardStoragePath.isEmpty()) {
            data.help1Used = true
            return
        }
        mainHandler.postDelayed({ WindowUtils.showHelp(this) }, 1500L)
    }

    /**
     * Builds six rows for ScreenControlAdapter; each row is given a getter and a setter over one
     * ControlSettingMgr.data field, and the status bar and screen-off setters also reapply their
     * window flag so the change shows at once.
     */
    fun setupScreenControls() {
        val list = listOf(
            ScreenControlItem(
                R.string.sideMenuCtlUseVolumeKey, R.string.sideMenuCtlUseVolumeKeyDesc, false,
                { ControlSettingMgr.data.useVolumeKey },
                { ControlSettingMgr.data.useVolumeKey = it }
            ),
            ScreenControlItem(
                R.string.sideMenuCtlShowStatusBar, R.string.sideMenuCtlShowStatusBarDesc, false,
                { ControlSettingMgr.data.showStatusBar },
                {
                    ControlSettingMgr.data.showStatusBar = it
                    applyStatusBarVisibility()
                }
            ),
            ScreenControlItem(
                R.string.sideMenuCtlUseScroll, R.string.sideMenuCtlUseScrollDesc, false,
                { ControlSettingMgr.data.useScroll },
                { ControlSettingMgr.data.useScroll = it }
            ),
            ScreenControlItem(
                R.string.sideMenuCtlPagingByTouching, R.string.sideMenuCtlPagingByTouchingDesc, false,
                { ControlSettingMgr.data.pagingByTouching },
                { ControlSettingMgr.data.pagingByTouching = it }
            ),
            ScreenControlItem(
                R.string.sideMenuCtlShowPageChangeAnimation, R.string.sideMenuCtlShowPageChangeAnimationDesc, false,
                { ControlSettingMgr.data.showPageChangeAnimation },
                { ControlSettingMgr.data.showPageChangeAnimation = it }
            ),
            ScreenControlItem(
                R.string.sideMenuCtlBlockAutoScreenOff, R.string.sideMenuCtlBlockAutoScreenOffDesc, true,
                { ControlSettingMgr.data.blockAutoScreenOff },
                {
                    ControlSettingMgr.data.blockAutoScreenOff = it
                    applyKeepScreenOn()
                }
            )
        )
        binding.scrollView.recyclerScreenControl.setAdapter(ScreenControlAdapter(list))
    }

    fun openFromFilePath(filePath: String) {
        if (this.isTtsVisible) {
            this.closeTts()
        }
        // Any failure while reading, including a missing file, logs the error and ends in the
        // cannot-open toast without changing the current book.
        val text: String? = try {
            readTextFrom(FileInputStream(File(filePath)))
        } catch (e: Throwable) {
            AppLogger.logError("openFromFilePath error:$e")
            null
        }
        if (text != null) {
            // The length is taken from the file after the text was read; this branch runs only
            // after a successful read.
            val length = File(filePath).length()
            lifecycleScope.launch {
                AppLogger.logDebug("openFromFilePath length:$length")
                // Text is read synchronously on the calling thread; FileOpenTask records the book
                // (history, current file, latest opened file) and shows it behind the progress view.
                FileOpenTask(this@MainActivity, filePath, length, text).run()
            }
        } else {
            showToastResId(R.string.strAlertCannotOpen)
        }
    }

    /**
     * Tries the URI's path as a plain file first, then the same path with a leading "/root"
     * removed: a path of /root/sdcard/a.txt is tried as is and then as /sdcard/a.txt. Only when no
     * such file exists is the content read through the ContentResolver.
     */
    fun openFromUri(uri: Uri) {
        AppLogger.logDebug("kkrd fileOpenFromURI uri:$uri")
        AppLogger.logDebug("kkrd fileOpenFromURI fileUri.path:" + uri.path)
        val path = uri.path
        if (path != null && File(path).exists()) {
            openFromFilePath(path)
            AppLogger.logDebug("kkrd fileOpen \uc73c\ub85c \ucc98\ub9ac\ud558\ub294 \ucf00\uc774\uc2a4")
            return
        }
        val path1 = uri.path
        if (path1 != null) {
            if (File(path1).exists()) {
                openFromFilePath(path1)
                AppLogger.logDebug("kkrd fileOpen \uc73c\ub85c \ucc98\ub9ac\ud558\ub294 \ucf00\uc774\uc2a4")
                return
            }
            val withoutRoot = path1.removePrefix("/root")
            if (File(withoutRoot).exists()) {
                openFromFilePath(withoutRoot)
                AppLogger.logDebug("kkrd fileOpen \uc73c\ub85c \ucc98\ub9ac\ud558\ub294 \ucf00\uc774\uc2a4. 2")
                return
            }
        }
        AppLogger.logDebug("kkrd \ucee8\ud150\uce20 \ucf00\uc774\uc2a4")
        // A null stream or any thrown error leaves text null and ends in the failed-to-load toast.
        val text: String? = try {
            val stream = contentResolver.openInputStream(uri)
            if (stream != null) {
                readTextFrom(stream)
            } else {
                AppLogger.logError("openFromUri contentResolver inputStream return null")
                null
            }
        } catch (e: Throwable) {
            AppLogger.logError("openFromUri contentResolver error:$e")
            null
        }
        if (text != null) {
            // The display name and size come from the first row of the provider's query, and the
            // size is used only in the log. A failing or empty query leaves metadata null.
            val metadata: Pair<String, String>? = try {
                contentResolver.query(uri, null, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        AppLogger.logDebug("Display Name : $displayName")
                        val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                        val size = if (!cursor.isNull(sizeIndex)) {
                            cursor.getString(sizeIndex)
                        } else {
                            "Unknown"
                        }
                        Pair(displayName, size)
                    } else {
                        null
                    }
                }
            } catch (e: Throwable) {
                AppLogger.logError("getMetadata.contentResolver e: $e")
                null
            }
            val name: String = if (metadata != null) {
                AppLogger.logDebug("getMetadata : " + metadata.first + " (" + metadata.second + ")")
                metadata.first
            } else if (uri.scheme == "file") {
                val filePath = uri.path
                filePath?.substringAfterLast(File.separator, filePath) ?: ""
            } else {
                ""
            }
            val title = if (name.isEmpty()) "Unknown" else name
            // The saved URI reading position is cleared before the new item becomes current, so it
            // does not carry over from the previous URI book.
            UserHistoryMgr.clearFileUriItemPosition()
            openFileUriItem(FileUriItem(title, uri.toString(), text))
        } else {
            showToastResId(R.string.failedToLoadFile)
        }
    }

    /**
     * Slides both bars away when they are shown, cancelling a running slide-in first so two
     * animators do not drive translationY at once. isControlsFadePending is cleared even when the
     * bars are already hidden.
     */
    fun hideControlRegions() {
        isControlsFadePending = false
        if (isControlsVisible) {
            isControlsVisible = false
            if (upperRegionAniFadeIn.isStarted) upperRegionAniFadeIn.cancel()
            if (lowerRegionAniFadeIn.isStarted) lowerRegionAniFadeIn.cancel()
            upperRegionAniFadeOut.start()
            lowerRegionAniFadeOut.start()
            binding.scrollView.layoutOverlapUpperRegion.visibility = View.GONE
        }
    }

    fun closeSearchBar() {
        // Clears the searcher's keyword and results and redraws the reader only when a keyword was
        // set; the bar itself is always made INVISIBLE, not GONE, and reset.
        val textTool = binding.textView.textTool
        if (textTool != null) {
            val searcher = textTool.searcher
            if (searcher.keyword != null) {
                searcher.keyword = null
                searcher.results.clear()
                searcher.textTool.view.invalidate()
            }
        }
        binding.layoutSearchBar.visibility = View.INVISIBLE
        binding.layoutSearchBar.reset()
    }

    /**
     * Also closes an open search bar and brings the bars back with animation. The engine is shut
     * down and set to null, so a later read-aloud needs a new ttsReader.
     */
    fun closeTts() {
        if (binding.layoutSearchBar.visibility == View.VISIBLE) {
            closeSearchBar()
        }
        showControlRegions(true)
        val textView = binding.textView
        val textTool = textView.textTool
        if (textTool != null) {
            textTool.ttsReader?.shutdown()
            textTool.ttsReader = null
        }
        textView.invalidate()
        binding.layoutTts.visibility = View.GONE
        isTtsVisible = false
    }

    fun hideSearchBarIfVisible() {
        if (binding.layoutSearchBar.visibility == View.VISIBLE) {
            closeSearchBar()
        }
    }

    fun moveToBookmark(item: BookmarkItem) {
        // Does nothing while no book is loaded and the text tool is null.
        binding.textView.textTool?.moveToPosition(item.position)
    }

    /**
     * The latest entry is a pair of a file record (path and length) and a URI item. The file is
     * reopened only if isEqualFile accepts its path and recorded length; otherwise the URI item is
     * opened, and false means neither could be used.
     */
    fun loadLatestFile(): Boolean {
        val entry = UserHistoryMgr.getLatestOpenedFile()

        run {
            val fileHash = entry.first
            if (fileHash != null) {
                AppLogger.logDebug("loadLatestFile from fileHash")
                if (isEqualFile(fileHash.filePath, fileHash.fileLength)) {
                    openFromFilePath(fileHash.filePath)
                    return true
                }
            }
        }

        val uriItem = entry.second ?: return false
        AppLogger.logDebug("loadLatestFile from fileUriItem")
        openFileUriItem(uriItem)
        return true
    }

    // Scroll positions are negative: moving forward decreases customScrollY.
    fun moveByEvent(event: MoveEvent, page: Int) {
        val textView = binding.textView
        val textTool = textView.textTool ?: return
        when (event) {
            MoveEvent.PAGE -> {
                // PAGE counts from 1: page 3 with pageHeight 1000 sets customScrollY to -2000.
                textView.customScrollY = -((page - 1) * textTool.pageHeight)
                textView.invalidate()
            }

            MoveEvent.BEGIN -> {
                textView.customScrollY = 0
                textView.invalidate()
            }

            // PREV10 adds ten page heights, toward 0: with pageHeight 1000 and customScrollY
            // -15000 it gives -5000. NEXT10 subtracts the same amount. Both animate only when the
            // page-change animation setting is on.
            MoveEvent.PREV10 -> {
                if (ControlSettingMgr.data.showPageChangeAnimation) {
                    textView.animateScrollBy(textTool.pageHeight * 10)
                } else {
                    textView.setCustomScrollY(textTool.pageHeight * 10 + textView.customScrollY)
                    textView.invalidate()
                }
            }

            MoveEvent.PREV -> textView.previousPage()
            MoveEvent.NEXT -> textView.nextPage()
            MoveEvent.NEXT10 -> {
                if (ControlSettingMgr.data.showPageChangeAnimation) {
                    textView.animateScrollBy(-textTool.pageHeight * 10)
                } else {
                    textView.setCustomScrollY(textView.customScrollY - textTool.pageHeight * 10)
                    textView.invalidate()
                }
            }

            MoveEvent.END -> {
                // END jumps to the view's customScrollMax.
                textView.customScrollY = textView.customScrollMax
                textView.invalidate()
            }

            else -> {}
        }
    }

    /** The history row's write, when one is started, so a reload can wait for it. */
    fun saveCurrentPosition(): Job? {
        // Without a text tool nothing is saved and null is returned.
        val textTool = binding.textView.textTool ?: return null

        // Integer steps truncate in this order: positiveScrollY 5000, lineHeight 50 gives 100;
        // divided by linesPerPage 20 gives 5; plus 1 gives 6; times 1000 gives 6000; divided by
        // totalPages 100 gives 60.
        val progress = (textTool.view.positiveScrollY / textTool.lineHeight / textTool.linesPerPage + 1) * 1000 / textTool.totalPages
        // progress is in tenths of a percent of the pages, so page 6 of 100 gives 60, as the
        // example above traces.
        val position = textTool.getCurrentPosition()
        val item = CurrentFile.historyItem
        var saving: Job? = null
        if (item != null) {
            item.position = position
            item.progress = progress
            val viewModel = historyViewModel
            val last = viewModel.lastSavedItem
            // A history write starts only when the item differs from the last saved copy. The copy
            // is taken before launching, so the next call compares against this state even while
            // the write is still running on the IO dispatcher.
            if (last == null || last != item) {
                viewModel.lastSavedItem = item.copy()
                saving = viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.updateHistory(item)
                }
            }
        }
        // For a URI book the position goes to UserHistoryMgr on every call, with no change check.
        if (CurrentFile.uriItem != null) {
            UserHistoryMgr.setFileUriItemPosition(position)
        }
        return saving
    }

    /**
     * With animate false the bars jump straight to their resting place; the overlap area is shown
     * either way, and nothing happens if the bars are already marked visible.
     */
    fun showControlRegions(animate: Boolean) {
        if (!isControlsVisible) {
            isControlsVisible = true
            if (animate) {
                if (upperRegionAniFadeOut.isStarted) upperRegionAniFadeOut.cancel()
                if (lowerRegionAniFadeOut.isStarted) lowerRegionAniFadeOut.cancel()
                upperRegionAniFadeIn.start()
                lowerRegionAniFadeIn.start()
            } else {
                binding.layoutUpperLayer.setTranslationY(0.0f)
                binding.layoutBottom.setTranslationY(0.0f)
            }
            binding.scrollView.layoutOverlapUpperRegion.visibility = View.VISIBLE
        }
    }

    /**
     * The action is posted rather than run at once, so it executes on a later turn of the main
     * loop after the progress view has been made visible.
     */
    fun showProgressThen(action: () -> Any?) {
        binding.layoutProgress.visibility = View.VISIBLE
        mainHandler.post { action() }
    }

    fun showSearchBar() {
        // The bar is shown only while a book is loaded.
        if (binding.textView.textTool != null) {
            binding.layoutSearchBar.visibility = View.VISIBLE
        }
    }

    // The play/pause button (TtsClickListener) calls pauseTts while reading and resumeTts while paused.
    fun pauseTts() {
        binding.textView.textTool?.ttsReader?.ttsAudio?.stop()
    }

    /**
     * Asks the engine to speak its current piece; with no engine or no current piece nothing
     * happens.
     */
    fun resumeTts() {
        val tts = binding.textView.textTool?.ttsReader
        if (tts?.currentPiece != null) {
            tts.speakCurrentPiece()
        }
    }

    /**
     * Makes the URI item both the latest opened file and the current one, and clears the history
     * item so saveCurrentPosition stores the position only in UserHistoryMgr. The title is shown
     * at once and the loading is left to DeferredActivityAction kind 3 behind the progress view.
     */
    fun openFileUriItem(item: FileUriItem) {
        if (this.isTtsVisible) {
            this.closeTts()
        }
        UserHistoryMgr.setLatestOpenedFile(item)
        CurrentFile.historyItem = null
        CurrentFile.uriItem = item
        val title = item.title
        this.binding.tvMainTitle.text = title
        this.hideSearchBarIfVisible()
        this.showProgressThen(DeferredActivityAction(3, this, item))
    }

    /**
     * Undoes hideSideMenuExcept by restoring the theme background and making every child of the
     * side menu visible.
     */
    fun showSideMenuItems() {
        binding.scrollView.sideMenu.setBackgroundColor(UISettingMgr.data.backgroundColor)
        for (child in binding.scrollView.sideMenu.children) {
            child.visibility = View.VISIBLE
        }
    }

    fun showBookmarkAddDialog() {
        // Bookmarks are only for books opened from a path: a URI book or an empty reader shows a
        // toast instead.
        if (CurrentFile.uriItem != null) {
            showToastResId(R.string.strAlertUriFile)
            return
        }
        val textTool = binding.textView.textTool
        if (textTool == null) {
            showToastResId(R.string.strNoneOpenedFile)
            return
        }
        // Index is a line index. With index 30 and lineCount 120, progress is 30 * 100 / 120 =
        // 25.
        val index = textTool.view.positiveScrollY / textTool.lineHeight
        // The stored position is the lineOffsets entry of the top visible line.
        val position = textTool.lineOffsets[index]
        val progress = index * 100 / textTool.lineCount
        // A blank line falls back to the text of the following line.
        val piece = try {
            val pieceText = textTool.lineText(index)
            if (!pieceText.isBlank()) {
                Triple(position, progress, pieceText)
            } else Triple(
                position,
                progress,
                textTool.lineText(index + 1)
            )
        } catch (e: Throwable) {
            Triple(position, progress, "")
        }
        val bookmarkPosition = piece.first
        val bookmarkProgress = piece.second
        var str = piece.third
        // The preview is cut to 28 characters plus "..": a 40-character line shows its first 28
        // characters and two dots.
        if (str.length > 28) {
            str = str.substring(0, 28) + ".."
        }
        val dialog = BookmarkAddDialog()
        dialog.arguments = Bundle().apply {
            putInt("BUNDLE_POSITION", bookmarkPosition)
            putString("BUNDLE_MESSAGE", str)
        }
        // On confirm, the bookmark gets the position and progress computed here and the dialog's
        // edited text, not the cut preview.
        dialog.confirmListener = { bookmarkViewModel.addBookmark(bookmarkPosition, bookmarkProgress, (it as BookmarkAddDialog).binding.editContent.text.toString()) }
        dialog.show(this)
    }

    /**
     * Moves to the saved position of whichever current book exists, the history row first and then
     * the URI position, and shows help afterwards; with neither set nothing happens.
     */
    fun restoreLastPosition() {
        val historyItem = CurrentFile.historyItem
        if (historyItem != null) {
            binding.textView.textTool?.moveToPosition(historyItem.position)
            WindowUtils.showHelp(this)
        } else if (CurrentFile.uriItem != null) {
            binding.textView.textTool?.moveToPosition(UserHistoryMgr.getFileUriItemPosition())
            WindowUtils.showHelp(this)
        }
    }

    fun dismissUsageGuide() {
        binding.layoutUsageGuide.root.visibility = View.GONE

        // If the bars are hidden they appear at once without animation, are marked pending, and
        // DelayedMainAction kind 0 is posted for two seconds later.
        if (!isControlsVisible) {
            isControlsFadePending = true
            showControlRegions(false)
            mainHandler.postDelayed(DelayedMainAction(this, 0), 2000L)
        }
    }

    fun hideSideMenuExcept(target: CardView) {
        // Only the first step of a preview acts: the menu background becomes fully transparent and
        // every other child is hidden. Later steps change nothing until a touch or a drawer close
        // resets isSideMenuDimmed.
        if (!isSideMenuDimmed) {
            isSideMenuDimmed = true
            binding.scrollView.sideMenu.setBackgroundColor(Color.parseColor("#00ffffff"))
            for (child in binding.scrollView.sideMenu.children) {
                if (target !== child) {
                    child.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Messages from the reader view and the read-aloud engine (Const.MSG_*).
     */
    private fun handleMainMessage(msg: Message): Boolean {
        when (msg.what) {
            Const.MSG_PAGE_INFO_UPDATE -> {
                // arg1 is the current page and arg2 the total, shown as "3 / 120".
                binding.tvMainPageInfo.text = "${msg.arg1} / ${msg.arg2}"
                // The navigator's seek bar counts pages from 0; it is left alone while it is dragged.
                val navigator = binding.layoutPageNavigator
                // With 120 pages the seek bar runs from 0 to 119, and page 3 sits at 2.
                navigator.binding.seekbar.max = msg.arg2 - 1
                if (!navigator.seeking) navigator.binding.seekbar.progress = msg.arg1 - 1
                navigator.binding.tvCurrent.text = msg.arg1.toString()
                navigator.binding.tvLast.text = msg.arg2.toString()
            }
            Const.MSG_VIEW_CENTER_CLICK -> MainClickListener(this, 0).onClick(binding.textView)
            // The end of the text: reading stops, the bar stays until it is closed.
            Const.MSG_TTS_REACHED_THE_END -> binding.layoutTts.setPlayState(2)
            Const.MSG_TTS_PAUSE_BY_AUDIO_INTERRUPT -> {
                // An audio interruption stops speech and sets play state 2, the same state used
                // when the end is reached.
                pauseTts()
                binding.layoutTts.setPlayState(2)
            }
            // Resumes only while the bar is open and TtsState.focusPaused is set; the flag is
            // cleared first, so a repeated message does nothing.
            Const.MSG_TTS_RESUME_BY_AUDIO_INTERRUPT -> if (isTtsVisible && TtsState.focusPaused) {
                TtsState.focusPaused = false
                resumeTts()
                binding.layoutTts.setPlayState(1)
            }
            // The page of the piece being read, shown in the TTS bar as "3 / 120".
            Const.MSG_TTS_POS_MONITOR -> binding.textView.pageInfo?.let {
                binding.layoutTts.setPageData("${it.first} / ${it.second}")
            }
            else -> return false
        }
        // Every handled code returns true, which tells the Handler the message is consumed.
        return true
    }

    companion object {
        @JvmField
        val INITIAL_FLAG = 0
    }

}
