/*
 * Request body that pairs a user id with PMIDs given as strings; the constructor stores the given
 * list itself, not a copy.
 */
package com.example.infoxmed_android.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The PMIDs whose full text one user has asked for.
 */
@Data
public class OriginalRequestBean implements Serializable {

    private String userid;
    private List<String> data;

    public OriginalRequestBean(String userid, List<String> pmids) {
        this.userid = userid;
        this.data = pmids;
    }
}
