// Stand-in for Tencent TUIKit (tuicontact): constants of the contact module.
package com.tencent.qcloud.tuikit.tuicontact;

public class TUIContactConstants {
    /** Version stamped into custom tip messages. */
    public static final int version = 4;
}
