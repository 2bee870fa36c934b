/*
 * Backs a list or grid of selected images along with their upload status. getView inflates a row
 * or reuses a recycled one, then hands it to bindView, which loads the thumbnail with Picasso,
 * attaches a remove handler and shows the upload progress. The ViewHolder sizes each image to a
 * third of the screen width minus a fixed margin, so three fit side by side. setItems and clear
 * replace the list and refresh the view, and findByPath looks up an item by its file path.
 */
package com.jalrirex.pjadmin.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.model.FileItem;
import com.jalrirex.pjadmin.ui.task.TextSelectListener;
import com.jalrirex.pjadmin.utils.DPUtil;
import com.ocean.util.ObjTool;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ItemImgSelectAdapter extends BaseAdapter {
	private Context context;
	private Bitmap addIcon;
	private LayoutInflater inflater;
	List<FileItem> items = new ArrayList<FileItem>();
	TextSelectListener listener;
	public ItemImgSelectAdapter(Context context,TextSelectListener listener)
	{
		this.context = context;
		inflater = LayoutInflater.from(context);
		// Decoded once when the adapter is built and kept in memory, so rows reuse the same bitmap
		// instead of decoding the resource again.
		addIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.btn_addpic);
		this.listener = listener;
	}
	
	private void bindView(int position,final ViewHolder holder)
	{
		final FileItem nowitem= getFileItem(position);
		String filepath = nowitem.getFilepath();
		
		if(position == items.size())		//添加键	
		{
			holder.img.setImageBitmap(addIcon);
			if(position == 9)
			{
				holder.img.setVisibility(View.GONE);
			}
			else
			{
				holder.img.setVisibility(View.VISIBLE);
			}
		}
		else		//图片键
		{
			holder.img.setVisibility(View.VISIBLE);
			if(false == filepath.startsWith("http"))
			{
				Picasso.with(context).load("file://"+filepath).resize(150, 150).into(holder.img);
			}
			else
			{
				Picasso.with(context).load(filepath).resize(150, 150).into(holder.img);
			}
			
		}
		
		// A new listener is made on every bind, carrying this row's current item and position, so
		// a recycled row never acts on the item it showed earlier.
		holder.imgDel.setOnClickListener(new ImageRemoveClickListener(this,nowitem,position));
		
		//如果进度为0，显示未上传，若大于0显示进度，若小于0，显示上传失败
		if(nowitem.getProgress()==0)
		{
			holder.tvProgress.setText("未上传");
		}
		else if(nowitem.getProgress()>0)
		{
			holder.tvProgress.setText(nowitem.getProgress()+"%");
		}
		else if(nowitem.getProgress()<0)
		{
			holder.tvProgress.setText("上传失败");
		}
		
	}
	
	public FileItem getFileItem(int index)
	{
		return items.get(index);
	}
	
	class ViewHolder
	{
		@Bind(R.id.img)
		ImageView img;
		
		@Bind(R.id.img_del)
		ImageView imgDel;
		@Bind(R.id.tv_progress)
		TextView tvProgress;
		
		ViewHolder(View view)
		{
			ButterKnife.bind(this,view);
			
			// Example: a 1080 px wide screen with dp50 resolving to 150 px gives (1080 - 150) / 3
			// = 310, so each image is 310x310 px and cropped to fill that square.
			int widthScreen =  DPUtil.getScreenWidth(context);
			int imgWh = widthScreen-context.getResources().getDimensionPixelOffset(R.dimen.dp50);
			int width = imgWh/3;
			img.setLayoutParams(new RelativeLayout.LayoutParams(width,width));
			img.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
	
	}	
	
	/**
	 * Linear scan by exact string match that returns the first match, or null when nothing
	 * matches. A null argument throws, because equals is called on it.
	 */
	public FileItem findByPath(String filepath)
	{
		for(int i =0; i < items.size(); i ++)
		{
			if(filepath.equals(items.get(i).getFilepath()))
			{
				return items.get(i);
			}
		}
		return null;
	}
	
	public void clear()
	{
		items.clear();
		notifyDataSetChanged();
	}
	
	/**
	 * Copies the given elements into the adapter's own list instead of keeping the caller's list.
	 * When ObjTool.isNotNull rejects the argument, the list is just emptied. Both paths refresh
	 * the view.
	 */
	public void setItems(List<FileItem> items)
	{
		if(ObjTool.isNotNull(items))
		{
			this.items.clear();
			this.items.addAll(items);
			notifyDataSetChanged();
		}
		else
		{
			this.items.clear();
			notifyDataSetChanged();
		}
		
		
	}
	
	/**
	 * Returns the live internal list, so changes made through it are not shown until
	 * notifyDataSetChanged is called.
	 */
	public List<FileItem> getItems()
	{
		return items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}
	@Override
	public Object getItem(int position) {
		return getFileItem(position);
	}
	@Override
	public long getItemId(int position) {
		// Ids are simply positions, so they are not stable when the list changes.
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup viewgroup) {
		ViewHolder viewHolder = null;
		if(convertView == null)
		{
			// Inflated without a parent, so the layout_* attributes on the layout's root are not
			// applied. The holder is stored as the view's tag so that recycled rows skip the view
			// lookup.
			convertView = inflater.inflate(R.layout.item_addation_img, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolder) convertView.getTag();	
		}
		bindView(position, viewHolder);
		return convertView;
	}
}
