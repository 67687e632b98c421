/*
 * Applies a randomly chosen transition to the join between one clip and the next, with a fixed
 * one-second duration and no UI. The constructor builds the basic and shade transition lists from
 * EditIconManager. setPosition looks up the clip and the following clip through the fragment's
 * presenter, and it acts only when both exist. initBaseTransition then picks a set by coin flip,
 * clears any transition already on the layer and applies the new one. Finally it notifies the
 * listener if one was registered.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;

import com.bridatix.common.bean.ConnectLayer;
import com.bridatix.common.bean.TransitionBean;
import com.bridatix.editvideo.VideoEditorDemoFragment;
import com.bridatix.editvideo.util.EditIconManager;

import java.util.ArrayList;
import java.util.Random;

public class TransitionAABBCC {
    ConnectLayer connectLayer;
    public TransitionPopupWindow.OnTransitionClickListener onTransitionClickListener;
    /**
     * Duration in microseconds, so 1000000 is 1 s; nothing in this class changes it, so every
     * transition applied here lasts one second.
     */
    long transitionDuration = 1000000L;//默认1s
    ArrayList<TransitionBean> transBaseList = new ArrayList<>();
    ArrayList<TransitionBean> transShadeList = new ArrayList<>();

    private EditIconManager videoEditResourceUtil;
    protected VideoEditorDemoFragment fragment;
    protected Activity activity;

    public TransitionAABBCC(Activity activity,VideoEditorDemoFragment fragment) {
        this.activity=activity;
        this.fragment =fragment;
        if (videoEditResourceUtil == null) {
            videoEditResourceUtil = EditIconManager.getInstance(activity);
        }
        initView();
    }

    //构建基础转场和遮罩转场列表
    private void initView() {
        transBaseList = new ArrayList<>();
        transShadeList = new ArrayList<>();
        // Title i is paired with resource i, so the list length follows the title array, and each
        // resource array must be at least as long as its titles.
        for (int i = 0; i < videoEditResourceUtil.getBasicTransTitle().length; i++) {
            transBaseList.add(new TransitionBean(videoEditResourceUtil.getBasicTransTitle()[i], videoEditResourceUtil.transitionBase[i]));
        }
        for (int i = 0; i < videoEditResourceUtil.getShadeTransTitle().length; i++) {
            transShadeList.add(new TransitionBean(videoEditResourceUtil.getShadeTransTitle()[i],videoEditResourceUtil.transitionShade[i]));
        }
    }

    /**
     * Nothing is applied when either layer is missing, for example when position is the last clip
     * and position + 1 has no layer.
     */
    public void setPosition(int position) {
        connectLayer = fragment.getPresenter().getConnectLayerByIndex(position);

        ConnectLayer nextLayer = fragment.getPresenter().getConnectLayerByIndex(position + 1);
        if (connectLayer != null && nextLayer != null) {
            long duration = connectLayer.getDuration();
            long minDuration = nextLayer.getDuration();
            long transitionStartTime = connectLayer.getLsoConcatVideoLayer().getTransitionStartTimeOfComp();
            if (transitionStartTime != 0
                    && transitionStartTime <= 3000_000) {
                minDuration += (duration - transitionStartTime);
            }
            minDuration = Math.min(duration, minDuration);
            minDuration -= 200_000;//预留200毫秒
            long max = minDuration / 2;
            initBaseTransition(position);
        }
    }

    public void setOnTransitionClickListener(TransitionPopupWindow.OnTransitionClickListener onTransitionClickListener) {
        this.onTransitionClickListener = onTransitionClickListener;
    }


    private void initBaseTransition(int position) {
        String path;
        String name;
        Random random = new Random();
        // nextInt(size - 1) + 1 yields 1..size-1 (size 10 gives 1..9), so index 0 is never chosen;
        // each list needs at least two entries or nextInt throws.
        if (random.nextBoolean()) {
            int randomPos = random.nextInt(transBaseList.size() - 1);
            path=EditIconManager.getBasicTransition(activity,randomPos+1);
            name=transBaseList.get(randomPos+1).name;
        } else {
            int randomPos = random.nextInt(transShadeList.size() - 1);
            path=EditIconManager.getShadeTransition(activity,randomPos+1);
            name=transShadeList.get(randomPos+1).name;
        }

        // Clearing first keeps the layer to a single transition.
        if (connectLayer != null){
            connectLayer.cancelTransition();
        }

        // A failure here is only printed, which leaves the layer without a transition because the
        // old one was already cancelled.
        try {
            connectLayer.setTransition(2, path, transitionDuration, true);
            if (onTransitionClickListener != null){
                onTransitionClickListener.onTransitionClick(name,position,transitionDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
