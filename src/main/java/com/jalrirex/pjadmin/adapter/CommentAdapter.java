/*
 * Renders comment rows for a ListView from a list handed in at construction, and a null list gives
 * zero rows. getView inflates a row once and keeps the avatar and five text views in a holder
 * saved as the tag. On each call it fills avatar, name, gender, department, time and content from
 * the CommentBean at that position. The time is multiplied by 1000L before it is formatted as
 * yyyy-MM-dd HH:mm.
 */
package com.jalrirex.pjadmin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.base.CustomApplication;
import com.jalrirex.pjadmin.model.CommentBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ocean.util.DateTool;
import com.ocean.util.ObjTool;

import java.util.List;

/**
 * 评论中心adapter
 */
public class CommentAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Shared with the caller by reference and has no add or clear methods here. Whoever changes it
	 * must call notifyDataSetChanged.
	 */
	public List<CommentBean> comments = null;
	
	public CommentAdapter(Context context, List<CommentBean> comments) {
		this.context = context;
		this.comments = comments;
	}
	
	public CommentBean getComment(int position) {
		return comments.get(position);
	}
	
	@Override
	public int getCount() {
		// A null list reports 0 rows, so the ListView shows nothing and never calls getView.
		return ObjTool.isNotNull(comments) ? comments.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getComment(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder;
		// Looked up before the recycle check, so an index past the end throws from List.get.
		CommentBean m=getComment(position);
		if (convertView == null){
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_comment_list_item, parent, false);
			holder = new CommentViewHolder();
			//头像
			holder.avatarView = (RoundedImageView) convertView.findViewById(R.id.user_avater);
			//用户名
			holder.nameView = (TextView) convertView.findViewById(R.id.comment_name);
			//性别
			holder.genderView = (TextView) convertView.findViewById(R.id.comment_xingbie);
			//部门
			holder.departmentView = (TextView) convertView.findViewById(R.id.comment_bumen);
			//时间
			holder.timeView = (TextView) convertView.findViewById(R.id.comment_time);
			//评价内容
			holder.contentView = (TextView) convertView.findViewById(R.id.comment_content);
			convertView.setTag(holder);
		}else{
			holder = (CommentViewHolder) convertView.getTag();
		}

		// When an avatar URL is present, ImageLoader loads it with the shared avatar options.
		// Otherwise the default image is set explicitly, which also clears an avatar left behind
		// by a recycled row.
		if (ObjTool.isNotNull(m.getAvatar())) {
			ImageLoader.getInstance().displayImage(m.getAvatar(), holder.avatarView, CustomApplication.avatarImageOptions);
		} else {
			holder.avatarView.setImageResource(R.mipmap.me_btn_touxiang_normal);
		}
		//用户名
		holder.nameView.setText(m.getName());
		//性别
		holder.genderView.setText(m.getGender());
		//部门
		holder.departmentView.setText(m.getDepartment());
		//时间
		holder.timeView.setText(DateTool.parseDateString(m.getTime()*1000L, "yyyy-MM-dd HH:mm"));
		//评价内容
		holder.contentView.setText(m.getContent());

		return convertView;
	}

	/**
	 * view holder
	 */
	class CommentViewHolder { 
		//头像
		RoundedImageView avatarView;
		//用户名
		TextView nameView;
		//性别
		TextView genderView;
		//部门
		TextView departmentView;
		//时间
		TextView timeView;
		//评价内容
		TextView contentView;
	}
}
