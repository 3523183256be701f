package com.torbevik.ui.helper;

import com.google.android.material.tabs.TabLayout;

/**
 * A tab listener that does nothing, so a caller overrides only the callbacks it needs.
 */
public class CommonOnTabSelectedListener implements TabLayout.OnTabSelectedListener {

    /**
     * Every body is empty, so an override need not call super.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
