/*
 * Runs the reader's main screen: it loads text from a file path or a content URI into the custom
 * text view, restores and saves the reading position, and handles the drawer menu, search,
 * bookmarks, orientation and display settings. CurrentFileHolder records whether the open text is
 * a file history item or a URI item. Opening code sets it, and restorePosition, saveProgress and
 * the drawer actions read it to decide where to jump and where to store progress. loadLatestFile
 * reopens whatever UserHistoryMgr last recorded, once the text view has been laid out and again on
 * configuration changes. The text view reports page numbers back through MainHandler.
 */
package com.veltebex.readbook.act

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.OpenableColumns
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import book.reader.app.activity.BaseActivity
import book.reader.app.activity.BookmarkAddListener
import book.reader.app.activity.TextActionListener
import book.reader.app.adapter.SettingPagerAdapter
import book.reader.app.common.AnalyticsLogger
import book.reader.app.common.CurrentFileHolder
import book.reader.app.databinding.ActivityMainBinding
import book.reader.app.fragment.ColorSettingFragment
import book.reader.app.fragment.MarginSettingFragment
import book.reader.app.fragment.dialog.BookmarkAddDialog
import book.reader.app.fragment.dialog.FileInfoDialog
import book.reader.app.fragment.dialog.OrientationDialog
import book.reader.app.text.EngineInfo
import book.reader.app.util.AppLog
import book.reader.app.util.FileTextReader
import book.reader.app.util.InstallerInfo
import book.reader.app.viewmodel.FileHistoryViewModel
import book.reader.app.viewmodel.FileViewModel
import com.google.android.material.navigation.NavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.veltebex.readbook.MainApp
import com.veltebex.readbook.R
import com.veltebex.readbook.data.CustomOrientation
import com.veltebex.readbook.data.FileHash
import com.veltebex.readbook.data.FileUriItem
import com.veltebex.readbook.data.MoveEvent
import com.veltebex.readbook.data.SearchedItem
import com.veltebex.readbook.db.BookmarkItem
import com.veltebex.readbook.mgr.setting.DetailSettingMgr
import com.veltebex.readbook.mgr.setting.ETCSettingMgr
import com.veltebex.readbook.mgr.setting.UISettingMgr
import com.veltebex.readbook.mgr.setting.UserHistoryMgr
import h.d.d.t.f0.h
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : BaseActivity(), TextActionListener,
    NavigationView.OnNavigationItemSelectedListener, OrientationDialog.Listener {
    /**
     * Receives messages from the text view, which gets this handler in onCreate. Only messages
     * with what 100 are handled: arg1 and arg2 are shown as the current and total page, so 3 and
     * 40 display "3 / 40". Every other message is ignored.
     */
    inner class MainHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 100) {
                binding.tvMainPageInfo.text = "${msg.arg1} / ${msg.arg2}"
            }
        }
    }

    /**
     * Wait in milliseconds between onResume and the single saveProgress run done by
     * scrollRunnable.
     */
    private val delay = 1000L
    private val mainHandler = MainHandler()
    private lateinit var mToggle: ActionBarDrawerToggle
    private lateinit var binding: ActivityMainBinding
    private var bookmarkItem: BookmarkItem? = null
    /**
     * Fragments and their tab titles are added in onCreate at matching indexes, so fragmentList
     * and titleList must be kept in the same order.
     */
    private val settingPagerAdapter = SettingPagerAdapter(supportFragmentManager)
    private var currentTitle = ""
    /**
     * restorePosition is static and takes the activity, so it can run from loadText completion
     * callbacks without needing a receiver.
     */
    companion object {
        const val DEFAULT_CODE = 0

        // Moves to the saved position of the opened file or of the opened uri item
        @JvmStatic
        private fun restorePosition(activity: MainActivity) {
            // A file history item wins over a URI item. A URI item uses the single position kept
            // in UserHistoryMgr. With neither set, or with no text tool, the view does not move.
            val fileHistoryItem = CurrentFileHolder.fileHistoryItem
            if (fileHistoryItem == null) {
                if (CurrentFileHolder.fileUriItem != null) {
                    activity.binding.textView.textTool?.moveToPosition(UserHistoryMgr.fileUriItemPosition)
                }
            } else {
                activity.binding.textView.textTool?.moveToPosition(fileHistoryItem.position)
            }
        }
    }

    private val fileViewModel: FileViewModel by viewModels()

    private val historyViewModel: FileHistoryViewModel by viewModels()

    private val openFileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {}

    private val openUriLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {}

    private val settingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {}

    private val bookmarkLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {}

    private val historyLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The installer name is looked up only while InstallerInfo has none cached, so the package
        // manager is asked at most once per process. A null answer is stored as "none" and a
        // thrown error as "error".
        FirebaseCrashlytics.getInstance().log("MainActivity.onCreate")
        FirebaseCrashlytics.getInstance().setCustomKeys {
            key("ck_os_version", "1.2.2")
            if (InstallerInfo.installerName == null) {
                try {
                    InstallerInfo.installerName = MainApp.getInstance().packageManager
                        .getInstallerPackageName(MainApp.getInstance().packageName)
                    if (InstallerInfo.installerName == null) {
                        InstallerInfo.installerName = "none"
                    }
                } catch (e: Throwable) {
                    AppLog.e("getInstallerName fail : $e")
                    InstallerInfo.installerName = "error"
                }
            }
            key("ck_installer", InstallerInfo.installerName ?: "none2")
        }
        // A missing default display is logged as a 0 by 0 size. The size is used only for the log
        // line.
        val defaultDisplay = windowManager.defaultDisplay
        val screenSize = if (defaultDisplay == null) Point(0, 0) else Point().apply { defaultDisplay.getSize(this) }
        AppLog.d("MainActivity.onCreate $screenSize, Bundle: $savedInstanceState")
        AppLog.d("MainActivity.isTaskRoot $isTaskRoot")
        // The saved setting holds an enum constant name. valueOf throws if the stored string
        // matches no CustomOrientation constant. Constants outside the four listed leave the
        // requested orientation unchanged.
        val orientation = CustomOrientation.valueOf(DetailSettingMgr.data.orientation)
        when (orientation) {
            CustomOrientation.PORTRAIT -> requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            CustomOrientation.LANDSCAPE -> requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            CustomOrientation.REVERSE_LANDSCAPE -> requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            CustomOrientation.SENSOR -> requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_SENSOR
            else -> {}
        }

        // Header view 0 may be missing, and the version row is skipped if the header has no
        // tvVersion view. The row shows the app version name together with the text engine
        // version.
        binding.naviView.getHeaderView(0)?.let { headerView ->
            val versionView: TextView = headerView.findViewById(R.id.tvVersion) ?: return@let
            val versionName = packageManager.getPackageInfo(packageName, 0).versionName
            versionView.text = getString(R.string.drawerMenuVersion, versionName, EngineInfo.version)
        }


        mToggle = ActionBarDrawerToggle(
            this,  /* host Activity */
            binding.drawerLayout,  /* DrawerLayout object */
            R.string.app_name,  /* "open drawer" description for accessibility */
            R.string.app_name /* "close drawer" description for accessibility */
        )
        // Registering the toggle as a drawer listener lets the toolbar icon follow the drawer's
        // slide. syncState in onPostCreate sets its first state.
        binding.drawerLayout.addDrawerListener(mToggle)
        setSupportActionBar(binding.toolbarMain)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.textView.mainHandler = mainHandler
        binding.layoutSetting.visibility = View.INVISIBLE

        binding.settingTabLayout.setupWithViewPager(binding.settingViewPager)

        val marginSettingFragment = MarginSettingFragment()
        settingPagerAdapter.fragmentList.add(marginSettingFragment)
        settingPagerAdapter.titleList.add(getString(R.string.settingFragmentMargin))

        val colorSettingFragment = ColorSettingFragment()
        settingPagerAdapter.fragmentList.add(colorSettingFragment)
        settingPagerAdapter.titleList.add(getString(R.string.settingFragmentColor))

        binding.settingViewPager.adapter = settingPagerAdapter

        // Called while no panel is visible yet, so this only shows the quick menu bar when the
        // setting enables it.
        closePanels(true)

        binding.btnOpenPageNavigator.setOnClickListener {
            binding.layoutPageNavigator.visibility = View.VISIBLE
        }
        binding.btnOpenSetting.setOnClickListener {
            binding.layoutSetting.visibility = View.VISIBLE
        }
        binding.btn1.setOnClickListener { }
        binding.btn2.setOnClickListener { }
        binding.btn3.setOnClickListener { }
        binding.btn4.setOnClickListener { }
        binding.btn5.setOnClickListener { }
        binding.btn6.setOnClickListener { }

        val uiSetting = UISettingMgr
        // Only the toolbar colors and the drawer icon are set here. The text view's own paint and
        // background are changed only in onColorChanged.
        applyColors(uiSetting.data.textColor, uiSetting.data.backgroundColor)

        applyDetailSettings()

        // The listener removes itself before loading, so loadLatestFile runs once, after the text
        // view has its first measured size. Loading earlier would lay out text against a view with
        // no dimensions.
        binding.textView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    loadLatestFile()
                }
            }
        )

        binding.naviView.setNavigationItemSelectedListener(this)

        // The guide opens on top of this screen whenever the stored guideShow flag is false.
        // Nothing here sets the flag.
        if (!ETCSettingMgr.data.guideShow) {
            val intent = Intent(this, GuideActivity::class.java)
            startActivity(intent)
        }

        binding.textView.postDelayed({ }, 500L)
    }

    /**
     * Each menu id handles its own action. Opening a file, the detail settings, the bookmark list
     * and the history each launch CommonActivity with a different VIEW_TYPE value. Whichever item
     * was chosen, the drawer is closed and true is returned, so every item counts as handled.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        AppLog.d("onNavigationItemSelected : ${menuItem.title}")
        when (menuItem.itemId) {
            R.id.drawer_menu_screen_rotation -> {
                AnalyticsLogger.logEvent("show_change_orien")
                val dialog = OrientationDialog()
                dialog.show(supportFragmentManager, "dialog")
            }

            R.id.drawer_menu_show_guide -> {
                AnalyticsLogger.logEvent("OPEN_GUIDE")
                val intent = Intent(this, GuideActivity::class.java)
                startActivity(intent)
            }

            R.id.drawer_menu_file_open -> {
                AnalyticsLogger.logEvent("open_file_explorer")
                val intent = Intent(this, CommonActivity::class.java)
                intent.putExtra("VIEW_TYPE", 101)
                openFileLauncher.launch(intent)
            }

            R.id.drawer_menu_search -> {
                AnalyticsLogger.logEvent("show_search_view")
                // Search is offered only when text is loaded. Other panels are closed first so the
                // search bar is the only one open.
                if (binding.textView.textTool != null) {
                    closePanels(false)
                    binding.layoutSearchBar.visibility = View.VISIBLE
                }
            }

            R.id.drawer_menu_detail_setting -> {
                AnalyticsLogger.logEvent("open_detail_settings")
                val intent = Intent(this, CommonActivity::class.java)
                intent.putExtra("VIEW_TYPE", 102)
                settingLauncher.launch(intent)
            }

            R.id.drawer_menu_bookmark_add -> {
                AnalyticsLogger.logEvent("bookmark_add")
                val fileUriItem = CurrentFileHolder.fileUriItem
                // Bookmarks are only added for files opened from a path. A text opened through a
                // URI only gets a toast.
                if (fileUriItem != null) {
                    Toast.makeText(this, R.string.strAlertUriFile, Toast.LENGTH_LONG).show()
                } else {
                    val textTool = binding.textView.textTool
                    if (textTool == null) {
                        Toast.makeText(this, R.string.strNoneOpenedFile, Toast.LENGTH_LONG)
                            .show()
                    } else {
                        val currentPosition = textTool.textView.positiveScrollY / textTool.rowHeight
                        val position = textTool.lineOffsets[currentPosition]
                        val progress =
                            (currentPosition * 100) / textTool.lineCount
                        // If the top line is blank, the next line's text is used as the label. Any
                        // error while reading lines leaves the label empty, but the position and
                        // progress are kept.
                        val (bookmarkPosition, bookmarkProgress, lineText) = try {
                            val line = textTool.lineText(currentPosition)
                            if (!line.isBlank()) {
                                Triple(position, progress, line)
                            } else {
                                Triple(position, progress, textTool.lineText(currentPosition + 1))
                            }
                        } catch (e: Throwable) {
                            Triple(position, progress, "")
                        }
                        var message = lineText
                        // Labels longer than 20 characters are cut to their first 20 and given
                        // "..". A 30 character line becomes a 22 character label.
                        if (message.length > 20) {
                            message = message.substring(0, 20) + ".."
                        }
                        val dialog = BookmarkAddDialog()
                        val bundle = Bundle()
                        bundle.putInt("BUNDLE_POSITION", bookmarkPosition)
                        bundle.putString("BUNDLE_MESSAGE", message)
                        dialog.arguments = bundle
                        // BookmarkAddListener receives the position and progress; the dialog gets
                        // the same position and the label through its arguments bundle.
                        dialog.listener = BookmarkAddListener(bookmarkPosition, bookmarkProgress, this)
                        dialog.showDialog(this)
                    }
                }
            }

            R.id.drawer_menu_bookmark_list -> {
                AnalyticsLogger.logEvent("open_bookmark_list")
                val intent = Intent(this, CommonActivity::class.java)
                intent.putExtra("VIEW_TYPE", 103)
                bookmarkLauncher.launch(intent)
            }

            R.id.drawer_menu_file_info -> {
                AnalyticsLogger.logEvent("show_file_info")
                val fileHistoryItem = CurrentFileHolder.fileHistoryItem
                // The file info text is built from the history item's path, the total page count
                // (pageInfo's second value) and the source text length. A count is left empty when
                // it is unknown.
                if (fileHistoryItem != null) {
                    val (folder, name) = h.L(fileHistoryItem.filePath)
                    val pageInfo = binding.textView.pageInfo
                    val totalPage = pageInfo?.second
                    val totalPageString = if (pageInfo != null && totalPage != null) {
                        h.O(totalPage)
                    } else {
                        ""
                    }
                    val sourceText = binding.textView.sourceText
                    val textString = if (sourceText != null) h.O(sourceText.length) else ""
                    val infoString =
                        getString(R.string.strFileInfo, name, folder, totalPageString, textString)

                    val dialog = FileInfoDialog.newInstance(
                        infoString,
                        getString(R.string.drawerMenuFileInfo)
                    )
                    dialog.showDialog(this)
                } else {
                    // For a URI item, the title and the URI string take the place of the file name
                    // and folder. If neither kind of item is open, no dialog is shown.
                    val fileUriItem = CurrentFileHolder.fileUriItem
                    if (fileUriItem != null) {
                        val title = fileUriItem.title
                        val uriString = fileUriItem.uriString
                        val pageInfo = binding.textView.pageInfo
                        val totalPage = pageInfo?.second
                        val totalPageString = if (pageInfo != null && totalPage != null) {
                            h.O(totalPage)
                        } else {
                            ""
                        }
                        val sourceText = binding.textView.sourceText
                        val infoString = getString(
                            R.string.strFileInfo,
                            title,
                            uriString,
                            totalPageString,
                            if (sourceText != null) h.O(sourceText.length) else ""
                        )

                        val dialog = FileInfoDialog.newInstance(
                            infoString,
                            getString(R.string.drawerMenuFileInfo)
                        )
                        dialog.showDialog(this)
                    }
                }
            }

            R.id.drawer_menu_file_history -> {
                AnalyticsLogger.logEvent("open_file_history")
                val intent = Intent(this, CommonActivity::class.java)
                intent.putExtra("VIEW_TYPE", 104)
                historyLauncher.launch(intent)
            }
        }

        binding.drawerLayout.closeDrawer(GravityCompat.START)

        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(Bundle())
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Done after onCreate so the drawer icon matches the drawer's state once the activity is
        // ready.
        mToggle.syncState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reopens the latest file so the text is loaded and laid out again for the new screen
        // configuration.
        loadLatestFile()
    }

    /**
     * Applies three saved settings in turn: the status bar through the fullscreen window flag, the
     * quick menu bar's visibility, and whether the screen stays on.
     */
    private fun applyDetailSettings() {
        if (DetailSettingMgr.data.showStatusbar) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        binding.layoutFloatBar.visibility = if (DetailSettingMgr.data.showQuickMenu) View.VISIBLE else View.INVISIBLE

        if (DetailSettingMgr.data.blockAutoScreenOff) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    private fun applyColors(textColor: Int, backgroundColor: Int) {
        binding.tvMainTitle.setTextColor(textColor)
        binding.tvMainPageInfo.setTextColor(textColor)
        val drawerArrow = mToggle.drawerArrowDrawable
        // The arrow is recolored and redrawn only when the color actually changes.
        if (textColor != drawerArrow.color) {
            drawerArrow.color = textColor
            drawerArrow.invalidateSelf()
        }

        binding.toolbarMain.setBackgroundColor(backgroundColor)
    }

    override fun finish() {
        super.finish()
        // The position is saved while the text view and its text tool are still reachable from
        // binding.
        saveProgress()
    }

    override fun onResume() {
        super.onResume()
        // Posts one delayed saveProgress. The runnable does not post itself again, so each resume
        // saves once after delay. onPause removes it if it has not run yet.
        mainHandler.postDelayed(scrollRunnable, delay)
    }

    override fun onPause() {
        super.onPause()
        mainHandler.removeCallbacks(scrollRunnable)
    }

    private val scrollRunnable: Runnable by lazy {
        Runnable {
            saveProgress()
        }
    }

    /**
     * The file is read on the calling thread. If reading fails, or openHistory returns no item, a
     * toast is shown and the current text stays as it is. The history lookup runs in
     * lifecycleScope, so the rest happens only while the activity's lifecycle is alive.
     */
    fun fileOpen(filePath: String) {
        val text = try {
            val file = File(filePath)
            FileTextReader.readText(FileInputStream(file))
        } catch (e: Throwable) {
            AppLog.e("openFromFilePath error:$e")
            null
        }
        if (text != null) {
            val fileLength = File(filePath).length()
            lifecycleScope.launch {
                val fileHistoryItem = historyViewModel.openHistory(filePath, fileLength)
                if (fileHistoryItem != null) {
                    // The holder and the latest-opened record are updated before loading, so
                    // restorePosition and later saveProgress calls see this file and not an
                    // earlier URI item.
                    CurrentFileHolder.fileHistoryItem = fileHistoryItem
                    CurrentFileHolder.fileUriItem = null
                    UserHistoryMgr.setLatestOpenedFile(
                        FileHash(fileHistoryItem.filePath, fileHistoryItem.fileLength)
                    )
                    val itemPath = fileHistoryItem.filePath
                    // The title is everything after the last separator: "/sdcard/books/a.txt"
                    // gives "a.txt". A path with no separator gives lastIndexOf -1, so the whole
                    // path is kept.
                    val fileName = itemPath.substring(itemPath.lastIndexOf(File.separator) + 1)
                    currentTitle = fileName
                    binding.tvMainTitle.text = fileName
                    closePanels(true)
                    showLoading {
                        // restorePosition runs from the loadText callback, after the new text is
                        // in place, so the saved offset is resolved against the new lines.
                        binding.textView.loadText(text) { restorePosition(this@MainActivity) }
                    }
                } else {
                    Toast.makeText(this@MainActivity, R.string.strAlertCannotOpen, Toast.LENGTH_LONG).show()
                }
            }
        } else {
            Toast.makeText(this@MainActivity, R.string.strAlertCannotOpen, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Tries to treat the URI as a plain file path first, so it gets a history entry and bookmarks.
     * Only when no matching file exists is the content read through the ContentResolver as a URI
     * item.
     */
    fun fileOpenFromURI(fileUri: Uri) {
        AppLog.d("kkrd fileOpenFromURI uri:" + fileUri)
        AppLog.d("kkrd fileOpenFromURI fileUri.path:" + fileUri.path)
        val path = fileUri.path
        if ((path != null) && File(path).exists()) {
            fileOpen(path)
            AppLog.d("kkrd fileOpen 으로 처리하는 케이스")
            return
        }
        val srcFilePath: String? = fileUri.path

        if (srcFilePath != null) {
            if (File(srcFilePath).exists()) {
                fileOpen(srcFilePath)
                AppLog.d("kkrd fileOpen 으로 처리하는 케이스")
                return
            }
            // substringAfter keeps everything after the first "/root", so "/root/storage/a.txt"
            // becomes "/storage/a.txt". A path without "/root" comes back whole.
            val modifiedPath = srcFilePath.substringAfter("/root")
            if (File(modifiedPath).exists()) {
                fileOpen(modifiedPath)

                AppLog.d("kkrd fileOpen 으로 처리하는 케이스. 2")
                return
            }
        }

        AppLog.d("kkrd 컨텐츠 케이스")
        val contentResolver = this.contentResolver

        // A null stream or any error while reading gives null, which ends in the failure toast
        // further down.
        val fileData = try {
            val inputStream = contentResolver.openInputStream(fileUri)
            if (inputStream != null) {
                FileTextReader.readText(inputStream)
            } else {
                AppLog.e("openFromUri contentResolver inputStream return null")
                null
            }
        } catch (e: Throwable) {
            AppLog.e("openFromUri contentResolver error:$e")
            null
        }

        if (fileData != null) {

            // Display name and size of the content, or null when unavailable
            val metaData: Pair<String, String>? = try {
                // Only the first row is read. A null cursor, an empty result or any error leaves
                // metaData null. A null size column gives "Unknown".
                contentResolver.query(fileUri, null, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val displayName: String =
                            cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        AppLog.d("Display Name : $displayName")
                        val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                        val size: String = if (!cursor.isNull(sizeIndex)) {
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
                AppLog.e("getMetadata.contentResolver e: $e")
                null
            }

            // The name is picked in order: the content's display name, then the last path segment
            // for file scheme URIs, then empty. An empty result becomes "Unknown".
            val fileName =
                if (metaData != null) {
                    AppLog.d("getMetadata : ${metaData.first} (${metaData.second})")
                    metaData.first
                } else if (fileUri.scheme != null && fileUri.scheme == "file") {
                    fileUri.path?.substringAfterLast(File.separator) ?: ""
                } else {
                    ""
                }.let {
                    if (it.isEmpty()) {
                        "Unknown"
                    } else {
                        it
                    }
                }

            // The stored URI position is cleared before opening, so restorePosition does not move
            // the new content to the previous URI's offset.
            UserHistoryMgr.clearFileUriItemPosition()
            val fileUriItem =
                FileUriItem(fileName, fileUri.toString(), fileData)
            openUriItem(fileUriItem)
        } else {
            Toast.makeText(this@MainActivity, R.string.failedToLoadFile, Toast.LENGTH_LONG).show()
        }

    }

    fun loadLatestFile() {
        // A saved file hash is preferred to a saved URI item. When neither exists, nothing is
        // opened.
        val (lastOpenedFile, lastOpenedFileUriItem) = UserHistoryMgr.getLatestOpenedFile()
        if (lastOpenedFile == null) {
            val tempUriItem = lastOpenedFileUriItem ?: return
            AppLog.d("loadLatestFile from fileUriItem")
            openUriItem(tempUriItem)
        } else {
            AppLog.d("loadLatestFile from fileHash")
            val filePath = lastOpenedFile.filePath
            val fileLength = lastOpenedFile.fileLength
            // The file is reopened only when its current length equals the stored length. A
            // changed size or an error while reading the length skips the reopen, and no message
            // is shown.
            val isExist = try {
                File(filePath).length() == fileLength
            } catch (e: Throwable) {
                AppLog.e("error in FileUtil.isEqualFile: $e")
                false
            }
            if (isExist) {
                fileOpen(lastOpenedFile.filePath)
            }
        }
    }

    /**
     * Hides the settings, page navigator and search bar if they are visible. Closing the search
     * bar also clears search marks and resets the bar. Returns true only if at least one panel was
     * visible, which lets callers such as onHidePanels tell whether the event closed something.
     * show sets the quick menu bar's visibility, but only when the quick menu setting is on.
     */
    fun closePanels(show: Boolean): Boolean {
        var handled = false
        if (binding.layoutSetting.visibility == View.VISIBLE) {
            binding.layoutSetting.visibility = View.INVISIBLE
            handled = true
        }
        if (binding.layoutPageNavigator.visibility == View.VISIBLE) {
            binding.layoutPageNavigator.visibility = View.INVISIBLE
            handled = true
        }
        if (binding.layoutSearchBar.visibility == View.VISIBLE) {
            binding.layoutSearchBar.visibility = View.INVISIBLE
            handled = true
            binding.textView.textTool?.clearSearch()
            binding.layoutSearchBar.reset()

        }
        if (DetailSettingMgr.data.showQuickMenu) {
            binding.layoutFloatBar.visibility = if (show) View.VISIBLE else View.INVISIBLE
        }
        return handled
    }

    fun moveToBookmark(bookmarkItem: BookmarkItem) {
        // Does nothing while no text is loaded.
        binding.textView.textTool?.moveToPosition(bookmarkItem.position)
    }

    override fun onHidePanels(): Boolean {
        return closePanels(true)
    }

    override fun onSearchClosed() {
        binding.textView.textTool?.clearSearch()
        closePanels(true)
    }

    /**
     * The offset from currentPosition is what later restores the position. File history items get
     * the offset and the progress; URI items keep only the offset, in UserHistoryMgr. Without a
     * text tool nothing is saved.
     */
    fun saveProgress() {
        val textTool = binding.textView.textTool ?: return
        // Progress in per mille of the current page
        val progress =
            (textTool.textView.positiveScrollY / textTool.rowHeight / textTool.linesPerPage + 1) * 1000 / textTool.pageCount
        val offset = textTool.currentPosition()

        val fileHistoryItem = CurrentFileHolder.fileHistoryItem
        if (fileHistoryItem != null) {
            fileHistoryItem.position = offset
            fileHistoryItem.progress = progress
            val lastSavedItem = historyViewModel.lastSavedItem
            // The item is compared with the copy stored at the previous write. If nothing changed
            // since then, no database update is launched, so the timed save and finish do not
            // write the same values twice.
            if (lastSavedItem == null || lastSavedItem != fileHistoryItem) {
                historyViewModel.lastSavedItem = fileHistoryItem.copy()
                // The update runs on the IO dispatcher in the view model's scope rather than the
                // activity's, so it is not tied to the activity's lifecycle.
                historyViewModel.viewModelScope.launch(Dispatchers.IO) {
                    historyViewModel.updateHistory(fileHistoryItem)
                }
            }
        }

        val fileUriItem = CurrentFileHolder.fileUriItem
        if (fileUriItem != null) {
            UserHistoryMgr.fileUriItemPosition = offset
        }
    }

    /**
     * Returns false when no text is loaded or the keyword is blank. A keyword different from the
     * last one starts a fresh backward search.
     */
    override fun onSearchPrev(keyword: String): Boolean {
        val textTool = binding.textView.textTool
        var found = false
        if (textTool != null) {
            val searcher = textTool.searcher
            if (!keyword.isBlank()) {
                if (searcher.lastKeyword != keyword) {
                    found = textTool.search(keyword, false)
                } else {
                    // For a repeated keyword the cached results are used first. headMap takes keys
                    // strictly below from: with currentIndex 500 and a three-letter keyword, from
                    // is 498, matches at or before 497 qualify and the nearest one is picked. With
                    // none cached, searchFrom scans further backwards from the same point.
                    val from = textTool.searcher.currentIndex - keyword.length + 1
                    val map = searcher.results.headMap(from)
                    if (map.isEmpty()) {
                        found = searcher.searchFrom(keyword, from, false)
                    } else {
                        searcher.currentIndex = map.lastKey() as Int
                        searcher.select(map[searcher.currentIndex] as SearchedItem)
                        found = true
                    }
                }
            }
        }
        return found
    }

    /**
     * Mirrors onSearchPrev in the forward direction.
     */
    override fun onSearchNext(keyword: String): Boolean {
        val textTool = binding.textView.textTool
        var found = false
        if (textTool != null) {
            val searcher = textTool.searcher
            if (!keyword.isBlank()) {
                if (searcher.lastKeyword != keyword) {
                    found = textTool.search(keyword, true)
                } else {
                    // tailMap includes its key, so the next match must start at or after the end
                    // of the current one. With currentIndex 500 and a three letter keyword, from
                    // is 503, and the first cached match at 503 or later is selected. With none
                    // cached, searchFrom scans forward from 503.
                    val from = textTool.searcher.currentIndex + keyword.length
                    val map = searcher.results.tailMap(from)
                    if (map.isEmpty()) {
                        found = searcher.searchFrom(keyword, from, true)
                    } else {
                        searcher.currentIndex = map.firstKey() as Int
                        searcher.select(map[searcher.currentIndex] as SearchedItem)
                        found = true
                    }
                }
            }
        }
        return found
    }

    override fun onSearchStart(keyword: String): Boolean {
        // Always searches forward. It gives false when no text is loaded.
        return binding.textView.textTool?.search(keyword, true) ?: false
    }

    override fun onTextSizeChanged(size: Int) {
        val tool = binding.textView.textTool ?: return
        val offset = tool.currentPosition()
        tool.paint.textSize = size.toFloat()
        tool.relayout()

        val line = tool.findLine(offset)
        val smoothScrollY = tool.rowHeight * line

        tool.textView.customScrollY = -(smoothScrollY)
        tool.textView.invalidate()
    }

    override fun onLineHeightChanged(lineHeight: Int) {
        val tool = binding.textView.textTool ?: return
        val offset = tool.currentPosition()
        // Only the row height is recomputed here, since line height does not change line breaks.
        // The offset is still mapped back to a line so the same text stays on top.
        tool.lineHeight = lineHeight
        tool.updateRowHeight()

        val line = tool.findLine(offset)
        val smoothScrollY = tool.rowHeight * line

        tool.textView.customScrollY = -(smoothScrollY)
        tool.textView.invalidate()
    }

    /**
     * Letter spacing changes line breaks, so a full relayout is done, followed by the same
     * offset-to-line restore as for text size.
     */
    override fun onLetterSpacingChanged(letterSpacing: Int) {
        val tool = binding.textView.textTool ?: return
        val offset = tool.currentPosition()
        tool.letterSpacing = letterSpacing
        tool.relayout()

        val line = tool.findLine(offset)
        val smoothScrollY = tool.rowHeight * line

        tool.textView.customScrollY = -(smoothScrollY)
        tool.textView.invalidate()
    }

    // Scroll offsets grow negative towards the end of the text
    override fun onMoveEvent(event: MoveEvent, page: Int) {
        val textView = binding.textView
        val tool = textView.textTool ?: return

        // Chosen by the event's ordinal. 0 jumps to the given page: page 3 with pageHeight 1000
        // gives -2000. 1 goes to the top. 2 and 5 move ten pages back or forward, 3 and 4 move one
        // page back or forward, and 6 jumps to endScrollY. Only case 0 uses page.
        when (event.ordinal) {
            0 -> {
                textView.customScrollY = -((page - 1) * tool.pageHeight)
                textView.invalidate()
            }
            1 -> {
                textView.customScrollY = 0
                textView.invalidate()
            }
            2 -> {
                val scrollY = textView.customScrollY
                textView.customScrollY = tool.pageHeight * 10 + scrollY
                textView.invalidate()
            }
            3 -> {
                val currentTool = textView.textTool ?: return
                textView.customScrollY = textView.customScrollY + currentTool.pageHeight
                textView.invalidate()
            }
            4 -> {
                val currentTool = textView.textTool ?: return
                textView.customScrollY = textView.customScrollY - currentTool.pageHeight
                textView.invalidate()
            }
            5 -> {
                textView.customScrollY = textView.customScrollY - tool.pageHeight * 10
                textView.invalidate()
            }
            6 -> {
                textView.customScrollY = textView.endScrollY
                textView.invalidate()
            }
        }
    }

    /**
     * Unlike applyColors, this also repaints the text itself, through its paint color and the view
     * background.
     */
    override fun onColorChanged(textColor: Int, backgroundColor: Int) {
        applyColors(textColor, backgroundColor)
        binding.textView.textPaint.color = textColor
        binding.textView.setBackgroundColor(backgroundColor)
        binding.textView.invalidate()
    }

    /**
     * Each id sets the requested orientation and saves the constant's name, which onCreate reads
     * back through valueOf. Ids outside 0 to 3 are ignored.
     */
    override fun onOrientationSelected(dialog: DialogFragment, id: Int) {
        when(id) {
            0 -> {
                val orientation = CustomOrientation.PORTRAIT
                requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                DetailSettingMgr.data.orientation = orientation.name
            }


            1 -> {
                val orientation = CustomOrientation.LANDSCAPE
                requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                DetailSettingMgr.data.orientation = orientation.name
            }


            2 -> {
                val orientation = CustomOrientation.REVERSE_LANDSCAPE
                requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                DetailSettingMgr.data.orientation = orientation.name
            }


            3 -> {
                val orientation = CustomOrientation.SENSOR
                requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR
                DetailSettingMgr.data.orientation = orientation.name
            }

        }
    }

    /**
     * The progress view is shown at once. The callback is posted to the main looper, so it runs on
     * a later pass of the main thread and not inside this call.
     */
    fun showLoading(completable: (() -> Unit)?) {
        binding.llProgress.visibility = View.VISIBLE
        if (completable != null) {
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                completable()
            }
        }
    }

    /**
     * The URI item is recorded as the latest opened before loading. The holder is switched only in
     * the loadText callback, just before restorePosition, which reads the holder to find the URI
     * position.
     */
    fun openUriItem(fileUri: FileUriItem) {
        UserHistoryMgr.setLatestOpenedFile(fileUri)
        currentTitle = fileUri.title
        binding.tvMainTitle.text = currentTitle
        closePanels(true)
        showLoading {
            binding.textView.loadText(fileUri.textData) {
                CurrentFileHolder.fileHistoryItem = null
                CurrentFileHolder.fileUriItem = fileUri
                restorePosition(this@MainActivity)
            }
        }
    }

    /**
     * With the volume key setting on, volume up and down turn the page back and forward and the
     * key is consumed. Otherwise the keys go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (DetailSettingMgr.data.useVolumnKey) {
                onMoveEvent(MoveEvent.PREV, 0)
                return true
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (DetailSettingMgr.data.useVolumnKey) {
                onMoveEvent(MoveEvent.NEXT, 0)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any panel is closed first. The toggle then handles the home button to open or close the
        // drawer, and other items go to the default handling.
        closePanels(true)
        return if (mToggle.onOptionsItemSelected(item)) {
            true
        } else super.onOptionsItemSelected(item)
    }
}
