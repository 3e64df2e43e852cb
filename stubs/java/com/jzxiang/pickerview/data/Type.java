/* Stand-in for jzxiang's picker types (not served): the parts of a date that the picker asks for. */
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH_DAY
}
