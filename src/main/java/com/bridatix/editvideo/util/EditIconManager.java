/*
 * Titles, icons and material files of the editor's tools: the main and clip menus, transitions,
 * animations, filters, special effects and stickers. The materials live in the app's assets under
 * "bridatix/" (transition/basic_N.png, transition/shade_N.png, animation/in_N.json, out_N.json,
 * group_N.json, effect/effect_N.json, mv/mv_N_color.mp4 and mv_N_mask.mp4, sticker/*.gif); the
 * player needs real files, so each is copied into the app's files folder the first time it is
 * asked for, and prepare copies them all ahead of time. Material index 0 of every list means
 * "none".
 */
package com.bridatix.editvideo.util;

import android.content.Context;

import com.bridatix.editvideo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Singleton holding the tool lists; the title and icon arrays are kept parallel by index, and
 * every getter hands out the field itself, so a change made by one caller is seen by all others.
 */
public class EditIconManager {
    private static final String ASSET_DIR = "bridatix";
    /**
     * Guarded by the class lock: getInstance and materialFile are static synchronized, and release
     * synchronizes on EditIconManager.class, which is the same monitor.
     */
    private static EditIconManager instance;

    /**
     * Always the application context, because getInstance passes getApplicationContext, so the
     * long-lived singleton does not keep an activity alive.
     */
    private final Context context;

    /**
     * Twelve titles matching the twelve icons of videoMenuIcon position for position; an entry
     * added to one array needs its partner in the other.
     */
    private final String[] videoMenuTitle = {"剪辑", "文字", "声音", "贴纸", "特效", "加水印", "马赛克", "画中画", "比例", "画布", "模板", "更多"};
    private final int[] videoMenuIcon = {R.drawable.icon_operate_cut, R.drawable.icon_operate_text, R.drawable.icon_operate_audio,
            R.drawable.icon_picture, R.drawable.icon_t_zhuanchang, R.drawable.icon_water_marker, R.drawable.mosaic_square_n,
            R.drawable.ic_operate_hua_z_hua, R.drawable.icon_operate_ratio, R.drawable.icon_operate_background,
            R.drawable.icon_xcx_display, R.drawable.icon_add};
    /**
     * Order matters: the screens address entries 4, 5, 9 and 10 (what a picture clip cannot use)
     * and 8 (delete) by position.
     */
    private final String[] clipMenuTitle = {"绿幕", "替换", "滤镜", "调色", "变速", "音量", "美颜", "透明度", "删除", "倒序",
            "裁切", "动画", "旋转", "左右翻转", "垂直翻转"};
    /**
     * Fifteen icons, one per clipMenuTitle entry, in the same order the screens rely on.
     */
    private final int[] clipMenuIcon = {R.drawable.icon_operate_background, R.drawable.icon_picture, R.drawable.icon_t_lujing,
            R.drawable.icon_t_tiaose, R.drawable.icon_t_biansu, R.drawable.icon_t_yinliang, R.drawable.icon_t_meiyan,
            R.drawable.icon_t_toumingdu, R.drawable.icon_t_shanchu, R.drawable.icon_t_daoxu, R.drawable.icon_t_caijian,
            R.drawable.icon_t_zhuanchang, R.drawable.icon_t_xuanzhuan, R.drawable.icon_t_zuoyou, R.drawable.icon_t_shangxia};
    /**
     * The position of a title is the N of its file, e.g. "闪黑" at 3 is transition/basic_3.png;
     * shadeTransTitle maps to shade_N.png the same way.
     */
    private final String[] basicTransTitle = {"无", "叠化", "闪白", "闪黑", "左移", "右移", "上移", "下移", "放大", "缩小"};
    private final String[] shadeTransTitle = {"无", "圆形", "百叶窗", "横向", "纵向", "菱形", "星形", "心形", "对角", "波纹"};
    /**
     * Field initializers run in declaration order, so the title arrays must stay above these
     * lines; otherwise length would be read on a null array. Each of the ten entries is the same
     * drawable.
     */
    public final int[] transitionBase = fill(basicTransTitle.length, R.drawable.icon_transition);
    public final int[] transitionShade = fill(shadeTransTitle.length, R.drawable.icon_transition);
    /**
     * In and out lists have nine entries each and the group list seven; their positions are the N
     * of in_N, out_N and group_N.json.
     */
    private final String[] animationInTitle = {"无", "渐显", "放大", "缩小", "左滑入", "右滑入", "上滑入", "下滑入", "旋转入"};
    private final String[] animationOutTitle = {"无", "渐隐", "放大", "缩小", "左滑出", "右滑出", "上滑出", "下滑出", "旋转出"};
    private final String[] animationGroupTitle = {"无", "摇摆", "弹跳", "旋转", "心跳", "抖动", "闪烁"};
    private final String[] effectTitle = {"无", "闪白", "抖动", "灵魂出窍", "幻觉", "毛刺", "缩放", "黑白", "老电影"};
    /**
     * prepare does not copy these; each mv_N_color.mp4 and mv_N_mask.mp4 is copied on its first
     * getMvColor or getMvMask call.
     */
    private final String[] mvTitle = {"无", "光斑", "雪花", "烟花", "爱心"};
    /**
     * Eighteen names matching filter_0 to filter_17 in filterIcon by position.
     */
    private final String[] filterTitle = {"无", "Amaro", "Rise", "Hudson", "XproII", "Sierra", "Lomofi", "Earlybird", "Sutro",
            "Toaster", "Brannan", "Inkwell", "Walden", "Hefe", "Valencia", "Nashville", "LordKelvin", "1977"};
    private final int[] filterIcon = {R.drawable.filter_0, R.drawable.filter_1, R.drawable.filter_2, R.drawable.filter_3,
            R.drawable.filter_4, R.drawable.filter_5, R.drawable.filter_6, R.drawable.filter_7, R.drawable.filter_8,
            R.drawable.filter_9, R.drawable.filter_10, R.drawable.filter_11, R.drawable.filter_12, R.drawable.filter_13,
            R.drawable.filter_14, R.drawable.filter_15, R.drawable.filter_16, R.drawable.filter_17};
    private final int[] stickerIcon = {R.drawable.abc_water, R.drawable.abc_123, R.drawable.icon_water_marker,
            R.drawable.icon_complete, R.drawable.icon_xc_select, R.drawable.icon_creat_xc};

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static synchronized EditIconManager getInstance(Context context) {
        if (instance == null) {
            instance = new EditIconManager(context.getApplicationContext());
        }
        return instance;
    }

    private EditIconManager(Context context) {
        this.context = context;
    }

    private static int[] fill(int length, int value) {
        int[] array = new int[length];
        java.util.Arrays.fill(array, value);
        return array;
    }

    public String[] getVideoMenuTitle() {
        return videoMenuTitle;
    }

    public int[] getVideoMenuIcon() {
        return videoMenuIcon;
    }

    public String[] getClipMenuTitle() {
        return clipMenuTitle;
    }

    public int[] getClipMenuIcon() {
        return clipMenuIcon;
    }

    public String[] getBasicTransTitle() {
        return basicTransTitle;
    }

    public String[] getShadeTransTitle() {
        return shadeTransTitle;
    }

    /**
     * 5000 picks the in list, 5001 the out list, and any other value, e.g. 0, falls through to the
     * group list.
     */
    public String[] getAnimationTitle(int type) {
        return type == 5000 ? animationInTitle : type == 5001 ? animationOutTitle : animationGroupTitle;
    }

    public String[] getEffectTitle() {
        return effectTitle;
    }

    public String[] getMvTitle() {
        return mvTitle;
    }

    public String[] getFilterTitle() {
        return filterTitle;
    }

    public int[] getFilterIcon() {
        return filterIcon;
    }

    public int[] getStickerIcon() {
        return stickerIcon;
    }

    /**
     * GIF stickers found in the assets, as files.
     */
    public List<String> getGifStickers() {
        List<String> paths = new ArrayList<>();
        try {
            // Only names directly inside bridatix/sticker are listed, and each GIF is copied on
            // this call if it is not on disk yet.
            String[] names = context.getAssets().list(ASSET_DIR + "/sticker");
            if (names != null) {
                for (String name : names) {
                    // The check ignores case, so "dance.GIF" is accepted as well.
                    if (name.toLowerCase().endsWith(".gif")) {
                        paths.add(materialFile(context, "sticker/" + name));
                    }
                }
            }
        } catch (Exception e) {
            // A failure part way keeps the paths gathered so far, so the result may be partial or
            // empty but is never null.
            e.printStackTrace();
        }
        return paths;
    }

    /**
     * The index is not range checked; getBasicTransition(context, 3) gives
     * filesDir/bridatix/transition/basic_3.png.
     */
    public static String getBasicTransition(Context context, int index) {
        return materialFile(context, "transition/basic_" + index + ".png");
    }

    public static String getShadeTransition(Context context, int index) {
        return materialFile(context, "transition/shade_" + index + ".png");
    }

    public static String getAnimationIn(Context context, int index) {
        return materialFile(context, "animation/in_" + index + ".json");
    }

    public static String getAnimationOut(Context context, int index) {
        return materialFile(context, "animation/out_" + index + ".json");
    }

    public static String getAnimationGroup(Context context, int index) {
        return materialFile(context, "animation/group_" + index + ".json");
    }

    public static String getEffect(Context context, int index) {
        return materialFile(context, "effect/effect_" + index + ".json");
    }

    public static String getMvColor(Context context, int index) {
        return materialFile(context, "mv/mv_" + index + "_color.mp4");
    }

    public static String getMvMask(Context context, int index) {
        return materialFile(context, "mv/mv_" + index + "_mask.mp4");
    }

    /**
     * The material's file in the files folder, copied from the assets when it is not there yet.
     * The path is returned even when the assets hold no such material.
     */
    public static synchronized String materialFile(Context context, String name) {
        // Copies are serialised by the class lock, so a background prepare and a screen asking for
        // the same file never write one temp file at once. The target mirrors the asset path under
        // filesDir/bridatix.
        File file = new File(new File(context.getFilesDir(), ASSET_DIR), name);
        // A file that exists is returned as is and never refreshed from the assets.
        if (!file.exists()) {
            // Writing to a .tmp file and renaming it keeps a half-written copy off the final path,
            // where exists() would accept it on every later call.
            File temp = new File(file.getPath() + ".tmp");
            // The asset is opened first, so a missing material throws before any folder or temp
            // file is made.
            try (InputStream in = context.getAssets().open(ASSET_DIR + "/" + name)) {
                // Creates nested folders such as transition/ on the first copy into them.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                // If the rename fails the temp file is removed and the final file stays absent, so
                // the next call tries the copy again.
                if (!temp.renameTo(file)) temp.delete();
            } catch (Exception ignored) {
                // Any failure during the copy also removes the partial temp file.
                temp.delete();
                // no such material in the assets
            }
        }
        return file.getPath();
    }

    /**
     * Copies every material of the lists ahead of time; runs off the main thread.
     */
    public void prepare() {
        // Loops start at 1 to skip the "none" entry, e.g. nine basic transition files for ten
        // titles.
        for (int i = 1; i < basicTransTitle.length; i++) getBasicTransition(context, i);
        for (int i = 1; i < shadeTransTitle.length; i++) getShadeTransition(context, i);
        for (int i = 1; i < animationInTitle.length; i++) getAnimationIn(context, i);
        for (int i = 1; i < animationOutTitle.length; i++) getAnimationOut(context, i);
        for (int i = 1; i < animationGroupTitle.length; i++) getAnimationGroup(context, i);
        for (int i = 1; i < effectTitle.length; i++) getEffect(context, i);
    }

    /**
     * Drops the shared instance; the next getInstance builds a new one.
     */
    public void release() {
        synchronized (EditIconManager.class) {
            // Only clears the field while it still holds this object, so releasing an older
            // instance cannot drop a newer one.
            if (instance == this) instance = null;
        }
    }
}
