/*
 * The card as shown in its chosen style (card_showStyle): template type, background picture and
 * colours, the user's fields.
 */
package com.video.edit.skt.card.response;

import com.video.edit.skt.card.entity.CurJson;

public class card_showStyleResponse extends CurJson {
    /**
     * A primitive int, so an unset type reads as 0.
     */
    private int type;
    /**
     * The background picture is kept as plain text; nothing here loads or checks it.
     */
    private String bgimg;
    /**
     * The colours are stored as text; the caller converts them, and Color.parseColor would throw
     * IllegalArgumentException on text it cannot read.
     */
    private String font_color;
    private String div_color;
    /**
     * Stays null until setData is called.
     */
    private DataBean data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBgimg() {
        return bgimg;
    }

    public void setBgimg(String bgimg) {
        this.bgimg = bgimg;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** Fields printed on the card. */
    public static class DataBean {
        /**
         * Each card field is a plain string that stays null when unset.
         */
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

        /** An article on the card. */
        public static class ArticleBean {
            /**
             * The article's id and title are kept as text.
             */
            private String id;
            private String title;
            /**
             * The time is stored exactly as received and is never parsed.
             */
            private String create_time;
            private String img;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
