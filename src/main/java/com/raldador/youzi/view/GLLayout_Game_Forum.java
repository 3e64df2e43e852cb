package com.raldador.youzi.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.raldador.youzi.bean.PostBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏圈: the game circle's page, made once, with its square of posts, the newest first.
 */
public class GLLayout_Game_Forum {
    private final Context context;
    private final List<PostBean> posts = new ArrayList<>();
    private LinearLayout square;
    private TextView title;
    private boolean running;

    public GLLayout_Game_Forum(Context context) {
        this.context = context;
    }

    public View createLayout() {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        title.setText("游戏圈 · 广场");
        title.setTextSize(18);
        page.addView(title);
        ScrollView scroll = new ScrollView(context);
        square = new LinearLayout(context);
        square.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(square);
        page.addView(scroll);
        showPosts();
        return page;
    }

    /** Shows the square. */
    public void changeToSquare() {
        title.setText("游戏圈 · 广场");
    }

    /** Puts a post first in the square. */
    public void addPost(PostBean post) {
        if (post != null) {
            posts.add(0, post);
            showPosts();
        }
    }

    /** The comment count of the post at this position of the square. */
    public void updateComment(int commentNum, int position) {
        if (commentNum >= 0 && position >= 0 && position < posts.size()) {
            posts.get(position).setCommentNum(commentNum);
            showPosts();
        }
    }

    private void showPosts() {
        square.removeAllViews();
        for (PostBean post : posts) {
            TextView item = new TextView(context);
            item.setText(post.getUserName() + "：" + post.getContent() + "\n评论 " + post.getCommentNum());
            item.setPadding(0, 16, 0, 16);
            square.addView(item);
        }
    }

    /** Whether the page is running (between onResume and onStop). */
    public boolean isRunning() {
        return running;
    }

    public void onResume() {
        running = true;
    }

    public void onStop() {
        running = false;
    }

    public void onDestroy() {
        running = false;
        posts.clear();
    }
}
