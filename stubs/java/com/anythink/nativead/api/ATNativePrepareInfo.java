/* Stand-in for TopOn's native prepare info (com.anythink, not served). */
package com.anythink.nativead.api;

public class ATNativePrepareInfo {
}
