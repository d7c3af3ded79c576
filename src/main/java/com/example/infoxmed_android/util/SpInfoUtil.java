/*
 * Saves a list by Java-serializing a copy and storing the bytes as Base64 text in the "spinfo"
 * preferences file; getList reverses the steps. Elements must be Serializable, and their classes
 * must read back the same, or reading fails and returns null.
 */
package com.example.infoxmed_android.util;

import android.util.Base64;

import com.blankj.utilcode.util.SPUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores lists of Serializable objects (e.g. the user's full-text requests, OriginalRequestBean),
 * so they come back as the same classes.
 */
public class SpInfoUtil {

    private static SPUtils sp() {
        return SPUtils.getInstance("spinfo");
    }

    public static void putList(String key, List list) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // Copied into an ArrayList, so the stored form is always an ArrayList whatever list
            // type was passed. A failure, e.g. a non-serializable element or a null list, is only
            // logged and leaves the old value.
            out.writeObject(new ArrayList<>(list));
            out.close();
            sp().put(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            LogUtil.d("SpInfoUtil", "putList " + key + ": " + e);
        }
    }

    /**
     * The stored list, or null when nothing is stored under key.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> getList(String key) {
        String value = sp().getString(key, "");
        if (value.isEmpty()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)))) {
            // The cast is unchecked, so element types are not verified until they are used.
            return (List<T>) in.readObject();
        } catch (Exception e) {
            LogUtil.d("SpInfoUtil", "getList " + key + ": " + e);
            return null;
        }
    }
}
