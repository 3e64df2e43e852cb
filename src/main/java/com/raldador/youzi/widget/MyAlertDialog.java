/*
 * Builds the app's Dialog through the fluent Builder. The setters only record a message, a custom
 * view, whether the dialog can be cancelled, and the window gravity. build applies all of them to
 * a new dialog. Gravity defaults to centre and cancelable defaults to true.
 */
package com.raldador.youzi.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The app's dialog: a message or a view of the caller's, placed in the middle or where asked.
 */
public class MyAlertDialog extends Dialog {
    public MyAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private final int themeResId;
        private String message;
        private View customView;
        private boolean cancelable = true;
        private int gravity = Gravity.CENTER;

        public Builder(Context context) {
            // Theme 0 is handed to Dialog, which then falls back to the context's default dialog
            // theme.
            this(context, 0);
        }

        public Builder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCustomView(View view) {
            this.customView = view;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public MyAlertDialog build() {
            MyAlertDialog dialog = new MyAlertDialog(context, themeResId);
            // A custom view takes precedence: when both are set, the message is ignored. Without a
            // custom view the message goes into a padded TextView, which shows nothing if no
            // message was set.
            View content = customView;
            if (content == null) {
                TextView text = new TextView(context);
                text.setText(message);
                text.setPadding(48, 32, 48, 32);
                content = text;
            }
            dialog.setContentView(content);
            dialog.setCancelable(cancelable);
            // The null check means gravity is applied only when the dialog has a window.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setGravity(gravity);
            }
            return dialog;
        }
    }
}
