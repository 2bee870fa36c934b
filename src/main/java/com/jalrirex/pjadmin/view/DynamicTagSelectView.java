/*
 * Builds a multi-level tag filter panel. initData turns each top-level DynamicTagEntity into a
 * group of DynamicTagSelectViewItem rows, one row per depth, stored in views by group index and
 * stacked in the container. Only the first row of a group starts visible; changeData hides deeper
 * rows and refills the next one from the chosen entity's sub_data, and removeSelectTag and reset
 * clear selections through the same rows. Reading the result walks every row of every group and
 * merges their selected tags or parameters, while checkIsAllSelect stops at the first incomplete
 * row. Reset, finish and the two time fields pass their clicks to an OperationListener.
 */
package com.jalrirex.pjadmin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.base.CustomApplication;
import com.jalrirex.pjadmin.model.DynamicTagEntity;
import com.ocean.util.AppTool;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * description: 动态标签选择view
 */

public class DynamicTagSelectView extends BaseFrameLayout implements View.OnClickListener {
    /**
     * 要显示的内容
     */
    private List<DynamicTagEntity> lists;
    /**
     * 动态布局的rootview
     */
    private LinearLayout container;
    /**
     * 每行展示的列数
     */
    private int columCount;
    /**
     * 重置按钮
     */
    private TextView resetView;
    /**
     * 完成按钮
     */
    private TextView finishView;
    /**
     * 按钮监听事件
     */
    private OperationListener listener;
    /**
     * 日期选择布局
     */
    private View layoutChooseTime;
    /**
     * 开始时间
     */
    private TextView tvBeginTime;
    /**
     * 结束时间
     */
    private TextView tvEndTime;
    /**
     * 是否需要判断选中值
     */
    private boolean isCheck = true;

    /**
     * 重置、完成及时间选择按钮的监听事件
     */
    public interface OperationListener {
        void onReset();

        void onConfirm();

        void onChooseBegin();

        void onChooseEnd();
    }

    public DynamicTagSelectView(Context context) {
        super(context);
        init(context);
    }

    public DynamicTagSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public DynamicTagSelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Takes a group index and a row position; a missing group or an out-of-range position is
     * ignored. Selecting hides every row after position and, when the entity chosen at level has
     * sub_data, refreshes the next row with it; deselecting only hides the rows after position.
     * Example: in a group of 3 rows, selecting in row 0 hides rows 1 and 2, then refills row 1.
     */
    final void changeData(int index, int position, int level, boolean selected) {
        List<DynamicTagSelectViewItem> list = views.get(Integer.valueOf(index));
        if (!ObjTool.isNotNull(list)) return;

        int size = list.size();
        if (position >= size) return;

        DynamicTagEntity item = list.get(position).getSelectItem(level);
        if (selected) {
            if (position + 1 < size) {//设置之后view的显示
                for (int i = position + 1; i < size; i++) {
                    list.get(i).hideData();
                }
            }

            if (ObjTool.isNotNull(item)) {
                if (ObjTool.isNotNull(item.getSub_data())) {
                    list.get(position + 1).refreshData(item);
                }
            }
        } else {//非选择状态
            if (position + 1 < size) {//隐藏下层布局
                for (int i = position + 1; i < size; i++) {
                    list.get(i).hideData();
                }
            }
        }
    }

    /**
     * mContext and pageName are inherited fields, and all four buttons share this view's onClick.
     */
    private void init(Context context) {
        mContext     = context;
        this.pageName= "";
        View view    = LayoutInflater.from(context).inflate(R.layout.view_dynamic_tag_select, this);

        container    = (LinearLayout) view.findViewById(R.id.tag_container);
        resetView    = (TextView) view.findViewById(R.id.tv_reset);
        finishView   = (TextView) view.findViewById(R.id.tv_finish);

        layoutChooseTime = view.findViewById(R.id.layout_choose_time);
        tvBeginTime      = (TextView) view.findViewById(R.id.choose_begin_time);
        tvEndTime        = (TextView) view.findViewById(R.id.choose_end_time);

        tvBeginTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        resetView.setOnClickListener(this);
        finishView.setOnClickListener(this);
    }

    /**
     * 判断所以标签是否选中
     *
     * @return
     */
    public boolean checkIsAllSelect() {
        // With isCheck off, every call returns true. Otherwise the first row whose own
        // checkIsAllSelect fails triggers a toast naming its title and returns false; because
        // views is a HashMap, groups aren't necessarily checked in index order. An exception is
        // only logged, and the method then returns true.
        if (isCheck) {//如果需要判断选中
            try {
                Iterator<Map.Entry<Integer, List<DynamicTagSelectViewItem>>> iterator = views.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, List<DynamicTagSelectViewItem>> item = iterator.next();
                    int key                                          = item.getKey();
                    List<DynamicTagSelectViewItem> list = item.getValue();

                    if (ObjTool.isNotNull(list)) {
                        int size = list.size();

                        for (int i = 0; i < size; i++) {
                            boolean result = list.get(i).checkIsAllSelect();
                            //有未选中的条目则提示并返回false
                            if (!result) {
                                AppTool.tlMsg(CustomApplication.getInstance(), "您还未选择" + list.get(i).getTitle());
                                return false;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils.e("reset exception: " + e);
            }

        }
        return true;
    }

    /**
     * Group index → that group's rows, one DynamicTagSelectViewItem per depth, in the order
     * fillData created them.
     */
    private HashMap<Integer,List<DynamicTagSelectViewItem>> views   = new HashMap<>();

    /**
     * level 现在有可能会传入1,就是从子层次开始，所以判断的时候带上index和level
     * index 的值代表 views中的位置
     */
    private int index = 0;
    /**
     * 0:展示2层
     * 1:展示第2层
     */
    private int level = 0;
    private int position = 0;
    /**
     * Recursive. A row is created only for an entity with sub_data, and only when the group's list
     * holds exactly depth rows, so the first such entity at each depth creates the row and later
     * siblings just recurse. Example: A has children B and C, each with leaf children that have no
     * sub_data. A creates row 0 and B creates row 1; C finds 2 rows at depth 1 and adds none, and
     * the leaves return at once. Rows below depth 0 start GONE.
     */
    public void fillData(int index, int depth, DynamicTagEntity item) {
        LogUtils.e("index: " + index + ",level: " + depth + ",entity: " + item);
        if (!ObjTool.isNotNull(item) || !ObjTool.isNotNull(item.getSub_data())) return;

        if (views.containsKey(index)) {
            List<DynamicTagSelectViewItem> list = views.get(index);
            if (ObjTool.isNotNull(list)) {
                // When called from initData the list already holds at least depth rows here, so a
                // larger size means this depth has its row already.
                if (list.size() == depth) {//必须数据
                    DynamicTagSelectViewItem dynamicTagSelectViewItem = new DynamicTagSelectViewItem(mContext);
                    dynamicTagSelectViewItem.setData(index, depth, item, columCount, isCheck, new DynamicTagItemClickListenerAlt(this));
                    if (depth == 0) {
                        dynamicTagSelectViewItem.setVisibility(VISIBLE);
                    } else {
                        dynamicTagSelectViewItem.setVisibility(GONE);
                    }
                    container.addView(dynamicTagSelectViewItem);
                    list.add(dynamicTagSelectViewItem);
                }
            } else {
                DynamicTagSelectViewItem dynamicTagSelectViewItem = new DynamicTagSelectViewItem(mContext);
                dynamicTagSelectViewItem.setData(index, depth, item, columCount, isCheck, new DynamicTagItemClickListener(this));
                if (depth == 0) {
                    dynamicTagSelectViewItem.setVisibility(VISIBLE);
                } else {
                    dynamicTagSelectViewItem.setVisibility(GONE);
                }
                container.addView(dynamicTagSelectViewItem);

                list = new ArrayList<>();
                list.add(dynamicTagSelectViewItem);
                views.put(index, list);
            }
        } else {
            DynamicTagSelectViewItem dynamicTagSelectViewItem = new DynamicTagSelectViewItem(mContext);
            dynamicTagSelectViewItem.setData(index, depth, item, columCount, isCheck, new DynamicTagItemClickListenerBis(this));
            if (depth == 0) {
                dynamicTagSelectViewItem.setVisibility(VISIBLE);
            } else {
                dynamicTagSelectViewItem.setVisibility(GONE);
            }
            container.addView(dynamicTagSelectViewItem);

            List<DynamicTagSelectViewItem> list = new ArrayList<>();
            list.add(dynamicTagSelectViewItem);
            views.put(index, list);
        }

        // Children are visited in order at depth + 1, which builds the deeper rows of the same
        // group.
        int size = item.getSub_data().size();
        depth += 1;
        for (int i = 0; i < size; i++) {
            fillData(index, depth, item.getSub_data().get(i));
        }
    }

    /**
     * 构造params 结构
     *
     * @return
     */
    public HashMap<String, String> getSelectTag2Params() {
        // Every row's map is merged with putAll, so a key repeated in a later row overwrites the
        // earlier value, and HashMap iteration leaves the group order unfixed. On an exception,
        // the tags collected so far are returned.
        HashMap<String, String> tags = new HashMap<>();
        try {
            Iterator<Map.Entry<Integer, List<DynamicTagSelectViewItem>>> iterator = views.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, List<DynamicTagSelectViewItem>> item = iterator.next();
                int key                                          = item.getKey();
                List<DynamicTagSelectViewItem> list = item.getValue();

                if (!ObjTool.isNotNull(list)) continue;

                int size = list.size();
                for (int i = 0; i < size; i++) {
                    Map<String, String> item2 = list.get(i).getSelectTag2Params();
                    tags.putAll(item2);
                }
            }
        } catch (Exception e) {
            LogUtils.e("reset exception: " + e);
        }
        return tags;
    }

    /**
     * 获取所有选中的标签
     */
    public HashMap<String, DynamicTagEntity> getSelectTags() {
        // Same merge as getSelectTag2Params, here over each row's selected entities.
        HashMap<String, DynamicTagEntity> tags = new HashMap<>();
        try {
            Iterator<Map.Entry<Integer, List<DynamicTagSelectViewItem>>> iterator = views.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, List<DynamicTagSelectViewItem>> item = iterator.next();
                int key                                            = item.getKey();
                List<DynamicTagSelectViewItem> list   = item.getValue();

                if (!ObjTool.isNotNull(list)) continue;

                int size = list.size();
                for (int i = 0; i < size; i++) {
                    Map<String, DynamicTagEntity> item2 = list.get(i).getSelectTags();
                    tags.putAll(item2);
                }
            }

        } catch (Exception e) {
            LogUtils.e("reset exception: " + e);
        }
        return tags;
    }

    /**
     * columCount is stored before the rows are built because fillData passes it to each row, as it
     * does isCheck, so setCheck must be called before initData to affect the rows. Clearing the
     * container and views first makes a second call replace the panel, and each top-level entity i
     * becomes group i.
     */
    public void initData(List<DynamicTagEntity> lists, int columCount, OperationListener listener) {
        this.lists      = lists;
        this.columCount = columCount;
        this.listener   = listener;

        container.removeAllViews();
        views.clear();

        if (ObjTool.isNotNull(lists)) {
            int size = lists.size();
            for (int i = 0; i < size; i++) {
                level = 0;
                fillData(i, level, this.lists.get(i));
            }
        }
    }

    /**
     * 按钮点击事件
     */
    @Override
    public void onClick(View v) {
        // Apart from clearing on reset, clicks do nothing while no listener is set.
        switch (v.getId()) {
            case R.id.tv_reset:
                // Rows are cleared before onReset runs, so the listener is called after the reset.
                reset();
                if (listener != null) {
                    listener.onReset();
                }
                break;
            case R.id.tv_finish:
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            case R.id.choose_begin_time:
                if (listener != null) {
                    listener.onChooseBegin();
                }
                break;
            case R.id.choose_end_time:
                if (listener != null) {
                    listener.onChooseEnd();
                }
                break;
        }
    }

    /**
     * 删除选中的标签，并隐藏其后的层级
     */
    public void removeSelectTag(DynamicTagEntity item) {
        // Rows are asked in turn until one reports that it removed the entity. The rows after it
        // in that group are then hidden and the search stops, so only the first match is removed.
        // Exceptions are only logged.
        try {
            Iterator<Map.Entry<Integer, List<DynamicTagSelectViewItem>>> iterator = views.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, List<DynamicTagSelectViewItem>> item2 = iterator.next();
                int key                                              = item2.getKey();
                List<DynamicTagSelectViewItem> list  = item2.getValue();

                if (!ObjTool.isNotNull(list)) continue;

                int size = list.size();
                for (int i = 0; i < size; i++) {
                    boolean result = list.get(i).removeSelectTag(item);
                    if (result) {
                        if (i + 1 < size) {//设置之后view的显示
                            for (int j = i + 1; j < size; j++) {
                                list.get(j).hideData();
                            }
                        }
                        return;
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e("reset exception: " + e);
        }
    }

    /**
     * 重置所有事件
     */
    public void reset() {
        // Every row gets hideData, and the first row of each group is then set VISIBLE so the top
        // level stays on screen.
        try {
            Iterator<Map.Entry<Integer, List<DynamicTagSelectViewItem>>> iterator = views.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, List<DynamicTagSelectViewItem>> item = iterator.next();
                int key                                            = item.getKey();
                List<DynamicTagSelectViewItem> list = item.getValue();

                if (!ObjTool.isNotNull(list)) continue;

                int size = list.size();
                for (int i = 0; i < size; i++) {
                    list.get(i).hideData();
                    if (i == 0) {
                        list.get(i).setVisibility(VISIBLE);
                    }
                }
            }

        } catch (Exception e) {
            LogUtils.e("reset exception: " + e);
        }
    }

    /**
     * 设置开始时间
     *
     * @param startTime
     */
    public void setBeginTime(String startTime) {
        tvBeginTime.setText(startTime);
    }

    /**
     * 设置结束时间
     *
     * @param endTime
     */
    public void setEndTime(String endTime) {
        tvEndTime.setText(endTime);
    }

    /**
     * 是否需要判断选中值
     *
     * @param isCheck
     */
    public void setCheck(boolean isCheck) {
        // checkIsAllSelect reads this value at call time, but rows only receive it when initData
        // builds them.
        this.isCheck = isCheck;
    }

}
