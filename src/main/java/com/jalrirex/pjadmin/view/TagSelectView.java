/*
 * Builds a tag picker that inflates a grid of tags plus reset and finish buttons, and can be shown
 * inside a popup. Callers must call initData before reading selections, because that call creates
 * the TagSelectAdapter whose checked items back every selection query. Reset clears the adapter's
 * selection and dismisses the popup, while finish only dismisses it. getSelectTag2Params turns the
 * checked items into key-to-id pairs using the shared map field.
 */
package com.jalrirex.pjadmin.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.adapter.tagselect.TagSelectAdapter;
import com.jalrirex.pjadmin.model.TagBean;
import com.jalrirex.pjadmin.view.popwindow.FullyGridLayoutManager;
import com.ocean.util.LogUtils;
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**弹出的标签，全部一级目录
 * Package: com.jalrirex.pjadmin.view
 * ClassName: TagSelectView
 * Description: 目录筛选
 */
public class TagSelectView extends BaseFrameLayout implements View.OnClickListener {
    private RecyclerView recycler;
    private TextView resetView ,finishView;
    private PopupWindow popwindow;
    private List data;
    private View contentView;

    TagSelectAdapter adapter ;

    /**
     * Scratch map reused by getSelectTag2Params; it is cleared on each call so keys from an
     * earlier selection do not linger.
     */
    HashMap<String,String> map = new HashMap<>();

    /**
     * True by default; while set, checkIsAllSelect asks the adapter, and setCheck(false) makes it
     * return true without asking.
     */
    private boolean isCheck = true;
    private boolean isMultiSelect = false;


    public TextView getFinishView() {
        return finishView;
    }

    public TextView getResetView() {
        return resetView;
    }

    /**
     * 校验是否都有选中
     */
    public boolean checkIsAllSelect() {
        return isCheck ? adapter.checkAllSelected() : true;
    }

    /**
     * 获取已选的tag,返回key-value形式
     */
    public HashMap<String, String> getSelectTag2Params(){
        // 遍历hashmap
        map.clear();
        // With no adapter yet, the loop is skipped and an empty map is returned.
        if (adapter != null && adapter.getCheckedItems() != null){
            for (Map.Entry<String, TagBean> entry : adapter.getCheckedItems().entrySet()) {
                String key = entry.getKey();
                TagBean value = entry.getValue();
                // Only the tag's id is kept, so a checked entry "color" holding a tag with id "3"
                // yields "color" = "3".
                map.put(key,value.getId());
                LogUtils.e("Key = " + key + ", Value = " + value);
            }
        }

        // A copy, so a map returned earlier keeps its values.
        return new HashMap<>(map);
    }

    /**获取选中的tag
     */
    public HashMap<String, TagBean> getSelectTags(){
        // Null until initData has run.
        return adapter == null ? null : adapter.getCheckedItems();
    }

    public TagSelectView(Context context) {
        super(context);
        init(context);
    }

    public TagSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TagSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.mContext = context;
        this.pageName = "";

        // Passing this as the root attaches the layout to this view, so the children found below
        // live inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_task_center, this);
        recycler = (RecyclerView) view.findViewById(R.id.recyclerview);
        resetView = (TextView) view.findViewById(R.id.tv_reset);
        finishView = (TextView) view.findViewById(R.id.tv_finish);

        resetView.setOnClickListener(this);
        finishView.setOnClickListener(this);


    }

    /**
     * 初始化数据
     * @param datas
     * @param column
     */
    public  void initData(List datas , int column){

        initData(datas,column,null);
    }


    /**
     * 初始化数据带popwindow
     * @param datas
     * @param column
     * @param popwindow
     */
    public  void initData(List datas , int column,PopupWindow popwindow){
        // A null popup, as passed by the two-argument overload, makes the reset and finish buttons
        // skip dismissing.
        this.popwindow = popwindow;

        // Each call builds a new adapter, so any earlier selection is dropped.
        adapter = new TagSelectAdapter(getContext(),datas,column);
        recycler.setAdapter(adapter);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), column);
        // The sectioned span lookup lets section headers span the full row while items each take
        // one of the column cells.
        manager.setSpanSizeLookup(new SectionedSpanSizeLookup(adapter,manager));
        recycler.setLayoutManager(manager);


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.tv_reset:
                // Selection is cleared before the popup closes, so the view reopens with nothing
                // checked.
                if(adapter != null)
                    adapter.clearSelection();

                if (popwindow != null) {
                    popwindow.dismiss();
                }
                break;

            case R.id.tv_finish:
                if (popwindow != null) {
                    popwindow.dismiss();
                }
                break;
        }
    }

    public void removeSelectTag(TagBean bean){
        // Delegates to the adapter created in initData, so initData must be called first.
        adapter.deselectTag(bean);
    }

    /**设置是否需要校验全部选中
     * @param check
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setMultiSelect(boolean multiSelect) {
        isMultiSelect = multiSelect;
    }
}
