/*
 * Generic response wrapper holding an int status, a message and a payload of type T, each exposed
 * through a getter only.
 */
package com.raldador.ttwd.entity;

import java.io.Serializable;

public class HttpResult<T> implements Serializable {

    private int status;
    private String msg;
    private T info;

    public int getStatus(){
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getInfo() {
        return info;
    }

}
