package com.raldador.youzi.bean;

import java.util.List;

/** The chat rooms' unread and @ counts, posted on RxBus by ChetRoomsInfoService. */
public class ChetRoomsInfo {
    private int unReadNum;
    private int atNum;
    private List<ChatRootsBean> chatRoots;

    public int getUnReadNum() { return unReadNum; }
    public int getAtNum() { return atNum; }
    public List<ChatRootsBean> getChatRoots() { return chatRoots; }

    /** A chat room. */
    public static class ChatRootsBean {
        private int id;
        private String name;

        public int getId() { return id; }
        public String getName() { return name; }
    }
}
