/* Stand-in for GDT's download confirmation policy (com.qq.e, not served). */
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
    NOConfirm
}
