package com.raldador.youzi.view;

import android.content.Context;

import com.raldador.youzi.bean.Plate;

/** 首页-焦点模块 (style 2): the first game, large. */
public class GLLayout_Banner extends GLLayout_Baase {
    public GLLayout_Banner(Context context, Plate plate) {
        super(context, plate, 1, 1);
    }
}
