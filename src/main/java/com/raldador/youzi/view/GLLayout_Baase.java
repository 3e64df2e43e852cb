package com.raldador.youzi.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.JsonObjectLog;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.http.HttpMethods;
import com.raldador.youzi.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A plate of the home page: its name over its games, in rows of the given number of columns, at
 * most the given count; a game opens when tapped. It also sends the platform's exposure and
 * operation reports.
 */
public class GLLayout_Baase extends LinearLayout {
    protected final Plate plate;
    /** The id of the plate whose items show, or null. */
    protected Long plateId;
    /** The shown items by id: games, or the videos of the find feed. */
    protected final HashMap<Integer, View> itemViews = new HashMap<>();

    public GLLayout_Baase(Context context) {
        this(context, null, 0, 0);
    }

    public GLLayout_Baase(Context context, Plate plate, int columns, int maxGames) {
        super(context);
        this.plate = plate;
        this.plateId = plate == null ? null : plate.getId();
        setOrientation(VERTICAL);
        setPadding(16, 16, 16, 16);
        if (plate == null) {
            return;
        }
        TextView name = new TextView(context);
        name.setText(plate.getName());
        name.setTextSize(16);
        addView(name);
        List<Game> games = plate.getGames() == null ? new ArrayList<>() : plate.getGames();
        LinearLayout row = null;
        for (int i = 0; i < Math.min(games.size(), maxGames); i++) {
            if (i % columns == 0) {
                row = new LinearLayout(context);
                addView(row);
            }
            Game game = games.get(i);
            TextView tile = new TextView(context);
            tile.setText(game.getGame().getName());
            tile.setGravity(Gravity.CENTER);
            tile.setPadding(8, 24, 8, 24);
            tile.setOnClickListener(v -> Util.startGame((Activity) getContext(), -1, game));
            row.addView(tile, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            itemViews.put(game.getGameId(), tile);
        }
        if (row != null) {
            for (int i = row.getChildCount(); i < columns; i++) {
                row.addView(new View(context), new LayoutParams(0, 0, 1));
            }
        }
    }

    /** The plate's id with the ids of its items that show on the screen, or null when none shows. */
    public HashMap<Long, List<Integer>> exposureJudgeExtractData() {
        if (plateId == null || !isShown()) {
            return null;
        }
        List<Integer> shown = new ArrayList<>();
        Rect rect = new Rect();
        for (Integer id : itemViews.keySet()) {
            if (itemViews.get(id).getGlobalVisibleRect(rect)) {
                shown.add(id);
            }
        }
        HashMap<Long, List<Integer>> data = new HashMap<>();
        data.put(plateId, shown);
        return data;
    }

    /** An operation: its type, code and the id it concerns (or null). */
    public static void operationReport(Context context, String type, String code, String id) {
        report(context, "operation", type, code, id);
    }

    /** The exposure of one thing: its type, code and id. */
    public static void exposureReport(Context context, String type, String code, String id) {
        report(context, "exposure", type, code, id);
    }

    /** The exposure of several things of a type ("exp" plates, "exg" games, "exv" videos): ids ending in commas. */
    public static void exposureReport(Context context, String type, String ids) {
        report(context, "exposure", type, null, ids);
    }

    private static void report(Context context, String kind, String type, String code, String ids) {
        try {
            JsonObjectLog log = JsonObjectLog.getInstance(context);
            log.put("tid", type);
            log.put("pid", code);
            log.put("ids", ids);
            HttpMethods.getInstance(1).report(kind, log.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
