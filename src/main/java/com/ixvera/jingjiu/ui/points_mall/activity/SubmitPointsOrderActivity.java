/*
 * Drives the confirm screen for redeeming a points-mall item. It reads num, skuId and goodsId from
 * the launching Intent and asks PointsOrderConfirmPresenter for a confirm result, which getConfirm
 * renders as the address, the goods and the points figures. The submit button sets isSubmit and
 * requests a fresh confirm. When that confirm comes back with an address, the code runs
 * createOrder, then createSuccess calls orderPay, then paySuccess opens PaySuccessActivity and
 * closes this screen. Picking an address in AddressActivity updates addressId and confirms again.
 */
package com.ixvera.jingjiu.ui.points_mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivitySubmitPointsOrderBinding;
import com.ixvera.jingjiu.ui.mine.activity.AddressActivity;
import com.ixvera.jingjiu.ui.mine.activity.PaySuccessActivity;
import com.ixvera.jingjiu.ui.mine.bean.AssetsBean;
import com.ixvera.jingjiu.ui.mine.bean.OrderGoodsBean;
import com.ixvera.jingjiu.ui.presenter.PointsOrderConfirmPresenter;
import com.ixvera.jingjiu.ui.presenter.WalletPresenter;
import com.ixvera.jingjiu.ui.shop.bean.AddressBean;
import com.ixvera.jingjiu.ui.shop.bean.ConfirmBean;
import com.ixvera.jingjiu.ui.shop.bean.PayOrderBean;
import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SubmitPointsOrderActivity extends BindingBaseActivity<ActivitySubmitPointsOrderBinding>implements View.OnClickListener, PointsOrderConfirmPresenter.OrderConfirmView, WalletPresenter.WalletView {

    private PointsOrderConfirmPresenter orderConfirmPresenter;
    private WalletPresenter walletPresenter;

    /**
     * These four values go with every confirm and create call. addressId is empty on the first
     * confirm and is later filled from the confirm result's address or from AddressActivity.
     */
    private String num="";
    private String goodsId="";
    private String addressId="";
    private String skuId="";

 private ConfirmBean mConfirmBean;
    private AddressBean addressBean;

    private boolean isSubmit=false;//是否点击提交订单



    private List<OrderGoodsBean> goodsList = new ArrayList<>();


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_submit_points_order;
    }

    @Override
    protected void initViewsAndEvents() {
        // The same Bundle is reused for every navigation from this screen, so keys put earlier
        // stay in it for later launches.
        bundle=new Bundle();
        initTitle("确认订单");
        walletPresenter=new WalletPresenter();

        num=getIntent().getStringExtra("num");
        skuId=getIntent().getStringExtra("skuId");
        goodsId=getIntent().getStringExtra("goodsId");
        mBinding.linAddAddress.setOnClickListener(this);
        mBinding.linSelectAddress.setOnClickListener(this);
        orderConfirmPresenter=new PointsOrderConfirmPresenter();
        // The first confirm runs with an empty addressId. Its result decides whether an address
        // row or the add-address prompt is shown.
        confirmOrder();
        // Single debouncing drops rapid repeat taps, so one tap starts at most one
        // confirm-then-create chain.
        ClickUtils.applySingleDebouncing(mBinding.linSubmit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtils.isEmpty(addressId)){
                    toast("请添加收货地址");
                    return;
                }
                isSubmit=true;
                if(mConfirmBean!=null){
                    // The order is only created when delivery is supported ("1"). The tap triggers
                    // a confirm, and getConfirm creates the order once it comes back.
                    if("1".equals(mConfirmBean.getIsSupportDeliverGoods())){
                        confirmOrder();
                    }
                }
            }
        });
        // The wallet result is delivered to getAssets.
        walletPresenter.getWallet(mActivity,this);
    }
    public void confirmOrder(){
        // The result arrives in getConfirm.
        orderConfirmPresenter.orderConfirm(mActivity,num,addressId,skuId,goodsId,this);
    }
    public void submitOrder(){
        // On success, createSuccess receives the new order.
        orderConfirmPresenter.createOrder(mActivity,num,addressId,skuId,goodsId,this);
    }

    @Override
    public void onClick(View view) {
        // Request code 111 is for adding an address and 222 is for choosing one. Selecting also
        // passes the current addressId. Both come back through onActivityResult.
        if(view.getId()==R.id.lin_add_address){
            bundle.putString("type","order");
            openActivityForResult(AddressActivity.class,bundle,111);
        }
        if(view.getId()==R.id.lin_select_address){
            bundle.putString("type","order");
            bundle.putString("addressId",addressId);
            openActivityForResult(AddressActivity.class,bundle,222);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes count only with result code 666. The returned addressId replaces the
        // current one and a new confirm refreshes the screen.
        if(requestCode==111&&resultCode==666){
            addressId=data.getStringExtra("addressId");
            confirmOrder();
        }
        if(requestCode==222&&resultCode==666){
            addressId=data.getStringExtra("addressId");
            confirmOrder();
        }
    }

    @Override
    public void getConfirm(ConfirmBean bean) {
        mConfirmBean=bean;
        // With "0", the add-address row and the reminder are shown and the button turns grey.
        // addressId is cleared, so the submit handler refuses with a toast.
        if("0".equals(bean.getIsSupportDeliverGoods())){
            mBinding.linAddAddress.setVisibility(View.VISIBLE);
            mBinding.tvRemind.setVisibility(View.VISIBLE);
            mBinding.linSelectAddress.setVisibility(View.GONE);
            mBinding.tvAdd.setVisibility(View.GONE);
            mBinding.linSubmit.setBackground(getDrawable(R.drawable.shape_round_999999));
           addressId="";
        }else if("1".equals(bean.getIsSupportDeliverGoods())){
            // With no address, the add hint appears and the button turns grey. addressId keeps
            // whatever value it had before.
            if(bean.getAddress()==null){
                mBinding.tvAdd.setVisibility(View.VISIBLE);
                mBinding.linSubmit.setBackground(getDrawable(R.drawable.shape_round_999999));
            }else{
                addressBean= bean.getAddress();
                //设置数据
                mBinding.linAddAddress.setVisibility(View.GONE);
                mBinding.linSelectAddress.setVisibility(View.VISIBLE);

                String sex="";

                // Sex "1" adds " (先生)" and "2" adds " (女士)". Any other value leaves the suffix
                // empty.
                if("1".equals(addressBean.getSex())){
                    sex= " (先生)";
                }else if("2".equals(addressBean.getSex())){
                    sex= " (女士)";
                }
                mBinding.tvName.setText(addressBean.getReciverName());
                mBinding.tvSex.setText(sex);
                mBinding.tvPhone.setText(addressBean.getReciverTelephone()+"");

                // Province, city, district and detail are joined with no separator.
                mBinding.tvAddress.setText(addressBean.getAreap()+addressBean.getAreac()+addressBean.getAreax()+addressBean.getDetailedAddress());
                if(!StringUtils.isEmpty(addressBean.getAddressLabel())){
                    mBinding.tvTag.setVisibility(View.VISIBLE);
                    mBinding.tvTag.setText(addressBean.getAddressLabel());
                }else{
                    mBinding.tvTag.setVisibility(View.GONE);
                }
                // The id comes from the address the confirm returned, so a later submit uses that
                // address.
                addressId=addressBean.getId();
                mBinding.linSubmit.setBackground(getDrawable(R.drawable.shape_gradient_theme));
            }
            mBinding.tvRemind.setVisibility(View.GONE);

        }
        //商品列表
        goodsList=bean.getGoodsList();
        // Only the first goods entry is shown.
        mBinding.tvGoodsName.setText(goodsList.get(0).getGoodsName());
        mBinding.tvSpec.setText(goodsList.get(0).getSkuName());
        mBinding.tvPrice.setText(goodsList.get(0).getPrice());
        mBinding.tvNumber.setText("×"+goodsList.get(0).getNum());
        Glide.with(mActivity).load(goodsList.get(0).getGoodsPicture()).into(mBinding.ivImg);
        // The same total appears as the price and, with a leading minus, as the deduction. For
        // example, a total of 500 shows as "500" and "-500".
        mBinding.tvTotalPrice.setText(bean.getGoodsTotal()+"");
        mBinding.tvIcon.setText("会员积分(当前积分: "+bean.getIncomeGold()+")");

        mBinding.tvDeduct.setText("-"+bean.getGoodsTotal());

        // The order is created only after a fresh confirm. isSubmit is reset once that confirm
        // comes back, so later refreshes don't submit.
        if(isSubmit){
            // This covers a confirm that cleared addressId, such as delivery "0". The flag is
            // reset so a later refresh doesn't submit.
            if(StringUtils.isEmpty(addressId)){
                toast("请添加收货地址");
                isSubmit=false;
                return;
            }
            isSubmit=false;
            submitOrder();
        }
    }

    @Override
    public void getAssets(AssetsBean bean) {

    }

    @Override
    public void createSuccess(PayOrderBean bean) {
        // Payment starts at once with the returned order number. paySuccess follows when it
        // succeeds.
        orderConfirmPresenter.orderPay(mActivity,bean.getOrderNo(),this);
    }

    @Override
    public void paySuccess() {
        // The success screen gets type and activityType "integral". finish removes this screen
        // from the back stack.
        bundle.putString("type","integral");
        bundle.putString("activityType","integral");
        openActivity(PaySuccessActivity.class,bundle);
        finish();
    }
}
