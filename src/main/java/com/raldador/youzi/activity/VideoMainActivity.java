/*
 * Builds a scrolling vertical column in code. If a preGame was passed, it opens that game first.
 * It then asks the server for the find page and adds one video list for the first plate that comes
 * back.
 */
package com.raldador.youzi.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.raldador.youzi.MyApplication;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.JsonObjectLog;
import com.raldador.youzi.bean.PlateVideo;
import com.raldador.youzi.http.HttpMethods;
import com.raldador.youzi.http.subscribers.ProgressSubscriber;
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener;
import com.raldador.youzi.util.Util;
import com.raldador.youzi.view.GLLayout_Vertical_VideoList;

import java.util.List;

/**
 * The main screen for mainType 1: the find feed; started with a "preGame" it opens that game.
 */
public class VideoMainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scroll = new ScrollView(this);
        LinearLayout feed = new LinearLayout(this);
        feed.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(feed);
        setContentView(scroll);
        // Without the preGame extra this is null and only the feed loads; with it, a Game is built
        // from the DTO, its id is copied into gameId, and the game starts at once.
        Game.GameDTO gameDTO = (Game.GameDTO) getIntent().getSerializableExtra("preGame");
        if (gameDTO != null) {
            Game game = new Game();
            game.setGame(gameDTO);
            game.setGameId(gameDTO.getId());
            Util.startGame(this, -1, game);
        }
        // The cast relies on the application being MyApplication; its seed stays fixed for the
        // process, so every request in one run sends the same seed.
        HttpMethods.getInstance(1).getFindPagePlateVideos(JsonObjectLog.getSubChannel(), 0, GLLayout_Vertical_VideoList.pageSize, 0,
                ((MyApplication) getApplicationContext()).getRandomSeed(), System.currentTimeMillis(), MyApplication.getFirstRunTime(),
                getPackageName(), true, new ProgressSubscriber<>(this, new SubscriberOnNextListener<List<PlateVideo>>() {
                    @Override
                    public void onNext(List<PlateVideo> plates) {
                        // A null or empty reply adds nothing and leaves the column empty; any
                        // plates after the first are not shown.
                        if (plates != null && !plates.isEmpty()) {
                            feed.addView(new GLLayout_Vertical_VideoList(VideoMainActivity.this, plates.get(0)));
                        }
                    }
                }, true, true));
    }
}
