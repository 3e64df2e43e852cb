package com.raldador.youzi.view;

import android.content.Context;

import com.raldador.youzi.bean.Plate;

/** 首页-单列多行 (style 1): eight games, one a row. */
public class GLLayout_Vertical_List_Fixed extends GLLayout_Baase {
    public GLLayout_Vertical_List_Fixed(Context context, Plate plate) {
        super(context, plate, 1, 8);
    }
}
