/*
 * Fields of one message: who sent it, its content type and its title.
 */
package com.example.infoxmed_android.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A system message pushed over the socket.
 */
@Data
public class MessageListBean implements Serializable {

    private String messageSender;
    private String contentType;
    private String title;
}
