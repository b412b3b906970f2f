/*
 * Shows the user's growth level and progress. On start GradePresenter.getLevel fetches a
 * LevelBean, and the getLevel callback fills in the current level, next level, the exp-over-target
 * score and a read-only progress bar. The rule link asks RulePresenter for the config under
 * "app.level", and the getRule callback opens that config value as a web page.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityGradeBinding;
import com.ixvera.jingjiu.presenter.GradePresenter;
import com.ixvera.jingjiu.ui.mine.adapter.GradeAdapter;
import com.ixvera.jingjiu.ui.mine.bean.GradeBean;
import com.ixvera.jingjiu.ui.mine.bean.LevelBean;
import com.ixvera.jingjiu.ui.mine.bean.RuleBean;
import com.ixvera.jingjiu.ui.presenter.RulePresenter;

import java.util.ArrayList;
import java.util.List;

public class GradeActivity extends BindingBaseActivity<ActivityGradeBinding> implements GradePresenter.GradeView, RulePresenter.RuleView {

    private List<GradeBean> gradeList = new ArrayList<>();
    private GradeAdapter gradeAdapter;
    private GradePresenter gradePresenter;

    private RulePresenter rulePresenter;

    @Override
    protected void initViewsAndEvents() {
        initTitle("成长值");
        initStatusBar(true);
        mBinding.rvGrade.setLayoutManager(new LinearLayoutManager(mActivity));
        gradeAdapter = new GradeAdapter();
        mBinding.rvGrade.setAdapter(gradeAdapter);

        mBinding.tvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRule();
            }
        });
        gradePresenter = new GradePresenter();
        gradePresenter.getLevel(mActivity, this);

        rulePresenter = new RulePresenter();

    }

    public void getRule() {
        // The key selects which rule config to fetch; the callback receives the same key back.
        rulePresenter.getRule(mActivity, "app.level", this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_grade;
    }

    @Override
    public void getLevel(LevelBean levelBean) {
        mBinding.tvLevel.setText("LV" + levelBean.getLevel());

        // At the top level there is no next level, so "--" is shown and the bar is set to zero.
        if (levelBean.getNextLevel() != null) {
            mBinding.nextLevel.setText("LV" + levelBean.getNextLevel());
        } else {
            mBinding.nextLevel.setText("--");
            mBinding.seekBar.setProgress(0);
        }
        // Progress is a whole percentage from truncated values: exp 45 with target 120 gives
        // 45*100/120 = 4500/120 = 37.
        if (levelBean.getUpgradeExp() != null) {
            Double exp = Double.parseDouble(levelBean.getExp());
            Double upgradeExp = Double.parseDouble(levelBean.getUpgradeExp() + "");
            mBinding.tvScore.setText("成长值:" + levelBean.getExp() + "/" + levelBean.getUpgradeExp());
            mBinding.seekBar.setProgress(exp.intValue()*100 / upgradeExp.intValue() );
        } else {
            // Without a target the score shows "--" as the denominator and the bar is reset to
            // zero.
            mBinding.tvScore.setText("成长值:" + levelBean.getExp() + "/--");
            mBinding.seekBar.setProgress(0);
        }
        // the progress bar is display-only
        mBinding.seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });


    }

    @Override
    public void getRule(String key, RuleBean ruleBean) {
        // The rule's config value is used as the address of the web page.
        openWebActivity("等级规则", ruleBean.getConfigValue());
    }
}
