package com.raldador.youzi.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog of a title, a message and one button, whose listener runs when the button is tapped.
 */
public class MyDialogFragment extends DialogFragment {
    private String title;
    private String message;
    private String positiveText;
    private View.OnClickListener positiveListener;

    /** type: the dialog's kind, -1 the plain one. */
    public static MyDialogFragment newInstance(int type) {
        MyDialogFragment fragment = new MyDialogFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPositiveListener(String text, View.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    if (positiveListener != null) {
                        positiveListener.onClick(null);
                    }
                })
                .create();
    }

    /** Shows the dialog, committed even after the activity's state was saved. */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }
}
