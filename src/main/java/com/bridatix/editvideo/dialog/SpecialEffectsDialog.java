/*
 * Special effects in two tabs: effects (put on the current clip) and MV (a video played over the
 * composition). A tap previews the effect; confirm keeps the previewed one, close drops it. The
 * listener is told which tab the confirm or cancel belongs to.
 */
package com.bridatix.editvideo.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.common.base.BaseDialog;
import com.bridatix.common.bean.IconNameItem;
import com.bridatix.common.bean.SpecialEffectsBean;
import com.bridatix.editvideo.R;
import com.bridatix.editvideo.adapter.MainMenuAdapter;
import com.bridatix.editvideo.util.EditIconManager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SpecialEffectsDialog extends BaseDialog {
    /**
     * The bean lists run parallel to their adapters' items, so a tapped position indexes the
     * matching list directly.
     */
    private final List<SpecialEffectsBean> effects = new ArrayList<>();
    private final List<SpecialEffectsBean> mvs = new ArrayList<>();
    private final MainMenuAdapter effectAdapter;
    private final MainMenuAdapter mvAdapter;
    private final RecyclerView recyclerView;
    private boolean isMv;
    /**
     * True from the first preview tap until confirm, cancel or a tab switch. It decides whether
     * OnConfirm or OnCancel is sent at all.
     */
    private boolean previewing;
    private OnSpecialEffectsAddListener onSpecialEffectsAddListener;

    public interface OnSpecialEffectsAddListener {
        /**
         * Called on every tap, including repeated ones. position counts within the current tab's
         * list.
         */
        void OnSpecialEffectsAdd(int position, SpecialEffectsBean effectsBean);

        void OnConfirm(boolean isMv);

        void OnCancel(boolean isMv);
    }

    public SpecialEffectsDialog(Activity activity, boolean canCancel, int layoutId) {
        super(activity, canCancel, layoutId);
        EditIconManager icons = EditIconManager.getInstance(activity);
        List<IconNameItem> effectItems = new ArrayList<>();
        // Title 0 is skipped, so list position p holds title p + 1. Example: position 2 is effect
        // 3, built with getEffect(activity, 3).
        for (int i = 1; i < icons.getEffectTitle().length; i++) {
            effects.add(new SpecialEffectsBean(icons.getEffectTitle()[i], R.drawable.icon_t_zhuanchang, EditIconManager.getEffect(activity, i)));
            effectItems.add(new IconNameItem(R.drawable.icon_t_zhuanchang, icons.getEffectTitle()[i]));
        }
        List<IconNameItem> mvItems = new ArrayList<>();
        for (int i = 1; i < icons.getMvTitle().length; i++) {
            // Each MV bean carries both a colour source and a mask source for the same index.
            mvs.add(new SpecialEffectsBean(icons.getMvTitle()[i], R.drawable.icon_play, EditIconManager.getMvColor(activity, i), EditIconManager.getMvMask(activity, i)));
            mvItems.add(new IconNameItem(R.drawable.icon_play, icons.getMvTitle()[i]));
        }
        recyclerView = findViewById(R.id.rv_effects);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        effectAdapter = new MainMenuAdapter(effectItems, activity);
        mvAdapter = new MainMenuAdapter(mvItems, activity);
        // Each adapter reports into its own list, so positions never cross tabs.
        effectAdapter.setOnClickListener((position, title) -> pick(effectAdapter, effects, position));
        mvAdapter.setOnClickListener((position, title) -> pick(mvAdapter, mvs, position));
        recyclerView.setAdapter(effectAdapter);
        TabLayout tabs = findViewById(R.id.effects_tab_layout);
        if (tabs != null) {
            tabs.addTab(tabs.newTab().setText("特效"));
            tabs.addTab(tabs.newTab().setText("MV"));
            tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // cancelPreview must run before isMv changes, so that OnCancel names the tab
                    // the preview was made in. It also clears both highlights before the other
                    // list is shown.
                    cancelPreview();
                    isMv = tab.getPosition() == 1;
                    recyclerView.setAdapter(isMv ? mvAdapter : effectAdapter);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }
        TextView title = findViewById(R.id.iv_title);
        if (title != null) title.setText("特效");
        View close = findViewById(R.id.iv_close);
        if (close != null) close.setOnClickListener(v -> {
            cancelPreview();
            dismiss();
        });
        View confirm = findViewById(R.id.iv_confirm);
        if (confirm != null) confirm.setOnClickListener(v -> {
            // Confirm with nothing previewed only dismisses. previewing is reset afterwards so a
            // later tab switch or close does not cancel the confirmed effect.
            if (previewing && onSpecialEffectsAddListener != null) onSpecialEffectsAddListener.OnConfirm(isMv);
            previewing = false;
            // Both highlights are cleared so the dialog shows no selection when it opens again.
            effectAdapter.setSelectPosition(-1);
            mvAdapter.setSelectPosition(-1);
            dismiss();
        });
    }

    /**
     * Moves the highlight, marks a preview as pending and reports the bean at that position of the
     * given list.
     */
    private void pick(MainMenuAdapter adapter, List<SpecialEffectsBean> list, int position) {
        adapter.setSelectPosition(position);
        previewing = true;
        if (onSpecialEffectsAddListener != null) onSpecialEffectsAddListener.OnSpecialEffectsAdd(position, list.get(position));
    }

    private void cancelPreview() {
        // OnCancel is sent only when a preview is pending. Both adapters are cleared whichever tab
        // is showing.
        if (previewing && onSpecialEffectsAddListener != null) onSpecialEffectsAddListener.OnCancel(isMv);
        previewing = false;
        effectAdapter.setSelectPosition(-1);
        mvAdapter.setSelectPosition(-1);
    }

    public void setOnSpecialEffectsAddListener(OnSpecialEffectsAddListener listener) {
        this.onSpecialEffectsAddListener = listener;
    }
}
