/*
 * Holds one template record: descriptive strings with getters only, plus local paths and volumes
 * that have setters. The templateConfig JSON is parsed lazily by GsonUtil into TmpConfig. The same
 * parse builds the images list, with one ImagesBean per asset taking its w and h, and the texts
 * list, with one TextsBean per layer name. getImages, getTexts and getTmpConfig trigger that parse
 * when first needed, so these derived lists are never filled by hand. The nested classes mirror
 * the parts of the config that are read, plus the slots the user edits.
 */
package com.video.edit.skt.ui.ae.bean;

import android.text.TextUtils;

import com.pritedex.base.util.GsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 模板信息类
 */
public class CustomVideoInfo implements Serializable {

    private static final long serialVersionUID = -8559328922834593966L;

    private String id;
    private String title;  // 模板名称
    private String description; // 描述
    private String thumb; // 缩略图地址
    private String videoPreview; // 效果预览图
    private String type; // 类型
    private String zipfile; // 模板zip包下载地址
    private String creator; // 创建者ID
    private String creatorName; // 创建者姓名
    private String modifier; // 修改者ID
    private String modifierName; // 修改者姓名
    private String creationTime; // 创建时间
    private String modifiedTime;// 模版更新时间
    /**
     * Raw JSON that is the only source of tmpConfig, images and texts.
     */
    private String templateConfig; // Lottie模板相关配置信息Json
    private String defaultMusicPath;
    private String audioPath;
    private float newVolume;
    private float originalVolume;
    private String desKey;
    private String desIv;
    private String bgVideoPath;
    private String coverPathDir;//下载zip文件夹路径
    private String jsonPath;
    private String colorPath;
    private String maskPath;

    /**
     * Built from templateConfig on first access. It stays null when the config has no assets
     * array.
     */
    private List<ImagesBean> images;
    private List<TextsBean> texts;

    /**
     * Cache of the parsed config; getTmpConfig reparses only while this is null.
     */
    private TmpConfig tmpConfig;

    /**
     * Returns true only when there is at least one image slot and the type contains "video". For
     * example, type "video" with 3 assets gives true, but the same type with no assets gives
     * false. Calling getImages may trigger the parse.
     */
    public boolean isVideoType() {
        List<ImagesBean> images = getImages();
        return images != null && images.size() > 0 && type.contains("video");
    }

    public String getDesKey() {
        return desKey;
    }


    public String getDesIv() {
        return desIv;
    }

    public String getCreator() {
        return creator;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getModifier() {
        return modifier;
    }

    public String getModifierName() {
        return modifierName;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }


    public String getTemplateConfig() {
        return templateConfig;
    }
    public String getDefaultMusicPath() {
        return defaultMusicPath;
    }
    public void setDefaultMusicPath(String defaultMusicPath) {
        this.defaultMusicPath = defaultMusicPath;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public float getNewVolume() {
        return newVolume;
    }

    public void setNewVolume(float newVolume) {
        this.newVolume = newVolume;
    }

    public float getOriginalVolume() {
        return originalVolume;
    }

    public void setOriginalVolume(float originalVolume) {
        this.originalVolume = originalVolume;
    }

    public String getBgVideoPath() {
        return bgVideoPath;
    }

    public void setBgVideoPath(String bgVideoPath) {
        this.bgVideoPath = bgVideoPath;
    }

    public String getCoverPathDir() {
        return coverPathDir;
    }

    public void setCoverPathDir(String coverPathDir) {
        this.coverPathDir = coverPathDir;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }
    public String getColorPath() {
        return colorPath;
    }

    public void setColorPath(String colorPath) {
        this.colorPath = colorPath;
    }

    public String getMaskPath() {
        return maskPath;
    }

    public void setMaskPath(String maskPath) {
        this.maskPath = maskPath;
    }



    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumb() {
        return thumb;
    }

    public String getVideoPreview() {
        return videoPreview;
    }

    public String getType() {
        return type;
    }

    public String getZipfile() {
        return zipfile;
    }


    /**
     * Rebuilds images and texts only from the arrays present in the config, keeping asset order,
     * so image slot i matches asset i. An array that is absent leaves the matching list unchanged.
     */
    private void initConfig() {
        tmpConfig = GsonUtil.instance().fromJson(templateConfig, TmpConfig.class);
        if (tmpConfig == null) {
            return;
        }

        List<Assets> assets = tmpConfig.assets;
        if (assets != null) {
            images = new ArrayList<>();
            for (Assets asset : assets) {
                // Only each asset's w and h are copied; the asset's id, u and p stay on tmpConfig.
                images.add(new ImagesBean(asset.w, asset.h));
            }
        }
        List<Layers> layers = tmpConfig.layers;
        if (layers != null) {
            texts = new ArrayList<>();
            for (Layers layer : layers) {
                texts.add(new TextsBean(layer.nm));
            }
        }
    }

    /**
     * Parses whenever tmpConfig is null, even if images or texts were already built.
     */
    public TmpConfig getTmpConfig() {
        if (tmpConfig == null) {
            initConfig();
        }
        return tmpConfig;
    }

    public List<ImagesBean> getImages() {
        // Parses only while neither list exists and the config is non-empty. For example, a config
        // with layers but no assets builds texts, and later calls return null images without
        // reparsing.
        if (images == null && texts == null && !TextUtils.isEmpty(templateConfig)) {
            initConfig();
        }
        return images;
    }

    public List<TextsBean> getTexts() {
        if (images == null && texts == null && !TextUtils.isEmpty(templateConfig)) {
            initConfig();
        }
        return texts;
    }

    /**
     * One entry of the config's asset array, from which initConfig reads only w and h.
     */
    public static class Assets implements Serializable {
        private static final long serialVersionUID = -9144805458448985508L;
        private String id;
        private int w;
        private int h;
        private String u;
        private String p;

        public int getH() {
            return h;
        }

        public String getP() {
            return p;
        }

        public String getU() {
            return u;
        }

        public int getW() {
            return w;
        }

        public String getId() {
            return id;
        }
    }
    /**
     * One layer of the config, from which only nm is read; it becomes a TextsBean's font_text.
     */
    public static class Layers implements Serializable {
        private static final long serialVersionUID = -9144805458448985508L;
        private String nm;

        public String getNm() {
            return nm;
        }
    }

    /**
     * The parsed template config. Its fields have no getters, so only CustomVideoInfo reads them,
     * and of these only assets and layers are used.
     */
    public static class TmpConfig implements Serializable {

        private static final long serialVersionUID = -2934631721353696776L;
        private String v;
        private int fr;
        private int ip;
        private String nm;
        private int h;
        private int w;
        private int op;
        private List<Assets> assets;
        private List<Layers> layers;


    }


    /**
     * One editable text slot, created with the layer name as font_text. The replacement text and
     * font path and url are filled in later through setters.
     */
    public static class TextsBean implements Serializable {
        private String replace_text; //替换文字
        private String font_text;//选中文字
        private String font_path; //字体本地路径
        private String font_url; //字体url

        public TextsBean(String font_text) {
            this.font_text = font_text;
        }
        public TextsBean(String font_text,String replace_text) {
            this.font_text = font_text;
            this.replace_text = replace_text;
        }

        public String getFont_path() {
            return font_path;
        }

        public void setFont_path(String font_path) {
            this.font_path = font_path;
        }

        public String getReplace_text() {
            return replace_text;
        }

        public void setReplace_text(String replace_text) {
            this.replace_text = replace_text;
        }

        public String getFont_text() {
            return font_text;
        }

        public void setFont_text(String font_text) {
            this.font_text = font_text;
        }

        public String getFont_url() {
            return font_url;
        }

        public void setFont_url(String font_url) {
            this.font_url = font_url;
        }
        private static final long serialVersionUID = -8904677029351875020L;
    }


    /**
     * One media slot, created with its asset's width and height. The path, cover path and video
     * flag are set later.
     */
    public static class ImagesBean implements Serializable {
        private static final long serialVersionUID = -4191174445598463478L;
        private String path;
        private String coverPath;
        private boolean isVideo;
        private int width;
        private int height;
        private int rotundity;

        public ImagesBean() {
        }

        public ImagesBean(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public String getCoverPath() {
            return coverPath;
        }

        public void setCoverPath(String coverPath) {
            this.coverPath = coverPath;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public boolean isVideo() {
            return isVideo;
        }

        public void setVideo(boolean video) {
            isVideo = video;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        /**
         * Stored as an int, and only 1 counts as true. For example, 0 or 2 both give false.
         */
        public boolean isRotundity() {
            return rotundity == 1;
        }

        public void setRotundity(int rotundity) {
            this.rotundity = rotundity;
        }
    }
}
