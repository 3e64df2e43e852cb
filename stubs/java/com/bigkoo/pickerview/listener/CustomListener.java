/* Stand-in for Android-PickerView (com.contrarywind, not served): hears the picker's own layout once it is inflated. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
