/*
 * Builds a grid picker view from an ImageTabPage: its items fill a RecyclerView grid with cols
 * columns, and its callback decides which piece is selected and receives taps. Each bind reads the
 * item at that position and sets the selection background, delete button, thumbnail and its
 * background, an optional lock overlay with the unlock cost, a play badge and a color overlay. A
 * thumbnail tap reports the position to the callback and then rebinds every cell, so selection is
 * read again from the callback. refreshAdapter does the same for changes made elsewhere. The panel
 * only builds the view; the caller places getRootView into its own container.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.LayoutInflaterUtils;

import app.common.AppConfig;
import app.torsavo.theme.LayoutIds;
import app.torsavo.theme.ViewIds;

public class GridPickerPanel {
    public Context context;
    public View rootView;
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;

    /**
     * title labels the list, and with a 1-based index each thumbnail, for accessibility services.
     * cols sets the grid's column count.
     */
    public GridPickerPanel(Context context, final ImageTabPage source, final String title, int cols) {
        this.context = context;
        rootView = LayoutInflaterUtils.from(AppConfig.context).inflate(LayoutIds.lib_dialog_background_set, null);
        recyclerView = rootView.findViewById(ViewIds.v_list);
        recyclerView.setContentDescription(title);
        recyclerView.setLayoutManager(new GridLayoutManager(context, cols));
        adapter = new RecyclerView.Adapter<GridItemHolder>() {
            // Created lazily on the first onCreateViewHolder and reused for every later holder.
            public LayoutInflater inflater;

            // Every cell shares one view type, so any holder can be recycled for any position.
            @Override
            public int getItemViewType(int position) {
                return 1;
            }

            @Override
            public void onBindViewHolder(@NonNull final GridItemHolder holder, final int pos) {
                final ImageTabPage.ImageTabItem pageItem = source.items.get(pos);

                // Holders are recycled, so the delete button is hidden first and only shown again
                // for a selected piece whose item is deletable.
                holder.deleteButton.setVisibility(View.INVISIBLE);
                // Selection comes from the callback on every bind, not from holder state, so a
                // selection change needs a rebind to show.
                boolean selected = source.callback.isPieceSelected(pos);

                if (selected) {
                    holder.itemView.setBackgroundResource(AppConfig.theme.itemBackgroundRes);
                    if (pageItem.deletable) {
                        holder.deleteButton.setVisibility(View.VISIBLE);
                        holder.deleteButton.setImageResource(AppConfig.theme.deleteIconRes);
                        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Delete is only reported when the callback also implements
                                // PieceUnlockCallback; otherwise the tap does nothing.
                                if (source.callback instanceof PieceUnlockCallback) {
                                    ((PieceUnlockCallback) source.callback).onPieceDelete(holder.getAdapterPosition());
                                }
                            }
                        });
                    }
                } else {
                    // Unselected cells clear the background so that a recycled holder does not
                    // keep a selected look.
                    holder.itemView.setBackground(null);
                }
                // A loaded drawable in normalIcon takes precedence over the thumbnailRes resource
                // id.
                if (pageItem.normalIcon != null) {
                    holder.thumbnail.setImageDrawable(pageItem.normalIcon);
                } else {
                    holder.thumbnail.setImageResource(pageItem.thumbnailRes);
                }
                // The last item can use a theme-specific background. -1 means none, and it falls
                // back to thumbnailBackground.
                if (pos == source.items.size() - 1) {
                    if (-1 != AppConfig.theme.lastItemBackgroundRes) {
                        holder.thumbnail.setBackgroundResource(AppConfig.theme.lastItemBackgroundRes);
                    } else {
                        holder.thumbnail.setBackground(pageItem.thumbnailBackground);
                    }
                } else {
                    holder.thumbnail.setBackground(pageItem.thumbnailBackground);
                }

                // 1-based index, e.g. position 0 gives "title:1".
                holder.thumbnail.setContentDescription(title + ":" + (pos + 1));
                // The position is read at tap time. notifyDataSetChanged then rebinds all cells,
                // so the old and new selection backgrounds and delete buttons update together.
                holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        source.callback.onPieceClick(holder.getAdapterPosition());
                        notifyDataSetChanged();
                    }
                });

                // scaleTypes is indexed by the same position as items, so when present it needs at
                // least as many entries as there are items.
                if (source.scaleTypes != null) {
                    holder.thumbnail.setScaleType(source.scaleTypes.get(pos));
                }

                // The lock overlay stub is inflated at most once per holder. It is hidden for
                // items with no unlock cost, but only if it was ever inflated.
                if (pageItem.unlockCost > 0) {
                    if (!holder.lockOverlayInflated) {
                        holder.inflateLockOverlay();
                    }
                    holder.lockOverlay.setVisibility(View.VISIBLE);
                    holder.unlockIcon.setImageResource(pageItem.lockIcon);
                    // Joining with an empty string turns the int cost into text; passing the int
                    // to setText directly would be read as a string resource id.
                    holder.priceText.setText("" + (pageItem.unlockCost));
                } else if (holder.lockOverlayInflated) {
                    holder.lockOverlay.setVisibility(View.INVISIBLE);
                }

                // Badge and color overlay use INVISIBLE when off, so the cell keeps the same
                // layout either way.
                if (pageItem.showPlayBadge) {
                    holder.playButton.setVisibility(View.VISIBLE);
                    holder.playButton.setImageResource(pageItem.playBadgeRes);
                } else {
                    holder.playButton.setVisibility(View.INVISIBLE);
                }

                // -1 is the marker for no overlay color.
                if (pageItem.foregroundColor != -1) {
                    holder.foregroundView.setVisibility(View.VISIBLE);
                    holder.foregroundView.setBackgroundColor(pageItem.foregroundColor);
                } else {
                    holder.foregroundView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public int getItemCount() {
                return source.items.size();
            }

            @NonNull
            @Override
            public GridItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                if (inflater == null) {
                    inflater = LayoutInflaterUtils.from(AppConfig.context);
                }

                // Inflated with the parent for its layout params but not attached; the
                // RecyclerView attaches it.
                View view = inflater.inflate(LayoutIds.lib_dialog_background_set_item, parent, false);

                ImageView thumbnail = view.findViewById(ViewIds.iv_icon);
                return new GridItemHolder(view, thumbnail);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Rebinds every cell, for example after the callback's selection or the item list changed
     * other than by a thumbnail tap.
     */
    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * lockOverlay, unlockIcon and priceText stay null until inflateLockOverlay runs.
     * lockOverlayInflated tells onBindViewHolder whether they can be used.
     */
    public class GridItemHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public View lockOverlay;
        public ViewStub lockStub;
        public ImageView deleteButton;
        public ImageView playButton;
        public View foregroundView;

        public GridItemHolder(View itemView, @NonNull final ImageView thumbnail) {
            super(itemView);
            this.thumbnail = thumbnail;
            lockStub = itemView.findViewById(ViewIds.v_unlock_part);
            deleteButton = itemView.findViewById(ViewIds.iv_delete);
            playButton = itemView.findViewById(ViewIds.iv_play);
            foregroundView = itemView.findViewById(ViewIds.v_foreground_view);
        }

        public ImageView unlockIcon;
        public TextView priceText;
        public boolean lockOverlayInflated = false;

        // Inflates the lock overlay stub on first use.
        public void inflateLockOverlay() {
            // A ViewStub can be inflated only once, so this must run at most once per holder; the
            // caller checks lockOverlayInflated first.
            lockOverlay = lockStub.inflate();
            lockOverlay.setBackgroundColor(0x4C000000);
            unlockIcon = lockOverlay.findViewById(ViewIds.iv_unlock);
            ImageView diamondImage = lockOverlay.findViewById(ViewIds.iv_diamond);
            // The price icon comes from the theme and does not depend on the item, so it is set
            // once here.
            diamondImage.setImageResource(AppConfig.theme.diamondIconRes);
            priceText = lockOverlay.findViewById(ViewIds.tv_price);
            lockOverlayInflated = true;
        }
    }
}
