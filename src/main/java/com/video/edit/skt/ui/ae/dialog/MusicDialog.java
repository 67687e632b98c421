/*
 * Bottom-sheet dialog for choosing background music from MusicListActivity, removing it, and
 * setting music and video volume with two seek bars. It keeps two copies of the state: current*
 * fields hold the values passed to setCurrentMusic when opened, and now* fields hold the working
 * edits. Every edit is pushed to the OnMusicChangeListener at once for live preview; the right
 * title button resends the now* values and closes, while the left button and onCancel resend the
 * current* values so the preview is undone. setCurrentMusic must run before the view is built,
 * because initUI reads the current* fields.
 */
package com.video.edit.skt.ui.ae.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pritedex.base.dialog.BaseDialogFragment;
import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.pritedex.base.jk.OnListener2;
import com.pritedex.base.util.FileUtil;
import com.video.edit.skt.R;
import com.video.edit.skt.ui.ae.MusicListActivity;
import com.video.edit.skt.ui.ae.jk.OnMusicChangeListener;
import com.video.edit.skt.ui.ae.jk.OnSimpleSeekBarChangeListener;
import com.video.edit.skt.ui.ae.view.MySeekBar;

/**
 * 配乐
 */

public class MusicDialog extends BaseDialogFragment {
    /**
     * videoPath and maxDuration are only passed on to MusicListActivity.launch.
     */
    private String videoPath;
    /**
     * Snapshot taken at open time; never changed by edits, so cancelling can restore it.
     */
    private String currentMusicPath;
    private String currentMusicName;
    /**
     * Working selection that the confirm button commits.
     */
    private String nowMusicPath;
    private String nowMusicName;
    private float currentMusicVolume;
    private float currentVideoVolume;
    /**
     * Overwritten by setCurrentMusic; 1.0 maps to seek bar progress 100.
     */
    private float nowMusicVolume = 1.0F;
    private float nowVideoVolume = 1.0F;
    private ViewGroup dmMusicVolumeLayout;
    private MySeekBar dmVideoVolume;
    private ViewGroup dmVideoLayout;
    private ViewGroup dmMusicLayout;
    private TextView dmMusicName;
    private MySeekBar dmMusicVolume;
    /**
     * Only the six-argument setCurrentMusic sets this; with the five-argument one it stays 0.
     */
    private long maxDuration;

    /**
     * Takes no arguments; state comes from setCurrentMusic and setOnMusicChangeListener before
     * showing.
     */
    public static MusicDialog newInstance() {
        MusicDialog musicDialog = new MusicDialog();
        return musicDialog;
    }

    @Override
    protected int getDialogEnterExitAnimStyle() {
        return R.style.Anim_Bottom_In;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void initUI(View view) {
        // Outside taps no longer close the dialog, so it ends through the title buttons or a
        // cancel, each of which reports a consistent state.
        setCanceledOnTouchOutside(false);
        ImageView title_left = view.findViewById(R.id.title_left);
        title_left.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View v) {
                // Revert path: resending the snapshot undoes whatever the live previews applied.
                if (onMusicChangeListener != null) {
                    onMusicChangeListener.onChangeMusicVolume(currentMusicVolume);
                    onMusicChangeListener.onChangeVideoVolume(currentVideoVolume);
                    onMusicChangeListener.onChangeMusicPath(currentMusicPath, currentMusicName);
                }
                // Progress is volume times 100, truncated by the int cast: 0.5 becomes 50, 0.289
                // becomes 28.
                dmMusicVolume.setProgress((int) (currentMusicVolume * 100));
                dmVideoVolume.setProgress((int) (currentVideoVolume * 100));
                dismiss();
            }
        });
        TextView title_title = view.findViewById(R.id.title_title);
        title_title.setText("配乐");
        ImageView title_right = view.findViewById(R.id.title_right);
        title_right.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View v) {
                // Commit path: sends the working values that the controls and picker built up.
                if (onMusicChangeListener != null) {
                    onMusicChangeListener.onChangeMusicVolume(nowMusicVolume);
                    onMusicChangeListener.onChangeVideoVolume(nowVideoVolume);
                    onMusicChangeListener.onChangeMusicPath(nowMusicPath, nowMusicName);
                }
                dmMusicVolume.setProgress((int) (nowMusicVolume * 100));
                dmVideoVolume.setProgress((int) (nowVideoVolume * 100));
                dismiss();
            }
        });
        dmMusicVolume = view.findViewById(R.id.dmMusicVolume);
        // Initial position comes from the snapshot, which is why setCurrentMusic must be called
        // first.
        dmMusicVolume.setProgress((int) (currentMusicVolume * 100));
        dmMusicVolume.setOnSeekBarChangeListener(new OnSimpleSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Read only when the drag ends, so the listener gets one update per gesture;
                // progress 75 becomes 0.75.
                nowMusicVolume = seekBar.getProgress() * 1.0F / 100;
                if (onMusicChangeListener != null) {
                    onMusicChangeListener.onChangeMusicVolume(nowMusicVolume);
                }
            }
        });
        dmMusicName = view.findViewById(R.id.dmMusicName);
        dmMusicLayout = view.findViewById(R.id.dmMusicLayout);
        dmVideoLayout = view.findViewById(R.id.dmVideoVolumeLayout);
        dmMusicVolumeLayout = view.findViewById(R.id.dmMusicVolumeLayout);
        dmVideoVolume = view.findViewById(R.id.dmVideoVolume);
        dmVideoVolume.setProgress((int) (currentVideoVolume * 100));
        dmVideoVolume.setOnSeekBarChangeListener(new OnSimpleSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                nowVideoVolume = seekBar.getProgress() * 1.0F / 100;
                if (onMusicChangeListener != null) {
                    onMusicChangeListener.onChangeVideoVolume(nowVideoVolume);
                }
            }
        });
        // The music row and its volume bar are shown only if the starting path names an existing
        // file; otherwise they keep their layout visibility.
        if (FileUtil.isFileExist(currentMusicPath)) {
            dmMusicLayout.setVisibility(View.VISIBLE);
            dmMusicName.setText(currentMusicName);
            dmMusicVolumeLayout.setVisibility(View.VISIBLE);
        }
        View dmMusicFromLocal = view.findViewById(R.id.dmMusicFromLocal);
        dmMusicFromLocal.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View v) {
                // The picked track becomes the working selection and is previewed with the current
                // working volumes; the snapshot is untouched, so cancel still reverts.
                MusicListActivity.launch(mActivity, videoPath, maxDuration, false, new OnListener2<String,
                        String>() {
                    @Override
                    public void onListen(String musicPath, String musicName) {
                        dmMusicLayout.setVisibility(View.VISIBLE);
                        dmMusicVolumeLayout.setVisibility(View.VISIBLE);
                        nowMusicPath = musicPath;
                        nowMusicName = musicName;
                        dmMusicName.setText(musicName);
                        if (onMusicChangeListener != null) {
                            onMusicChangeListener.onChangeMusicVolume(nowMusicVolume);
                            onMusicChangeListener.onChangeVideoVolume(nowVideoVolume);
                            onMusicChangeListener.onChangeMusicPath(musicPath, musicName);
                        }
                    }
                });
            }
        });
        View dmMusicDelete = view.findViewById(R.id.dmMusicDelete);
        dmMusicDelete.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View v) {
                // Hiding the volume row matches having no track; only the video volume is resent,
                // since there is no music to set.
                dmMusicLayout.setVisibility(View.GONE);
                dmMusicVolumeLayout.setVisibility(View.GONE);
                // Cleared to empty strings, not null, and the listener receives the same empty
                // values.
                nowMusicName = "";
                nowMusicPath = "";
                if (onMusicChangeListener != null) {
                    onMusicChangeListener.onChangeMusicPath("", "");
                    onMusicChangeListener.onChangeVideoVolume(nowVideoVolume);
                }
            }
        });
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Mirrors the left button but does not call dismiss, since the dialog is already being
        // cancelled.
        if (onMusicChangeListener != null) {
            onMusicChangeListener.onChangeMusicVolume(currentMusicVolume);
            onMusicChangeListener.onChangeVideoVolume(currentVideoVolume);
            onMusicChangeListener.onChangeMusicPath(currentMusicPath, currentMusicName);
        }
        // Uses views set in initUI, so this relies on the view having been built.
        dmMusicVolume.setProgress((int) (currentMusicVolume * 100));
        dmVideoVolume.setProgress((int) (currentVideoVolume * 100));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_music;
    }

    /**
     * Copies the arguments into both the snapshot and the working fields, so edits start from the
     * opened state; maxDuration keeps its previous value.
     */
    public void setCurrentMusic(String currentMusicPath, String currentMusicName, String videoPath, float musicVolume,
                                float videoVolume) {
        this.videoPath = videoPath;
        this.currentMusicName = currentMusicName;
        this.currentMusicPath = currentMusicPath;
        currentMusicVolume = musicVolume;
        currentVideoVolume = videoVolume;

        nowMusicName = currentMusicName;
        nowMusicPath = currentMusicPath;
        nowMusicVolume = musicVolume;
        nowVideoVolume = videoVolume;
    }

    /**
     * Same as the five-argument overload, but also sets the length limit passed to the music
     * picker.
     */
    public void setCurrentMusic(String currentMusicPath, String currentMusicName, String videoPath, float musicVolume,
                                float videoVolume, long maxDuration) {
        this.videoPath = videoPath;
        this.currentMusicName = currentMusicName;
        this.currentMusicPath = currentMusicPath;
        currentMusicVolume = musicVolume;
        currentVideoVolume = videoVolume;

        nowMusicName = currentMusicName;
        nowMusicPath = currentMusicPath;
        nowMusicVolume = musicVolume;
        nowVideoVolume = videoVolume;
        this.maxDuration = maxDuration;
    }

    /**
     * May be null; every call site checks before use.
     */
    private OnMusicChangeListener onMusicChangeListener;

    public void setOnMusicChangeListener(OnMusicChangeListener onMusicChangeListener) {
        this.onMusicChangeListener = onMusicChangeListener;
    }

}
