/*
 * Date-range search tab: tapping either date field opens its own picker dialog, and the button
 * starts z_MonkeyBoxActivity with both field texts. The fields are read only when the button is
 * tapped, so whatever text they hold at that moment is sent.
 */
package com.allevo.malesiaresult.resultelive;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.malaysia.result.live.R;

public class z_PageFragment5 extends Fragment {
    EditText startdate, enddate;
    Button searchnodate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.tab_fragment_5, container, false);
        startdate = (EditText) rootView.findViewById(R.id.startdate);
        startdate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DialogFragment dFragment = new z_DatePickerFragment();
                // z_DatePickerFragment is a framework android.app.DialogFragment, so it needs the
                // activity's platform FragmentManager, not the support manager this fragment
                // belongs to. The end field opens a separate z_DatePickerENDFragment in the same
                // way.
                dFragment.show(getActivity().getFragmentManager(), "Date Picker");
            }
        });
        enddate = (EditText) rootView.findViewById(R.id.enddate);
        enddate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DialogFragment dFragment = new z_DatePickerENDFragment();
                dFragment.show(getActivity().getFragmentManager(), "Date Picker");
            }
        });
        searchnodate = (Button) rootView.findViewById(R.id.searchnodate);
        searchnodate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Both dates are sent as raw field text with no format or order check, so an
                // untouched field sends an empty string and a start after the end is passed on
                // unchanged.
                String sdate = startdate.getText().toString();
                String edate = enddate.getText().toString();
                Intent intent = new Intent(getContext(), z_MonkeyBoxActivity.class);
                intent.putExtra("sdate", sdate);
                intent.putExtra("edate", edate);
                startActivity(intent);
            }
        });
        return rootView;
    }
}
