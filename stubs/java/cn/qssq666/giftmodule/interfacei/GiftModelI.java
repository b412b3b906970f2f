// Stand-in for giftmodule's GiftModelI (cn.qssq666.giftmodule.interfacei): a gift shown by GiftAnimLayout.
package cn.qssq666.giftmodule.interfacei;

public interface GiftModelI {
    String getTitle();

    String getGiftImage();

    int getShowcount();
}
