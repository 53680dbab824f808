/*
 * Static helpers that attach a linear or grid layout manager and an adapter to a RecyclerView. The
 * BaseQuickAdapter overloads also turn on the adapter's item-load animation. Every overload first
 * caps fling speed at 6000 through reflection.
 */
package com.yg.aiorder.util;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yg.aiorder.AppApplication;

import java.lang.reflect.Field;

public class ShowRecyclerView{
    /**
     * 0 and 1 match the horizontal and vertical orientation values that LinearLayoutManager
     * accepts. These fields are not final, so reassigning them changes the orientation used by the
     * boolean overload.
     */
    public static int HORIZONTAL = 0;
    public static int VERTICAL = 1;
    public static int COUNT = 1;
    /**
     * Passed as the anim argument to BaseQuickAdapter.openLoadAnimation.
     */
    public static int ANIM_SCALER = 2;
    public static int ANIM_FADE = 1;
    public static int ANIM_UP = 3;
    public static int ANIM_LEFT = 4;
    public static int ANIM_RIGHT = 5;

    /**
     * Sets a linear layout manager and the adapter's load animation.
     * @param recyclerView
     * @param orientation
     * @param anim
     * @param animIsOnly
     * @param adapter
     */
    public static void setRecyclerView(RecyclerView recyclerView,int orientation,int anim, boolean animIsOnly, BaseQuickAdapter adapter){
        setMaxFlingVelocity(recyclerView,6000);
        adapter.openLoadAnimation(anim);
        // When true, the animation plays only the first time each item appears, not every time it
        // scrolls back into view.
        adapter.isFirstOnly(animIsOnly);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(AppApplication.mAppContext);
        layoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public static void setRecyclerView(RecyclerView recyclerView, int anim, boolean animIsOnly, BaseQuickAdapter adapter, int count){
        setMaxFlingVelocity(recyclerView,6000);
        adapter.openLoadAnimation(anim);
        adapter.isFirstOnly(animIsOnly);
        // count is the number of grid columns (spans). For example, count 3 places items three per
        // row.
        GridLayoutManager manager = new GridLayoutManager(AppApplication.mAppContext,count);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    public static void setRecyclerView(RecyclerView recyclerView,android.support.v7.widget.RecyclerView.Adapter adapter,boolean horizontal){
        setMaxFlingVelocity(recyclerView,6000);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(AppApplication.mAppContext);
        if (horizontal){
            layoutManager.setOrientation(HORIZONTAL);
        }else {
            layoutManager.setOrientation(VERTICAL);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public static void setRecyclerView(RecyclerView recyclerView,android.support.v7.widget.RecyclerView.Adapter adapter,int count){
        setMaxFlingVelocity(recyclerView,6000);
        GridLayoutManager manager = new GridLayoutManager(AppApplication.mAppContext,count);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    public static void setMaxFlingVelocity(RecyclerView recyclerView,int velocity){
        try {
            // The field is looked up on the runtime class only. If a RecyclerView subclass is
            // passed, the lookup throws, the error is only printed, and the default fling speed
            // stays.
            Field field = recyclerView.getClass().getDeclaredField("mMaxFlingVelocity");
            field.setAccessible(true);
            field.set(recyclerView,velocity);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
