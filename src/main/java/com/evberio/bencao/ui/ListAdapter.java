/*
 * Adapter that shows an array of strings, one per row, using the content_item layout. getView
 * reuses recycled rows through a ViewHolder stored as the view tag, so the TextView lookup happens
 * once per row view.
 */
package com.evberio.bencao.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ListAdapter extends BaseAdapter {

	private Context mContext;
	private String[] mStrings;
	
	
	public ListAdapter(Context context, String[] contentStrings) {

		mContext = context;
		mStrings = contentStrings;
	
	}
	
	@Override
	public int getCount() {
		return mStrings.length;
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
		
		ViewHolder vewHolder = null;
		
		// A new row gets its holder attached as its tag; a recycled row's tag is read back, so any
		// convertView passed in must have come from this adapter.
		if(convertView == null) {
			vewHolder = new ViewHolder();
			convertView = LinearLayout.inflate(mContext, R.layout.content_item, null);
			vewHolder.mTextView = (TextView) convertView.findViewById(R.id.list_text);
			convertView.setTag(vewHolder);
		} else {
			vewHolder = (ViewHolder) convertView.getTag();
		}
		
		vewHolder.mTextView.setText(mStrings[position]);
		
		// The background is cleared on every bind, including recycled rows.
		convertView.setBackgroundDrawable(null);
		
		return convertView;
	}
	
	
	
	static class ViewHolder {
		TextView mTextView;
	}
}
