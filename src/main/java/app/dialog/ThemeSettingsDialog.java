/*
 * Hosts a list of TabPage objects in a ViewPager, with a row of equal-width text tabs above it;
 * the selected tab is highlighted with its page's background. setupTabs builds one tab per page
 * from its title and installs a page-change listener. That listener restyles the tabs, records
 * currentPage and forwards to the optional pageListener. setupTabs also attaches an adapter that
 * asks each page to create its view when the pager needs it. Tab clicks are ignored for indices in
 * disabledPages. Showing the dialog sizes it from the display and then refreshes the current page.
 */
package app.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.DeviceUtils;
import app.util.ResUtils;

import com.galnono.android.game.library.ui.fooclasses.BaseTextView;

import java.util.ArrayList;
import java.util.List;

import app.common.AppConfig;
import app.torsavo.theme.ColorIds;
import app.torsavo.theme.DimenIds;
import app.torsavo.theme.LayoutIds;
import app.torsavo.theme.ViewIds;

public class ThemeSettingsDialog extends ThemedDialog {
    /**
     * Holds the fields shared by the tab item types, such as ImageTabPage.ImageTabItem and
     * ListTabPage.ListTabItem.
     */
    public static class TabItem {
        public int labelColor;
        public int iconRes;
        public int flags = 0;
        public int id;
        /**
         * 0 means unlocked; a positive cost shows the lock overlay with lockIcon.
         */
        public int unlockCost;
        public int lockIcon;
    }

    /**
     * A page supplies its view through createView when the pager asks for it and reloads its
     * content through refresh. title labels its tab, and backgroundRes is drawn behind that tab
     * while it is selected.
     */
    public static abstract class TabPage {
        public int backgroundRes;
        public String title;

        public abstract View createView(Context context, ViewGroup container);

        public void setTitle(String title) {
            this.title = title;
        }

        public void setBackgroundRes(int backgroundRes) {
            this.backgroundRes = backgroundRes;
        }

        public abstract void refresh();
    }

    public ViewPager pager;
    public Context context;
    /**
     * Updated by the page-change listener; themeRefreshRunnable reads it to pick the highlighted
     * tab.
     */
    public int currentPage = 0;
    public List<TextView> tabViews;
    public List<TabPage> pages;
    public ViewPager.OnPageChangeListener pageListener;
    /**
     * For both tab text colors, zero means the current text color is left as it is; any other
     * value is applied on every selection change.
     */
    public int selectedTextColor = 0;
    public int unselectedTextColor = 0;
    /**
     * Page indices whose tabs ignore clicks. Swiping the pager to those pages is not blocked by
     * this list.
     */
    public ArrayList<Integer> disabledPages = new ArrayList<>();
    // Re-applies the theme backgrounds and tab text colors
    public Runnable themeRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            findViewById(ViewIds.v_root).setBackground(ResUtils.getDrawable(AppConfig.theme.rootBackground));
            // Unlike onPageSelected, this loop does not change padding, focus or selected state.
            for (int i = 0 ; i < tabViews.size(); i++) {
                if (i == currentPage) {
                    tabViews.get(i).setBackground(ResUtils.getDrawable(pages.get(i).backgroundRes));
                    if (selectedTextColor != 0) {
                        tabViews.get(i).setTextColor(selectedTextColor);
                    }
                } else {
                    tabViews.get(i).setBackground(null);
                    if (unselectedTextColor != 0) {
                        tabViews.get(i).setTextColor(unselectedTextColor);
                    }
                }
            }
        }
    };

    public ThemeSettingsDialog(final Context context, List<TabPage> pages) {
        super(context);
        this.context = context;
        this.pages = pages;
        setupTabs();
    }

    public final void setupTabs() {
        setContentView(LayoutIds.lib_dialog_theme_settings);
        tabViews = new ArrayList<>();
        findViewById(ViewIds.v_root).setBackgroundResource(AppConfig.theme.rootBackground);

        pager = (ViewPager) findViewById(ViewIds.viewpager);
        LinearLayout tabButtons = (LinearLayout)findViewById(ViewIds.v_toolbar_container);
        LinearLayout.LayoutParams tabButtonsLp = (LinearLayout.LayoutParams)tabButtons.getLayoutParams();
        // A negative theme height is replaced by the dp48 size before the container takes it.
        if (AppConfig.theme.buttonHeight < 0) {
            // This writes back into the shared theme, so later readers of buttonHeight, including
            // other dialogs, see the dp48 value.
            AppConfig.theme.buttonHeight = ResUtils.getDimensionPixels(DimenIds.dp48);
        }
        tabButtonsLp.height = AppConfig.theme.buttonHeight;
        tabButtons.setLayoutParams(tabButtonsLp);
        for (int i = 0 ; i < pages.size(); i++) {
            TextView button = new BaseTextView(AppConfig.appContext);
            button.setSingleLine(true);
            button.setLines(1);
            button.setTextColor(ResUtils.getColor(ColorIds.white));
            button.setIncludeFontPadding(false);
            // Marquee scrolling needs a single line, focusability and the selected state.
            // onPageSelected requests focus and sets selected only on the current tab, so only
            // that tab's long title scrolls, repeating without limit (-1).
            button.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            button.setFocusable(true);
            button.setMarqueeRepeatLimit(-1);
            button.setHorizontallyScrolling(true);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimensionPixels(DimenIds.lib_button_text_size));
            button.setText(pages.get(i).title);
            // The tag holds the tab's index, which the click handler reads back because the loop
            // variable is not captured.
            button.setTag(i);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int i = (int) v.getTag();
                    if (!isPageClickable(i)) return;
                    goToPage(i);
                }
            });
            tabViews.add(button);
            // Zero width with weight 1 splits the row equally among all tabs.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            tabButtons.addView(button, lp);
        }
        // Keeps up to five pages on each side of the current one alive. With six or fewer pages,
        // no page is destroyed once it has been created.
        pager.setOffscreenPageLimit(5);

        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            public int padding = ResUtils.getDimensionPixels(DimenIds.dp6);
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0 ; i < tabViews.size(); i++) {
                    if (i == position) {
                        tabViews.get(i).setBackgroundResource(pages.get(i).backgroundRes);
                        if (selectedTextColor != 0) {
                            tabViews.get(i).setTextColor(selectedTextColor);
                        }
                        tabViews.get(i).requestFocus();
                        tabViews.get(i).setSelected(true);
                    } else {
                        tabViews.get(i).setBackground(null);
                        if (unselectedTextColor != 0) {
                            tabViews.get(i).setTextColor(unselectedTextColor);
                        }
                        tabViews.get(i).setSelected(false);
                    }
                    // Padding is applied again on every tab after the background change, since
                    // setting a background can change a view's padding.
                    tabViews.get(i).setPadding(padding, 0, padding, 0);
                }
                currentPage = position;
                if (pageListener != null) {
                    pageListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };

        // Called directly before registration so that tab 0 is styled and currentPage is 0 before
        // any swipe. It also reaches pageListener, which is still null when this runs from the
        // constructor.
        listener.onPageSelected(0);
        pager.addOnPageChangeListener(listener);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Views are created with the context given to the dialog constructor and added at
                // full size. The view itself is the key that isViewFromObject matches by identity.
                View view = pages.get(position).createView(ThemeSettingsDialog.this.context, container);
                container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }
        });
    }

    public boolean isPageClickable(int page) {
        return !disabledPages.contains(page);
    }

    public void refreshCurrentPage() {
        int currentItem = pager.getCurrentItem();
        refreshPages(currentItem);
    }

    public void refreshPages(int ...items) {
        for (int item : items) {
            // Indices at or above the page count are skipped, so refreshPages(0, 7) with three
            // pages refreshes only page 0.
            if (item < pages.size()) {
                pages.get(item).refresh();
            }
        }
    }

    public void goToPage(int i) {
        // The change is animated except on devices that DeviceUtils reports as low performance.
        pager.setCurrentItem(i, !DeviceUtils.isLowPerformance());
    }

    @Override
    public void show() {
        boolean isLand = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        Point p = new Point();
        display.getSize(p);
        // In landscape the height is 90% of the shorter screen side; in portrait it is the full
        // shorter side. For example, a 1920x1080 landscape display gives (int)(1080 * 0.9) = 972.
        int height = isLand ? (int) (Math.min(p.y, p.x) * 0.9f) : Math.min(p.y, p.x);
        show(height);
    }

    @Override
    public void show(int height) {
        super.show(height);
        // Runs after the superclass show, so the page the pager holds as current is reloaded each
        // time the dialog is shown.
        refreshCurrentPage();
    }
}
