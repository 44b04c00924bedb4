/*
 * Number-search tab: it inflates tab_fragment_4 and, when the button is tapped, starts
 * z_check1Activity with the typed text under the extra "js".
 */
package com.allevo.malesiaresult.resultelive;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import com.malaysia.result.live.R;

public class z_PageFragment4 extends Fragment {
    GridView simpleList;
    EditText searchd;
    Button searchno;
    String s;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.tab_fragment_4, container, false);

        simpleList = (GridView) rootView.findViewById(R.id.checkno1);
        searchd=(EditText)rootView.findViewById(R.id.searchd);
        searchno=(Button)rootView.findViewById(R.id.searchno);
        searchno.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The text is passed exactly as typed, with no trimming or check, so an empty box
                // sends an empty string.
                String js = searchd.getText().toString();
                Intent intent = new Intent(getContext(),z_check1Activity.class);
                intent.putExtra("js",js);
                // The fragment starts the activity itself, so the new screen is stacked on the
                // hosting activity.
                startActivity(intent);

            }
        });

        return rootView;
    }

}
