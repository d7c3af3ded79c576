/*
 * Lombok adds the accessors at every level. Because the nested classes are not static, each
 * DataBean instance is tied to an AiChatMenuItemBean and each SecondBean to a DataBean, so neither
 * can be created without its enclosing object.
 */
package com.yf.module_data.home.ai;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The assistants menu. DataBean and SecondBean are inner (non-static) classes: Kotlin builds them as
 * AiChatMenuItemBean().DataBean() and dataBean.SecondBean().
 */
@Data
public class AiChatMenuItemBean implements Serializable {
    /** The menu's groups, as the app's assets/ai_chat_menu.json lists them. */
    private List<DataBean> data;

    @Data
    public class DataBean implements Serializable {
        private String title;
        private List<SecondBean> second;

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
