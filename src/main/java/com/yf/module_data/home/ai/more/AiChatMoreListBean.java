/*
 * Carries one page of a more list: a code, a message and a list of untyped items, with Lombok
 * @Data accessors.
 */
package com.yf.module_data.home.ai.more;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * A page of a more list (AiChaMoreListPagesActivity). The items stay as Gson read them; each more
 * view reads them again as its card's item bean.
 */
@Data
public class AiChatMoreListBean implements Serializable {

    private int code;
    private String msg;
    private List<Object> data;
}
