// Stand-in for giftmodule's UserInfoI (cn.qssq666.giftmodule.interfacei): the sender of a gift shown by GiftAnimLayout.
package cn.qssq666.giftmodule.interfacei;

public interface UserInfoI {
    String getName();

    String getFace();

    String getUserId();
}
