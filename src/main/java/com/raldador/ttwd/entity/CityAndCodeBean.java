/*
 * Holds a single public pname string, which starts out empty rather than null.
 */
package com.raldador.ttwd.entity;

public  class CityAndCodeBean {

    public String pname="";

}
