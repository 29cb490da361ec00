/*
 * Shows groups of name/value statistics, one group per ViewPager page, with a row of text tabs
 * above the pages. The constructor stores the groups and colors and calls setupTabs(). setupTabs()
 * inflates the layout, builds one marquee tab per group and links tab clicks to page changes. It
 * also styles the tabs through a page-change listener that it calls once by hand for page 0. Each
 * page is a RecyclerView created on demand by createPage(), whose adapter reads its group's lines
 * by page index on every bind. A title, up to two buttons and a starting tab can be set
 * afterwards, and show() sizes the dialog from screen size and orientation.
 */
package app.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galnono.android.game.library.ui.fooclasses.BaseTextView;

import java.util.ArrayList;
import java.util.List;

import app.common.AppConfig;
import app.torsavo.theme.ColorIds;
import app.torsavo.theme.DimenIds;
import app.torsavo.theme.LayoutIds;
import app.torsavo.theme.ViewIds;
import app.ui.LayoutInflaterUtils;
import app.util.ResUtils;
import app.widget.SpaceItemDecoration;

/**
 * Statistics dialog with togglable content
 */
public class StatisticsDialog extends ThemedDialog {
    /**
     * One statistics row. An iconRes of -1 means no icon, and a color of -2 means use the dialog's
     * name and value colors. withIcon and withColor return this so they can be chained after the
     * constructor.
     */
    public static class StatisticsLine {
        public String name;
        public String value;
        public int iconRes = -1;
        public int color = -2;

        public StatisticsLine(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public StatisticsLine withIcon(int res) {
            this.iconRes = res;
            return this;
        }

        public StatisticsLine withColor(int color) {
            this.color = color;
            return this;
        }
    }

    /**
     * One page: title becomes the tab text, backgroundRes is drawn behind the tab while it is
     * selected, and lines fill the page's list.
     */
    public static class StatisticsGroup {
        public String title;
        public int backgroundRes;
        public List<StatisticsLine> lines;
    }

    public List<TextView> tabViews;
    public ViewPager pager;
    /**
     * Called after a tab click has switched the page; leaving it null just skips the call.
     */
    public View.OnClickListener tabClickListener;
    public TextView titleView;
    public int nameColor;
    public int valueColor;
    /**
     * Applied to every tab on each page change and to a button when it is added. A later change
     * only affects styling done after it.
     */
    public float tabAlpha = 1f;
    public List<StatisticsGroup> groups;
    public int selectedTextColor;
    public int unselectedTextColor;

    public StatisticsDialog(Context context, List<StatisticsGroup> groups) {
        // Defaults every text color to white.
        this(context, groups, ResUtils.getColor(ColorIds.white));
    }

    public StatisticsDialog(Context context, List<StatisticsGroup> groups, int color) {
        // One color for names, values and all tabs, selected or not.
        this(context, groups, color, color);
    }

    /**
     * textColor is used for names, values and the selected tab, and unselectedTabColor for
     * unselected tabs.
     */
    public StatisticsDialog(Context context, List<StatisticsGroup> groups, int textColor, int unselectedTabColor) {
        super(context);
        this.groups = groups;
        nameColor = valueColor = selectedTextColor = textColor;
        unselectedTextColor = unselectedTabColor;
        setupTabs();
    }

    /**
     * Caches the three views of a line row so binding does not repeat findViewById.
     */
    public class LineViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView valueView;
        public ImageView iconView;

        public LineViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ViewIds.tv_name);
            valueView = itemView.findViewById(ViewIds.tv_value);
            iconView = itemView.findViewById(ViewIds.iv_name_icon);
        }
    }

    /**
     * Builds the list for one page. The adapter captures page and looks up groups.get(page) on
     * every bind and count, so it always reads that group's current lines.
     */
    public final RecyclerView createPage(int page) {
        // Inflated without a parent; instantiateItem supplies the layout params when it adds the
        // view to the pager.
        RecyclerView recyclerView = (RecyclerView) LayoutInflaterUtils.from(AppConfig.appContext).inflate(LayoutIds.lib_recyclerview, null, false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration(ResUtils.getDimensionPixels(DimenIds.dp12)));
        recyclerView.hasFixedSize();

        RecyclerView.Adapter<LineViewHolder> adapter = new RecyclerView.Adapter<LineViewHolder>() {
            @NonNull
            @Override
            public LineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View rootView = LayoutInflaterUtils.from(AppConfig.appContext).inflate(LayoutIds.lib_statistics_line, parent, false);
                return new LineViewHolder(rootView);
            }

            @Override
            public void onBindViewHolder(@NonNull LineViewHolder holder, int position) {
                StatisticsGroup group = groups.get(page);
                StatisticsLine line = groups.get(page).lines.get(position);
                holder.nameView.setText(line.name);
                holder.valueView.setText(line.value);
                // Rows whose iconRes is still -1 hide the icon with GONE, so the name is not
                // indented by an empty icon slot.
                if (line.iconRes != -1) {
                    holder.iconView.setVisibility(View.VISIBLE);
                    holder.iconView.setImageResource(group.lines.get(position).iconRes);
                } else {
                    holder.iconView.setVisibility(View.GONE);
                }
                // A line color set through withColor overrides both texts; otherwise the
                // dialog-wide nameColor and valueColor apply.
                if (-2 != line.color) {
                    holder.nameView.setTextColor(line.color);
                    holder.valueView.setTextColor(line.color);
                } else {
                    holder.nameView.setTextColor(nameColor);
                    holder.valueView.setTextColor(valueColor);
                }
            }

            @Override
            public int getItemViewType(int position) {
                // All rows share one layout, so a single view type is enough.
                return 0;
            }

            @Override
            public int getItemCount() {
                return groups.get(page).lines.size();
            }
        };
        recyclerView.setAdapter(adapter);

        return recyclerView;
    }

    /**
     * Runs from the constructor. It must finish before pager, tabViews or titleView are used,
     * since it creates all three.
     */
    public final void setupTabs() {
        tabViews = new ArrayList<>();
        setContentView(LayoutIds.lib_dialog_statistics);

        View root = findViewById(ViewIds.v_root);
        root.setBackgroundResource(AppConfig.theme.dialogBackground);

        titleView = findViewById(ViewIds.tv_title);
        titleView.setTextColor(ResUtils.getColor(AppConfig.theme.textColor));

        pager = findViewById(ViewIds.viewpager);

        LinearLayout toolBarContainer = findViewById(ViewIds.v_toolbar_container);

        // One tab per group in list order. The tab's tag stores its index, which the click handler
        // uses as the page number.
        for (int i = 0; i < groups.size(); ++i) {
            TextView textView = new BaseTextView(AppConfig.appContext);
            textView.setSingleLine(true);
            textView.setLines(1);
            // Before any page event, the first tab gets the selected color. The others get
            // unselectedTextColor, unless it is 0, in which case they also get the selected color.
            textView.setTextColor(i == 0 || unselectedTextColor == 0 ? selectedTextColor : unselectedTextColor);
            textView.setIncludeFontPadding(false);
            // Marquee ellipsizing with an unlimited repeat scrolls long titles. It runs on the tab
            // that onPageSelected marks selected and focused.
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            textView.setFocusable(true);
            textView.setMarqueeRepeatLimit(-1);
            textView.setHorizontallyScrolling(true);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimensionPixels(DimenIds.lib_button_text_size));
            textView.setText(groups.get(i).title);
            textView.setTag(i);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag set above gives the page index; the pager then fires onPageSelected,
                    // which restyles the tabs.
                    pager.setCurrentItem((Integer) v.getTag());
                    if (tabClickListener != null) {
                        tabClickListener.onClick(v);
                    }
                }
            });
            tabViews.add(textView);
            // Zero width with weight 1 gives every tab the same width.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            toolBarContainer.addView(textView, lp);
        }

        // Keeps up to six pages on each side alive. With seven or fewer groups, every page stays
        // instantiated once created.
        pager.setOffscreenPageLimit(6);
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Computed once for the listener and reused as the horizontal padding of every tab.
            int padding = ResUtils.getDimensionPixels(DimenIds.dp6);

            @Override
            public void onPageSelected(int position) {
                // Exactly one tab, the one at position, gets its group's background, the selected
                // color, focus and the selected state. All others lose their background and
                // selected state.
                for (int i = 0; i < tabViews.size(); ++i) {
                    if (i == position) {
                        tabViews.get(i).setBackgroundResource(groups.get(i).backgroundRes);
                        tabViews.get(i).setTextColor(selectedTextColor);
                        tabViews.get(i).requestFocus();
                        tabViews.get(i).setSelected(true);
                    } else {
                        tabViews.get(i).setBackground(null);
                        tabViews.get(i).setTextColor(unselectedTextColor);
                        tabViews.get(i).setSelected(false);
                    }
                    tabViews.get(i).setAlpha(tabAlpha);
                    tabViews.get(i).setPadding(padding, 0, padding, 0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        // Styles the tabs for page 0 right away, before any swipe. It works before the adapter is
        // set because it only touches tabViews and groups.
        listener.onPageSelected(0);
        pager.addOnPageChangeListener(listener);
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                // Page count equals the tab count, which equals the group count.
                return tabViews.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is the RecyclerView itself, so a page matches its view by
                // identity.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Pages are created only when the pager first needs them.
                RecyclerView v = createPage(position);
                container.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return v;
            }
        };
        pager.setAdapter(pagerAdapter);
    }

    /**
     * Shows the primary button. A value of -1 for textColor, bgRes or icon keeps what the layout
     * defines. Returns the label so the caller can style it further.
     */
    public TextView addOkButton(String text, int icon, int bgRes, int textColor, boolean underline, View.OnClickListener listener) {
        View viewOk = findViewById(ViewIds.v_ok);
        viewOk.setVisibility(View.VISIBLE);
        TextView tvOk = (TextView) viewOk.findViewById(ViewIds.tv_ok);
        tvOk.setVisibility(View.VISIBLE);
        if (textColor != -1)
            tvOk.setTextColor(textColor);
        tvOk.setText(text);
        if (bgRes != -1)
            viewOk.setBackgroundResource(bgRes);
        // An icon also reveals iv_ok_blank next to the icon view.
        if (icon != -1) {
            ImageView iconView = (ImageView) viewOk.findViewById(ViewIds.iv_ok);
            iconView.setVisibility(View.VISIBLE);
            viewOk.findViewById(ViewIds.iv_ok_blank).setVisibility(View.VISIBLE);
            iconView.setImageResource(icon);
        }
        viewOk.setOnClickListener(listener);
        viewOk.setAlpha(tabAlpha);
        // OR-ing in the underline flag keeps the paint's other flags.
        if (underline)
            tvOk.getPaint().setFlags(tvOk.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        return tvOk;
    }

    /**
     * Same contract as addOkButton, applied to the second button's views.
     */
    public TextView addSecondaryButton(String text, int icon, int bgRes, int textColor, boolean underline, View.OnClickListener listener) {
        View viewOk = findViewById(ViewIds.v_ok_2);
        viewOk.setVisibility(View.VISIBLE);
        TextView tvOk = (TextView) viewOk.findViewById(ViewIds.tv_ok_2);
        tvOk.setVisibility(View.VISIBLE);
        if (textColor != -1)
            tvOk.setTextColor(textColor);
        tvOk.setText(text);
        if (bgRes != -1)
            viewOk.setBackgroundResource(bgRes);
        if (icon != -1) {
            ImageView iconView = (ImageView) viewOk.findViewById(ViewIds.iv_ok_2);
            iconView.setVisibility(View.VISIBLE);
            viewOk.findViewById(ViewIds.iv_ok_2_blank).setVisibility(View.VISIBLE);
            iconView.setImageResource(icon);
        }
        viewOk.setOnClickListener(listener);
        viewOk.setAlpha(tabAlpha);
        if (underline)
            tvOk.getPaint().setFlags(tvOk.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        return tvOk;
    }

    /**
     * Clamps the index into range before switching: with three groups, 5 becomes 2 and -1 becomes
     * 0.
     */
    public void setCurrentTab(int i) {
        if (i < 0)
            i = 0;
        if (i >= groups.size())
            i = groups.size() - 1;
        pager.setCurrentItem(i);
    }

    @Override
    public void setTitle(@Nullable CharSequence text) {
        // Makes the title view visible as well as setting its text.
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(text);
    }

    @Override
    public void show() {
        // The size is based on the smaller screen dimension: 0.9 times it in landscape, 1.2 times
        // it otherwise. A 1080x2340 portrait screen gives 1296, a 2340x1080 landscape screen gives
        // 972.
        boolean landscape = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        android.view.Display display = getWindow().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        int minSize = Math.min(size.y, size.x);
        super.show(landscape ? (int) (minSize * 0.9f) : (int) (minSize * 1.2));
    }
}
