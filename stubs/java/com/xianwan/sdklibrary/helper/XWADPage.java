/* Stand-in for the Xianwan offer-wall SDK (com.xianwan, not served): opens the offer wall, a plain page that names it. */
package com.xianwan.sdklibrary.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class XWADPage extends Activity {
    public static void jumpToAD(XWADPageConfig config) {
        if (XWAdSdk.application == null) {
            return;
        }
        Intent intent = new Intent(XWAdSdk.application, XWADPage.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("userId", config.userId);
        XWAdSdk.application.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("闲玩任务墙");
        setContentView(title);
    }
}
