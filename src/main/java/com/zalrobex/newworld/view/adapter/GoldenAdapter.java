/*
 * Supplies ListView rows for a list of golden-bean records, each showing a task name, a time and
 * an added amount. getView inflates item_golden_bean only when no row is recycled and keeps a
 * ViewHolder in the row's tag. It then sets the three text views from the bean at that position.
 * getItem returns null and getItemId returns 0 for every position, so the list itself is the only
 * source of items.
 */
package com.zalrobex.newworld.view.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.newworld.R;
import com.zalrobex.newworld.bean.GoldenBean;
import com.zalrobex.newworld.view.activity.AssetsActivity;

import java.util.List;

public class GoldenAdapter extends BaseAdapter {

    private final AssetsActivity activity;
    private final LayoutInflater inflater;
    private final List<GoldenBean.DataBean> beans;

    public GoldenAdapter(AssetsActivity activity, List<GoldenBean.DataBean> data) {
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

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and bound once, then tagged; a recycled row just takes its holder
        // back from the tag.
        ViewHolder holder = null;
        if (null == convertView) {
            // Inflating without a parent skips the root's layout_ attributes, which the
            // InflateParams-free annotation here does not suppress.
            convertView = inflater.inflate(R.layout.item_golden_bean, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GoldenBean.DataBean bean = beans.get(position);
        holder.tvGoldenBeanType.setText(bean.getTaskName());
        holder.tvGoldenBeanTime.setText(bean.getTaskTime());
        // The amount always gets a leading plus sign. Example: an added value of 12 shows "+12".
        holder.tvGoldenBeanAdd.setText("+" + bean.getAddGBValue());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_golden_bean_type)
        TextView tvGoldenBeanType;
        @BindView(R.id.tv_golden_bean_time)
        TextView tvGoldenBeanTime;
        @BindView(R.id.tv_golden_bean_add)
        TextView tvGoldenBeanAdd;

        ViewHolder(View view) {
            // ButterKnife.bind fills the three fields through GoldenAdapter$ViewHolder_ViewBinding
            // and throws if the row lacks any of the ids.
            ButterKnife.bind(this, view);
        }
    }
}
