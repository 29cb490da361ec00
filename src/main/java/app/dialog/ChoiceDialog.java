/*
 * Shows a themed dialog with an optional title and a vertical RecyclerView list of choices, plus
 * confirm and cancel buttons that start visible only when radio mode is on. Callers fill the list
 * through setItems, which copies the items and rebinds the adapter. Each row binds its text, icon,
 * background and radio state from the ChoiceItem at its position. A row tap goes to selectListener
 * when one is set. With no listener, the dialog moves selectedIndex to that row itself and rebinds
 * all rows so the radio marks follow.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.LayoutInflaterUtils;

import app.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import app.util.ResUtils;

import app.common.AppConfig;
import app.torsavo.theme.LayoutIds;
import app.torsavo.theme.ViewIds;

public class ChoiceDialog extends ThemedDialog {

    /**
     * Row data: -1 in iconResId or backgroundResId means the row shows no icon or keeps its
     * current background. Gravity is applied to the text only when the text is non-empty.
     */
    public static class ChoiceItem {
        public int iconResId = -1;
        public String text;
        public int backgroundResId = -1;
        public int gravity = Gravity.CENTER_VERTICAL;

        public ChoiceItem(String text) {
            this.text = text;
        }
    }

    public interface ChoiceListener {
        void onItemSelected(int index);
    }

    public TextView titleView;
    public TextView confirmView;
    public TextView cancelView;
    public RecyclerView recyclerView;
    public ChoiceAdapter adapter;
    public boolean showRadio;
    public List<ChoiceItem> items = new ArrayList<>();
    /**
     * The row whose radio is checked during binding; it is compared with adapter positions, so an
     * index outside the list checks no row.
     */
    public int selectedIndex;
    public View bottomLayout;
    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;
    public ChoiceListener selectListener;
    public Context context;

    public ChoiceDialog(Context context, String title, boolean showRadio) {
        super(context);
        this.showRadio = showRadio;
        this.context = context;
        setContentView(LayoutIds.lib_dialog_choice);
        findViewById(ViewIds.v_root).setBackgroundResource(AppConfig.theme.dialogBackgroundRes);

        titleView = findViewById(ViewIds.tv_title);
        titleView.setText(title);
        // A null title hides the title view entirely instead of leaving an empty line.
        if (title == null) {
            titleView.setVisibility(View.GONE);
        }
        recyclerView = findViewById(ViewIds.v_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ChoiceAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        bottomLayout = findViewById(ViewIds.bottom_btn_layout);
        // The bottom bar starts visible only in radio mode; setBottomBtnLayoutVisibility can
        // change this later.
        setBottomBtnLayoutVisibility(showRadio);

        confirmView = findViewById(ViewIds.tv_confirm);
        cancelView = findViewById(ViewIds.tv_cancel);

        confirmView.setBackgroundResource(AppConfig.theme.buttonBackgroundRes);
        cancelView.setBackgroundResource(AppConfig.theme.cancelButtonBackgroundRes);

        // These wrappers read confirmListener and cancelListener at click time, so those fields
        // can be set or replaced after construction; a null listener makes the tap do nothing.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });
    }

    /**
     * Copies the elements into this dialog's own list, so later changes to the caller's list are
     * not seen. Then it replaces selectedIndex and the listener and rebinds every row.
     */
    public void setItems(List<ChoiceItem> items, int selectedIndex, ChoiceListener listener) {
        this.items.clear();
        this.items.addAll(items);
        this.selectListener = listener;
        this.selectedIndex = selectedIndex;
        adapter.notifyDataSetChanged();
    }

    /**
     * Each call adds another decoration next to any added before.
     */
    public void addItemSpacing(int padding) {
        recyclerView.addItemDecoration(new SpaceItemDecoration(padding));
    }

    public void setBottomBtnLayoutVisibility(boolean visible) {
        bottomLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public class ChoiceAdapter extends RecyclerView.Adapter<ChoiceViewHolder> {
        @NonNull
        @Override
        public ChoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view =
                    LayoutInflaterUtils.from(AppConfig.context).
                            inflate(LayoutIds.lib_dialog_choice_item, parent, false);
            return new ChoiceViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ChoiceViewHolder holder, int position) {
            final ChoiceItem choiceItem = items.get(position);
            // Only a real resource id replaces the row background; -1 leaves the view's current
            // background in place.
            if (-1 != choiceItem.backgroundResId) {
                holder.itemView.setBackground(ResUtils.getDrawable(choiceItem.backgroundResId));
            }

            if (choiceItem.text == null || choiceItem.text.length() == 0) {
                holder.textView.setVisibility(View.GONE);
            } else {
                holder.textView.setVisibility(View.VISIBLE);
                holder.textView.setText(choiceItem.text);
                holder.textView.setGravity(choiceItem.gravity);
            }
            // The position is read through getAdapterPosition when the tap happens, not captured
            // at bind time. With a listener, selection is left to the caller and selectedIndex is
            // not changed here. Without one, tapping row 2 sets selectedIndex to 2 and rebinds all
            // rows so only row 2 is checked.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectListener != null) {
                        selectListener.onItemSelected(holder.getAdapterPosition());
                    } else {
                        selectedIndex = holder.getAdapterPosition();
                        notifyDataSetChanged();
                    }
                }
            });

            // In non-radio mode the button is hidden. showRadio is fixed for the dialog's
            // lifetime, so every row takes the same branch.
            if (showRadio) {
                if (selectedIndex == holder.getAdapterPosition()) {
                    holder.radioButton.setChecked(true);
                } else {
                    holder.radioButton.setChecked(false);
                }
            } else {
                holder.radioButton.setVisibility(View.GONE);
            }
            if (choiceItem.iconResId != -1) {
                holder.iconView.setVisibility(View.VISIBLE);
                holder.iconView.setImageResource(choiceItem.iconResId);
            } else {
                holder.iconView.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public class ChoiceViewHolder extends RecyclerView.ViewHolder {
        public RadioButton radioButton;
        public TextView textView;
        public ImageView iconView;

        public ChoiceViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(ViewIds.iv_icon);
            textView = itemView.findViewById(ViewIds.tv_text);
            radioButton = itemView.findViewById(ViewIds.rb);
            // Each row's radio uses the theme's button drawable instead of the layout's default.
            radioButton.setButtonDrawable(AppConfig.theme.radioButtonDrawable);
        }
    }
}
