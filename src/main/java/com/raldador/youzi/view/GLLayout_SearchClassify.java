package com.raldador.youzi.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.raldador.youzi.activity.WebComActivity;
import com.raldador.youzi.http.HttpMethods;

/**
 * The search bar on top of the recommend tab: a search opens the server's search page for the words.
 */
public class GLLayout_SearchClassify extends GLLayout_Baase {
    public GLLayout_SearchClassify(Context context) {
        super(context);
        EditText search = new EditText(context);
        search.setHint("搜索游戏");
        search.setSingleLine(true);
        search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        search.setOnEditorActionListener((v, actionId, event) -> {
            WebComActivity.start((Activity) getContext(), HttpMethods.baseUrl(1)
                    + "page/search.html?words=" + Uri.encode(v.getText().toString()), "搜索");
            return true;
        });
        addView(search);
    }
}
