package com.raldador.youzi.bean;

/** The outcome of an update: whether it succeeded and the server's message. */
public class BaseTransferVo {
    private boolean success;
    private String msg;

    public boolean getSuccess() { return success; }
    public String getMsg() { return msg; }
}
