/* Stand-in for TopOn's splash dismissal info (com.anythink, not served). */
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
