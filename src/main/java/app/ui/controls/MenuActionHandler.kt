/*
 * Dispatches side-menu and dialog actions for the main reading screen by an integer code fixed at
 * construction. invoke handles two codes itself: 0 reacts to the outcome of loading a file, and 4
 * resets the control and UI settings and reapplies them to the screen. Every other code treats the
 * argument as the clicked view and goes to onMenuClick. Most branches there close the drawer, log
 * an analytics event and open a page, an email chooser, an activity, a dialog or the search bar.
 * The reset is reached through code 5, which installs a second handler with code 4 as the confirm
 * listener of a dialog.
 */
package app.ui.controls

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.veltebex.readbook.R
import com.veltebex.readbook.mgr.setting.ControlSettingMgr
import com.veltebex.readbook.mgr.setting.UISettingMgr
import com.veltebex.readbook.ui.bookmark.BookmarkActivity
import com.veltebex.readbook.ui.fileopen.FileOpenActivity
import com.veltebex.readbook.ui.main.MainActivity
import com.veltebex.readbook.ui.misc.RecentFileHistoryActivity
import app.services.AnalyticsLogger
import state.CurrentFile as CurrentFileState
import app.tts.DialogAction
import app.util.AppLogger
import app.util.FileInfoReader
import app.util.NumberUtils
import common.UiUtils

/**
 * One instance serves one action; the code chosen at construction alone picks the branch each time
 * the callback runs.
 */
class MenuActionHandler(private val activity: MainActivity, private val action: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Only codes 0 and 4 accept a non-view argument; for all others p1 is cast to View, so a
        // null or non-view argument makes the cast throw.
        when (action) {
            0 -> {
                // A null error means the file was loaded successfully
                if (p1 == null) {
                    // A pending bookmark is used only when its path and length both match the file
                    // now open. Otherwise it stays pending, and the last reading position is
                    // restored instead.
                    val bookmark = activity.pendingBookmark
                    if (bookmark != null &&
                        bookmark.filePath == CurrentFileState.historyItem?.filePath &&
                        bookmark.fileLength == CurrentFileState.historyItem?.fileLength
                    ) {
                        activity.moveToBookmark(bookmark)
                        activity.pendingBookmark = null
                    } else {
                        activity.restoreLastPosition()
                    }
                    activity.dismissUsageGuide()
                } else {
                    // Any non-null error object is shown through its toString inside the localized
                    // message.
                    val message = activity.getString(R.string.strAlertCannotOpenByError, p1.toString())
                    UiUtils.showToastText(message)
                }
                // The progress overlay is hidden on both success and error.
                activity.binding.layoutProgress.visibility = View.INVISIBLE
            }
            4 -> {
                // The orientation survives the reset
                val orientation = ControlSettingMgr.data.orientation
                // The margins are captured before the reset so the layout is only rewritten when
                // the reset actually changed them.
                val topMargin = UISettingMgr.data.topMargin
                val bottomMargin = UISettingMgr.data.bottomMargin
                // Both managers reset first, and only then is the saved orientation written back,
                // so it overrides the reset value.
                ControlSettingMgr.INSTANCE.reset()
                UISettingMgr.INSTANCE.reset()
                ControlSettingMgr.data.orientation = orientation
                // Colors and the five side-menu value labels are redrawn from the freshly reset
                // settings.
                activity.applyColorsAndInvalidate(UISettingMgr.data.textColor, UISettingMgr.data.backgroundColor)
                with(activity.binding.scrollView) {
                    sideMenuTextSize.setValueText(UISettingMgr.data.textSize, 30)
                    sideMenuLineSpacing.setValueText(UISettingMgr.data.lineSpacing, 12)
                    sideMenuHorizontalMargin.setValueText(UISettingMgr.data.horizontalMargin, 10)
                    sideMenuTopMargin.setValueText(UISettingMgr.data.topMargin, 10)
                    sideMenuBottomMargin.setValueText(UISettingMgr.data.bottomMargin, 10)
                }
                if (topMargin != UISettingMgr.data.topMargin || bottomMargin != UISettingMgr.data.bottomMargin) {
                    // The same conversion as the margin listeners: a step of 2 becomes dpToPx(20).
                    val topMarginPx = NumberUtils.dpToPx(UISettingMgr.data.topMargin * 10)
                    val bottomMarginPx = NumberUtils.dpToPx(UISettingMgr.data.bottomMargin * 10)
                    val layoutParams = activity.binding.textView.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.setMargins(layoutParams.leftMargin, topMarginPx, layoutParams.rightMargin, bottomMarginPx)
                    activity.binding.textView.layoutParams = layoutParams
                }
                // Screen controls, status bar and keep-screen-on are reapplied once the settings
                // are final, and loadLatestFile runs last.
                activity.setupScreenControls()
                activity.applyStatusBarVisibility()
                activity.applyKeepScreenOn()
                activity.loadLatestFile()
            }
            else -> onMenuClick(p1 as View)
        }
    }

    /**
     * Codes 0 and 4 have no branch here and would reach the final orientation branch.
     */
    fun onMenuClick(view: View) {
        when (action) {
            1 -> {
                activity.binding.drawerLayout.closeDrawers()
                AnalyticsLogger.logEvent("OPEN_GUIDE")
                val url = activity.getString(R.string.useGuideUrl)
                // Starting the view intent is wrapped so a failure, such as no app able to open
                // the URL, is only logged.
                try {
                    AppLogger.logDebug("openUrl:$url")
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.data = Uri.parse(url)
                    activity.startActivity(intent)
                } catch (e: Throwable) {
                    AppLogger.logError("Error in openUrl : $e")
                }
            }
            2 -> {
                activity.binding.drawerLayout.closeDrawers()
                AnalyticsLogger.logEvent("OPEN_BUG_REPORT")
                try {
                    AppLogger.logDebug("openUrl:" + "https://blog.example/2024/01/bug-report.html")
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.data = Uri.parse("https://blog.example/2024/01/bug-report.html")
                    activity.startActivity(intent)
                } catch (e: Throwable) {
                    AppLogger.logError("Error in openUrl : $e")
                }
            }
            3 -> {
                activity.binding.drawerLayout.closeDrawers()
                AnalyticsLogger.logEvent("SEND_INQUIRY_EMAIL")
                val subject = activity.getString(R.string.strSendInquiryEmailTitle)
                val body = activity.getString(R.string.strSendInquiryEmailMsg)
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                    putExtra(Intent.EXTRA_SUBJECT, subject)
                    putExtra(Intent.EXTRA_TEXT, body)
                }
                // The send intent is wrapped in a chooser so the user picks the app that sends it.
                activity.startActivity(Intent.createChooser(intent, ""))
            }
            5 -> {
                AnalyticsLogger.logEvent("CL_RESET")
                // Nothing is reset here; the reset only runs if the dialog is confirmed, through a
                // new handler with code 4.
                val dialog = UiUtils.newMessageDialog(R.string.strResetMsg, R.string.strResetTitle)
                dialog.prepare()
                dialog.confirmListener = MenuActionHandler(activity, 4)
                dialog.show(activity)
            }
            6 -> {
                AnalyticsLogger.logEvent("bookmark_add")
                activity.showBookmarkAddDialog()
            }
            // Code 7 only closes the drawer.
            7 -> activity.binding.drawerLayout.closeDrawers()
            8 -> {
                AnalyticsLogger.logEvent("open_file_explorer")
                activity.binding.drawerLayout.closeDrawers()
                // Results from the launched activities return through the activity's launchers,
                // not through this handler.
                activity.fileOpenLauncher.launch(Intent(activity, FileOpenActivity::class.java))
            }
            9 -> {
                AnalyticsLogger.logEvent("open_file_history")
                activity.binding.drawerLayout.closeDrawers()
                activity.fileHistoryLauncher.launch(Intent(activity, RecentFileHistoryActivity::class.java))
            }
            10 -> {
                AnalyticsLogger.logEvent("show_file_info")
                // A history item takes priority; the URI item is consulted only when none is set,
                // and with neither, no dialog appears.
                val historyItem = CurrentFileState.historyItem
                if (historyItem != null) {
                    val info = FileInfoReader.readInfo(historyItem.filePath)
                    // The page total is the second value of pageInfo, and the character total is
                    // the source text's length. Either is left blank in the message when its
                    // source is missing.
                    val totalPages = activity.binding.textView.pageInfo?.second?.toInt()?.let { NumberUtils.formatNumber(it) } ?: ""
                    val totalChars = activity.binding.textView.sourceText?.length?.let { NumberUtils.formatNumber(it) } ?: ""
                    // The read info's second value goes before its first, filling the same slots
                    // that the URI branch fills with title and URI string.
                    val content = activity.getString(R.string.strFileInfo, info.second, info.first, totalPages, totalChars)
                    DialogAction.newMessageDialog(content, activity.getString(R.string.sideMenuFileInfo)).show(activity)
                } else {
                    val uriItem = CurrentFileState.uriItem
                    if (uriItem != null) {
                        val totalPages = activity.binding.textView.pageInfo?.second?.toInt()?.let { NumberUtils.formatNumber(it) } ?: ""
                        val totalChars = activity.binding.textView.sourceText?.length?.let { NumberUtils.formatNumber(it) } ?: ""
                        val content = activity.getString(R.string.strFileInfo, uriItem.title, uriItem.uriString, totalPages, totalChars)
                        DialogAction.newMessageDialog(content, activity.getString(R.string.sideMenuFileInfo)).show(activity)
                    }
                }
            }
            11 -> {
                AnalyticsLogger.logEvent("open_bookmark_list")
                activity.binding.drawerLayout.closeDrawers()
                activity.bookmarkLauncher.launch(Intent(activity, BookmarkActivity::class.java))
            }
            // Identical to code 6: the same event name and the same add-bookmark dialog.
            12 -> {
                AnalyticsLogger.logEvent("bookmark_add")
                activity.showBookmarkAddDialog()
            }
            13 -> {
                AnalyticsLogger.logEvent("show_search_view")
                activity.binding.drawerLayout.closeDrawers()
                activity.showSearchBar()
            }
            else -> {
                // Any code without its own branch, including values above 13, opens the
                // orientation dialog.
                AnalyticsLogger.logEvent("show_change_orien")
                activity.binding.drawerLayout.closeDrawers()
                OrientationDialogFragment().show(activity.supportFragmentManager, "dialog")
            }
        }
    }
}
