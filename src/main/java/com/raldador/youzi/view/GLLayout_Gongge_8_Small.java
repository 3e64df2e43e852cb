package com.raldador.youzi.view;

import android.content.Context;

import com.raldador.youzi.bean.Plate;

/** 首页-8区 (style 5): eight small games, four a row. */
public class GLLayout_Gongge_8_Small extends GLLayout_Baase {
    public GLLayout_Gongge_8_Small(Context context, Plate plate) {
        super(context, plate, 4, 8);
    }
}
