/*
 * Wraps a Material TabLayout inflated from enhance_tab_layout and gives each tab a custom view
 * that holds a text label and an indicator bar. Styling is read once from XML attributes before
 * inflation: colors, indicator size, text size and tab mode. addTab then builds each tab view with
 * those values. On selection, an internal listener recolors the custom views: the selected tab
 * gets the selected text color and a visible indicator, and the others get the normal color and an
 * invisible indicator. setupWithViewPager adds a second listener that moves a ViewPager to the
 * selected position and repeats the same recoloring through the stored view list.
 */
package com.solravio.jtg.mggz.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.mggz.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class EnhanceTabLayout extends FrameLayout {
    private TabLayout tabLayout;
    /**
     * addTab appends titles and custom views together, so index i in either list belongs to the
     * i-th tab added.
     */
    private List<String> tabTitles;
    private List<View> customViews;
    private int selectedIndicatorColor;
    private int selectedTextColor;
    private int normalTextColor;
    /**
     * A value of 1 selects fixed mode; any other value, including the default 2, selects
     * scrollable mode.
     */
    private int tabMode;
    private int indicatorHeight;
    /**
     * Zero, the default, means createTabView leaves the indicator's layout size from the item
     * layout untouched.
     */
    private int indicatorWidth;
    private int tabTextSize;

    public EnhanceTabLayout(@NonNull Context context) {
        super(context);
        this.init(context, null);
    }

    public EnhanceTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }


    public EnhanceTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EnhanceTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.readAttributes(context, attrs);
        this.tabTitles = new ArrayList<>();
        this.customViews = new ArrayList<>();
        // Because attachToRoot is true, inflate returns this layout itself, so the lookup searches
        // its newly inflated children.
        View v = LayoutInflater.from(this.getContext()).inflate(R.layout.enhance_tab_layout, this, true);
        tabLayout = v.findViewById(R.id.enhance_tab_view);
        // This must run after readAttributes, which sets tabMode. For example, etl_tabMode=1 gives
        // MODE_FIXED, and an unset attribute gives 2 and MODE_SCROLLABLE.
        tabLayout.setTabMode(tabMode == 1 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Walks every tab in position order and compares each position with the selected
                // tab's position.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    View customView = tabLayout.getTabAt(i).getCustomView();
                    // The first tab without a custom view ends the whole method, so tabs after it
                    // keep their old colors.
                    if (customView == null) {
                        return;
                    }
                    TextView textView = customView.findViewById(R.id.tab_item_text);
                    View indicator = customView.findViewById(R.id.tab_item_indicator);
                    if (i == tab.getPosition()) {
                        textView.setTextColor(selectedTextColor);
                        // Only the selected indicator gets a background color; unselected
                        // indicators are just hidden and keep whatever color they had.
                        indicator.setBackgroundColor(selectedIndicatorColor);
                        indicator.setVisibility(VISIBLE);
                    } else {
                        textView.setTextColor(normalTextColor);
                        indicator.setVisibility(INVISIBLE);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        // With a null AttributeSet, as from the one-argument constructor, every getter below falls
        // back to its default.
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.EnhanceTabLayout);
        selectedIndicatorColor = attributes.getColor(
                R.styleable.EnhanceTabLayout_etl_indicatorColor,
                context.getResources().getColor(R.color.colorAccent));
        normalTextColor = attributes.getColor(
                R.styleable.EnhanceTabLayout_etl_normalTextColor,
                Color.parseColor("#666666"));
        selectedTextColor = attributes.getColor(
                R.styleable.EnhanceTabLayout_etl_selectTextColor,
                context.getResources().getColor(R.color.colorAccent));
        // These defaults are raw pixels, not dp: an unset height is 1 px and an unset text size is
        // 12 px.
        indicatorHeight = attributes.getDimensionPixelSize(R.styleable.EnhanceTabLayout_etl_indicatorHeight, 1);
        indicatorWidth = attributes.getDimensionPixelSize(R.styleable.EnhanceTabLayout_etl_indicatorWidth, 0);
        tabTextSize = attributes.getDimensionPixelSize(R.styleable.EnhanceTabLayout_etl_textSize, 12);
        tabMode = attributes.getInt(R.styleable.EnhanceTabLayout_etl_tabMode, 2);
        attributes.recycle();
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        tabLayout.addOnTabSelectedListener(listener);
    }

    public void addTab(String title) {
        // The view is stored in customViews before the tab is added, so any selection callback
        // fired during addTab already finds it in the list.
        this.tabTitles.add(title);
        View itemView = createTabView(this.getContext(),
                title,
                this.indicatorWidth,
                this.indicatorHeight,
                this.tabTextSize);
        this.customViews.add(itemView);
        this.tabLayout.addTab(tabLayout.newTab().setCustomView(itemView));

    }

    public static View createTabView(Context context,
                                     String title,
                                     int indicatorWidth,
                                     int indicatorHeight,
                                     int tabTextSize) {
        // Inflated without a parent; the view is attached only when the tab receives it through
        // setCustomView.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.tab_item_layout, null);
        TextView itemText = itemView.findViewById(R.id.tab_item_text);
        // Width and height are applied together only when the width is positive. A height alone,
        // such as the default 1 px with width 0, leaves the indicator at its layout size.
        if (indicatorWidth > 0) {
            View indicator = itemView.findViewById(R.id.tab_item_indicator);
            ViewGroup.LayoutParams layoutParams = indicator.getLayoutParams();
            layoutParams.width = indicatorWidth;
            layoutParams.height = indicatorHeight;
            indicator.setLayoutParams(layoutParams);
        }
        // The size is set in pixels because tabTextSize came from getDimensionPixelSize; for
        // example, 36 px stays 36 px at any density.
        itemText.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
        itemText.setText(title);
        return itemView;
    }

    /**
     * Returns the live list rather than a copy, so changes made by callers affect the recoloring
     * in ViewPagerTabListener.
     */
    public List<View> getCustomViewList() {
        return customViews;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * Here only tab selections drive the pager; this method registers no page-change listener on
     * the ViewPager.
     */
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        this.tabLayout.addOnTabSelectedListener(new ViewPagerTabListener(viewPager, this));
    }

    /**
     * Holds the layout through a weak reference. Once the layout has been collected, a selection
     * still moves the pager but skips recoloring.
     */
    public static class ViewPagerTabListener implements TabLayout.OnTabSelectedListener {
        private final ViewPager viewPager;
        private final WeakReference<EnhanceTabLayout> layoutRef;

        public ViewPagerTabListener(ViewPager viewPager, EnhanceTabLayout enhanceTabLayout) {
            this.viewPager = viewPager;
            this.layoutRef = new WeakReference<>(enhanceTabLayout);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The pager moves before the reference is checked, so page switching happens even when
            // recoloring is skipped.
            viewPager.setCurrentItem(tab.getPosition());
            EnhanceTabLayout enhanceTabLayout = layoutRef.get();
            if (enhanceTabLayout == null) {
                return;
            }
            List<View> layoutViews = enhanceTabLayout.getCustomViewList();
            // An empty list, for example when tabs were added directly through getTabLayout()
            // instead of addTab, ends the method after the page change.
            if (layoutViews == null || layoutViews.size() == 0) {
                return;
            }
            for (int i = 0; i < layoutViews.size(); i++) {
                View customView = layoutViews.get(i);
                // A null entry stops the loop and leaves the later views uncolored.
                if (customView == null) {
                    return;
                }
                TextView textView = customView.findViewById(R.id.tab_item_text);
                View indicator = customView.findViewById(R.id.tab_item_indicator);
                // Compares the list position with tab.getPosition(). This only holds while customViews stays
                // in tab order.
                if (i == tab.getPosition()) {
                    // Reads the outer class's private color fields directly, which a static nested
                    // class is allowed to do.
                    textView.setTextColor(enhanceTabLayout.selectedTextColor);
                    indicator.setBackgroundColor(enhanceTabLayout.selectedIndicatorColor);
                    indicator.setVisibility(VISIBLE);
                } else {
                    textView.setTextColor(enhanceTabLayout.normalTextColor);
                    indicator.setVisibility(INVISIBLE);
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }
    }
}
