/*
 * Same date picker, but the chosen date goes into R.id.enddate.
 */
package com.allevo.malesiaresult.resultelive;

import com.malaysia.result.live.R;

public class z_DatePickerENDFragment extends z_DatePickerFragment {

    public z_DatePickerENDFragment() {
        field = R.id.enddate;
    }
}
