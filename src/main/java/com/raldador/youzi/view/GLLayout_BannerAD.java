/*
 * Shows one native ad inside a recommend-page plate. The constructor adds an empty FrameLayout and
 * calls onResume, which asks FuseAdManager for an ad only while that container is empty. A loaded
 * ad view replaces whatever the container holds, and a close empties it again, so the next
 * onResume requests a new one.
 */
package com.raldador.youzi.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.raldador.commercialization.adn.FuseAdManager;
import com.raldador.youzi.bean.Plate;

/**
 * 首页-banner广告模块 (style 779): the recommend page's native ad, asked for again on each resume
 * while it has none.
 */
public class GLLayout_BannerAD extends GLLayout_Baase {
    private final FrameLayout container;

    public GLLayout_BannerAD(Context context, Plate plate) {
        super(context, plate, 1, 0);
        container = new FrameLayout(context);
        addView(container);
        onResume();
    }

    public void onResume() {
        // This early return keeps an ad that is already shown from being requested again on every
        // resume.
        if (container.getChildCount() > 0) {
            return;
        }
        // The cast requires the view to have been built with an Activity context.
        FuseAdManager.getInstance().showNativeADGameRecPage((Activity) getContext(), container, new FuseAdManager.AdListener() {
            @Override
            public void onLoadSuccess(View nativeAdView) {
                container.removeAllViews();
                container.addView(nativeAdView);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClose() {
                container.removeAllViews();
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdSkip() {
            }
        });
    }
}
