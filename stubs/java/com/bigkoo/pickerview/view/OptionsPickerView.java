/*
 * Stand-in for Android-PickerView (com.contrarywind, not served): up to three linked wheels. The
 * second shows the list of the first's choice, the third that of the first two; when a wheel
 * moves, those after it go back to their first item (restoreItem) or keep their place.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView[] wheels;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheels = wheels(new boolean[]{true, true, true});
        wheels[0].setOnItemSelectedListener(index -> link(1));
        wheels[1].setOnItemSelectedListener(index -> link(2));
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheels[0].setItems(texts(options1Items));
        link(1);
    }

    /** Fills the wheels from this one on with the lists of the choices before them. */
    private void link(int from) {
        for (int column = from; column < wheels.length; column++) {
            List<T> items = null;
            int first = wheels[0].getCurrentItem();
            if (column == 1 && options2Items != null && first < options2Items.size()) {
                items = options2Items.get(first);
            } else if (column == 2 && options3Items != null && first < options3Items.size()
                    && wheels[1].getCurrentItem() < options3Items.get(first).size()) {
                items = options3Items.get(first).get(wheels[1].getCurrentItem());
            }
            wheels[column].setVisibility(items == null ? View.GONE : View.VISIBLE);
            wheels[column].setItems(texts(items));
            if (options.restoreItem) {
                wheels[column].setCurrentItem(0);
            }
        }
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        return texts;
    }

    @Override
    public void returnData() {
        options.optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(),
                wheels[2].getCurrentItem(), null);
    }
}
