package com.raldador.youzi.view;

import android.content.Context;

import com.raldador.youzi.bean.Plate;

/** 首页-6区 (style 0): six big games, three a row. */
public class GLLayout_Gongge_6_Big extends GLLayout_Baase {
    public GLLayout_Gongge_6_Big(Context context, Plate plate) {
        super(context, plate, 3, 6);
    }
}
