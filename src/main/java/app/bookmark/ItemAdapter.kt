/*
 * One RecyclerView adapter serves three screens: bookmarks, recent file history and the font theme
 * menu. The constructor that is called fixes the row kind for the adapter's whole life.
 * onCreateViewHolder inflates that kind's layout and looks up its child views by hand, throwing if
 * one is missing. onBindViewHolder casts the item at the position to that screen's type and fills
 * the row. In the first two kinds, a row tap hands the item back to the activity through setResult
 * and finish, and the delete button opens a confirm dialog instead of deleting. The adapter itself
 * never changes the list.
 */
package app.bookmark

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import common.setOnSingleClickListener
import com.veltebex.readbook.R
import com.veltebex.readbook.data.FontThemeItem
import com.veltebex.readbook.db.BookmarkItem
import com.veltebex.readbook.db.FileHistoryItem
import com.veltebex.readbook.ui.base.BaseActivity
import com.veltebex.readbook.ui.bookmark.BookmarkActivity
import com.veltebex.readbook.ui.main.MainActivity
import com.veltebex.readbook.ui.misc.RecentFileHistoryActivity
import app.ads.FileSizeFormatter
import com.veltebex.readbook.databinding.ItemBookmarkBinding
import com.veltebex.readbook.databinding.ItemFileHistoryBinding
import app.datastore.DeferredActivityAction
import app.history.FileHistoryViewHolder
import common.UiUtils
import com.veltebex.readbook.databinding.ItemMenuFontThemeBinding
import state.CurrentFile
import app.util.AppLogger
import app.util.FileInfoReader
import app.util.FontThemeClickListener
import app.util.FontThemeHolder
import app.util.PathUtils
import app.services.ServiceProvider
import app.tts.DialogAction

class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set only by the constructors: 0 for bookmarks, 1 for file history, 2 for font themes. Both
     * create and bind branch on this value, not on the position or on the view type argument.
     */
    val viewType: Int
    /**
     * Stored as BaseActivity. Bind casts it back to the concrete class for viewType, and the cast
     * holds because each constructor pairs one activity class with one viewType.
     */
    val activity: BaseActivity
    /**
     * Each element must fit viewType: BookmarkItem for 0, FileHistoryItem for 1 and FontThemeItem
     * otherwise. A null or any other element makes the cast in onBindViewHolder throw.
     */
    val items: List<Any?>

    /**
     * The main screen gets font theme rows (viewType 2).
     */
    constructor(activity: MainActivity, items: List<Any?>) {
        viewType = 2
        this.activity = activity
        this.items = items
    }

     constructor(activity: RecentFileHistoryActivity,items: List<Any?>) {
         viewType = 1
         this.activity = activity
         this.items = items
     }

     constructor(activity: BookmarkActivity,items: List<Any?>) {
         viewType = 0
         this.activity = activity
         this.items = items
     }

    /**
     * All three branches give items.size, so the count never depends on the row kind.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> items.size
            1 -> items.size
            else -> items.size
        }
    }

    /**
     * Each branch checks the holder's class first, so a holder of another class gets nothing
     * bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                if(holder is BookmarkListHolder){
                    val item = items[position] as BookmarkItem
                    // UiUtils.isEqualFile, given the stored path and length, decides availability.
                    // That result drives both the strike-through and whether the row is tappable.
                    val isAvailable = UiUtils.isEqualFile(item.filePath, item.fileLength)
                    // The pair's first part becomes the subtitle and its second part the title.
                    val pathParts = PathUtils.split(item.filePath)
                    // Cast from the holder's adapter. It holds because viewType 0 comes only from
                    // the BookmarkActivity constructor.
                    val bookmarkActivity = holder.adapter.activity as BookmarkActivity
                    val subtitle = pathParts.first
                    val title = pathParts.second
                    val binding = holder.binding
                    binding.tvTitle.text = title
                    binding.tvSubtitle.text = subtitle
                    binding.tvSubtitle2.text = item.name
                    // For example, a progress of 42 shows as "42%".
                    binding.tvPercent.text = "${item.progress}%"
                    if (!isAvailable) {
                        // strike through the title of an unavailable file
                        val tvTitle = binding.tvTitle
                        tvTitle.paintFlags = tvTitle.paintFlags or 0x10
                    } else {
                        // a recycled row may still carry the strike of the item it showed before
                        binding.tvTitle.let { it.paintFlags = it.paintFlags and 0x10.inv() }
                    }
                    // Only an available file gets a row handler (a recycled row's old one is
                    // dropped), while the delete button is wired either way.
                    if (isAvailable) {
                        binding.root.setOnSingleClickListener {
                            // Hand the chosen bookmark back to the caller: RESULT_OK (-1) with
                            // BUNDLE_ITEM, then close this screen.
                            val intent = Intent()
                            intent.putExtra("BUNDLE_ITEM", item)
                            bookmarkActivity.setResult(-1, intent)
                            bookmarkActivity.finish()
                        }
                    } else {
                        binding.root.setOnClickListener(null)
                    }
                    // The dialog gets an action that carries the activity and this item, so an
                    // unavailable file's bookmark can still be removed.
                    binding.ivDelete.setOnSingleClickListener {
                        // Deletion runs only from the confirm dialog's OK.
                        DialogAction.showDeleteConfirm(bookmarkActivity, DeferredActivityAction(1, bookmarkActivity, item), ServiceProvider.EMPTY)
                    }
                }
            }
            1 -> {
                if (holder is FileHistoryViewHolder) {
                    val item = items[position] as FileHistoryItem
                    // Same availability check as bookmarks, using the history entry's stored path
                    // and length.
                    val isAvailable = UiUtils.isEqualFile(item.filePath, item.fileLength)
                    val pathParts = PathUtils.split(item.filePath)
                    // Cast holds because viewType 1 comes only from the RecentFileHistoryActivity
                    // constructor.
                    val historyActivity = holder.adapter.activity as RecentFileHistoryActivity
                    val subtitle = pathParts.first
                    val title = pathParts.second
                    val binding = holder.binding
                    binding.tvTitle.text = title
                    binding.tvSubtitle.text = subtitle
                    val tvTime = binding.tvTime
                    val accessTime = item.accessTime
                    // seconds since the file was last opened
                    val elapsed = System.currentTimeMillis() / 1000 - accessTime
                    val quantityString: String
                    // If accessTime is ahead of the clock, elapsed is negative and also lands in
                    // this seconds branch.
                    if (elapsed < 60L) {
                        // The count both picks the plural form and fills the format argument;
                        // elapsed is below 60 here, so toInt loses nothing.
                        quantityString = AppLogger.getAppContext().resources
                            .getQuantityString(R.plurals.fsPassTimeSec, elapsed.toInt(), elapsed)
                    } else if (elapsed < 3600L) {
                        // Integer division truncates: 90 seconds gives 1 minute, and 3599 gives
                        // 59.
                        val minutes = (elapsed / 60).toInt()
                        quantityString = AppLogger.getAppContext().resources
                            .getQuantityString(R.plurals.fsPassTimeMin, minutes, minutes)
                    } else if (elapsed < 86400L) {
                        // For example, 7200 seconds gives 2 hours.
                        val hours = (elapsed / 3600).toInt()
                        quantityString = AppLogger.getAppContext().resources
                            .getQuantityString(R.plurals.fsPassTimeHour, hours, hours)
                    } else {
                        // For example, 200000 seconds gives 2 days (200000 / 86400 = 2.31,
                        // truncated).
                        val days = (elapsed / 86400).toInt()
                        quantityString = AppLogger.getAppContext().resources
                            .getQuantityString(R.plurals.fsPassTimeDay, days, days)
                    }
                    tvTime.text = quantityString
                    // Shows the length stored with the history entry, the same one used for the
                    // availability check.
                    binding.tvFileSize.text = FileSizeFormatter.format(item.fileLength)
                    if (!isAvailable) {
                        // strike through the title of an unavailable file
                        val tvTitle = binding.tvTitle
                        tvTitle.paintFlags = tvTitle.paintFlags or 0x10
                    } else {
                        binding.tvTitle.let { it.paintFlags = it.paintFlags and 0x10.inv() }
                    }
                    val currentFile = CurrentFile.historyItem
                    // Matched by id, so only the entry whose id equals the open file's id gets the
                    // open-file treatment.
                    if (currentFile != null && currentFile.id == item.id) {
                        // the file that is open right now cannot be deleted from here
                        binding.ivDelete.visibility = View.INVISIBLE
                        // INVISIBLE, unlike GONE, keeps the delete button's space, so this row
                        // lines up with the others. A tap on the row only says the file is open,
                        // instead of a per-item handler.
                        val root = binding.root
                        root.setOnSingleClickListener { UiUtils.showToastResId(R.string.strAlertAlreadyOpened) }
                    } else {
                        // Needed because a recycled row may have hidden the button for the open
                        // file.
                        binding.ivDelete.visibility = View.VISIBLE
                        if (isAvailable) {
                            val root = binding.root
                            root.setOnSingleClickListener {
                                // The caller reads the entry under BUNDLE_ITEM with RESULT_OK (-1).
                                val intent = Intent()
                                intent.putExtra("BUNDLE_ITEM", item)
                                historyActivity.setResult(-1, intent)
                                historyActivity.finish()
                            }
                        } else {
                            // a recycled row keeps no handler of the item it showed before
                            binding.root.setOnClickListener(null)
                        }
                    }
                    // Set on every bind, so a recycled row never keeps another entry's progress.
                    binding.progressRead.progress = item.progress
                    val ivDelete = binding.ivDelete
                    // Also set on the open file's row. The button is INVISIBLE there, so it gets
                    // no taps.
                    ivDelete.setOnSingleClickListener {
                        // Deletion runs only from the confirm dialog's OK.
                        DialogAction.showDeleteConfirm(historyActivity, DeferredActivityAction(4, historyActivity, item), ServiceProvider.EMPTY)
                    }
                }
            }
            else -> {
                if(holder is FontThemeHolder) {
                    val item = items[position] as FontThemeItem
                    val binding = holder.binding
                    // Colors are resolved from resource ids with the row's context; the same
                    // values go to the view and to the click listener.
                    val textColor = ContextCompat.getColor(binding.root.context, item.textColorResId)
                    val bgColor = ContextCompat.getColor(binding.root.context, item.bgColorResId)
                    binding.tvTheme.setTextColor(textColor)
                    // The tvTheme background must be a GradientDrawable, or this cast throws.
                    val drawable = binding.tvTheme.background as GradientDrawable
                    // mutate gives this row its own drawable state, so setColor does not recolor
                    // other views that share the same background resource.
                    drawable.mutate()
                    drawable.setColor(bgColor)
                    // A new listener is built on each bind with this theme's resolved colors and
                    // the adapter.
                    binding.tvTheme.setOnClickListener(FontThemeClickListener(holder.adapter, textColor, bgColor))
                }
            }
        }
    }

    /**
     * The view type argument i is not used; viewType alone picks the layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // Starts as tvTitle because tvTitle is the last lookup in both list layouts and no else
        // branch sets it. If only tvTitle is missing, this default is what gets reported.
        var missingId = R.id.tvTitle
        when (viewType) {
            0 -> {
                // Inflated with attachToRoot false, since RecyclerView attaches the row itself.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bookmark, parent, false)
                // Views are looked up in a fixed order. The first one that is missing stops the
                // chain and sets missingId.
                val ivDelete = ViewBindings.findChildViewById<ImageView>(view, R.id.ivDelete)
                if (ivDelete != null) {
                    val tvPercent = ViewBindings.findChildViewById<TextView>(view, R.id.tvPercent)
                    if (tvPercent != null) {
                        val tvSubtitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvSubtitle)
                        if (tvSubtitle != null) {
                            val tvSubtitle2 = ViewBindings.findChildViewById<TextView>(view, R.id.tvSubtitle2)
                            if (tvSubtitle2 != null) {
                                val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                                if (tvTitle != null) {
                                    // The inflated root must be a LinearLayout, or this cast
                                    // throws.
                                    val binding = ItemBookmarkBinding(view as LinearLayout, ivDelete, tvPercent, tvSubtitle,
                                        tvSubtitle2, tvTitle)
                                    return BookmarkListHolder(this,binding)
                                }
                            } else {
                                missingId = R.id.tvSubtitle2
                            }
                        } else {
                            missingId = R.id.tvSubtitle
                        }
                    } else {
                        missingId = R.id.tvPercent
                    }
                } else {
                    missingId = R.id.ivDelete
                }
                // Reached only when some child was missing; its resource name goes into the
                // exception message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            1 -> {
                // Same lookup chain as the bookmark layout, with six children instead of five.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_file_history, parent, false)
                val ivDelete = ViewBindings.findChildViewById<ImageView>(view, R.id.ivDelete)
                if (ivDelete != null) {
                    val progressRead = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressRead)
                    if (progressRead != null) {
                        val tvFileSize = ViewBindings.findChildViewById<TextView>(view, R.id.tvFileSize)
                        if (tvFileSize != null) {
                            val tvSubtitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvSubtitle)
                            if (tvSubtitle != null) {
                                val tvTime = ViewBindings.findChildViewById<TextView>(view, R.id.tvTime)
                                if (tvTime != null) {
                                    val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                                    if (tvTitle != null) {
                                        // This layout's root must be a FrameLayout.
                                        val binding = ItemFileHistoryBinding(view as FrameLayout,
                                            ivDelete, progressRead, tvFileSize, tvSubtitle, tvTime, tvTitle)
                                        return FileHistoryViewHolder(this,binding)
                                    }
                                } else {
                                    missingId = R.id.tvTime
                                }
                            } else {
                                missingId = R.id.tvSubtitle
                            }
                        } else {
                            missingId = R.id.tvFileSize
                        }
                    } else {
                        missingId = R.id.progressRead
                    }
                } else {
                    missingId = R.id.ivDelete
                }
                // Reached only when a history child was missing; the name of the first missing
                // view is reported.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                // Font theme rows need just one child, tvTheme.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_menu_font_theme, parent, false)
                val tvTheme = ViewBindings.findChildViewById<TextView>(view, R.id.tvTheme)
                if (tvTheme == null) {
                    val resourceName = view.resources.getResourceName(R.id.tvTheme)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                // This root must also be a FrameLayout for the binding.
                val binding = ItemMenuFontThemeBinding(view as FrameLayout, tvTheme)
                return FontThemeHolder(this,binding)
            }
        }
    }


}
