/*
 * A popup turns loyalty points into an order discount under one of three modes, kept in type. Mode
 * "1" means no points, "2" means the largest usable amount and "3" means a custom amount typed by
 * the user. Money values are points times multiple, which starts at 100. The asynchronous
 * RulePresenter rule "scoreExchange" later replaces multiple through getRule. The select icons
 * change type, and the confirm button reads type to report (amount, mode) through DeductCount
 * before closing.
 */
package com.ixvera.jingjiu.ui.shop.popup;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixvera.base.utils.BigDecimalUtils;
import com.ixvera.base.utils.MoneyUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupIntegraltBinding;
import com.ixvera.jingjiu.ui.mine.bean.RuleBean;
import com.ixvera.jingjiu.ui.presenter.RulePresenter;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 积分弹框
 */
public class IntegralPopup extends BindingBasePopup<PopupIntegraltBinding> implements View.OnClickListener, RulePresenter.RuleView {
    private RulePresenter rulePresenter;
   /**
    * The money value of one point. Every displayed amount and every limit check multiplies points
    * by this factor, so results computed before getRule arrives use 100.
    */
   private double multiple=100;
   private String pointBalanceNum;//可用积分余额
   private DeductCount deductCount;
   private String pointDeductionNum;//本单可抵扣积分
   /**
    * Holds the mode as "1", "2" or "3". The constructor sets it, the select icons change it, and
    * both onClick and getRule branch on it.
    */
   private String type;
   /**
    * The order amount. It is parsed as a BigDecimal and caps the deduction in modes "2" and "3".
    */
   private String payMoney;
   public IntegralPopup(Activity activity,int popupType ,String pointBalanceNum,String pointDeductionNum,String type,String payMoney,DeductCount deductCount) {
       super(activity,popupType);
       this.pointBalanceNum=pointBalanceNum;
       this.deductCount=deductCount;
       this.pointDeductionNum=pointDeductionNum;
       this.type=type;
       this.payMoney=payMoney;
       initView();
    }

    public void initView(){
       mBinding.tvLeave.setText(""+pointBalanceNum);//已有
       // Starts out showing the whole balance. getRule may replace this with a count capped by the
       // order amount.
       mBinding.tvCoin.setText("本单只能使用"+pointBalanceNum+"个积分");//可用
       rulePresenter = new RulePresenter();
       // The request is asynchronous and the popup gets its answer through getRule.
       rulePresenter.getRule(mActivity, "scoreExchange", this);
       mBinding.ivClose.setOnClickListener(this);
       mBinding.tvSure.setOnClickListener(this);
       mBinding.ivSelect1.setOnClickListener(this);
       mBinding.ivSelect2.setOnClickListener(this);
       mBinding.ivSelect3.setOnClickListener(this);
       mBinding.etDeduct.addTextChangedListener(new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence s, int start, int count, int after) {
           }

           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {
               // Empty input shows ¥0.00 without parsing, since parseDouble would throw on "".
               if (s.length() == 0 ) {
                   mBinding.tvMoney.setText("¥0.00");
               } else {
                   try {
                       // For example, input "5" with multiple 100 passes 500 to
                       // MoneyUtils.decimal2ByUp. Text such as "." throws here and is caught,
                       // which resets the shown amount to ¥0.00.
                       double integalQuantity = Double.parseDouble(s.toString());
                       //积分数*倍率
                       mBinding.tvMoney.setText("¥" + MoneyUtils.decimal2ByUp(new BigDecimal(integalQuantity*multiple)));
                   } catch (NumberFormatException e) {
                       mBinding.tvMoney.setText("¥0.00");
                   }
               }
           }

           @Override
           public void afterTextChanged(Editable s) {

           }
       });

       // The icons and the custom input row follow the mode passed in. Only mode "3" shows the
       // input row.
       if("1".equals(type)){
           Glide.with(mActivity).load(R.mipmap.ic_edit_select).into(mBinding.ivSelect1);
           Glide.with(mActivity).load(R.mipmap.ic_edit_unselect).into(mBinding.ivSelect2);
           Glide.with(mActivity).load(R.mipmap.ic_edit_unselect).into(mBinding.ivSelect3);
           mBinding.linCustom.setVisibility(View.GONE);
       }else if("2".equals(type)){
           Glide.with(mActivity).load(R.mipmap.ic_edit_unselect).into(mBinding.ivSelect1);
           Glide.with(mActivity).load(R.mipmap.ic_edit_select).into(mBinding.ivSelect2);
           Glide.with(mActivity).load(R.mipmap.ic_edit_unselect).into(mBinding.ivSelect3);
           mBinding.linCustom.setVisibility(View.GONE);
       }else if("3".equals(type)){
           Glide.with(mActivity).load(R.mipmap.ic_edit_unselect).into(mBinding.ivSelect1);
           Glide.with(mActivity).load(R.mipmap.ic_edit_unselect).into(mBinding.ivSelect2);
           Glide.with(mActivity).load(R.mipmap.ic_edit_select).into(mBinding.ivSelect3);
           mBinding.linCustom.setVisibility(View.VISIBLE);
           // Prefills the custom amount. pointDeductionNum must parse as a number in mode "3", or
           // the next line throws.
           mBinding.etDeduct.setText(pointDeductionNum);
           double integalQuantity = Double.parseDouble(pointDeductionNum);
           //积分数*倍率
           mBinding.tvMoney.setText("¥" + MoneyUtils.decimal2ByUp(new BigDecimal(integalQuantity*multiple)));
       }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.popup_integralt;
    }

    @Override
    public void onClick(View view) {
           if(view.getId()==R.id.iv_close){
               dismiss();
           }
           // Reports (amount, mode) to the caller and then dismisses. Mode "3" returns early and
           // stays open when the input is no number, above the balance or above the order's limit.
           if (view.getId()==R.id.tv_sure){
               // Mode "1" always reports zero points.
               if("1".equals(type)){
                   deductCount.count("0","1");
               }
               if("2".equals(type)){
                   // Reports either the constructor's value or the value recomputed by the most
                   // recent tap on iv_select2.
                   deductCount.count(pointDeductionNum,"2");
               }
               if("3".equals(type)){
                   // The whole text must match. "12", ".5" and "3." pass, while "", "-1" and
                   // "1.2.3" are rejected.
                   if(!mBinding.etDeduct.getText().toString().matches("\\d*\\.?\\d+|\\d+\\.")){
                       ToastUtils.show(mActivity,"请输入抵扣数量");
                       return;
                   }
                   // Example: input 8 against a balance of 5 gives a positive difference, so the
                   // popup shows a toast and stays open.
                   if(Double.parseDouble(mBinding.etDeduct.getText().toString())-Double.parseDouble(pointBalanceNum)>0){
                       ToastUtils.show(mActivity,"输入数量超出可用余额");
                       return;
                   }
                   // Example: with multiple 100 and payMoney "350", input 4 becomes 400 and is
                   // rejected, while 3.5 becomes 350 and passes.
                   if(new BigDecimal(mBinding.etDeduct.getText().toString()).multiply(BigDecimal.valueOf(multiple)).compareTo(new BigDecimal(payMoney))>0){
                       ToastUtils.show(mActivity,"输入数量超出本单可用数量");
                       return;
                   }
                   if(StringUtils.isEmpty(mBinding.etDeduct.getText().toString())){
                       ToastUtils.show(mActivity,"请输入抵扣积分数量");
                       return;
                   }
                   deductCount.count(mBinding.etDeduct.getText().toString(),"3");
               }
               // Reached after modes "1" and "2", after a custom amount passes every check, or
               // when type is none of the three, in which case the popup closes with no callback.
               dismiss();
           }
           if(view.getId()==R.id.iv_select1){
               // The custom input row is hidden in this mode, so the keyboard is closed with it.
               hideKeyboard();
               this.type="1";
               Glide.with(mActivity).load(R.mipmap.ic_edit_select).into(mBinding.ivSelect1);
               Glide.with(mActivity).load(R.mipmap.ic_edit_unselect).into(mBinding.ivSelect2);
               Glide.with(mActivity).load(R.mipmap.ic_edit_unselect).into(mBinding.ivSelect3);
               mBinding.linCustom.setVisibility(View.GONE);

           }
           if(view.getId()==R.id.iv_select2){
               hideKeyboard();
               this.type="2";
               Glide.with(mActivity).load(R.mipmap.ic_edit_unselect).into(mBinding.ivSelect1);
               Glide.with(mActivity).load(R.mipmap.ic_edit_select).into(mBinding.ivSelect2);
               Glide.with(mActivity).load(R.mipmap.ic_edit_unselect).into(mBinding.ivSelect3);
               mBinding.linCustom.setVisibility(View.GONE);
               // Sets the mode-"2" amount to the smaller of the balance and what the order allows.
               // Example: balance "5" at multiple 100 is 500. If payMoney is "350",
               // BigDecimalUtils.compare does not report it above 500, so 350 / 100 = 3.5 is
               // rounded DOWN to "3".
               if(BigDecimalUtils.compare(payMoney,""+new BigDecimal(Double.parseDouble(pointBalanceNum)*multiple))>0){
                   this.pointDeductionNum=pointBalanceNum;
               }else {
                   this.pointDeductionNum=new BigDecimal(payMoney).divide(BigDecimal.valueOf(multiple),0,RoundingMode.DOWN)+"";
               }
           }
           if(view.getId()==R.id.iv_select3){
               this.type="3";
               Glide.with(mActivity).load(R.mipmap.ic_edit_unselect).into(mBinding.ivSelect1);
               Glide.with(mActivity).load(R.mipmap.ic_edit_unselect).into(mBinding.ivSelect2);
               Glide.with(mActivity).load(R.mipmap.ic_edit_select).into(mBinding.ivSelect3);
               mBinding.linCustom.setVisibility(View.VISIBLE);
               // Switching back to the custom mode recomputes the shown amount from the current
               // text if it is a valid number. Otherwise the earlier amount stays.
               if(mBinding.etDeduct.getText().toString().matches("\\d*\\.?\\d+|\\d+\\.")){
                   mBinding.tvMoney.setText("¥" + MoneyUtils.decimal2ByUp(new BigDecimal(Double.parseDouble(mBinding.etDeduct.getText().toString())*multiple)));
               }
           }
    }
    /**
     * configValue must parse as a number. In mode "3" the amount already on screen is recomputed
     * with the new multiple.
     */
    @Override
    public void getRule(String cmsKey, RuleBean ruleBean) {
              //规则乘以数量
              multiple = Double.parseDouble(ruleBean.getConfigValue());
              if("3".equals(type)&&mBinding.etDeduct.getText().toString().matches("\\d*\\.?\\d+|\\d+\\.")){
                  mBinding.tvMoney.setText("¥" + MoneyUtils.decimal2ByUp(new BigDecimal(Double.parseDouble(mBinding.etDeduct.getText().toString())*multiple)));
              }
              // Mode "2" leaves tvDeduct and tvCoin as they are.
              if("2".equals(type)){//全部抵扣
                  return;
              }
              // Uses the same cap as the iv_select2 handler. tvCoin is only rewritten when the
              // order is the limit, so otherwise it keeps the balance text set in initView.
              if(BigDecimalUtils.compare(payMoney,""+new BigDecimal(Double.parseDouble(pointBalanceNum)*multiple))>0){
                  mBinding.tvDeduct.setText("抵扣¥"+MoneyUtils.decimal2ByUp(new BigDecimal(Double.parseDouble(pointBalanceNum)*multiple))+"使用"+pointBalanceNum+"积分");
              }else {
                  mBinding.tvDeduct.setText("抵扣¥"+payMoney+"使用"+new BigDecimal(payMoney).divide(BigDecimal.valueOf(multiple),0,RoundingMode.DOWN)+"积分");
                  mBinding.tvCoin.setText("本单只能使用"+new BigDecimal(payMoney).divide(BigDecimal.valueOf(multiple),0,RoundingMode.DOWN)+"个积分");//可用
              }

    }
    public void hideKeyboard() {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard using the window token of the activity's decor view.
        imm.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
    }


//积分使用数量回调
 public interface DeductCount{
       /**
        * deductNum is a point count as text, and type is the mode that produced it.
        */
       void count(String deductNum,String type);
 }
}
