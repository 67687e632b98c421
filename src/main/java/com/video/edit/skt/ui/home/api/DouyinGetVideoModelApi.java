/*
 * Describes the "/Douyin/getVideoModel" call, which sends no fields. The reply's data lists effect
 * groups; each group has a code, a name and its effects (specials). An effect's status is set on
 * the client as the user picks it (1 picked, 2 applied), so it has a setter.
 */
package com.video.edit.skt.ui.home.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class DouyinGetVideoModelApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/Douyin/getVideoModel";
    }

    public static final class DataBean {
        private Integer code;
        private List<dataDTO> data;

        public Integer getCode() {
            return code;
        }

        public List<dataDTO> getData() {
            return data;
        }

        public static final class dataDTO {
            private String code;
            private String name;
            private List<SpecialsDTO> specials;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public List<SpecialsDTO> getSpecials() {
                return specials;
            }

            public static final class SpecialsDTO {
                private String code;
                private String name;
                private Integer status;

                public String getCode() {
                    return code;
                }

                public String getName() {
                    return name;
                }

                public Integer getStatus() {
                    return status;
                }

                public void setStatus(Integer status) {
                    this.status = status;
                }
            }
        }
    }
}
