/*
 * RecyclerView adapter for a file browser list, backed by a list of FileInfo entries. Directories
 * and all other entries use two different row layouts, chosen by view type. Binding fills a row
 * with its name, modified time and opacity; file rows also get an extension icon, a size, reading
 * progress and a bookmark marker. Each bind installs two click handlers per row, one for the row
 * and one for its more-menu icon. Those handlers read items and listener back from this adapter
 * when clicked and forward the chosen entry to the listener.
 */
package app.fileopen;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.SingleClickKt;
import com.veltebex.readbook.R;
import com.veltebex.readbook.data.FileInfo;
import com.veltebex.readbook.db.FileHistoryItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.ads.FileSizeFormatter;
import com.veltebex.readbook.databinding.ItemFileTextBinding;
import com.veltebex.readbook.databinding.ItemFileFolderBinding;
import android.view.ViewGroup;
import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBindings;

import filelist.FileOpenCallback;

public final class FileOpenAdapter extends RecyclerView.Adapter {
    /**
     * This is the same list object the caller passed in, and the click handlers read it at click
     * time. Its order must therefore match what has been bound, or a click resolves to the wrong
     * entry.
     */
    public final List items;
    /**
     * Receives open and menu clicks from both row types; the click handlers cast it to
     * FileOpenActivity.
     */
    public final FileOpenCallback listener;
    /**
     * View type constants: folders use 1 and every other entry uses 2. onCreateViewHolder accepts
     * only these two values.
     */
    public final int folderViewType;
    public final int textViewType;

    public FileOpenAdapter(ArrayList itemList, FileOpenCallback listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.items = itemList;
        this.listener = listener;
        this.folderViewType = 1;
        this.textViewType = 2;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // A FileInfo becomes a folder row only when isDirectory is true; every other entry,
        // whatever its extension, uses the text-file layout.
        return ((FileInfo) items.get(position)).isDirectory() ? folderViewType : textViewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder class that onCreateViewHolder built for this position's view
        // type.
        if (holder instanceof FolderViewHolder) {
            FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
            FileInfo fileInfo = (FileInfo) items.get(position);
            Intrinsics.checkNotNullParameter(fileInfo, "item");
            ItemFileFolderBinding holderBinding = folderViewHolder.binding;
            holderBinding.ivIcon.setImageResource(R.drawable.ic_folder);
            holderBinding.tvTitle.setText(fileInfo.getName());
            // The pattern gives a 12-hour time with an AM/PM marker in the default locale; a new
            // formatter is created on each bind.
            String modifiedDate = new SimpleDateFormat("yyyy.MM.dd a hh:mm:ss").format(new Date(fileInfo.getModifiedTime()));
            Intrinsics.checkNotNullExpressionValue(modifiedDate, "SimpleDateFormat(\"yyyy.M\u2026m:ss\").format(Date(date))");
            holderBinding.tvSubtitle.setText(modifiedDate);
            // Hidden entries are drawn at 30% opacity. Alpha is set on every bind so a recycled
            // row never keeps a previous item's dimming.
            float alpha = fileInfo.isHidden() ? 0.3f : 1.0f;
            holderBinding.getRoot().setAlpha(alpha);
            // Both listeners are replaced on each bind: tapping the row opens the folder (kind 0),
            // and the more-menu icon shows its menu (kind 1).
            SingleClickKt.setOnSingleClickListener(holderBinding.getRoot(), new FolderItemClickLambda(folderViewHolder.adapter, folderViewHolder, 0));
            ImageView imageViewMoreMenu = holderBinding.ivMoreMenu;
            Intrinsics.checkNotNullExpressionValue(imageViewMoreMenu, "itemBinding.ivMoreMenu");
            SingleClickKt.setOnSingleClickListener(imageViewMoreMenu, new FolderItemClickLambda(folderViewHolder.adapter, folderViewHolder, 1));
        } else if (holder instanceof FileViewHolder) {
            FileViewHolder fileViewHolder = (FileViewHolder) holder;
            FileInfo fileInfo2 = (FileInfo) items.get(position);
            Intrinsics.checkNotNullParameter(fileInfo2, "item");
            // The extension is the text after the last dot, or empty when the name has no dot.
            // Lowercasing with Locale.ROOT lets "TXT" and "txt" match and avoids locale-specific
            // case rules.
            String extension = StringsKt.substringAfterLast(fileInfo2.getName(), ".", "");
            String lowerCase = extension.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");

            // The switch selects on String.hashCode and then confirms with equals, so a different
            // string that happens to share a hash still gets the unknown icon. For example "7z"
            // hashes to 55 * 31 + 122 = 1827. An empty extension hashes to 0 and falls to default.
            switch (lowerCase.hashCode()) {
                case 96980:
                    if (lowerCase.equals("avi")) {
                        ((ImageView) fileViewHolder.binding.ivIcon).setImageResource(R.drawable.ic_ext_avi);
                        break;
                    }
                    ((ImageView) fileViewHolder.binding.ivIcon).setImageResource(R.drawable.ic_ext_unknown);
                    break;
                case 99640:
                    if (lowerCase.equals("doc")) {
                        ((ImageView) fileViewHolder.binding.ivIcon).setImageResource(R.drawable.ic_ext_doc);
                        break;
                    }
                    ((ImageView) fileViewHolder.binding.ivIcon).setImageResource(R.drawable.ic_ext_unknown);
                    break;
                case 100882:
                    if (lowerCase.equals("exe")) {
                        ((ImageView) fileViewHolder.binding.ivIcon).setImageResource(R.drawable.ic_ext_exe);
                        break;
                    }
                    ((ImageView) fileViewHolder.binding.ivIcon).setImageResource(R.drawable.ic_ext_unknown);
                    break;
                case 102340:
                    if (lowerCase.equals("gif")) {
                        ((ImageView) fileViewHolder.binding.ivIcon).setImageResource(R.drawable.ic_ext_gif);
                        break;
                    }
                    ((ImageView) fileViewHolder.binding.ivIcon).setImageResource(R.drawable.ic_ext_unknown);
                    break;
                case 105441:
                    if (lowerCase.equals("jpg")) {
                        ((ImageView) fileViewHolder.binding.ivIcon).setImageResource(R.drawable.ic_ext_jpg);
                        break;
                    }
                    ((ImageView) fileViewHolder.binding.ivIcon).setImageResource(R.drawable.ic_ext_unknown);
                    break;
                case 108273:
                    if (lowerCase.equals("mp4")) {
                        ((ImageView) fileViewHolder.binding.ivIcon).setImageResource(R.drawable.ic_ext_mp4);
                        break;
                    }
                    ((ImageView) fileViewHolder.binding.ivIcon).setImageResource(R.drawable.ic_ext_unknown);
                    break;
                case 115312:
                    if (lowerCase.equals("txt")) {
                        ((ImageView) fileViewHolder.binding.ivIcon).setImageResource(R.drawable.ic_ext_txt);
                        break;
                    }
                    ((ImageView) fileViewHolder.binding.ivIcon).setImageResource(R.drawable.ic_ext_unknown);
                    break;
                case 120609:
                    if (lowerCase.equals("zip")) {
                        ((ImageView) fileViewHolder.binding.ivIcon).setImageResource(R.drawable.ic_ext_zip);
                        break;
                    }
                    ((ImageView) fileViewHolder.binding.ivIcon).setImageResource(R.drawable.ic_ext_unknown);
                    break;
                case 1827:
                    if (lowerCase.equals("7z")) {
                        ((ImageView) fileViewHolder.binding.ivIcon).setImageResource(R.drawable.ic_ext_7z);
                        break;
                    }
                    ((ImageView) fileViewHolder.binding.ivIcon).setImageResource(R.drawable.ic_ext_unknown);
                    break;
                default:
                    ((ImageView) fileViewHolder.binding.ivIcon).setImageResource(R.drawable.ic_ext_unknown);
                    break;
            }
            ((TextView) fileViewHolder.binding.tvSize).setText(FileSizeFormatter.format(fileInfo2.getSize()));
            ((TextView) fileViewHolder.binding.tvTitle).setText(fileInfo2.getName());
            TextView textView = (TextView) fileViewHolder.binding.tvSubtitle;
            String dateFormat = new SimpleDateFormat("yyyy.MM.dd a hh:mm:ss").format(new Date(fileInfo2.getModifiedTime()));
            Intrinsics.checkNotNullExpressionValue(dateFormat, "SimpleDateFormat(\"yyyy.M\u2026m:ss\").format(Date(date))");
            textView.setText(dateFormat);
            LinearLayout linearLayout = (LinearLayout) fileViewHolder.binding.getRoot();
            // Opacity starts at full or at 30% for hidden files; reading progress below can lower
            // it further, but only for files that are not hidden.
            float alpha = 1.0f;
            if (fileInfo2.isHidden()) {
                alpha = 0.3f;
            }
            linearLayout.setAlpha(alpha);
            LinearLayout linearLayout2 = (LinearLayout) fileViewHolder.binding.layoutAdditionInfo;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "itemBinding.layoutAdditionInfo");
            // The progress text, the bookmark icon and their container are first hidden (8 is
            // GONE) so a recycled row does not keep another file's extras. The history and
            // bookmark checks below turn them back on (0 is VISIBLE).
            linearLayout2.setVisibility(8);
            TextView textView2 = (TextView) fileViewHolder.binding.tvProgressRate;
            Intrinsics.checkNotNullExpressionValue(textView2, "itemBinding.tvProgressRate");
            textView2.setVisibility(8);
            ImageView imageView = (ImageView) fileViewHolder.binding.ivBookmark;
            Intrinsics.checkNotNullExpressionValue(imageView, "itemBinding.ivBookmark");
            imageView.setVisibility(8);
            FileHistoryItem fileHistoryItem = fileInfo2.getFileHistoryItem();
            // A history entry is required before any progress is shown; without one the progress
            // text stays hidden and the opacity is unchanged.
            if (fileHistoryItem != null) {
                LinearLayout linearLayout3 = (LinearLayout) fileViewHolder.binding.layoutAdditionInfo;
                Intrinsics.checkNotNullExpressionValue(linearLayout3, "itemBinding.layoutAdditionInfo");
                linearLayout3.setVisibility(0);
                TextView textView3 = (TextView) fileViewHolder.binding.tvProgressRate;
                Intrinsics.checkNotNullExpressionValue(textView3, "itemBinding.tvProgressRate");
                textView3.setVisibility(0);
                // progress is stored in tenths of a percent
                ((TextView) fileViewHolder.binding.tvProgressRate).setText((fileHistoryItem.getProgress() / 10.0f) + "%");
                // dim visible items the further they have been read
                if (!fileInfo2.isHidden()) {
                    // Thresholds are checked in order. Exactly 1000 gives 0.6. From 700 to 999
                    // gives 0.7, so 850 shows "85.0%" at 0.7, and 700 itself lands here first.
                    // From 400 to 699 gives 0.8. Below 400, or above 1000, the alpha stays 1.0.
                    int progress = fileHistoryItem.getProgress();
                    if (progress == 1000) {
                        ((LinearLayout) fileViewHolder.binding.getRoot()).setAlpha(0.6f);
                    } else if (700 <= progress && progress < 1001) {
                        ((LinearLayout) fileViewHolder.binding.getRoot()).setAlpha(0.7f);
                    } else if (400 <= progress && progress < 701) {
                        ((LinearLayout) fileViewHolder.binding.getRoot()).setAlpha(0.8f);
                    }
                }
            }
            // The bookmark check is independent of history, so the container may show the bookmark
            // icon alone, the progress alone, or both.
            if (fileInfo2.getBookmarkItem() != null) {
                LinearLayout linearLayout4 = (LinearLayout) fileViewHolder.binding.layoutAdditionInfo;
                Intrinsics.checkNotNullExpressionValue(linearLayout4, "itemBinding.layoutAdditionInfo");
                linearLayout4.setVisibility(0);
                ImageView imageView2 = (ImageView) fileViewHolder.binding.ivBookmark;
                Intrinsics.checkNotNullExpressionValue(imageView2, "itemBinding.ivBookmark");
                imageView2.setVisibility(0);
            }
            LinearLayout linearLayout5 = (LinearLayout) fileViewHolder.binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(linearLayout5, "itemBinding.root");
            // These are the same two listener roles as on folder rows, built with
            // FileItemClickLambda so the holder's type matches.
            SingleClickKt.setOnSingleClickListener(linearLayout5, new FileItemClickLambda(fileViewHolder.adapter, fileViewHolder, 0));
            ImageView imageView3 = (ImageView) fileViewHolder.binding.ivMoreMenu;
            Intrinsics.checkNotNullExpressionValue(imageView3, "itemBinding.ivMoreMenu");
            SingleClickKt.setOnSingleClickListener(imageView3, new FileItemClickLambda(fileViewHolder.adapter, fileViewHolder, 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is inflated without attaching it to parent, since RecyclerView attaches it
        // itself; each child is then looked up by hand to build the binding.
        if (viewType == folderViewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_folder, parent, false);
            // i2 always holds the ID currently being looked up, so if a child is absent the
            // exception below names the first missing one.
            int i2 = R.id.ivIcon;
            ImageView imageViewIcon = (ImageView) ViewBindings.findChildViewById(itemView, i2);
            if (imageViewIcon != null) {
                i2 = R.id.ivMoreMenu;
                ImageView imageViewMoreMenu = (ImageView) ViewBindings.findChildViewById(itemView, i2);
                if (imageViewMoreMenu != null) {
                    i2 = R.id.tvSubtitle;
                    TextView textViewSubtitle = (TextView) ViewBindings.findChildViewById(itemView, i2);
                    if (textViewSubtitle != null) {
                        i2 = R.id.tvTitle;
                        TextView textViewTitle = (TextView) ViewBindings.findChildViewById(itemView, i2);
                        if (textViewTitle != null) {
                            ItemFileFolderBinding itemBinding = new ItemFileFolderBinding((LinearLayout) itemView, imageViewIcon, imageViewMoreMenu, textViewSubtitle, textViewTitle);
                            return new FolderViewHolder(this, itemBinding);
                        }
                    }
                }
            }
            // Reached only when one of the four lookups returned null.
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(i2)));
        } else {
            // Any view type other than the two constants is rejected; getItemViewType never
            // returns another value.
            if (viewType != textViewType) {
                throw new RuntimeException("Error occurred in FileOpenAdapter.onCreateViewHolder");
            }
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_text, parent, false);
            // Same lookup chain for the text-file layout, with i3 tracking the current ID; all
            // eight children must exist or a NullPointerException names the first one missing.
            int i3 = R.id.ivBookmark;

            ImageView imageViewBookmark = (ImageView) ViewBindings.findChildViewById(itemView, i3);
            if (imageViewBookmark != null) {
                i3 = R.id.ivIcon;
                ImageView imageViewIcon = (ImageView) ViewBindings.findChildViewById(itemView, i3);
                if (imageViewIcon != null) {
                    i3 = R.id.ivMoreMenu;
                    ImageView imageViewMoreMenu = (ImageView) ViewBindings.findChildViewById(itemView, i3);
                    if (imageViewMoreMenu != null) {
                        i3 = R.id.layoutAdditionInfo;
                        LinearLayout linearLayoutAdditionInfo = (LinearLayout) ViewBindings.findChildViewById(itemView, i3);
                        if (linearLayoutAdditionInfo != null) {
                            i3 = R.id.tvProgressRate;
                            TextView textViewProgressRate = (TextView) ViewBindings.findChildViewById(itemView, i3);
                            if (textViewProgressRate != null) {
                                i3 = R.id.tvSize;
                                TextView textViewSize = (TextView) ViewBindings.findChildViewById(itemView, i3);
                                if (textViewSize != null) {
                                    i3 = R.id.tvSubtitle;
                                    TextView textViewSubtitle = (TextView) ViewBindings.findChildViewById(itemView, i3);
                                    if (textViewSubtitle != null) {
                                        i3 = R.id.tvTitle;
                                        TextView textViewTitle = (TextView) ViewBindings.findChildViewById(itemView, i3);
                                        if (textViewTitle != null) {
                                            ItemFileTextBinding itemBinding = new ItemFileTextBinding((LinearLayout) itemView, imageViewBookmark, imageViewIcon, imageViewMoreMenu, linearLayoutAdditionInfo, textViewProgressRate, textViewSize, textViewSubtitle, textViewTitle);
                                            return new FileViewHolder(this, itemBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(i3)));
        }
    }
}
