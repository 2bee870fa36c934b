/*
 * Click handler for ColumItemView items that reads the position and data from the clicked view's
 * TagHolder tag.
 */
package com.jalrirex.pjadmin.view;

import android.view.View;

class ColumItemClickListener implements View.OnClickListener {

    final ColumItemView columItemView;

    ColumItemClickListener(ColumItemView itemView) {

        columItemView = itemView;
    }

    @Override
    public void onClick(View v) {

        ColumItemView.TagHolder holder = (ColumItemView.TagHolder) v.getTag();
        // Clicking the already-current item does nothing; otherwise the position is updated before
        // the listener hears of it.
        if (holder.getPosition() != columItemView.CURRENT_POS) {
            columItemView.setCurrentPos(holder.getPosition());
            columItemView.onItemSelectedListener.onItemSelected(v, holder.getData(), columItemView.CURRENT_POS);
        }
    }
}
