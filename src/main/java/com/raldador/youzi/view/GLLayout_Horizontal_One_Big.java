/*
 * Passes 1 and 1 to GLLayout_Baase for its plate and adds no behaviour of its own.
 */
package com.raldador.youzi.view;

import android.content.Context;

import com.raldador.youzi.bean.Plate;

/** 首页-畅玩 (style 3): one big game. */
public class GLLayout_Horizontal_One_Big extends GLLayout_Baase {
    public GLLayout_Horizontal_One_Big(Context context, Plate plate) {
        super(context, plate, 1, 1);
    }
}
