/* Stand-in for Android-PickerView's wheel (com.contrarywind, not served): hears the index a wheel stops on. */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
