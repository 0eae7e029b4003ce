package com.belvodor.downloader.ui.activities;

import android.view.View;

import c.b.h.f_2;
import c.b.i.j0;

import com.belvodor.downloader.R;

public class OverflowMenuClickListener implements View.OnClickListener {

    public final HomeActivity homeActivity;

    public OverflowMenuClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        // Each click builds a new popup anchored on the clicked view and inflates home_menu into
        // it. It throws when popupMenu.d_4.f() returns false.
        j0 popupMenu = new j0(homeActivity, v, 5);
        new f_2(popupMenu.a).inflate(R.menu.home_menu, popupMenu.b);
        popupMenu.e = new OverflowMenuItemClickListener(this);
        if (!popupMenu.d_4.f()) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }
}
