/*
 * Result callback: success receives the data, error a message.
 */
package com.example.infoxmed_android.view;

public interface MyView {

    void success(Object data);

    void error(String error);
}
