/*
 * Pager adapter over a fixed list of prebuilt views. Each page's view is added to the container
 * when it is instantiated and removed when it is destroyed, and the view itself serves as the page
 * key.
 */
package com.jalrirex.pjadmin.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class PagerViewAdapter extends PagerAdapter {
	private List<View> views;
    public PagerViewAdapter(List<View> views){
        this.views=views;
    }
    
	public View getViewAt(int position){
		return views.get(position);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView((View) views.get(position));
        return views.get(position);
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// The key returned by instantiateItem is the view itself, so reference identity is the
		// match.
		return arg0 ==arg1;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		 container.removeView(views.get(position));
	}
}
