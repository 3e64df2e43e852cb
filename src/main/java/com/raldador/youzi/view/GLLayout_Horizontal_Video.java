package com.raldador.youzi.view;

import android.content.Context;

import com.raldador.youzi.bean.Plate;

/** 首页-短视频栏目 (style 10): three games in a row. */
public class GLLayout_Horizontal_Video extends GLLayout_Baase {
    public GLLayout_Horizontal_Video(Context context, Plate plate) {
        super(context, plate, 3, 3);
    }
}
