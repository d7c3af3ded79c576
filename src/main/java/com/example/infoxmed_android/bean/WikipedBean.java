/*
 * Holder of a title and a selected flag; Lombok names the flag's getter isSele.
 */
package com.example.infoxmed_android.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A tab of the disease page: its title and whether it is the selected one.
 */
@Data
public class WikipedBean implements Serializable {

    private String title;
    private boolean sele;
}
