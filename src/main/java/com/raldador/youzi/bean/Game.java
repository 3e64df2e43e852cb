package com.raldador.youzi.bean;

import java.io.Serializable;

/** A game of a plate, or of the recently played: its id and the game itself. */
public class Game {
    private int gameId;
    private GameDTO game;

    public int getGameId() { return gameId; }
    public void setGameId(int gameId) { this.gameId = gameId; }
    public GameDTO getGame() { return game; }
    public void setGame(GameDTO game) { this.game = game; }

    /** The game: its name, round icon and the page that plays it. */
    public static class GameDTO implements Serializable {
        private int id;
        private String name;
        private String roundIcon;
        private String url;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getRoundIcon() { return roundIcon; }
        public String getUrl() { return url; }
    }
}
