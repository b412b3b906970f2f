/*
 * Feeds day cells to a grid through Android's BaseAdapter, with each cell's look chosen by its
 * CalendarListBean status. The list is supplied with setBean and emptied with clean. getView
 * inflates a fresh cell on every call and reads only the list, so cell appearance depends only on
 * each entry's day and status.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.CalendarListBean;

import java.util.List;

public class CalendarAdapter extends BaseAdapter {

    private Context context;
    private int currentYear;// 当前年
    private int currentMonth;// 当前月
    private int currentDay;// 当前日
    private int mMonth;
    private int mYear;
    private int type = 0;
    private int index = 0;
    /**
     * Stored by reference, so clean empties the caller's own list too.
     */
    private List<CalendarListBean> bean;

    public CalendarAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does nothing when no list has been set, and otherwise clears and redraws in one step.
     */
    public void clean() {
        if (bean != null) {
            bean.clear();
            this.notifyDataSetChanged();
        }
    }

    public void setCurrentDay(int year, int month, int day, int mYear, int mMonth) {
        this.currentYear = year;
        this.currentMonth = month;
        this.currentDay = day;
        this.mYear = mYear;
        this.mMonth = mMonth;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Does not notify the view; the caller has to call notifyDataSetChanged after swapping in a
     * list.
     */
    public void setBean(List<CalendarListBean> beans) {
        this.bean = beans;
    }

    @Override
    public int getCount() {
        // A null list reports zero cells, so the grid can be attached before any data arrives.
        return bean==null?0:bean.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new cell; all visibility below starts
        // from the layout's defaults.
        View view = View.inflate(context, R.layout.item_calendar, null);
        TextView tvDate = view.findViewById(R.id.tv_date);
        ImageView iv_sign = view.findViewById(R.id.iv_sign);
        TextView tvSign = view.findViewById(R.id.tv_sign);
        RelativeLayout rel_bg = view.findViewById(R.id.rel_bg);
        tvDate.setText(bean.get(position).getDay()+"");
        // Status -2 keeps the cell's space in the grid but hides every part of it, like an empty
        // slot.
        if (bean.get(position).getStatus()== -2){
            tvDate.setVisibility(View.INVISIBLE);
            iv_sign.setVisibility(View.INVISIBLE);
            tvSign.setVisibility(View.INVISIBLE);
        }else {
            // Status 1 marks the day with the sign background and a fixed ARGB text colour, with
            // the sign icon and text hidden.
            if (bean.get(position).getStatus()==1){
                iv_sign.setVisibility(View.INVISIBLE);
                tvSign.setVisibility(View.INVISIBLE);
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setBackgroundResource(R.drawable.shape_calendarsign);
                tvDate.setTextColor(0xff7262f2);
            }else{
                // In this branch the sign icon's visibility is not set, so it keeps whatever
                // item_calendar declares.
                tvSign.setVisibility(View.GONE);
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setBackgroundResource(R.color.white);
                tvDate.setTextColor(context.getResources().getColor(R.color.color_333333));
            }
        }
        return view;
    }
}
