package com.yf.module_data.home.ai;

import java.io.Serializable;

import lombok.Data;

/**
 * The assistants menu. DataBean and SecondBean are inner (non-static) classes: Kotlin builds them as
 * AiChatMenuItemBean().DataBean() and dataBean.SecondBean().
 */
@Data
public class AiChatMenuItemBean implements Serializable {

    @Data
    public class DataBean implements Serializable {

        @Data
        public class SecondBean implements Serializable {
            private String title;
            private int functionId;
            private String subImg;
            private String subTitle;
            private boolean isHot;
            private boolean isRecently;
        }
    }
}
