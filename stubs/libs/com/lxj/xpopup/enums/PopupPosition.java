// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: where an attached popup opens.
package com.lxj.xpopup.enums;

/**
 * Only two values exist here; the library's enum also has Left and Right.
 */
public enum PopupPosition {
    Top, Bottom
}
