/*
 * The signed-in user's profile as the server returns it, plus the local isLogin flag that the
 * app stores with it. Every field may be null until the server fills it, so a stored
 * logged-out user reads as empty.
 */
package com.video.edit.skt.http.entity;

import java.io.Serializable;

public class UserInfoEntity implements Serializable {
    private String id;
    private String mobile;
    private String nickName;
    private String avatarUrl;
    /**
     * 1 男 2 女, anything else not set.
     */
    private int sex;
    private String personalSignature;
    private String companyName;
    private String post;
    private String companyAddress;
    private String companyLocation;
    private String qrUrl;
    /**
     * Id of the category the user picked; empty until CategoryActivity saves one.
     */
    private String category;
    private boolean isVip;
    private String vipExpirationTime;
    private UserExtBean userExt;
    // 本地登录标记，不来自服务器
    private boolean isLogin;

    public String getId() { return id; }
    public String getMobile() { return mobile; }
    public String getNickName() { return nickName; }
    public String getAvatarUrl() { return avatarUrl; }
    public int getSex() { return sex; }
    public String getPersonalSignature() { return personalSignature; }
    public String getCompanyName() { return companyName; }
    public String getPost() { return post; }
    public String getCompanyAddress() { return companyAddress; }
    public String getCompanyLocation() { return companyLocation; }
    public String getQrUrl() { return qrUrl; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public boolean isVip() { return isVip; }
    public String getVipExpirationTime() { return vipExpirationTime; }
    public UserExtBean getUserExt() { return userExt; }
    public void setUserExt(UserExtBean userExt) { this.userExt = userExt; }
    public boolean isLogin() { return isLogin; }
    public void setLogin(boolean login) { isLogin = login; }

    /**
     * The sex as shown to the user: 1 gives "男", 2 gives "女", anything else an empty text.
     */
    public String realSez() {
        return sex == 1 ? "男" : sex == 2 ? "女" : "";
    }

    /**
     * Remaining poster and video quotas of the user.
     */
    public static class UserExtBean implements Serializable {
        private int posterCountTotal;
        private int videoCountTotal;

        public int getPosterCountTotal() { return posterCountTotal; }
        public int getVideoCountTotal() { return videoCountTotal; }
    }
}
