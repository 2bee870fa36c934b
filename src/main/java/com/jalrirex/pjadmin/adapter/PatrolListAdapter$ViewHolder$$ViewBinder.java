/*
 * Looks up the six row views of a PatrolListAdapter.ViewHolder by id in source, casts the first to
 * RoundedImageView and the rest to TextView, and stores them; unbind nulls the same fields.
 */
package com.jalrirex.pjadmin.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * ButterKnife loads this class by the holder's binary name with $$ViewBinder appended, so the two
 * names must stay in step if the holder is renamed or moved.
 */
public class PatrolListAdapter$ViewHolder$$ViewBinder<T extends PatrolListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * A missing id makes findRequiredView fail and a view of another type makes castView fail; the
     * quoted field name is what appears in either error message.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.itemPatrolTouxiang = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_patrol_touxiang, "field \'itemPatrolTouxiang\'"), R.id.item_patrol_touxiang, "field \'itemPatrolTouxiang\'");
        target.itemPatrolName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_patrol_name, "field \'itemPatrolName\'"), R.id.item_patrol_name, "field \'itemPatrolName\'");
        target.itemPatrolBumen = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_patrol_bumen, "field \'itemPatrolBumen\'"), R.id.item_patrol_bumen, "field \'itemPatrolBumen\'");
        target.itemPatrolXingbie = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_patrol_xingbie, "field \'itemPatrolXingbie\'"), R.id.item_patrol_xingbie, "field \'itemPatrolXingbie\'");
        target.itemPatrolTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_patrol_time, "field \'itemPatrolTime\'"), R.id.item_patrol_time, "field \'itemPatrolTime\'");
        target.itemPatrolDes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_patrol_des, "field \'itemPatrolDes\'"), R.id.item_patrol_des, "field \'itemPatrolDes\'");
    }

    @Override
    public void unbind(T target) {
        target.itemPatrolTouxiang = null;
        target.itemPatrolName = null;
        target.itemPatrolBumen = null;
        target.itemPatrolXingbie = null;
        target.itemPatrolTime = null;
        target.itemPatrolDes = null;
    }
}
