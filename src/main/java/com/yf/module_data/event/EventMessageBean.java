/*
 * Lombok @Data adds getters, setters, equals and hashCode. Neither constructor sets object, which
 * is filled only through its setter.
 */
package com.yf.module_data.event;

import java.io.Serializable;

import lombok.Data;

/**
 * The EventBus payload: an event id, an optional text message (sent as is over the socket for 1024)
 * and an optional object payload.
 */
@Data
public class EventMessageBean implements Serializable {

    private String message;
    private int id;
    private Object object;

    public EventMessageBean(int id) {
        this.id = id;
    }

    public EventMessageBean(String message, int id) {
        this.message = message;
        this.id = id;
    }
}
