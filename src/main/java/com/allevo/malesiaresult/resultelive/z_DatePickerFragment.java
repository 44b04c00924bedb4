/*
 * Dialog fragment that opens a DatePickerDialog set to today's date. When the user confirms, it
 * writes the date as yyyy-MM-dd into the EditText whose id is in field, looking that view up in
 * the host activity.
 */
package com.allevo.malesiaresult.resultelive;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.EditText;

import com.malaysia.result.live.R;

import java.util.Calendar;

public class z_DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Id of the view to fill; a subclass replaces it in its constructor.
     */
    int field = R.id.startdate;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar c = Calendar.getInstance();
        return new DatePickerDialog(getActivity(), this,
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * DatePicker months run from 0 to 11, so month + 1 turns 11 into 12, and %02d pads a day of 5
     * to 05.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        ((EditText) getActivity().findViewById(field))
                .setText(String.format("%d-%02d-%02d", year, month + 1, day));
    }
}
