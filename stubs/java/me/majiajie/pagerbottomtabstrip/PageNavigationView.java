/*
 * Stand-in for PagerBottomTabStrip's PageNavigationView (not served): a bottom bar of tabs, each an
 * icon over its title, in the checked colour while selected.
 */
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PageNavigationView extends FrameLayout {
    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialBuilder material() {
        return new MaterialBuilder();
    }

    public class MaterialBuilder {
        private final List<Object[]> items = new ArrayList<>();
        private int defaultColor = 0xFF888888;

        public MaterialBuilder addItem(int drawable, String title, int checkedColor) {
            items.add(new Object[]{drawable, title, checkedColor});
            return this;
        }

        public MaterialBuilder setDefaultColor(int color) {
            defaultColor = color;
            return this;
        }

        /**
         * Each tab is a plain TextView with its icon drawn above the title, unlike the library,
         * which builds its own animated material item views.
         */
        public NavigationController build() {
            LinearLayout bar = new LinearLayout(getContext());
            List<TextView> tabs = new ArrayList<>();
            List<Integer> checkedColors = new ArrayList<>();
            for (Object[] item : items) {
                TextView tab = new TextView(getContext());
                tab.setGravity(Gravity.CENTER);
                tab.setText((String) item[1]);
                tab.setCompoundDrawablesWithIntrinsicBounds(0, (Integer) item[0], 0, 0);
                bar.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                tabs.add(tab);
                checkedColors.add((Integer) item[2]);
            }
            removeAllViews();
            addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new NavigationController(tabs, checkedColors, defaultColor);
        }
    }
}
