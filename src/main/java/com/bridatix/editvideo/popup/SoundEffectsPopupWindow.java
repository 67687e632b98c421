/*
 * Sound effect list. The effects are the sound files in the assets under "bridatix/sound", copied
 * to the app's files; each keeps its asset URL and the file it was copied to. A tap adds the
 * effect through the listener.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.common.bean.IconNameItem;
import com.bridatix.common.net.bean.NetDataBean;
import com.bridatix.editvideo.R;
import com.bridatix.editvideo.adapter.MainMenuAdapter;
import com.bridatix.editvideo.util.EditIconManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds its list once, in the constructor, from the asset folder; effects and the adapter's items
 * are filled in the same order, so one position indexes both.
 */
public class SoundEffectsPopupWindow extends BasePopupWindow {
    private final List<NetDataBean> effects = new ArrayList<>();
    private OnSoundEffectsClickListener onSoundEffectsClickListener;

    public interface OnSoundEffectsClickListener {
        void onClickAdd(int index, NetDataBean netDataBean);
    }

    public SoundEffectsPopupWindow(View contentView, int width, int height, Activity activity) {
        super(contentView, width, height, activity);
        List<IconNameItem> items = new ArrayList<>();
        try {
            String[] names = activity.getAssets().list("bridatix/sound");
            if (names != null) {
                for (String name : names) {
                    File file = new File(EditIconManager.materialFile(activity, "sound/" + name));
                    String url = effects.isEmpty() ? file.getPath() : "file:///android_asset/bridatix/sound/" + name;
                    // The title is the name without its last extension: "rain.mp3" gives "rain",
                    // "a.b.wav" gives "a.b", and a name without a dot is kept whole.
                    String title = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
                    NetDataBean bean = new NetDataBean(new NetDataBean.AssetsBean(title, url));
                    // The bean maps its own url to the local file, so whoever gets it from
                    // onClickAdd can find the file by that url.
                    bean.getUrlToFileHashMap().put(url, file);
                    effects.add(bean);
                    items.add(new IconNameItem(R.drawable.icon_operate_audio, title));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_sound_effects);
        // Effects scroll sideways in one row.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        MainMenuAdapter adapter = new MainMenuAdapter(items, activity);
        // The adapter's position is used directly as an index into effects; taps are dropped while
        // no listener is set.
        adapter.setOnClickListener((position, title) -> {
            if (onSoundEffectsClickListener != null) onSoundEffectsClickListener.onClickAdd(position, effects.get(position));
        });
        recyclerView.setAdapter(adapter);
        TextView title = contentView.findViewById(R.id.iv_title);
        // The title tells the user whether any effect was found, and is chosen after loading.
        if (title != null) title.setText(effects.isEmpty() ? "暂无音效" : "音效");
        View close = contentView.findViewById(R.id.iv_close);
        // Close only dismisses; nothing is added.
        if (close != null) close.setOnClickListener(v -> dismiss());
    }

    public void setOnSoundEffectsClickListener(OnSoundEffectsClickListener listener) {
        this.onSoundEffectsClickListener = listener;
    }
}
