/*
 * Popup for choosing the transition between the clip at a given index and the next clip, and for
 * adjusting its length. Construction binds the views, builds the basic and shade lists and shows
 * the basic list. setPosition must be called afterwards, because it binds connectLayer, which
 * every handler uses, and it sizes the seek bar. Tab changes swap both the data and the item-click
 * handler of the shared adapter. Item clicks replace the layer's transition using the seek bar's
 * current value, and releasing the seek bar changes the duration in place. Close cancels the
 * transition, while confirm keeps it; the listener hears about picks and duration changes.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.common.bean.ConnectLayer;
import com.bridatix.common.bean.TransitionBean;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.editvideo.R;
import com.bridatix.editvideo.VideoEditorDemoActivity;
import com.bridatix.editvideo.adapter.TransitionAdapter;
import com.bridatix.editvideo.util.EditIconManager;

import java.util.ArrayList;

/**
 * 转场动画调节弹窗
 */
public class TransitionPopupWindow extends BasePopupWindow {

    /**
     * position is the index in whichever list is shown, and duration is in microseconds, with 0
     * sent for the "none" entry.
     */
    public interface OnTransitionClickListener {
        void onTransitionClick(String name,int position,long duration);
        void onDurationChange(long duration);
    }

    RecyclerView rvTransAnim;
    ImageView ivClose;
    ImageView ivConfirm;
    CustomSeekBar durationSeekBar;
    TabLayout tabs;
    public TransitionAdapter transitionAdapter;
    public OnTransitionClickListener onTransitionClickListener;
    ConnectLayer connectLayer;
    /**
     * Microseconds; the default is 1 s, and it is overwritten from the seek bar on every pick and
     * on every release.
     */
    long transitionDuration = 1000000L;//默认1s
    private boolean transitionChanged;
    ArrayList<TransitionBean> transBaseList = new ArrayList<>();
    ArrayList<TransitionBean> transShadeList = new ArrayList<>();

    private EditIconManager videoEditResourceUtil;

    public TransitionPopupWindow(View contentView, int width, int height, Activity activity) {
        super(contentView, width, height, activity);
        if (videoEditResourceUtil == null) {
            videoEditResourceUtil = EditIconManager.getInstance(activity);
        }
        initView(contentView);
    }


    public void setOnTransitionClickListener(OnTransitionClickListener onTransitionClickListener) {
        this.onTransitionClickListener = onTransitionClickListener;
    }

    private int position;

    /**
     * The slider limit is half of the shorter clip minus 200 ms, capped at 3 s. For example, clips
     * of 5 s and 4 s with no transition give min(5, 4) = 4, minus 0.2 = 3.8, halved to 1.9, so the
     * range is 0..1.9 s.
     */
    public void setPosition(int position) {
        this.position = position;
        transitionChanged = false;
        connectLayer = ((VideoEditorDemoActivity) activity).getPresenter().getConnectLayerByIndex(position);

        ConnectLayer nextLayer = ((VideoEditorDemoActivity) activity).getPresenter().getConnectLayerByIndex(position + 1);
        if (connectLayer != null && nextLayer != null) {

            long duration = connectLayer.getDuration();
            long minDuration = nextLayer.getDuration();
            long transitionStartTime = connectLayer.getLsoConcatVideoLayer().getTransitionStartTimeOfComp();
            // With an existing transition starting at a nonzero point no later than 3 s, the
            // overlap is added back to the next clip. For example, a 2.5 s clip starting at 2 s
            // adds 0.5 to a 4 s next clip, giving 4.5, and min(2.5, 4.5) then leads to 1.15 s.
            if (transitionStartTime != 0
                    && transitionStartTime <= 3000_000) {
                minDuration += (duration - transitionStartTime);
            }

            minDuration = Math.min(duration, minDuration);
            minDuration -= 200_000;//预留200毫秒
            long max = minDuration / 2;

            //可调时长最长3s
            if (max > 3000_000) {
                // The range is set in seconds because seek bar progress is read as seconds
                // elsewhere.
                durationSeekBar.setRangeValue(0, 3);
            } else {
                durationSeekBar.setRangeValue(0, (max * 1.0f) / 1000 / 1000);
            }


            //恢复已设置的时长
            if (connectLayer.getTransitionDurationUs() != 0) {
                durationSeekBar.setProgressValue((connectLayer.getDuration() - connectLayer.getLsoConcatVideoLayer().getTransitionStartTimeOfComp())*1.0f / 1000 / 1000);
            }
            return;
        }
        // This is reached only when this clip or the next one is missing.
        this.dismiss();
    }

    private void initView(View contentView) {
        rvTransAnim = (RecyclerView) contentView.findViewById(R.id.rv_trans_anim);
        ivClose = (ImageView) contentView.findViewById(R.id.iv_close);
        ivConfirm = (ImageView) contentView.findViewById(R.id.iv_confirm);
        durationSeekBar = (CustomSeekBar) contentView.findViewById(R.id.transition_duration_seekbar);
        tabs = (TabLayout) contentView.findViewById(R.id.transition_type_title);
        // Tab order matters because onTabSelected treats index 0 as basic and every other index as
        // shade.
        tabs.addTab(tabs.newTab().setText(activity.getResources().getString(R.string.jianying_dialog_TransitionDialog_typeTitles_basicTrans)));
        tabs.addTab(tabs.newTab().setText(activity.getResources().getString(R.string.jianying_dialog_TransitionDialog_typeTitles_shadeTrans)));

        transBaseList = new ArrayList<>();
        transShadeList = new ArrayList<>();
        for (int i = 0; i < videoEditResourceUtil.getBasicTransTitle().length; i++) {
            transBaseList.add(new TransitionBean(videoEditResourceUtil.getBasicTransTitle()[i], videoEditResourceUtil.transitionBase[i]));
        }
        for (int i = 0; i < videoEditResourceUtil.getShadeTransTitle().length; i++) {
            transShadeList.add(new TransitionBean(videoEditResourceUtil.getShadeTransTitle()[i],videoEditResourceUtil.transitionShade[i]));
        }
        // One adapter in a four-column grid serves both lists, so switching tabs replaces its
        // beans and its click handler.
        transitionAdapter = new TransitionAdapter(activity);
        rvTransAnim.setAdapter(transitionAdapter);
        rvTransAnim.setLayoutManager(new GridLayoutManager(activity, 4));
        //默认初始化基础转场
        initBaseTransition();


        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    initBaseTransition();
                } else {
                    initShadeTransition();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        durationSeekBar.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
            @Override
            public void onProgressChange(float progress) {

            }

            @Override
            public void onChangeStart(float progress) {

            }

            @Override
            public void onChangeEnd(float progress) {
                //进度单位为秒，转场时长单位为微秒
                transitionDuration = (long) (progress * 1000 * 1000);
                transitionChanged = true;
                // The new length is applied to the existing transition immediately; for example,
                // 1.5 s becomes 1500000 µs.
                connectLayer.changeTransitionDuration(transitionDuration,true);
                if (onTransitionClickListener != null) {
                    onTransitionClickListener.onDurationChange(transitionDuration);
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing removes whatever transition was applied while the popup was open, while
                // confirm leaves it in place.
                if (transitionChanged) {
                    connectLayer.cancelTransition();
                }
                dismiss();
            }
        });
        ivConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    /**
     * Entry 0 means "none". It reports "无" with 0, clears the selection flags in both lists and
     * removes the transition. Any other entry clears the shade list's flags, so only one list
     * keeps a selection, and then applies the basic resource for that index.
     */
    private void initBaseTransition() {
        transitionAdapter.setTransitionBeans(transBaseList);
        transitionAdapter.setOnTransitionItemClick(new TransitionAdapter.onTransitionItemClick() {
            String path;

            @Override
            public void onTransitionClick(int position) {
                if (position == 0) {
                    if (onTransitionClickListener != null) {
                        onTransitionClickListener.onTransitionClick("无", position,0);
                    }
                    cancelBasicSelect();
                    cancelShaderSelect();
                    connectLayer.cancelTransition();
                    return;
                } else {
                    cancelShaderSelect();
                }
                path=EditIconManager.getBasicTransition(activity,position);
                if (connectLayer != null){
                    connectLayer.cancelTransition();
                }
                try {
                    // The duration is read from the slider at click time and converted from
                    // seconds to microseconds, so a pick uses the current slider value rather than
                    // the last stored one.
                    transitionDuration = (long) (durationSeekBar.getProgressValue() * 1000.0 * 1000.0);
                    transitionChanged = true;
                    // The clicked index is passed as the transition id, and the same index is used
                    // to look up the name.
                    connectLayer.setTransition(position, path, transitionDuration,true);
                    if (onTransitionClickListener != null) {
                        onTransitionClickListener.onTransitionClick(transBaseList.get(position).name, position, transitionDuration);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * This mirrors initBaseTransition using the shade resources, and it clears the basic list's
     * flags instead.
     */
    private void initShadeTransition() {
        transitionAdapter.setTransitionBeans(transShadeList);
        transitionAdapter.setOnTransitionItemClick(new TransitionAdapter.onTransitionItemClick() {

            String path;

            @Override
            public void onTransitionClick(int position) {
                if (position == 0) {
                    if (onTransitionClickListener != null) {
                        onTransitionClickListener.onTransitionClick("无", position,0);
                    }
                    cancelBasicSelect();
                    cancelShaderSelect();
                    connectLayer.cancelTransition();
                    return;
                } else {
                    cancelBasicSelect();
                }
                path= EditIconManager.getShadeTransition(activity,position);
                if (connectLayer != null){
                    connectLayer.cancelTransition();
                }
                try {
                    transitionDuration = (long) (durationSeekBar.getProgressValue() * 1000.0 * 1000.0);
                    transitionChanged = true;
                    connectLayer.setTransition(position, path, transitionDuration,true);
                    if (onTransitionClickListener != null) {
                        onTransitionClickListener.onTransitionClick(transShadeList.get(position).name, position, transitionDuration);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Only flags that are set are cleared. Each cleared row index is reported to the shared
     * adapter, whichever list it currently shows.
     */
    private void cancelBasicSelect() {
        if (transBaseList != null) {
            for (int i = 0; i < transBaseList.size(); i++) {
                if (transBaseList.get(i).isSelect) {
                    transBaseList.get(i).isSelect = false;
                    if (transitionAdapter != null) {
                        transitionAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }


    /**
     * This works the same way as cancelBasicSelect but over the shade list.
     */
    private void cancelShaderSelect() {
        if (transShadeList != null) {
            for (int i = 0; i < transShadeList.size(); i++) {
                if (transShadeList.get(i).isSelect) {
                    transShadeList.get(i).isSelect = false;
                    if (transitionAdapter != null) {
                        transitionAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

}
