/*
 * Holds one home-page plate as parsed from the server: a long id, a name, an int style and a list
 * of Game entries. It has setters, so callers can also build or change one locally.
 */
package com.raldador.youzi.bean;

import java.util.List;

/** A plate of the home page: its name, style and games. */
public class Plate {
    private long id;
    private String name;
    private int plateStyle;
    private List<Game> games;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getPlateStyle() { return plateStyle; }
    public void setPlateStyle(int plateStyle) { this.plateStyle = plateStyle; }
    public List<Game> getGames() { return games; }
    public void setGames(List<Game> games) { this.games = games; }
}
