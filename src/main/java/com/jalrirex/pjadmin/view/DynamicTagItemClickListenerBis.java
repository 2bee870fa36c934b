/*
 * Relays item clicks of a DynamicTagSelectViewItem to DynamicTagSelectView.changeData with the
 * same section, item position, radio position and check state, adding no logic.
 */
package com.jalrirex.pjadmin.view;

class DynamicTagItemClickListenerBis implements DynamicTagSelectViewItem.onItemClickListener {

    final DynamicTagSelectView dynamicTagView;

    DynamicTagItemClickListenerBis(DynamicTagSelectView dynamicTagSelectView) {

        dynamicTagView = dynamicTagSelectView;
    }

    @Override
    public void onItemClick(int section, int itemPosition, int radioPos, boolean check) {
        dynamicTagView.changeData(section, itemPosition, radioPos, check);
    }
}
