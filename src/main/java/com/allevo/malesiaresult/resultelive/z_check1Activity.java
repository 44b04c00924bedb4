/*
 * Activity that fetches draw results as JSON through the shared Volley queue and lists numbers
 * with their prize in a full-screen GridView. onCreate builds the request from getUrl(). On a
 * response, it walks result.draw4d[*].n[*] and keeps each entry whose "i" passes shows().
 * Subclasses such as z_MonkeyBoxActivity override both of these hooks. The base version asks for
 * the live draw and keeps only the number passed in the "js" extra.
 */
package com.allevo.malesiaresult.resultelive;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class z_check1Activity extends Activity {

    static final String FEED = "http://www44.results-feed.example/live4d/api/json_4dmy/";
    GridView simpleList;
    /**
     * Rows are added in feed order, and this same list becomes the adapter's data.
     */
    List<String> values = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        simpleList = new GridView(this);
        setContentView(simpleList);
        // getUrl is called here during onCreate, so an override can rely only on the intent.
        StringRequest jsonObjReq = new StringRequest(com.android.volley.Request.Method.GET,
                getUrl(), new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONArray js = new JSONObject(response).getJSONObject("result").getJSONArray("draw4d");
                    for (int d = 0; d < js.length(); d++) {
                        JSONArray array = js.getJSONObject(d).getJSONArray("n");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obji = array.getJSONObject(i);
                            String s = obji.getString("i");
                            if (shows(s)) {
                                // Each kept row is the number, two spaces, then the prize, for
                                // example "1234  Special".
                                values.add(s + "  " + obji.getString("z"));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(z_check1Activity.this, "Could not load the results", Toast.LENGTH_LONG).show();
                }
                // The adapter is set after every parsed or failed response, even when the list is
                // empty; the error listener never sets one.
                simpleList.setAdapter(new ArrayAdapter<String>(z_check1Activity.this,
                        android.R.layout.simple_list_item_1, values));
            }
        }, new Response.ErrorListener() {

            // On a network or HTTP failure, the grid stays empty and only the toast appears.
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Toast.makeText(z_check1Activity.this, "Could not load the results", Toast.LENGTH_LONG).show();
            }
        });
        z_AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }

    String getUrl() {
        return FEED + "api_4dmy_jlive.asp";
    }

    boolean shows(String number) {
        // A missing "js" extra matches nothing, because equals(null) is false.
        return number.equals(getIntent().getStringExtra("js"));
    }
}
