/*
 * Shows one text line, 商城, as the whole screen, built in code without a layout resource.
 */
package com.raldador.youzi.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 商城: where the red-envelope coins are spent; its page alone.
 */
public class ShoppingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("商城");
        // The size is in sp, and the padding below is in pixels.
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        setContentView(title);
    }
}
