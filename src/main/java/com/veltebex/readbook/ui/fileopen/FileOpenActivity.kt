package com.veltebex.readbook.ui.fileopen

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.bookmark.BookmarkViewModel
import app.bookmark.CallbackWrapper
import common.setOnSingleClickListener
import com.veltebex.readbook.R
import com.veltebex.readbook.data.FileFilterType
import com.veltebex.readbook.data.FileInfo
import com.veltebex.readbook.data.StorageType
import com.veltebex.readbook.databinding.ActivityFileOpenBinding
import com.veltebex.readbook.db.BookmarkItem
import com.veltebex.readbook.db.FileHistoryItem
import com.veltebex.readbook.mgr.setting.ETCSettingMgr
import com.veltebex.readbook.mgr.setting.FileSortSettingMgr.INSTANCE as FileSortSettingMgr
import com.veltebex.readbook.ui.base.BaseActivity
import common.UiUtils
import compare.FileComparator
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityContract
import app.services.TopicsHolder
import app.util.FileInfoReader
import app.fileopen.FileOpenAdapter
import filelist.FileOpenCallback
import app.fileopen.FileOpenClickHandler
import app.fileopen.FileOptionsClickListener
import app.fileopen.FilterSortSelectionListener
import app.fileopen.FilterSortSpinnerAdapter
import app.fileopen.SortOrderToggleAction
import app.history.RecentFileHistoryViewModel
import androidx.core.content.ContextCompat as PermissionHelper
import sort.FileSortComparator
import app.ads.AdBannerLoader
import app.ads.FileSizeFormatter
import java.io.File
import java.util.EmptyStackException
import java.util.Stack

/**
 * Represents File Open Screen.
 **/
class FileOpenActivity : BaseActivity(),  FileOpenCallback {
    /** Specify [ActivityResult] callback. */
    @JvmField val activityLauncher = registerForActivityResult(StartActivityContract()) { result: ActivityResult? ->
        if (result!!.resultCode == RESULT_OK) finish()
        else if (Environment.isExternalStorageManager()) observeViewModels()
    }
    /** Ascending comparator; also orders the folders. */
    val nameComparator: Comparator<FileInfo> = FileComparator(6)
    /** Descending counterpart of [nameComparator]. */
    val reverseNameComparator: Comparator<FileInfo> = FileComparator(7)
    /** Ascending comparator for the third sort kind. */
    val extensionComparator: Comparator<FileInfo> = FileComparator(8)
    /** Descending counterpart of [extensionComparator]. */
    val reverseExtensionComparator: Comparator<FileInfo> = FileComparator(9)
    /** Specify default Internal Storage Path. */
    val internalStoragePath = Environment.getExternalStorageDirectory().absolutePath
    /** Specify default SDCard Path. */
    var sdcardPath = ""
    /** Specify current working path. */
    var currentPath = ""
    /** Specify current working storage type. */
    @JvmField var storageType = StorageType.INTERNAL
    /** Specify Parent Folder Path Stack for scroll management purpose. */
    val pathStack: Stack<Int> = Stack()
    /** Specify FileInfo History View Model. */
    val historyViewModel: RecentFileHistoryViewModel by viewModels()
    /** Specify FileInfo Bookmark View Model. */
    val bookmarkViewModel: BookmarkViewModel by viewModels()
    /** Specify FileInfo History Item List. */
    @JvmField var fileHistoryItems: List<FileHistoryItem>? = null
    /** Specify Bookmark Item List. */
    @JvmField var bookmarkItems: List<BookmarkItem>? = null
    /** Specify View Binding Instance. */
    lateinit var binding: ActivityFileOpenBinding

    
    override fun onBackPressed() {
        // navigateUp returns false at the storage root or the filesystem root. Only then does the
        // default back action run.
        if (!navigateUp()) super.onBackPressed()
    }//onBackPressed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initialize view-binding.
        binding = ActivityFileOpenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // check storage permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From R on, all-files access is needed. Until it is granted, the view models are not
            // observed and a dialog asks for it instead.
            if (!Environment.isExternalStorageManager()) {
                UiUtils.newMessageDialog(R.string.strFileAccessRequestMsg,
                    R.string.strFileAccessRequestTitle).apply {
                    this.prepare()
                    this.confirmListener = FileOpenClickHandler(this@FileOpenActivity, 4)
                    this.cancelListener = FileOpenClickHandler(this@FileOpenActivity, 5)
                }.show(this@FileOpenActivity)
            }
            else observeViewModels()
        } else {
            val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
            val permissionState = PermissionHelper.checkSelfPermission(this, permission)
            // Below R the permission is not requested. Without it the screen closes as cancelled.
            // finish() does not end onCreate, so the banner load below still runs.
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                setResult(RESULT_CANCELED)
                finish()
            } else { observeViewModels() }
        }//if-else

        // load ad
        AdBannerLoader.loadBanner(this@FileOpenActivity,
            binding.adContainer, R.string.admob_banner_file_open, "fileopen")
    }//onCreate()

    /**
     * This method will provide initial view state.
     **/
    private fun initViews() {
        // Setup list
        binding.list.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        // Setup SDCard/Internal Storage
        // If SDCard path is not available, hide related views.
        sdcardPath = FileSizeFormatter.getSdcardPath(this@FileOpenActivity)
        // With no SD card, storageType keeps its INTERNAL default and the drive-change button gets
        // no click handler.
        if (sdcardPath.isEmpty()) {
            binding.tvStorageName.visibility = View.GONE
            updateStorageIcons()
            // restore latest path
            restoreLastPath()
        } else {
            binding.ivChangeDrive.visibility = View.VISIBLE
            // valueOf throws if the stored name matches no StorageType constant.
            val storageType = StorageType.valueOf(ETCSettingMgr.data.latestUsedStorageType)
            when(storageType) {
                StorageType.INTERNAL -> this@FileOpenActivity.storageType = StorageType.INTERNAL
                StorageType.SDCARD -> this@FileOpenActivity.storageType = StorageType.SDCARD
                else -> {}
            }//when

            // Update image depend on storage type.
            updateStorageIcons()

            // restore latest accessed path
            restoreLastPath()

            // handle storage-change click.
            binding.ivChangeDrive.setOnSingleClickListener(FileOpenClickHandler(this, 0))
        }//if-else

        // handle ext click action.
        binding.ivFileOpenExt.setOnSingleClickListener(FileOpenClickHandler(this, 1))
        // Handle move back action.
        binding.ivBack.setOnSingleClickListener(FileOpenClickHandler(this, 2))
        // Handle close action.
        binding.ivClose.setOnSingleClickListener(FileOpenClickHandler(this, 3))

        // Update Filter spinner
        val filterIndex = FileSortSettingMgr.utilGetFilterType()
        val fileSortFilter = resources.getStringArray(R.array.fileSortFilter).toList()
        binding.spinnerFilter.adapter = FilterSortSpinnerAdapter(this, fileSortFilter, 1, binding.spinnerFilter)
        // The selection uses the enum ordinal, so the fileSortFilter array must list entries in
        // FileFilterType order.
        binding.spinnerFilter.setSelection(filterIndex.ordinal)
        binding.spinnerFilter.onItemSelectedListener = FilterSortSelectionListener(this, 0)

        // Update Sort Kind spinner
        val sortKind = FileSortSettingMgr.utilGetSortKind()
        val sortKinds = resources.getStringArray(R.array.fileSortKind).toList()
        binding.spinnerSortKind.adapter = FilterSortSpinnerAdapter(this, sortKinds, 2, binding.spinnerSortKind)
        // Likewise, fileSortKind must follow the sort-kind enum order, which openDirectory also
        // switches on by ordinal.
        binding.spinnerSortKind.setSelection(sortKind.ordinal)
        binding.spinnerSortKind.onItemSelectedListener = FilterSortSelectionListener(this, 1)

        // update up/down arrow image
        updateSortArrow()

        // setup click action
        binding.ivSortArrow.setOnSingleClickListener(SortOrderToggleAction(this))
    }//initViews()

    /**
     * Update Sort Arrow Icon
     **/
    fun updateSortArrow() {
        val resId = if (FileSortSettingMgr.data.sortAscending) {
            R.drawable.ic_sort_arrow_up_24
        } else R.drawable.ic_sort_arrow_down_24
        binding.ivSortArrow.setImageResource(resId)
    }//updateSortArrow()

    /**
     * This method will update storage type related icon.
     **/
    fun updateStorageIcons() {
        when(storageType) {
            StorageType.INTERNAL -> {
                binding.ivChangeDrive.setImageResource(R.drawable.ic_sdcard1)
                binding.ivCurrentType.setImageResource(R.drawable.ic_drive)
                binding.tvStorageName.setText(R.string.storageInternal)
            }
            StorageType.SDCARD -> {
                binding.ivChangeDrive.setImageResource(R.drawable.ic_drive)
                binding.ivCurrentType.setImageResource(R.drawable.ic_sdcard1)
                binding.tvStorageName.setText(R.string.storageSdcard)
            }
            else -> {}
        }//when
    }//updateStorageIcons()

    /**
     * This method will provide current working storage root path.
     **/
    fun getRootPath(): String {
        return when(storageType) {
            StorageType.INTERNAL -> internalStoragePath
            StorageType.SDCARD -> sdcardPath
        }
    }//getRootPath()

    /**
     * This method will resume latest used path.
     **/
    fun restoreLastPath() {
        var path = when(storageType) {
            StorageType.INTERNAL -> {
                ETCSettingMgr.data.latestUsedInternalStoragePath
            }
            StorageType.SDCARD -> {
                ETCSettingMgr.data.latestUsedSdcardStoragePath
            }
            else -> ""
        }
        path = if (path.isNotEmpty()) {
            // A saved path that is empty or no longer exists falls back to the storage root.
            if (File(path).exists()) path else getRootPath()
        } else getRootPath()

        // clear path stack
        pathStack.clear()
        // store latest used storage type
        ETCSettingMgr.data.latestUsedStorageType = storageType.name
        // The stack is cleared first because the restored folder has no recorded parent positions.
        openDirectory(path)
    }//restoreLastPath()

    /**
     * This method will move to upper level folder.
     **/
    fun navigateUp(): Boolean {
        // if currently user in home-folder, just return.
        if (currentPath == getRootPath()) return false

        // try go to upper level
        var path = currentPath
        val lastIndex = path.lastIndexOf(File.separator)
        // Cuts the last segment, e.g. "/a/b" becomes "/a". If the only separator is at index 0,
        // the result is empty, so the length check below returns false.
        path = if (lastIndex != -1) path.substring(startIndex = 0, endIndex = lastIndex) else File.separator
        // stop at the filesystem root and let the activity handle back.
        return if (path.length > 1) {
            // go to path
            openDirectory(path)
            // scroll to original position
            try {
                // The stack holds the first fully visible row of each parent, pushed in
                // onFileClicked. It is empty after restoreLastPath clears it or after a restored
                // deep path, hence the caught exception.
                val position = pathStack.pop()
                // This must run after openDirectory, which installs a new adapter and so resets
                // the list to the top. Position 0 is already the top.
                if (position != 0) binding.list.scrollToPosition(position)
            }
            catch(e: EmptyStackException) {}
            true
        } else false
    }//navigateUp()

    /**
     * This method will call when one of files gets clicked from user.
     **/
    override fun onFileClicked(view: View, info: FileInfo) {
        if (info.isDirectory) {
            if (binding.list.adapter != null) {
                // The index is taken before the adapter is replaced, so navigateUp can scroll back
                // to it.
                val index = (binding.list.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                pathStack.push(index)
            }
            openDirectory(info.pathName)
        }
        else if (!info.name.endsWith(".txt",true)) return
        else {
            // The caller reads the chosen path from the "BUNDLE_PATH" extra.
            val intent = Intent().also { it.putExtra("BUNDLE_PATH",info.pathName) }
            setResult(RESULT_OK, intent)
            TopicsHolder.getCrashlytics().log("file opened: " + info.name)
            finish()
        }//if-else
    }//onFileClicked()

    /**
     * This method will show the rename/delete menu of a file.
     **/
    override fun showFileMenu(view: View, info: FileInfo) {
        // The dialog listener gets the index of the chosen entry, so the order rename, then
        // delete, matters.
        val fileKind = getString((if (info.isDirectory) R.string.fileItemTypeFolder else R.string.fileItemTypeFile))
        val items = arrayOf(
            getString(R.string.fileMenuNameChange, fileKind),
            getString(R.string.fileMenuDelete, fileKind)
        )
        val listener = FileOptionsClickListener(info, this)
        val dialog = AlertDialog.Builder(this)
        dialog.setItems(items, listener)
        dialog.create().show()
    }//showFileMenu()

    /**
     * This method will observe the history and bookmark lists and load them.
     **/
    fun observeViewModels() {
        // Create the observer
        val observer = CallbackWrapper(1, FileOpenClickHandler(this,6))
        // Attach observer to the LiveData in the ViewModel
        historyViewModel.historyItems.observe(this, observer)
        // Setup callback for bookmark view model
        val bookmarkObserver = CallbackWrapper(1, FileOpenClickHandler(this,7))
        bookmarkViewModel.bookmarks.observe(this, bookmarkObserver)
        // Initialize file info history list.
        historyViewModel.refresh()
        // Initialize bookmark list.
        bookmarkViewModel.loadBookmarks()
    }//observeViewModels()

    /**
     * This method will open target directory & show it's directories and files as list.
     **/
    fun openDirectory(path: String?) {
        // A null path re-lists the current folder.
        if (path != null) currentPath = path
        // Make path related strings
        binding.tvFolderPath.text = currentPath.substringAfter(getRootPath(), currentPath).let {
            it.ifEmpty { File.separator }
        }//let
        // Get directories & files
        val directories = mutableListOf<FileInfo>()
        val files = mutableListOf<FileInfo>()
        // Create variable for list binding holder.
        val listItems: ArrayList<FileInfo>
        // create file
        File(currentPath).also {
            if (it.isDirectory) {
                // listFiles() returns null if the folder can't be read, and a missing or
                // non-directory path adds nothing. Either way an empty list is shown.
                it.listFiles()?.forEach { file ->
                    val fileInfo = FileInfo(
                        file.name,
                        file.path,
                        file.lastModified(),
                        file.length(),
                        file.isDirectory,
                        file.isHidden
                    )
                    files.add(fileInfo)
                }//forEach
            }//if
        }//
        // fill directories
        directories.addAll(files.filter { it.isDirectory && !it.isHidden })
        // Hidden entries are dropped from both lists. Only visible plain files remain here.
        files.retainAll(files.filter { !it.isDirectory && !it.isHidden })
        var newDirs = directories.sortedWith(nameComparator)
        // Folders are always ordered by name, reversed when descending. They ignore the chosen
        // sort kind.
        if (!FileSortSettingMgr.data.sortAscending) newDirs = newDirs.reversed()
        // Filter file type
        when(FileSortSettingMgr.utilGetFilterType()) {
            FileFilterType.ONLY_TEXT -> {
                val arr = mutableListOf<FileInfo>()
                files.forEach {
                    val ext = FileInfoReader.getExtension(it.name)
                    // Only the extension from FileInfoReader equal to "txt" is kept, while
                    // onFileClicked checks ".txt" case-insensitively.
                    if (ext == "txt") arr.add(it)
                }
                files.retainAll(arr)
            }
            FileFilterType.ALL -> {}
        }//when
        // Make Sort: sort by the secondary key first, the stable second sort keeps that order on ties.
        val sortAscending = FileSortSettingMgr.data.sortAscending
        // Ordinals 0 to 3 pick the primary key (the comparator applied last), and name in the
        // matching direction breaks ties. Any other ordinal leaves files in listing order.
        when(FileSortSettingMgr.utilGetSortKind().ordinal) {
            0 -> {
                if (sortAscending) {
                    files.sortWith(FileSortComparator(5))
                    // Here name is the primary key and FileSortComparator(5) only breaks ties
                    // between equal names.
                    files.sortWith(nameComparator)
                } else {
                    files.sortWith(FileSortComparator(8))
                    files.sortWith(reverseNameComparator)
                }
            }
            2 -> {
                if (sortAscending) {
                    files.sortWith(nameComparator)
                    files.sortWith(extensionComparator)
                } else {
                    files.sortWith(reverseNameComparator)
                    files.sortWith(reverseExtensionComparator)
                }
            }
            1 -> {
                if (sortAscending) {
                    files.sortWith(nameComparator)
                    files.sortWith(FileSortComparator(6))
                } else {
                    files.sortWith(reverseNameComparator)
                    files.sortWith(FileSortComparator(9))
                }
            }
            3 -> {
                if (sortAscending) {
                    files.sortWith(nameComparator)
                    files.sortWith(FileSortComparator(7))
                } else {
                    files.sortWith(reverseNameComparator)
                    files.sortWith(FileSortComparator(10))
                }
            }
            else -> {}
        }//when
        // folders come first
        listItems = ArrayList()
        // Folders come before all files regardless of sort.
        listItems.addAll(newDirs)

        // Add bookmark & last history time
        val newList = ArrayList<FileInfo>(files.size).also { arr ->
            files.forEach { fileInfo ->
                // find history info
                val historyItem = fileHistoryItems?.run {
                    // The history and bookmark lists stay null until the observers deliver them.
                    // Until then files carry no history or bookmark. Only the first match per path
                    // is used.
                    this.find { fileInfo.pathName == it.filePath }
                }//find
                if (historyItem != null) {
                    fileInfo.fileHistoryItem = historyItem
                }//if
                // find bookmark info
                val bookmarkItem = bookmarkItems?.run {
                    this.find { fileInfo.pathName == it.filePath }
                }//find
                if (bookmarkItem != null) {
                    fileInfo.bookmarkItem = bookmarkItem
                }//if
                // add
                arr.add(fileInfo)
            }//forEach
        }//newList
        listItems.addAll(newList)

        // Update list
        binding.tvDesc.text = resources.getQuantityString(R.plurals.itemCount, listItems.size, listItems.size)
        // A new adapter is built on every directory change.
        binding.list.adapter = FileOpenAdapter(listItems, this@FileOpenActivity)
        // Store this path to settings
        when(storageType) {
            // This is saved per storage type, so switching drives returns to each drive's last
            // folder through restoreLastPath.
            StorageType.INTERNAL -> ETCSettingMgr.data.latestUsedInternalStoragePath = currentPath
            StorageType.SDCARD -> ETCSettingMgr.data.latestUsedSdcardStoragePath = currentPath
            else -> {}
        }//when
    }//openDirectory()

    companion object {
        /** initViews as the Java helpers call it, once the history and bookmark lists are in. */
        @JvmStatic
        fun initViews(activity: FileOpenActivity) = activity.initViews()
    }
}//FileOpenActivity
