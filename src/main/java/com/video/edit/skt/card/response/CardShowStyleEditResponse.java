/*
 * The card templates with their backgrounds, the user's fields for the preview and the saved
 * choice (show_type, show_type_bg).
 */
package com.video.edit.skt.card.response;

import com.video.edit.skt.card.entity.CurJson;
import java.util.ArrayList;
import java.util.List;

/**
 * show_type and show_type_bg are plain ints, not references into card. Finding the matching
 * template or background therefore means searching card and its bgdata lists.
 */
public class CardShowStyleEditResponse extends CurJson {
    /**
     * Starts empty. getCard returns this list itself, so setting isChoose through it changes this
     * reply.
     */
    private List<CardBean> card = new ArrayList<>();
    private DataBean data;
    /**
     * Stays 0 until set, so an absent saved choice looks the same as a real 0.
     */
    private int show_type;
    private int show_type_bg;

    public List<CardBean> getCard() {
        return card;
    }

    public void setCard(List<CardBean> card) {
        this.card = card;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public int getShow_type_bg() {
        return show_type_bg;
    }

    public void setShow_type_bg(int show_type_bg) {
        this.show_type_bg = show_type_bg;
    }

    /** A template: type picks the layout, is_bg 1 when it offers backgrounds. */
    public static class CardBean {
        private int id;
        private int type;
        private String img;
        private String bgimg;
        /**
         * Stays 0 until set. Nothing here ties is_bg to bgdata, so a template whose is_bg is not 1
         * may still carry backgrounds.
         */
        private int is_bg;
        /**
         * A local flag that is false on each new CardBean and changes only through setChoose.
         */
        private boolean isChoose;
        /**
         * Starts empty, so a template without backgrounds gives an empty list.
         */
        private List<BgdataBean> bgdata = new ArrayList<>();

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getBgimg() {
            return bgimg;
        }

        public void setBgimg(String bgimg) {
            this.bgimg = bgimg;
        }

        public int getIs_bg() {
            return is_bg;
        }

        public void setIs_bg(int is_bg) {
            this.is_bg = is_bg;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean isChoose) {
            this.isChoose = isChoose;
        }

        public List<BgdataBean> getBgdata() {
            return bgdata;
        }

        public void setBgdata(List<BgdataBean> bgdata) {
            this.bgdata = bgdata;
        }

        /** A background with its font and divider colours (hex without #). */
        public static class BgdataBean {
            private int id;
            private String img;
            /**
             * Text such as "333333" is stored as is. Nothing here checks it or adds the #, so a
             * reader must add the # before passing it to a parser that needs one, and must handle
             * null.
             */
            private String font_color;
            private String div_color;
            /**
             * Separate from CardBean's isChoose, so marking a background does not mark its
             * template. Keeping one chosen per list is up to the code that sets these flags.
             */
            private boolean isChoose;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getFont_color() {
                return font_color;
            }

            public void setFont_color(String font_color) {
                this.font_color = font_color;
            }

            public String getDiv_color() {
                return div_color;
            }

            public void setDiv_color(String div_color) {
                this.div_color = div_color;
            }

            public boolean isChoose() {
                return isChoose;
            }

            public void setChoose(boolean isChoose) {
                this.isChoose = isChoose;
            }
        }
    }

    /** The user's fields shown on the preview. */
    public static class DataBean {
        private String name;
        private String img;
        private String phone;
        private String company_name;
        private String position;
        private String address;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
