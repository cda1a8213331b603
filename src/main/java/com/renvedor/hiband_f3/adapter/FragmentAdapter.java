/*
 * Serves a fixed list of fragments to a ViewPager by position, and treats a null list as having
 * zero pages.
 */
package com.renvedor.hiband_f3.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter{

    private List<Fragment> mFags;


    public FragmentAdapter(FragmentManager fm, List<Fragment> fags) {
        super(fm);
        mFags = fags;
    }


    @Override
    public Fragment getItem(int position) {
        return null == mFags?null:mFags.get(position);
    }

    @Override
    public int getCount() {
        return null == mFags?0:mFags.size();
    }

    /**
     * Left empty so the superclass is not called. Pages that scroll out of range are not detached
     * and stay in the FragmentManager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
