package com.raldador.youzi.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.raldador.youzi.bean.Plate;

import java.util.List;

/**
 * The mine tab: its plates (最近在玩, the recently played games), shown again on each resume.
 */
public class GLLayout_Mine extends LinearLayout {
    private final List<Plate> plates;

    public GLLayout_Mine(Context context, List<Plate> plates) {
        super(context);
        this.plates = plates;
        setOrientation(VERTICAL);
        onResume();
    }

    public void onResume() {
        removeAllViews();
        for (Plate plate : plates) {
            addView(new GLLayout_Vertical_List_Fixed(getContext(), plate));
        }
    }

    public void onDestroy() {
        removeAllViews();
    }
}
