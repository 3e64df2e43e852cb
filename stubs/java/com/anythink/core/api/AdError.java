/* Stand-in for TopOn's error (com.anythink, not served). */
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() { return code; }
    public String getDesc() { return desc; }
    public String getFullErrorInfo() { return "code:" + code + ",desc:" + desc; }
    public String getPlatformCode() { return code; }
    public String getPlatformMSG() { return desc; }

    /** The error of a request without a placement id. */
    public static AdError noPlacement() {
        return new AdError("2002", "placement id is empty");
    }
}
