package com.raldador.youzi.bean;

import java.util.Map;

/**
 * The offer of a close (intimate) relationship: its text, the close types to choose (id to name)
 * and what the user holds.
 */
public class ClosePreOffer extends BaseTransferVo {
    private String text;
    private Map<Integer, String> closeTypeEnum;
    private CurrentMember currentMember;

    public String getText() { return text; }
    public Map<Integer, String> getCloseTypeEnum() { return closeTypeEnum; }
    public CurrentMember getCurrentMember() { return currentMember; }

    /** The user's currency. */
    public static class CurrentMember {
        private int currency;

        public int getCurrency() { return currency; }
    }
}
