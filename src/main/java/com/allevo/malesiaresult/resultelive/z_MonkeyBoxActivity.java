/*
 * Date-range version of z_check1Activity. It requests the past-draws endpoint using the sdate and
 * edate extras and lists every number without filtering.
 */
package com.allevo.malesiaresult.resultelive;

public class z_MonkeyBoxActivity extends z_check1Activity {

    @Override
    String getUrl() {
        return FEED + "api_4dmy_jpast.asp?sdate=" + getIntent().getStringExtra("sdate")
                + "&edate=" + getIntent().getStringExtra("edate");
    }

    @Override
    boolean shows(String number) {
        return true;
    }
}
