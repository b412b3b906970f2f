/*
 * Shows one tab of the user's orders. The "index" argument picks a status code, and status "6"
 * switches the whole fragment to after-sale refund rows, while every other status shows ordinary
 * order rows. getData asks OrderListPresenter for the current page, and the orderList or
 * refusedList callback stores the total count and either replaces or extends the rows. Row buttons
 * open detail, payment, logistics, evaluation, store or invoice screens, or send cancel, delete,
 * remind, receive or invoice requests through separate presenters. Their success callbacks edit
 * the row at tag or cancelTag and post "order_change". A received "order_change" event, or result
 * code 123 for request 666, resets to page 1 and reloads.
 */
package com.ixvera.jingjiu.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.ui.QuickActivity;
import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.FragmentOrderBinding;
import com.ixvera.jingjiu.ui.mine.activity.AfterSaleServiceDetailActivity;
import com.ixvera.jingjiu.ui.mine.activity.InvoiceDetailActivity;
import com.ixvera.jingjiu.ui.mine.activity.LogisticsDetailActivity;
import com.ixvera.jingjiu.ui.mine.activity.OrderDetailActivity;
import com.ixvera.jingjiu.ui.mine.activity.PayMoneyActivity;
import com.ixvera.jingjiu.ui.mine.activity.WriteEvaluateActivity;
import com.ixvera.jingjiu.ui.mine.adapter.OrderListAdapter;
import com.ixvera.jingjiu.ui.mine.adapter.RefundOrderAdapter;
import com.ixvera.jingjiu.ui.mine.bean.CancelCaseBean;
import com.ixvera.jingjiu.ui.mine.bean.InvoiceBean;
import com.ixvera.jingjiu.ui.mine.bean.OrderGoodsBean;
import com.ixvera.jingjiu.ui.mine.bean.OrderListBean;
import com.ixvera.jingjiu.ui.mine.bean.RefundOrderBean;
import com.ixvera.jingjiu.ui.mine.popup.CancelOrderPopup;
import com.ixvera.jingjiu.ui.presenter.CancelOrderPresenter;
import com.ixvera.jingjiu.ui.presenter.OrderDeletePresenter;
import com.ixvera.jingjiu.ui.presenter.OrderDeleteReturnPresenter;
import com.ixvera.jingjiu.ui.presenter.OrderListPresenter;
import com.ixvera.jingjiu.ui.presenter.ReceivePresenter;
import com.ixvera.jingjiu.ui.presenter.RemindPresenter;
import com.ixvera.jingjiu.ui.shop.activity.StoreActivity;
import com.ixvera.jingjiu.ui.shop.popup.InvoicePopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.tools.DateUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 订单列表
 */
public class OrderFragment extends BindingBaseFragment<FragmentOrderBinding> implements OrderListPresenter.OrderListView,
        OrderListAdapter.ListClick, CancelOrderPresenter.CancelOrderView, RemindPresenter.RemindView, OrderDeletePresenter.OrderDeleteView,
        ReceivePresenter.ReceiveView, OrderDeleteReturnPresenter.OrderDeleteView {
    /**
     * Read from the "index" argument in initView and checked again in receiveSuccess, where 0, the
     * all-orders tab, keeps a received row instead of removing it.
     */
    private int index = 0;//0-全部 1.待付款 2.待发货 3.待收货 4.已完成 5.售后 其他.已取消
    private List<OrderListBean> orderList = new ArrayList<>();
    private List<RefundOrderBean> refundList = new ArrayList<>();
    /**
     * Only one of the two adapters is created, chosen by mOrderStatus in initView. The other stays
     * null, so callbacks that use orderListAdapter apply only to non-refund tabs.
     */
    private OrderListAdapter orderListAdapter;
    private RefundOrderAdapter refundOrderAdapter;
    // ""全部  2010待付款  2020待发货  2030待收货  2040已完成  2060已取消 6售后
    private String mOrderStatus = "";
    /**
     * One-based page sent by getData. onLoadMore increments it, while refresh, a 123 result and
     * "order_change" reset it to 1. The list callbacks read it to decide between replacing and
     * appending rows.
     */
    private int page = 1;
    private CancelOrderPopup cancelOrderPopup;
    private OrderListPresenter orderListPresenter;
    private CancelOrderPresenter cancelOrderPresenter;
    private OrderDeleteReturnPresenter deleteReturnPresenter;
    private RemindPresenter remindPresenter;
    private OrderDeletePresenter orderDeletePresenter;
    private ReceivePresenter receivePresenter;
    /**
     * Row index of the last child-view tap. Every success callback below except the cancel one
     * updates or removes this row, so it must still point at the row whose request is in flight.
     * Another tap before the reply arrives moves it to a different row.
     */
    private int tag = -1;
    /**
     * Row index of the order whose cancel was last confirmed; used by success.
     */
    private int cancelTag = -1;
    /**
     * One Bundle is created in initView and reused for every screen this fragment opens. Keys put
     * for one tap stay set for later launches unless overwritten; for example, "shopId" from a
     * store tap is still present when the detail screen opens.
     */
    private Bundle bundle;
    /**
     * Total reported by the latest list reply. onLoadMore compares it with the adapter's item
     * count to decide whether another page exists.
     */
    private int count = 0;
    private InvoicePopup invoicePopup;
    /**
     * Holds the id of the invoice info last chosen in the popup. The apply request itself receives
     * bean.getId() directly.
     */
    private String invoiceId = "";

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        initView();
    }

    public void initView() {
        bundle = new Bundle();
        // A missing "index" key reads as 0, the all-orders tab. For example, index 3 maps to
        // "2030", and any value other than 0 to 5, such as 7, falls to "2060".
        index = getArguments().getInt("index");
        if (index == 0) {
            mOrderStatus = "";
        } else if (index == 1) {
            mOrderStatus = "2010";
        } else if (index == 2) {
            mOrderStatus = "2020";
        } else if (index == 3) {
            mOrderStatus = "2030";
        } else if (index == 4) {
            mOrderStatus = "2040";
        } else if (index == 5) {
            mOrderStatus = "6";
        } else {
            mOrderStatus = "2060";
        }
        mBinding.rvOrder.setLayoutManager(new LinearLayoutManager(mActivity));
        // Status "6" is the after-sale tab. It uses RefundOrderAdapter and the refund list
        // request, while every other status uses OrderListAdapter.
        if (mOrderStatus.equals("6")) {
            refundOrderAdapter = new RefundOrderAdapter();
            mBinding.rvOrder.setAdapter(refundOrderAdapter);
            refundOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Opened with request code 666, so onActivityResult reloads page 1 when the
                    // detail screen returns result 123.
                    bundle.putString("id", refundOrderAdapter.getItem(position).getId());
                    openActivityForResult(AfterSaleServiceDetailActivity.class, bundle, 666);
                }
            });
            refundOrderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Set before the view id is checked, so even a store or logistics tap moves
                    // tag, including while an earlier delete or receive request is still pending.
                    tag = position;
                    if (view.getId() == R.id.tv_shop_name) {
                        bundle.putString("shopId", refundOrderAdapter.getItem(position).getShopId());
                        openActivity(StoreActivity.class, bundle);
                    }
                    if (view.getId() == R.id.tv_delete) {
                        // The delete request is sent only after the right button is confirmed. The
                        // id comes from the position captured by this listener, but
                        // deleteReturnSuccess removes the row at tag.
                        showTwoBtnDialog("提示", "确认删除订单吗?", "取消", "确认", new QuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
                                deleteReturn(refundOrderAdapter.getItem(position).getId());
                            }

                            @Override
                            public void leftClick() {

                            }
                        });
                    }
                    if (view.getId() == R.id.tv_logistics) {
                        // Type "3" marks refund logistics, while the order tab sends "1". The
                        // image is the picture of the first item in the refund's item list.
                        bundle.putString("businessId", refundOrderAdapter.getItem(position).getId());
                        bundle.putString("type", "3");
                        bundle.putString("image", refundOrderAdapter.getItem(position).getOrderItemList().get(0).getPicture());
                        openActivity(LogisticsDetailActivity.class, bundle);
                    }
                }
            });
        } else {
            // The fragment is passed as the ListClick handler, so clickList receives taps on the
            // goods inside a row.
            orderListAdapter = new OrderListAdapter(this);
            mBinding.rvOrder.setAdapter(orderListAdapter);
            orderListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    bundle.putString("id", orderListAdapter.getItem(position).getId());
                    openActivityForResult(OrderDetailActivity.class, bundle, 666);
                }
            });
            orderListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    tag = position;
                    if (view.getId() == R.id.tv_cancel) {
                        // cancelTag is set only when the popup's sure callback fires, so closing
                        // the popup without confirming leaves the earlier value. The reason string
                        // returned by the popup is sent as the cancel description.
                        cancelOrderPopup = new CancelOrderPopup(mActivity, 1, new CancelOrderPopup.SureClick() {
                            @Override
                            public void sure(String res) {
                                cancelTag = position;
                                cancelOrder(orderListAdapter.getItem(position).getId(), res);
                            }
                        });
                        cancelOrderPopup.show();
                    }
                    if (view.getId() == R.id.tv_delete) {
                        showTwoBtnDialog("提示", "确认删除订单吗?", "取消", "确认", new QuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
                                deleteOrder(orderListAdapter.getItem(position).getId());
                            }

                            @Override
                            public void leftClick() {

                            }
                        });
                    }
                    // The reminder is sent at once, with no confirmation dialog.
                    if (view.getId() == R.id.tv_order_remind) {
                        remindOrder(orderListAdapter.getItem(position).getId());
                    }
                    if (view.getId() == R.id.tv_detail) {
                        bundle.putString("id", orderListAdapter.getItem(position).getId());
                        openActivityForResult(OrderDetailActivity.class, bundle, 666);
                    }
                    if (view.getId() == R.id.tv_pay) {
                        // A row without an end time ignores the pay tap and shows no message.
                        if (TextUtils.isEmpty(orderListAdapter.getItem(position).getEndTime())) {
                            return;
                        }
                        // The end time is parsed to milliseconds and subtracted from now; any
                        // positive result means the deadline has passed. For example, an end time
                        // one second in the past gives 1000 > 0, so the toast shows and no payment
                        // screen opens.
                        if (System.currentTimeMillis() - DateUtils.getTime(DateUtils.YmdHmsToDate(orderListAdapter.getItem(position).getEndTime())) > 0) {
                            toast("订单已超时,请重新购买");
                            return;
                        }
                        // The order id travels under the key "orderNo", and the row's isBalance
                        // value under "isByBalance", alongside the other payment-method flags.
                        bundle.putString("orderNo", orderListAdapter.getItem(position).getId());
                        bundle.putString("money", orderListAdapter.getItem(position).getPayMoney());
                        bundle.putString("endTime", orderListAdapter.getItem(position).getEndTime());
                        bundle.putString("isByAliPay", orderListAdapter.getItem(position).getIsByAliPay());
                        bundle.putString("isByWeChatPay", orderListAdapter.getItem(position).getIsByWeChatPay());
                        bundle.putString("isByBalance", orderListAdapter.getItem(position).getIsBalance());
                        bundle.putString("isPayByOther", orderListAdapter.getItem(position).getIsPayByOther());
                        bundle.putString("payByOtherInfo", orderListAdapter.getItem(position).getPayByOtherInfo());
                        openActivityForResult(PayMoneyActivity.class, bundle, 666);
                    }
                    if (view.getId() == R.id.tv_receipt) {
                        showTwoBtnDialog("提示", "确认收货吗?", "取消", "确认", new QuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
                                receiveOrder(orderListAdapter.getItem(position).getId());
                            }

                            @Override
                            public void leftClick() {

                            }
                        });
                    }
                    // Logistics for an ordinary order uses type "1" and the picture of the first
                    // goods entry.
                    if (view.getId() == R.id.tv_logistics) {
                        bundle.putString("businessId", orderListAdapter.getItem(position).getId());
                        bundle.putString("type", "1");
                        bundle.putString("image", orderListAdapter.getItem(position).getOrderGoodsDetailsVOList().get(0).getGoodsPicture());
                        openActivity(LogisticsDetailActivity.class, bundle);
                    }
                    // The after-sale button opens the same order detail screen as tv_detail, with
                    // the same request code 666.
                    if (view.getId() == R.id.tv_service) {
                        bundle.putString("id", orderListAdapter.getItem(position).getId());
                        openActivityForResult(OrderDetailActivity.class, bundle, 666);
                    }
                    if (view.getId() == R.id.tv_evaluate) {
                        bundle.putString("id", orderListAdapter.getItem(position).getId());
                        bundle.putString("shopId", orderListAdapter.getItem(position).getShopId());
                        // The cast succeeds only if the returned goods list object implements
                        // Serializable; otherwise it throws ClassCastException before the screen
                        // opens.
                        bundle.putSerializable("goods", (Serializable) orderListAdapter.getItem(position).getOrderGoodsDetailsVOList());
                        openActivityForResult(WriteEvaluateActivity.class, bundle, 666);
                    }
                    if (view.getId() == R.id.tv_shop_name) {
                        bundle.putString("shopId", orderListAdapter.getItem(position).getShopId());
                        openActivity(StoreActivity.class, bundle);
                    }
                    if (view.getId() == R.id.tv_invoice) {
                        // An order that already has an invoice shows its details, with the order
                        // status passed as "states". Otherwise the popup lets the user pick
                        // invoice info to apply with.
                        if (orderListAdapter.getItem(position).isInvoice()) {
                            bundle.putString("orderId", orderListAdapter.getItem(position).getId());
                            bundle.putString("states", orderListAdapter.getItem(position).getOrderStatus());
                            openActivity(InvoiceDetailActivity.class, bundle);
                        } else {
                            invoicePopup = new InvoicePopup(mActivity, 1, "", new InvoicePopup.InvoiceSelect() {
                                @Override
                                public void invoice(InvoiceBean bean) {
                                    if (bean == null) return; // 不开发票: nothing to apply for
                                    invoiceId = bean.getId();
                                    // A successful reply reaches applySuccess, which marks the row
                                    // at tag as invoiced.
                                    applyInvoice(orderListAdapter.getItem(position).getId(), bean.getId());
                                }
                            });
                            invoicePopup.show();
                        }
                    }
                }
            });
        }
        // Both presenters must exist before getData runs, because getData uses orderListPresenter.
        // The four action presenters are created afterwards and are only used from row taps.
        orderListPresenter = new OrderListPresenter();
        deleteReturnPresenter = new OrderDeleteReturnPresenter();
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if ("6".equals(mOrderStatus)) {
                    // Loading stops once the rows shown equal count, the value last stored by
                    // refusedList. Otherwise the next page is requested.
                    if (refundOrderAdapter.getItemCount() == count) {
                        mBinding.srLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        page++;
                        getData();
                        mBinding.srLayout.finishLoadMore();
                    }
                } else {
                    if (orderListAdapter.getItemCount() == count) {
                        mBinding.srLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        page++;
                        getData();
                        mBinding.srLayout.finishLoadMore();
                    }
                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the next list reply replace all rows and update the
                // empty view.
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
        cancelOrderPresenter = new CancelOrderPresenter();
        remindPresenter = new RemindPresenter();
        orderDeletePresenter = new OrderDeletePresenter();
        receivePresenter = new ReceivePresenter();

    }

    public void getData() {
        // The refund request takes no status, only the page. All other tabs send mOrderStatus,
        // which is "" for the all-orders tab.
        if ("6".equals(mOrderStatus)) {
            orderListPresenter.getRefundList(mActivity, page, this);
        } else {
            orderListPresenter.getOrderList(mActivity, mOrderStatus, page, this);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_order;
    }


    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    public void cancelOrder(String orderId, String desc) {
        cancelOrderPresenter.cancelOrder(mActivity, orderId, desc, this);
    }

    public void remindOrder(String orderId) {
        remindPresenter.remindOrder(mActivity, orderId, this);
    }

    public void deleteOrder(String orderId) {
        orderDeletePresenter.deleteOrder(mActivity, orderId, this);
    }

    public void receiveOrder(String orderId) {
        receivePresenter.receive(mActivity, orderId, this);
    }

    public void deleteReturn(String id) {
        deleteReturnPresenter.deleteOrder(mActivity, id, this);
    }

    /**
     * The presenter takes the invoice info id before the order id, the reverse of this method's
     * parameter order.
     */
    public void applyInvoice(String orderId, String infoId) {
        orderListPresenter.applyInvoice(mActivity, infoId, orderId, this);
    }

    /**
     * Required by CancelOrderView; it does nothing here, because the popup supplies the cancel
     * reason.
     */
    @Override
    public void getCauseSuccess(List<CancelCaseBean> res) {

    }

    @Override
    public void orderList(List<OrderListBean> res, int count) {
        // Stored before the page check, so each reply, appended pages included, overwrites the
        // total used by onLoadMore.
        this.count = count;
        // Only the first page toggles the empty view. A later page that comes back empty appends
        // nothing and leaves the current rows visible.
        if (page == 1) {
            if (res == null || res.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvOrder.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvOrder.setVisibility(View.VISIBLE);
            }
            orderListAdapter.setNewInstance(res);
        } else {
            orderListAdapter.addData(res);
        }
    }

    @Override
    public void refusedList(List<RefundOrderBean> res, int count) {
        // Same paging rule as orderList, count included: page 1 replaces rows and toggles the
        // empty view, while later pages append.
        this.count = count;
        if (page == 1) {
            if (res == null || res.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvOrder.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvOrder.setVisibility(View.VISIBLE);
            }
            refundOrderAdapter.setNewInstance(res);
        } else {
            refundOrderAdapter.addData(res);
        }
    }

    @Override
    public void applySuccess() {
        // Relies on tag still pointing at the row whose invoice was applied. The flag makes the
        // row open InvoiceDetailActivity on its next invoice tap.
        orderListAdapter.getItem(tag).setInvoice(true);
        orderListAdapter.notifyItemChanged(tag);
    }

    @Override
    public void clickList(int orderPosition, int goodsPosition) {
        // goodsPosition is ignored, so every goods entry opens its order's detail. No request code
        // is used, so returning from that screen does not reload the list.
        bundle.putString("id", orderListAdapter.getItem(orderPosition).getId());
        openActivity(OrderDetailActivity.class, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both values must match: 666 is the request code used by the detail, payment and
        // evaluation launches, and 123 is the result those screens return to ask for a reload.
        if (requestCode == 666 && resultCode == 123) {
            page = 1;
            getData();
        }
    }

    @Override
    public void success() {
        // Uses cancelTag rather than tag, since other taps may move tag while the cancel popup is
        // open. An emptied list switches to the no-data view.
        orderListAdapter.removeAt(cancelTag);
        orderListAdapter.notifyDataSetChanged();
        if (orderListAdapter.getItemCount() == 0) {
            mBinding.rvOrder.setVisibility(View.GONE);
            mBinding.noData.linNothing.setVisibility(View.VISIBLE);
        }
        // Other screens receiving this string reload their lists, and so does this fragment if it
        // receives it in onEventMainThread.
        EventBus.getDefault().post("order_change");
    }

    @Override
    public void deleteSuccess() {
        // Removes the row at tag, which must still be the row confirmed in the delete dialog.
        orderListAdapter.removeAt(tag);
        orderListAdapter.notifyDataSetChanged();
        if (orderListAdapter.getItemCount() == 0) {
            mBinding.rvOrder.setVisibility(View.GONE);
            mBinding.noData.linNothing.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().post("order_change");
    }

    @Override
    public void receiveSuccess() {
        // The all-orders tab keeps the row and changes its local status to "4". Other tabs remove
        // it, because the row no longer matches the tab's filter.
        if (index == 0) {
            orderListAdapter.getItem(tag).setOrderStatus("4");
        } else {
            orderListAdapter.removeAt(tag);
        }
        orderListAdapter.notifyDataSetChanged();
        if (orderListAdapter.getItemCount() == 0) {
            mBinding.rvOrder.setVisibility(View.GONE);
            mBinding.noData.linNothing.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().post("order_change");
    }

    @Override
    public void onEventMainThread(String eventBean) {
        // The base handler runs first. "order_change" then reloads page 1, and "invoice_change"
        // refreshes the invoice popup's list only if a popup has already been created.
        super.onEventMainThread(eventBean);
        if ("order_change".equals(eventBean)) {
            page = 1;
            getData();
        }
        if ("invoice_change".equals(eventBean)) {
            if (invoicePopup != null) {
                invoicePopup.notifyList();
            }
        }
    }

    @Override
    public void deleteReturnSuccess() {
        // Removes the refund row at tag. When it was the last row, the list is swapped for the
        // no-data view.
        refundOrderAdapter.removeAt(tag);
        if (refundOrderAdapter.getItemCount() == 0) {
            mBinding.rvOrder.setVisibility(View.GONE);
            mBinding.noData.linNothing.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().post("order_change");
    }
}
