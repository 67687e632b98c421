/*
 * List of animations of one kind (setType: 5000 entrance, 5001 exit, 5002 group) with a slider
 * for their length in seconds, shown in animation_time_ll, and for group animations a count of
 * those on the layer. Entry 0 of the list removes the kind's animations.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.common.bean.IconNameItem;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.editvideo.R;
import com.bridatix.editvideo.adapter.MainMenuAdapter;
import com.bridatix.editvideo.util.EditIconManager;

import java.util.ArrayList;
import java.util.List;

/**
 * setType refills the shared item list with the titles for one kind, sets the header and shows the
 * count only for the group kind. A tap highlights the entry, reveals the time row for any entry
 * but 0 and reports the index to the listener. The screen reads and drives animation_time,
 * animation_time_ll and times_current directly through the public fields.
 */
public class AnimationAddPopupWindow extends BasePopupWindow {
    public AnimationAddAdapter animationAddAdapter;
    public CustomSeekBar animation_time;
    public View animation_time_ll;
    public TextView times_current;
    /**
     * This list is the one handed to the adapter. setType clears and refills this same instance
     * and then notifies the adapter.
     */
    private final List<IconNameItem> items = new ArrayList<>();
    private final TextView title;
    private OnAddAnimationListener onAddAnimationListener;

    public interface OnAddAnimationListener {
        void OnAddAnimation(int index);
    }

    /**
     * Menu adapter that keeps the picked animation highlighted.
     */
    public static class AnimationAddAdapter extends MainMenuAdapter {
        public AnimationAddAdapter(List<IconNameItem> items, Activity activity) {
            super(items, activity);
        }

        /**
         * setSelectPosition takes a list index; cancelSelect passes -1, meaning no entry is
         * highlighted.
         */
        public void refreshItem(int index) {
            setSelectPosition(index);
        }

        public void cancelSelect() {
            setSelectPosition(-1);
        }
    }

    public AnimationAddPopupWindow(View contentView, int width, int height, Activity activity) {
        super(contentView, width, height, activity);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_animation);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        animationAddAdapter = new AnimationAddAdapter(items, activity);
        recyclerView.setAdapter(animationAddAdapter);
        animationAddAdapter.setOnClickListener((position, name) -> {
            animationAddAdapter.refreshItem(position);
            // Picking entry 0 leaves the time row as it was; nothing in this class hides it again.
            if (position != 0) animation_time_ll.setVisibility(View.VISIBLE);
            if (onAddAnimationListener != null) onAddAnimationListener.OnAddAnimation(position);
        });
        animation_time = contentView.findViewById(R.id.animation_time);
        animation_time_ll = contentView.findViewById(R.id.animation_time_ll);
        times_current = contentView.findViewById(R.id.times_current);
        title = contentView.findViewById(R.id.iv_title);
        View close = contentView.findViewById(R.id.iv_close);
        if (close != null) close.setOnClickListener(v -> dismiss());
        View confirm = contentView.findViewById(R.id.iv_confirm);
        if (confirm != null) confirm.setOnClickListener(v -> dismiss());
    }

    /**
     * Every entry gets the same icon. The current highlight is not cleared here, so the screen
     * calls cancelSelect or refreshItem itself. For example, setType(5001) gives the exit header
     * and hides times_current.
     */
    public void setType(int type) {
        String[] titles = EditIconManager.getInstance(activity).getAnimationTitle(type);
        items.clear();
        for (String name : titles) {
            items.add(new IconNameItem(R.drawable.icon_t_zhuanchang, name));
        }
        animationAddAdapter.notifyDataSetChanged();
        // Any value other than 5000 or 5001 gets the group header, but the count is shown only for
        // exactly 5002.
        if (title != null) title.setText(type == 5000 ? "入场动画" : type == 5001 ? "出场动画" : "组合动画");
        if (times_current != null) times_current.setVisibility(type == 5002 ? View.VISIBLE : View.GONE);
    }

    public void setOnAddAnimationListener(OnAddAnimationListener onAddAnimationListener) {
        this.onAddAnimationListener = onAddAnimationListener;
    }
}
