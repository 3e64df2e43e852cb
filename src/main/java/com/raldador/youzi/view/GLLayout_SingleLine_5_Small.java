package com.raldador.youzi.view;

import android.content.Context;

import com.raldador.youzi.bean.Plate;

/** 首页-5区 (style 4): five small games in one row. */
public class GLLayout_SingleLine_5_Small extends GLLayout_Baase {
    public GLLayout_SingleLine_5_Small(Context context, Plate plate) {
        super(context, plate, 5, 5);
    }
}
