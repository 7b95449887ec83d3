/*
 * Supplies ListView rows for a list of creative-power records, each row showing a task name, a
 * time and an added value. getView inflates item_golden_bean only for new rows and stores a holder
 * in the row's tag. It then refills the holder's three text views from the bean at that position.
 * getItem returns null and getItemId returns 0 for every position, so callers have to read the
 * list directly.
 */
package com.zalrobex.newworld.view.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrobex.newworld.R;
import com.zalrobex.newworld.bean.CreativePowerBean;
import com.zalrobex.newworld.view.activity.AssetsActivity;

import java.util.List;

public class CreativePowerAdapter extends BaseAdapter {

    private final AssetsActivity activity;
    private final LayoutInflater inflater;
    private final List<CreativePowerBean.DataBean> beans;

    public CreativePowerAdapter(AssetsActivity activity, List<CreativePowerBean.DataBean> data) {
        this.activity = activity;
        this.beans = data;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Uses GoldenAdapter's holder, whose constructor binds the three views. The row layout and
        // ids are the same as in GoldenAdapter.
        GoldenAdapter.ViewHolder holder = null;
        // A supplied convertView is reused with the holder from its tag, so inflation and view
        // lookup happen only once per new row.
        if (null == convertView) {
            // With a null parent, the root's layout_ attributes in the XML are not applied; the
            // InflateParams suppression accepts this.
            convertView = inflater.inflate(R.layout.item_golden_bean, null);
            holder = new GoldenAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GoldenAdapter.ViewHolder) convertView.getTag();
        }
        final CreativePowerBean.DataBean bean = beans.get(position);
        holder.tvGoldenBeanType.setText(bean.getTaskName());
        holder.tvGoldenBeanTime.setText(bean.getTaskTime());
        // The value always gets a plus sign. Example: an added value of 5 shows "+5".
        holder.tvGoldenBeanAdd.setText("+" + bean.getAddCLValue());
        return convertView;
    }

    /**
     * Its fields match the ids that CreativePowerAdapter$ViewHolder_ViewBinding fills in.
     */
    static class ViewHolder {
        @BindView(R.id.tv_golden_bean_type)
        TextView tvGoldenBeanType;
        @BindView(R.id.tv_golden_bean_time)
        TextView tvGoldenBeanTime;
        @BindView(R.id.tv_golden_bean_add)
        TextView tvGoldenBeanAdd;

    }
}
