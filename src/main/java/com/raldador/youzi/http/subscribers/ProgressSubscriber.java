package com.raldador.youzi.http.subscribers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import rx.Subscriber;

/**
 * Hands a request's reply to its listener: with showProgress a progress dialog shows while the
 * request runs, with showError a failure is told in a toast.
 */
public class ProgressSubscriber<T> extends Subscriber<T> {
    private final Context context;
    private final SubscriberOnNextListener<T> listener;
    private final boolean showProgress;
    private final boolean showError;
    private ProgressDialog progressDialog;

    public ProgressSubscriber(Context context, SubscriberOnNextListener<T> listener, boolean showProgress, boolean showError) {
        this.context = context;
        this.listener = listener;
        this.showProgress = showProgress;
        this.showError = showError;
    }

    @Override
    public void onStart() {
        if (showProgress && context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).runOnUiThread(() -> {
                progressDialog = ProgressDialog.show(context, null, "加载中...", true, true);
            });
        }
    }

    @Override
    public void onCompleted() {
        dismiss();
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        if (showError) {
            Toast.makeText(context, "网络异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        listener.onError(e);
    }

    @Override
    public void onNext(T t) {
        listener.onNext(t);
    }

    private void dismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
