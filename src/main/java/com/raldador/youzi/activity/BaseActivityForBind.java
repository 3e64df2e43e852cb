package com.raldador.youzi.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The platform's view-binding screens: initViewBefore, then the root of getContentRoot, then initView.
 */
public abstract class BaseActivityForBind extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewBefore();
        setContentView(getContentRoot());
        initView();
    }

    public abstract View getContentRoot();

    public abstract void initViewBefore();

    public abstract void initView();
}
