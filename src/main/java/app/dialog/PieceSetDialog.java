/*
 * Builds a list or grid view of pieces, returned by getRootView for the caller to place; the class
 * itself shows no window. Each piece becomes a row of equal-width images. A selection background
 * and icon are decided by PieceCallback, and a lock overlay appears when the piece has an unlock
 * cost. A click reports its index to the callback and then redraws every row, so selection changes
 * show at once. refresh does the same redraw for outside changes.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.util.ResUtils;
import app.ui.LayoutInflaterUtils;
import app.widget.SpaceItemDecoration;
import app.common.AppConfig;
import app.torsavo.theme.DimenIds;
import app.torsavo.theme.LayoutIds;
import app.torsavo.theme.ViewIds;

public class PieceSetDialog {
    public List<ListTabPage.ListTabItem> pieces;
    public PieceCallback callback;
    public PieceAdapter adapter;
    public Context context;
    public View rootView;
    public RecyclerView recyclerView;
    /**
     * -1 means no select icon is drawn.
     */
    public int selectIconRes;

    public PieceSetDialog(Context c, List<ListTabPage.ListTabItem> pieces, PieceCallback callback, int spanCount, int selectIconRes) {
        context = c;
        this.callback = callback;
        this.selectIconRes = selectIconRes;
        rootView = LayoutInflaterUtils.from(AppConfig.appContext).inflate(LayoutIds.lib_dialog_piece_set, null);
        recyclerView = rootView.findViewById(ViewIds.v_list);
        // One column uses a vertical LinearLayoutManager; any other spanCount becomes that many
        // grid columns, with the same 16dp spacing in both cases.
        if (spanCount == 1) {
            recyclerView.addItemDecoration(new SpaceItemDecoration(ResUtils.getDimensionPixels(DimenIds.dp16)));
            LinearLayoutManager mgr = new LinearLayoutManager(c);
            recyclerView.setLayoutManager(mgr);
        } else {
            recyclerView.addItemDecoration(new SpaceItemDecoration(ResUtils.getDimensionPixels(DimenIds.dp16)));
            GridLayoutManager mgr = new GridLayoutManager(c, spanCount);
            recyclerView.setLayoutManager(mgr);
        }

        // The adapter reads the pieces field only when counting or binding, so it can be assigned
        // just after.
        setupAdapter();
        this.pieces = pieces;
    }

    public View getRootView() {
        return rootView;
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public void setupAdapter() {
        adapter = new PieceAdapter();
        recyclerView.setAdapter(adapter);
    }

    public class PieceAdapter extends RecyclerView.Adapter<PieceViewHolder> {
        @NonNull
        @Override
        public PieceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The view type is the position, so each piece gets its own holder and its cells are
            // built here once rather than in onBindViewHolder.
            View rv = LayoutInflaterUtils.from(AppConfig.appContext).inflate(LayoutIds.lib_dialog_piece_set_item, parent, false);
            LinearLayout cellList = rv.findViewById(ViewIds.v_cell_list);
            // Resource ids in values take precedence over drawables in icons; a piece with neither
            // gets an empty row.
            if (pieces.get(viewType).values != null) {
                for (int i : pieces.get(viewType).values) {
                    ImageView cell = new ImageView(context);
                    cell.setImageResource(i);
                    // Width 0 with weight 1 splits the row equally, e.g. four cells each take a
                    // quarter.
                    cellList.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                }
            } else if (pieces.get(viewType).icons != null) {
                for (Drawable d : pieces.get(viewType).icons) {
                    ImageView cell = new ImageView(context);
                    cell.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    cell.setImageDrawable(d);
                    cellList.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                }
            }

            return new PieceViewHolder(rv);
        }

        @Override
        public void onBindViewHolder(@NonNull PieceViewHolder holder, int position) {
            final ThemeSettingsDialog.TabItem p = pieces.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the position at click time, not the one captured
                    // when binding.
                    callback.onPieceClick(holder.getAdapterPosition());
                    // Redrawing all items clears the old selection and marks the new one.
                    notifyDataSetChanged();
                }
            });

            // Reset on each bind so a deselected piece loses its icon.
            holder.selectIcon.setVisibility(View.INVISIBLE);
            if (callback.isPieceSelected(position)) {
                holder.itemView.setBackgroundResource(AppConfig.theme.selectedItemBackground);
                if(-1 != selectIconRes) {
                    holder.selectIcon.setVisibility(View.VISIBLE);
                    holder.selectIcon.setImageResource(selectIconRes);
                }
            } else
                holder.itemView.setBackground(null);

            // A positive cost shows the lock icon and price; zero or less hides the overlay but
            // keeps its space.
            if (p.unlockCost > 0) {
                holder.lockPanel.setVisibility(View.VISIBLE);
                holder.unlockIcon.setImageResource(p.lockIcon);
                holder.priceText.setText("" + p.unlockCost);
            } else
                holder.lockPanel.setVisibility(View.INVISIBLE);
        }

        @Override
        public int getItemCount() {
            return pieces.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position makes every item a distinct type, so no holder is shared
            // between pieces with different cells.
            return position;
        }
    }

    public class PieceViewHolder extends RecyclerView.ViewHolder {

        public View lockPanel;
        public ImageView unlockIcon;
        public ImageView selectIcon;
        public TextView priceText;

        public PieceViewHolder(@NonNull View itemView) {
            super(itemView);
            lockPanel = itemView.findViewById(ViewIds.v_unlock_part);
            // A translucent black overlay dims a locked piece.
            lockPanel.setBackgroundColor(0x4c000000);
            unlockIcon = lockPanel.findViewById(ViewIds.iv_unlock);
            ImageView diamond = lockPanel.findViewById(ViewIds.iv_diamond);
            diamond.setImageResource(AppConfig.theme.diamondIcon);
            priceText = lockPanel.findViewById(ViewIds.tv_price);
            selectIcon = itemView.findViewById(ViewIds.iv_select_icon);
        }
    }
}
