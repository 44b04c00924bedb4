/*
 * Main screen: loads activity_main, gives the ViewPager a z_SampleFragmentPagerAdapter, binds the
 * PagerSlidingTabStrip to that pager, and sets an accessibility description on each tab view.
 */
package com.allevo.malesiaresult.resultelive;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.astuetz.PagerSlidingTabStrip;
import com.malaysia.result.live.R;

public class z_MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new z_SampleFragmentPagerAdapter(getSupportFragmentManager()));
        PagerSlidingTabStrip tabsStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        // The strip builds its tab views from the pager's adapter, so the adapter has to be set
        // first.
        tabsStrip.setViewPager(viewPager);
        String[] words = {"Live", "Check", "Dates"};
        // The strip's first child is the container that holds one view per tab. The loop assumes
        // it has at least three children, labelled in the order of words.
        ViewGroup tabs = (ViewGroup) tabsStrip.getChildAt(0);
        for (int i = 0; i < words.length; i++) {
            tabs.getChildAt(i).setContentDescription(words[i]);
        }
    }
}
