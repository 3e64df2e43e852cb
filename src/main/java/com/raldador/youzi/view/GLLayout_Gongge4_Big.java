package com.raldador.youzi.view;

import android.content.Context;

import com.raldador.youzi.bean.Plate;

/** 首页-4区 (style 18): four big games, two a row. */
public class GLLayout_Gongge4_Big extends GLLayout_Baase {
    public GLLayout_Gongge4_Big(Context context, Plate plate) {
        super(context, plate, 2, 4);
    }
}
