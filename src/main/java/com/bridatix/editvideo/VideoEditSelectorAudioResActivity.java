/*
 * Picks the music of a video: either the sound of a video chosen in VideoEditSelectorResActivity
 * (videos only, result code 2003) or one of the device's music files. The choice travels like the
 * media picker's, as the loader's selection, and the caller receives the result_code extra (2004
 * by default); closing returns 2005.
 */
package com.bridatix.editvideo;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.util.LocalMediaLoader;
import com.bridatix.common.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows two tabs: one button hands off to the media picker for a single video, and one list offers
 * the device's music files loaded asynchronously. Both paths end the same way: the choice is left
 * in the inherited localMediaLoader's selection, and this activity finishes with the stored result
 * code. The caller reads the pick from the loader, not from the result intent.
 */
public class VideoEditSelectorAudioResActivity extends BaseActivity {
    /**
     * The code returned on a successful pick, read from the starting intent.
     */
    private int resultCode;
    private final List<MediaBean> musics = new ArrayList<>();
    private RecyclerView list;
    private View extractButton;
    private TextView tabExtract;
    private TextView tabLocal;

    public VideoEditSelectorAudioResActivity() {
        super(R.layout.activity_bridatix_audio_selector);
    }

    @Override
    public void getIntentData() {
        resultCode = getIntent().getIntExtra("result_code", 2004);
    }

    @Override
    public void initView() {
        list = findViewById(R.id.bridatix_audio_list);
        extractButton = findViewById(R.id.bridatix_audio_extract_btn);
        tabExtract = findViewById(R.id.bridatix_audio_tab_extract);
        tabLocal = findViewById(R.id.bridatix_audio_tab_local);
        // Closing returns 2005 and leaves the loader's selection untouched.
        findViewById(R.id.bridatix_audio_close).setOnClickListener(v -> {
            setResult(2005);
            finish();
        });
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new MusicAdapter());
        tabExtract.setOnClickListener(v -> showTab(true));
        tabLocal.setOnClickListener(v -> showTab(false));
        // Request 1666 and result code 2003 must match the check in onActivityResult, or a picked
        // video is ignored and this activity stays open.
        extractButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, VideoEditSelectorResActivity.class);
            intent.putExtra("max_count", 1);
            intent.putExtra("result_code", 2003);
            startActivityForResult(intent, 1666);
        });
        localMediaLoader.loadMusic(new LocalMediaLoader.OnLoadMediaListener() {
            @Override
            public void onComplete() {
                // The list is replaced on the UI thread. Clearing it first keeps a repeated
                // completion from adding duplicates; after onError the list stays empty.
                runOnUiThread(() -> {
                    musics.clear();
                    musics.addAll(localMediaLoader.getMusics());
                    if (list.getAdapter() != null) list.getAdapter().notifyDataSetChanged();
                });
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * The extract tab shows the button and hides the list; the local tab does the opposite. The
     * two titles swap colours to show which tab is active.
     */
    private void showTab(boolean extract) {
        tabExtract.setTextColor(extract ? 0xffffffff : 0xff969696);
        tabLocal.setTextColor(extract ? 0xff969696 : 0xffffffff);
        extractButton.setVisibility(extract ? View.VISIBLE : View.GONE);
        list.setVisibility(extract ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked video is already the loader's selection; it is passed on as it is.
        if (requestCode == 1666 && resultCode == 2003) {
            // The parameter resultCode shadows the field; this.resultCode is the value taken from
            // the intent.
            setResult(this.resultCode);
            finish();
        }
    }

    private class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bridatix_audio, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            MediaBean music = musics.get(position);
            holder.name.setText(music.name);
            // The duration is multiplied by 1000 before formatting, the same way MediaAdapter
            // formats it.
            holder.duration.setText(TimeUtil.generateTime(music.duration * 1000));
            holder.use.setOnClickListener(v -> {
                // The loader's selection is replaced with this single music file, dropping any
                // earlier choice, before the activity finishes.
                List<MediaBean> selects = new ArrayList<>();
                selects.add(music);
                localMediaLoader.setSelects(selects);
                setResult(resultCode);
                finish();
            });
        }

        @Override
        public int getItemCount() {
            return musics.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView duration;
            final TextView use;

            Holder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.bridatix_audio_name);
                duration = itemView.findViewById(R.id.bridatix_audio_duration);
                use = itemView.findViewById(R.id.bridatix_audio_use);
            }
        }
    }
}
