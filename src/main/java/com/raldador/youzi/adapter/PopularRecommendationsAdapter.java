/*
 * Shows each game's name as a centred text tile. The list is held by reference, so each bind
 * reflects the caller's list as it is at that moment.
 */
package com.raldador.youzi.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.bean.Game;
import com.raldador.youzi.util.Util;

import java.util.List;

/** The recommended games of the in-game menu, by name; a tap closes the menu and opens the game. */
public class PopularRecommendationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final PopupWindow popupWindow;
    private final List<Game> games;

    public PopularRecommendationsAdapter(Context context, PopupWindow popupWindow, List<Game> games) {
        this.context = context;
        this.popupWindow = popupWindow;
        this.games = games;
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tile = new TextView(context);
        tile.setGravity(Gravity.CENTER);
        tile.setPadding(8, 24, 8, 24);
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract and the tile
        // needs nothing more.
        return new RecyclerView.ViewHolder(tile) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Game game = games.get(position);
        ((TextView) holder.itemView).setText(game.getGame().getName());
        // The listener is set at each bind, so a recycled tile opens the game at its current
        // position. The menu is dismissed first, and context must be an Activity for the cast to
        // work.
        holder.itemView.setOnClickListener(v -> {
            popupWindow.dismiss();
            Util.startGame((Activity) context, -1, game);
        });
    }
}
