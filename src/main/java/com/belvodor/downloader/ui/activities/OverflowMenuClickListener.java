package com.belvodor.downloader.ui.activities;

import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.PopupMenu;

import com.belvodor.downloader.R;

public class OverflowMenuClickListener implements View.OnClickListener {

    public final HomeActivity homeActivity;

    public OverflowMenuClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        // Each click builds a new popup anchored on the clicked view and inflates home_menu into
        // it. It throws when popupMenu.mPopup.tryShow() returns false.
        PopupMenu popupMenu = new PopupMenu(homeActivity, v, 5);
        new SupportMenuInflater(popupMenu.mContext).inflate(R.menu.home_menu, popupMenu.mMenu);
        popupMenu.mMenuItemClickListener = new OverflowMenuItemClickListener(this);
        if (!popupMenu.mPopup.tryShow()) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }
}
