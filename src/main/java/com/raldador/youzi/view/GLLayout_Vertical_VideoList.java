package com.raldador.youzi.view;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.raldador.youzi.bean.PlateVideo;
import com.raldador.youzi.util.Util;

/**
 * The find tab's video feed: each video's title and game, one a row; a tap opens the game.
 */
public class GLLayout_Vertical_VideoList extends GLLayout_Baase {
    /** The page of the feed to ask for next, and the videos a page holds. */
    public static int pageNum = 0;
    public static int pageSize = 10;

    public GLLayout_Vertical_VideoList(Context context, PlateVideo plateVideo) {
        super(context);
        this.plateId = plateVideo.getId();
        if (plateVideo.getVideos() == null) {
            return;
        }
        for (PlateVideo.Video video : plateVideo.getVideos()) {
            TextView item = new TextView(context);
            item.setText(video.getTitle() + "\n" + video.getGame().getGame().getName());
            item.setPadding(0, 24, 0, 24);
            item.setOnClickListener(v -> Util.startGame((Activity) getContext(), -1, video.getGame()));
            addView(item);
            itemViews.put(video.getId(), item);
        }
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
