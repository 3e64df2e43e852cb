/* Stand-in for the Umeng share SDK (com.umeng, not served): the platforms a share goes to. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
