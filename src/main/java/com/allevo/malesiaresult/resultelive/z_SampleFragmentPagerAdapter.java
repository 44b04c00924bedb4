/*
 * Supplies the three tabs of a ViewPager and their icons for PagerSlidingTabStrip. Position 0 is
 * the live results fragment, 1 is number search and 2 is the date-range search.
 */
package com.allevo.malesiaresult.resultelive;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.astuetz.PagerSlidingTabStrip;
import com.malaysia.result.live.R;

public class z_SampleFragmentPagerAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.IconTabProvider {
    final int PAGE_COUNT = 3;
    /**
     * Icons are indexed by tab position and must stay the same length as PAGE_COUNT.
     */
    private int tabIcons[] = {R.drawable.cmpico1,R.drawable.cmpico2,R.drawable.cmpico3};
    public z_SampleFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Fragment getItem(int page) {

        // FragmentPagerAdapter calls this only when it holds no fragment for that position yet, so
        // each call builds a fresh instance.
        switch (page) {
            case 0:
                return new z_PageFragment1();
            case 1:
                return new z_PageFragment4();
            case 2:
                return new z_PageFragment5();
        }
        // Any position outside 0 to 2 falls back to the results fragment.
        return new z_PageFragment1();
    }
    @Override
    public int getPageIconResId(int position) {
        // Has no fallback: a position outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return tabIcons[position];
    }


}
