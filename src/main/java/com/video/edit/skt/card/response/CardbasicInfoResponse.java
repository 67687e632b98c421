/*
 * The user's whole card (CardbasicInfo): profile, intro, tags, voice, photos, video, VR, QR code,
 * share guide, chosen articles and the completion state.
 */
package com.video.edit.skt.card.response;

import com.video.edit.skt.card.entity.CurJson;
import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a single DataBean. data is null until set, so every reader of the card must check it
 * first.
 */
public class CardbasicInfoResponse extends CurJson {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** Card fields; tags and photos are lists here and travel joined with "--" when saved. sex is "1" man, "2" woman; birthday in seconds. */
    public static class DataBean {
        /**
         * pic and cover are separate picture strings, and nearly every field here is a String.
         * Values such as birthday and sex therefore arrive and stay as text.
         */
        private String pic;
        private String store_bg;
        private String name;
        private String cover;
        private String company_name;
        /**
         * Holds seconds as a string. For APIs that take milliseconds, parse it and multiply by
         * 1000: "86400" becomes 86400000, one day after the epoch.
         */
        private String birthday;
        /**
         * It is a string, so test it with "1".equals(sex) rather than with an int comparison. Null
         * or any other value matches neither listed value.
         */
        private String sex;
        private String phone;
        private String wx;
        private String position;
        private String email;
        /**
         * province, city, area and address are separate strings, and nothing here joins them into
         * one line.
         */
        private String province;
        private String city;
        private String area;
        private String address;
        private String voice;
        private String introduction;
        /**
         * Starts empty. The getter returns this list itself, so edits made through it change the
         * card object.
         */
        private List<String> tags = new ArrayList<>();
        /**
         * Declared as ArrayList rather than List, so getPhotos can be handed straight to code that
         * needs an ArrayList. Like tags, it starts empty and is returned without a copy.
         */
        private ArrayList<String> photos = new ArrayList<>();
        /**
         * video and video_pic are separate fields, so either can be set without the other.
         */
        private String video;
        private String video_pic;
        private String guide;
        private String pre_guide;
        private String wx_ewm;
        private String store_name;
        private String telephone;
        private String vr_pic;
        private String vr_url;
        /**
         * An int that stays 0 until set; nothing here limits its range.
         */
        private int percent;
        /**
         * Kept as the text received next to percent; it is not computed from percent here.
         */
        private String better_than_str;
        private String title;
        private String desc;
        /**
         * show_add_now, intro_is_ok, album_is_ok and card_is_ok are ints that stay 0 until set, so
         * an absent flag reads as 0.
         */
        private int show_add_now;
        private int intro_is_ok;
        private int album_is_ok;
        private int card_is_ok;
        /**
         * Its element type is card_showStyleResponse.DataBean.ArticleBean, so these articles share
         * that class with the style reply rather than with AdGetResponse.DataBean. The list starts
         * empty.
         */
        private List<card_showStyleResponse.DataBean.ArticleBean> article_list = new ArrayList<>();

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getStore_bg() {
            return store_bg;
        }

        public void setStore_bg(String store_bg) {
            this.store_bg = store_bg;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getWx() {
            return wx;
        }

        public void setWx(String wx) {
            this.wx = wx;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getVoice() {
            return voice;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public ArrayList<String> getPhotos() {
            return photos;
        }

        public void setPhotos(ArrayList<String> photos) {
            this.photos = photos;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getVideo_pic() {
            return video_pic;
        }

        public void setVideo_pic(String video_pic) {
            this.video_pic = video_pic;
        }

        public String getGuide() {
            return guide;
        }

        public void setGuide(String guide) {
            this.guide = guide;
        }

        public String getPre_guide() {
            return pre_guide;
        }

        public void setPre_guide(String pre_guide) {
            this.pre_guide = pre_guide;
        }

        public String getWx_ewm() {
            return wx_ewm;
        }

        public void setWx_ewm(String wx_ewm) {
            this.wx_ewm = wx_ewm;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getVr_pic() {
            return vr_pic;
        }

        public void setVr_pic(String vr_pic) {
            this.vr_pic = vr_pic;
        }

        public String getVr_url() {
            return vr_url;
        }

        public void setVr_url(String vr_url) {
            this.vr_url = vr_url;
        }

        public int getPercent() {
            return percent;
        }

        public void setPercent(int percent) {
            this.percent = percent;
        }

        public String getBetter_than_str() {
            return better_than_str;
        }

        public void setBetter_than_str(String better_than_str) {
            this.better_than_str = better_than_str;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getShow_add_now() {
            return show_add_now;
        }

        public void setShow_add_now(int show_add_now) {
            this.show_add_now = show_add_now;
        }

        public int getIntro_is_ok() {
            return intro_is_ok;
        }

        public void setIntro_is_ok(int intro_is_ok) {
            this.intro_is_ok = intro_is_ok;
        }

        public int getAlbum_is_ok() {
            return album_is_ok;
        }

        public void setAlbum_is_ok(int album_is_ok) {
            this.album_is_ok = album_is_ok;
        }

        public int getCard_is_ok() {
            return card_is_ok;
        }

        public void setCard_is_ok(int card_is_ok) {
            this.card_is_ok = card_is_ok;
        }

        public List<card_showStyleResponse.DataBean.ArticleBean> getArticle_list() {
            return article_list;
        }

        public void setArticle_list(List<card_showStyleResponse.DataBean.ArticleBean> article_list) {
            this.article_list = article_list;
        }
    }
}
