// Stand-in for XPopup's PopupPosition (com.lxj.xpopup.enums): where an attached popup goes against its view.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Top, Bottom
}
