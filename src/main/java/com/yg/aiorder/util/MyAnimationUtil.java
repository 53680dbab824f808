/*
 * Starts one-off view animations that slide a view in or out by its own height, or scale it in or
 * out about its centre. All of them go through a shared helper that only sets the duration.
 */
package com.yg.aiorder.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * 简单的进出动画；显示/隐藏由调用方自己设置。
 */
public class MyAnimationUtil {

    /** 从底部滑入 */
    public static void animationBottomIn(View view, long duration) {
        // Y runs from 1 to 0 view heights, so a view 200px tall starts 200px below its place.
        start(view, new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0), duration);
    }

    /** 向底部滑出 */
    public static void animationBottomOut(View view, long duration) {
        start(view, new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1), duration);
    }

    /** 从中心放大出现 */
    public static void scaleAnimationIn(View view) {
        // The pivot is at half width and half height, so the view grows from its centre. This
        // animation always lasts 300ms.
        start(view, new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f), 300);
    }

    /** 缩小到中心消失 */
    public static void scaleAnimationOut(View view, long duration) {
        start(view, new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f), duration);
    }

    private static void start(View view, Animation animation, long duration) {
        animation.setDuration(duration);
        // The animation only changes how the view is drawn, not its layout position.
        view.startAnimation(animation);
    }
}
