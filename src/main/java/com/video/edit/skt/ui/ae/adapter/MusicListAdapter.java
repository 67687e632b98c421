/*
 * Lists MediaFileBean music entries through the base RecyclerView adapter, and shows one
 * placeholder row when the list is null or empty. Each row can preview its track through one
 * shared JJMusicController. The playingPosition index and each bean's playing flag together decide
 * which row's play button is selected. Choosing a row pauses any preview, passes the path and file
 * name to the select listener and finishes the activity. The owner calls onPause when the screen
 * pauses and release when done. After release, play taps only show a failure toast, because the
 * controller is null.
 */
package com.video.edit.skt.ui.ae.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.adapter.BaseRecyclerViewAdapter;
import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.pritedex.base.jk.OnListener2;
import com.pritedex.base.util.FileUtil;
import com.pritedex.base.util.UIHelper;
import com.pritedex.base.util.video.JJMusicController;
import com.pritedex.glide.GlideUtil;
import com.video.edit.skt.R;
import com.video.edit.skt.databinding.ItemMusicInfoBinding;
import com.video.edit.skt.ui.ae.bean.MediaFileBean;
import com.video.edit.skt.ui.ae.util.MusicUtil;

import java.util.List;

public class MusicListAdapter extends BaseRecyclerViewAdapter {

    /**
     * Created in the constructor and set to null by release, so every use checks it for null
     * first.
     */
    private JJMusicController jjMusicController;
    private OnListener2<String, String> onSelectMusicListener;
    private final FragmentActivity mActivity;
    private final List<MediaFileBean> dataList;
    /**
     * Row type used only for position 0 when the list is empty; it selects the placeholder layout
     * and holder.
     */
    private final int ItemTypeNoData = -1;
    /**
     * Index in dataList of the row that is previewing, or -1 when none is. It is always cleared
     * together with that bean's playing flag.
     */
    private int playingPosition = -1;

    @Override
    public boolean getFooterEnable() {
        return false;
    }


    public MusicListAdapter(FragmentActivity activity, List<MediaFileBean> dataList, long inTime, boolean isMute) {
        this.mActivity = activity;
        // The list is held by reference, so changes the caller makes to it appear after the next
        // notify.
        this.dataList = dataList;
        this.jjMusicController = new JJMusicController(activity);
    }

    public void setOnSelectMusicListener(OnListener2<String, String> onSelectMusicListener) {
        this.onSelectMusicListener = onSelectMusicListener;
    }

    private int getRealSize() {
        return dataList == null ? 0 : dataList.size();
    }


    @Override
    public int getCount() {
        // A null or empty list still reports one row so the placeholder can show. For example, 0
        // songs gives 1 and 5 songs gives 5.
        int itemCount = getRealSize();
        return itemCount == 0 ? 1 : itemCount;
    }


    @Override
    public int getItemLayoutId(int itemType) {
        if (itemType == ItemTypeNoData) {
            return R.layout.item_no_data;
        }
        return R.layout.item_music_info;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View itemView, int itemType) {
        if (itemType == ItemTypeNoData) {
            return new NoDataItemViewHolder(itemView);
        }
        return new ItemViewHolder(itemView);
    }

    @Override
    public int getItemType(int position) {
        if (position == 0 && getRealSize() == 0) {
            return ItemTypeNoData;
        }
        return super.getItemType(position);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ItemViewHolder)) {
            return;

        }

        ItemViewHolder h = (ItemViewHolder) holder;
        // The placeholder row is already rejected by the instanceof check. This guard only stops
        // positions past the end of the list.
        if (position >= dataList.size()) {
            return;
        }
        final MediaFileBean d = dataList.get(position);
        if (d == null) {
            return;
        }

        // A non-null album string goes to GlideUtil with the app icon as fallback. A null album
        // shows the app icon directly.
        if (d.getAlbum() != null) {
            GlideUtil.instance().setConnerImage(mActivity, d.getAlbum(), h.listMusicThumb, 4, R.drawable.app_icon, false);
        } else {
            h.listMusicThumb.setImageResource(R.drawable.app_icon);
        }
        // Binding from the bean's flag means that a notifyDataSetChanged after stopping another
        // row redraws that row as not playing.
        h.listMusicPlay.setSelected(d.isPlaying());
        h.listMusicName.setText(d.getTitle());
        h.listMusicAuthor.setText(d.getArtist().trim());
        h.listMusicDuration.setText(MusicUtil.formatTime(d.getDuration()));
        h.listMusicSelect.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View v) {
                // A missing file shows a toast and returns before any playback state changes.
                if (!FileUtil.isFileExist(d.getMediaPath())) {
                    UIHelper.showToastShort("音乐文件不存在！");
                    return;
                }
                // The preview is paused before handing off, so it does not keep playing after the
                // activity finishes. The bean's flag is cleared only when the stored index still
                // fits the list.
                if (jjMusicController != null && jjMusicController.isPlaying()) {
                    jjMusicController.doPause();
                    if (playingPosition < dataList.size()) {
                        dataList.get(playingPosition).setPlaying(false);
                    }
                    playingPosition = -1;
                    notifyDataSetChanged();
                }
                // The activity finishes only when a listener is set. Without one, the tap only
                // stops the preview.
                if (onSelectMusicListener != null) {
                    onSelectMusicListener.onListen(d.getMediaPath(), d.getFileName());
                    mActivity.finish();
                }
            }
        });

        h.listMusicPlay.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View v) {
                if (!FileUtil.isFileExist(d.getMediaPath())) {
                    UIHelper.showToastShort("音乐文件不存在！");
                    return;
                }


                // Play branch: first clears whichever other row was playing, then prepares this
                // file and starts it at full volume.
                if (!d.isPlaying()) {
                    boolean isNotify = false;
                    if (playingPosition != -1) {
                        if (playingPosition < dataList.size()) {
                            dataList.get(playingPosition).setPlaying(false);
                        }
                        playingPosition = -1;
                        // The old row's button is refreshed by the later notifyDataSetChanged,
                        // while this row's button is selected directly below.
                        isNotify = true;

                    }
                    if (FileUtil.isFileExist(d.getMediaPath()) && jjMusicController != null) {
                        jjMusicController.doPrepare(d.getMediaPath());
                        jjMusicController.setVoice(1.0f);
                        jjMusicController.doStart();
                        // The position is the one captured at bind time. It is recorded so that
                        // another row or onPause can later clear this bean's flag.
                        playingPosition = position;
                        d.setPlaying(true);
                        h.listMusicPlay.setSelected(true);
                    } else {
                        UIHelper.showToastShort("播放失败");
                    }
                    if (isNotify) {
                        notifyDataSetChanged();
                    }
                } else {
                    // Stop branch: pauses rather than releases, and the next play prepares the
                    // file again.
                    d.setPlaying(false);
                    playingPosition = -1;
                    if (jjMusicController != null) {
                        jjMusicController.doPause();
                    }
                    h.listMusicPlay.setSelected(false);
                }
            }
        });


        h.itemView.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View v) {
            }
        });


    }

    /**
     * Frees the player. Nulling it makes later release, onPause and play calls skip the player.
     */
    public void release() {
        if (jjMusicController != null) {
            jjMusicController.doRelease();
            jjMusicController = null;
        }
    }

    /**
     * The flag and the refresh are touched only when the controller reports that it is playing. A
     * paused preview leaves the list as it is.
     */
    public void onPause() {
        if (jjMusicController != null && jjMusicController.isPlaying()) {
            jjMusicController.doPause();
            if (playingPosition != -1) {
                dataList.get(playingPosition).setPlaying(false);
                playingPosition = -1;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Caches the row's views, taken from the generated binding of the music item layout.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {


        TextView listMusicAuthor;
        ImageView listMusicThumb;
        TextView listMusicName;
        TextView listMusicDuration;
        View listMusicPlay;
        View listMusicSelect;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ItemMusicInfoBinding binding = ItemMusicInfoBinding.bind(itemView);
            listMusicAuthor = binding.listMusicAuthor;
            listMusicThumb = binding.listMusicThumb;
            listMusicName = binding.listMusicName;
            listMusicDuration = binding.listMusicDuration;
            listMusicPlay = binding.listMusicPlay;
            listMusicSelect = binding.listMusicSelect;
        }
    }

    static class NoDataItemViewHolder extends RecyclerView.ViewHolder {
        NoDataItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
