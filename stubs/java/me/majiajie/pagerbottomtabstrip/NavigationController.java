/* Stand-in for PagerBottomTabStrip's NavigationController (not served): selects a tab when it is tapped. */
package me.majiajie.pagerbottomtabstrip;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class NavigationController {
    private final List<TextView> tabs;
    private final List<Integer> checkedColors;
    private final int defaultColor;
    private final List<OnTabItemSelectedListener> listeners = new ArrayList<>();
    private int selected;

    NavigationController(List<TextView> tabs, List<Integer> checkedColors, int defaultColor) {
        this.tabs = tabs;
        this.checkedColors = checkedColors;
        this.defaultColor = defaultColor;
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            tabs.get(i).setOnClickListener(v -> setSelect(index));
        }
        paint();
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        listeners.add(listener);
    }

    /**
     * An index outside the tabs is not checked here, so it becomes the selection, paints no tab
     * and reaches the listeners; the library ignores it.
     */
    public void setSelect(int index) {
        int old = selected;
        if (index == old) {
            for (OnTabItemSelectedListener listener : listeners) {
                listener.onRepeat(index);
            }
            return;
        }
        selected = index;
        paint();
        for (OnTabItemSelectedListener listener : listeners) {
            listener.onSelected(index, old);
        }
    }

    private void paint() {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(i == selected ? checkedColors.get(i) : defaultColor);
            tabs.get(i).setSelected(i == selected);
        }
    }
}
