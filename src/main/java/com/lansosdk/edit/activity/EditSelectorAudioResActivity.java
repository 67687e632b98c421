/*
 * Lets the user pick one audio source from two tabs, either extracting it from a video or choosing
 * from a list of local music. The list is filled asynchronously by the inherited localMediaLoader,
 * and a confirmed local pick is handed back to that loader through setSelects before the screen
 * returns the caller's result code. The extract tab opens EditSelectorResActivity for a single
 * video with result code 2003; when that screen answers 2003, this screen also finishes with the
 * caller's code. The close button instead returns 2005.
 */
package com.lansosdk.edit.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritedex.base.app.APP;
import com.lansosdk.edit.adapter.EditMySelectAudioResAdapter;
import com.lansosdk.edit.base.EditMyBaseActivity;
import com.lansosdk.edit.bean.EditMediaEntityBean;
import com.lansosdk.edit.utils.EditLocalMediaLoader;
import com.lansosdk.videoeditor.R;
import com.lansosdk.videoeditor.databinding.EditActivitySelectorAudioResBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地音乐选择
 *
 */
public class EditSelectorAudioResActivity extends EditMyBaseActivity {

    //选择完后 返回的结果码 由上一页传入
    private int resultCode;

    //音乐适配器
    EditMySelectAudioResAdapter audioResAdapter;
    //当前页签: 3000 提取音乐 / 3001 本地音乐
    int currentType = 3000;

    /**
     * Replaced by the loader's music list when loading completes, so adapter positions always
     * index the list the adapter is showing.
     */
    private List<EditMediaEntityBean> audioList = new ArrayList<>();
    /**
     * Collects the confirmed local item passed to the loader; cleared on every reload so an
     * earlier pick is not handed on again.
     */
    private final List<EditMediaEntityBean> selectList = new ArrayList<>();

    private EditActivitySelectorAudioResBinding binding;

    /**
     * No extras are added here, so getIntentData falls back to result code 2004; any exception
     * from starting the activity is printed and swallowed.
     */
    public static void launch(FragmentActivity activity) {
        try {
            Intent intent = new Intent(activity, EditSelectorAudioResActivity.class);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getIntentData() {
        // Defaults to 2004 when the caller passed no result_code, as launch does.
        resultCode = getIntent().getIntExtra("result_code", 2004);
    }

    /**
     * Must run after audioResAdapter exists, because the completion callback pushes the loaded
     * list into it with the "local" tag; onError leaves the list empty.
     */
    private void initResource() {
        if (audioList != null) {
            audioList.clear();
        }
        if (selectList.size() != 0) {
            selectList.clear();
        }

        localMediaLoader.loadMusic(new EditLocalMediaLoader.OnLoadMediaListener() {
            @Override
            public void onComplete() {
                // The field is reassigned rather than filled, so any earlier reference to the old
                // list no longer sees new items.
                audioList = EditLocalMediaLoader.getInstance(mActivity).getMusics();
                audioResAdapter.setMusics(audioList, "local");
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only when the extraction selector started at 182 returns the 2003 it was given;
        // other results, such as 2005 from its close button, leave this screen open.
        if (requestCode == 1666 &&
                resultCode == 2003) {
            // Forwards this screen's own code, so the caller sees the same code as after a local
            // pick.
            setResult(this.resultCode);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (audioList != null) {
            audioList.clear();
            audioList = null;
        }
    }

    @Override
    public boolean isShowTitle() {
        return false;
    }

    @Override
    public void initUI() {
        binding = EditActivitySelectorAudioResBinding.bind(getContentView());

        if (APP.isTitleContainStatusBar()) {
            binding.easaContainer.setPadding(0, APP.getStatusBarHeight(), 0, 0);
        }
        immersionBarChange(false);

        // Created before initResource so the asynchronous load has an adapter to refresh.
        audioResAdapter = new EditMySelectAudioResAdapter(mActivity, audioList);

        initResource();

        binding.selectorRvAudio.setItemAnimator(null);
        binding.selectorRvAudio.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.selectorRvAudio.setAdapter(audioResAdapter);
        audioResAdapter.setOnSelectorAudioListener(new EditMySelectAudioResAdapter.OnSelectorAudioListener() {
            @Override
            public void onSelectorAudioConfirm(int position, String type) {
                // Only "local" items go into the loader's selection; any other type just returns
                // the result code without a selection.
                if (type.equals("local")) {
                    selectList.add(audioList.get(position));
                    localMediaLoader.setSelects(selectList);
                }

                setResult(resultCode);
                finish();
            }
        });

        binding.selectorAudioIvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 2005 lets the caller tell a cancel apart from a confirmed pick.
                setResult(2005);
                mActivity.finish();
            }
        });

        binding.selectorLocalMusicLl.setVisibility(View.VISIBLE);
        // currentType starts at 3000, so the extract button is shown and the music list hidden
        // until the local tab is tapped.
        if (3000 == currentType) {

            binding.selectorRvAudio.setVisibility(View.GONE);
            binding.extractMusicBtnTv.setVisibility(View.VISIBLE);
        } else {
            binding.selectorRvAudio.setVisibility(View.VISIBLE);
            audioResAdapter.setMusics(audioList, "local");

            binding.extractMusicBtnTv.setVisibility(View.GONE);
        }

        binding.selectorExtractMusicLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentType = 3000;
                binding.selectorExtractMusicImg.setImageResource(R.drawable.icon_extract_music_check);
                binding.selectorExtractMusicTv.setTextColor(Color.WHITE);
                binding.selectorLocalMusicImg.setImageResource(R.drawable.icon_local_music_uncheck);
                binding.selectorLocalMusicTv.setTextColor(0xFF969696);
                binding.extractMusicBtnTv.setVisibility(View.VISIBLE);
                binding.selectorRvAudio.setVisibility(View.GONE);
            }
        });
        binding.selectorLocalMusicLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentType = 3001;
                binding.selectorExtractMusicImg.setImageResource(R.drawable.icon_extract_music_uncheck);
                binding.selectorExtractMusicTv.setTextColor(0xFF969696);
                binding.selectorLocalMusicImg.setImageResource(R.drawable.icon_local_music_check);
                binding.selectorLocalMusicTv.setTextColor(Color.WHITE);
                binding.extractMusicBtnTv.setVisibility(View.GONE);

                binding.selectorRvAudio.setVisibility(View.VISIBLE);
                // Rebinding the current audioList here picks up a load that completed after initUI
                // ran.
                audioResAdapter.setMusics(audioList, "local");
            }
        });
        binding.extractMusicBtnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // max_count 1 limits the pick to one item, and result code 2003 makes the selector
                // show only its video grid and return 2003 on confirm.
                Intent mIntent = new Intent(mActivity, EditSelectorResActivity.class);
                mIntent.putExtra("max_count", 1);
                mIntent.putExtra("result_code", 2003);
                startActivityForResult(mIntent, 1666);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_activity_selector_audio_res;
    }

    @Override
    public void initData() {
    }
}
