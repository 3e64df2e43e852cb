package com.raldador.youzi.bean;

import java.util.List;

/** The ids of the chat rooms. */
public class ChetRoomsIdList {
    private List<Integer> ids;

    public List<Integer> getIds() { return ids; }
}
