/*
 * Fetches a live results feed over HTTP with Volley when the view is created, and fills 26 text
 * views with the "i" strings from the "n" list of the second entry of result.draw4d. onCreateView
 * binds txt1..txt26 and then calls getList. getList shows a progress dialog the user cannot cancel
 * and queues a GET StringRequest on the z_AppController queue. Its listeners parse the reply and
 * write the text views, or show a toast, and each path dismisses the dialog. onDestroyView cancels
 * that request and dismisses the dialog, so it relies on getList having run first. A native ad
 * listener and an inner BaseAdapter for z_AudioModel name pairs share the fragment's context.
 */
package com.allevo.malesiaresult.resultelive;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.ads.NativeAd;
import com.malaysia.result.live.R;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class z_PageFragment1 extends Fragment {

    public static final String ARG_PAGE = "ARG_PAGE";
    private VideoAdapter listadapter;
    private ProgressDialog pDialog;
    private StringRequest jsonObjReq;
    /**
     * Bound in onCreateView; getList writes values index N-1 into txtN, so txt1 shows the first
     * "i" string of the feed.
     */
    TextView txt1,txt2,txt3,txt4,txt5,txt6,txt7,txt8,txt9,txt10,txt11,txt12,txt13,txt14,txt15,txt16,txt17,txt18,txt19,txt20,txt21,txt22,txt23,txt24,txt25,txt26;
    GridView simpleList;
    /**
     * Holds the "i" strings of the latest response in feed order; cleared before each parse so
     * index 0 always lines up with txt1.
     */
    List<String> values = new ArrayList<String>();

    private NativeAd nativeAd;
    private LinearLayout nativeAdContainer;
    private LinearLayout adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private StartAppAd startAppAd = new StartAppAd(getContext());

    // NativeAd properties
    private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(getContext());
    /**
     * Stays null until a received ad list has at least one element. A later empty list leaves the
     * previous ad in place, so its impression is sent and its views are filled again.
     */
    private NativeAdDetails nativeAd1 = null;

    private AdEventListener nativeAdListener = new AdEventListener() {
        @Override
        public void onReceiveAd(Ad ad) {
            ArrayList<NativeAdDetails> nativeAdsList = startAppNativeAd.getNativeAds();
            // Only the first ad of the batch is used; any others are ignored.
            if (nativeAdsList.size() > 0) {
                nativeAd1 = nativeAdsList.get(0);
            }

            if (nativeAd1 != null) {
                nativeAd1.sendImpression(getContext()); // Send the impression

                // Populate the native ad views with the image and title
                if (imgFreeApp != null && txtFreeApp != null) {
                    imgFreeApp.setEnabled(true);
                    txtFreeApp.setEnabled(true);
                    imgFreeApp.setImageBitmap(nativeAd1.getImageBitmap());
                    txtFreeApp.setText(nativeAd1.getTitle());
                }

            }
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            // A failed ad load only changes the title text; the image view is left as it was.
            if (txtFreeApp != null) {
                txtFreeApp.setText("Error while loading Native Ad");
            }
        }
    };

    // views
    private ImageView imgFreeApp = null;
    private TextView txtFreeApp = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.tab_fragment_1, container, false);
        TextView textView = (TextView) rootView.findViewById(R.id.textView);

        RelativeLayout mnlayout = (RelativeLayout) rootView
                .findViewById(R.id.llmain);

        mnlayout.setBackgroundResource(R.drawable.bg3);

        txt1=(TextView)rootView.findViewById(R.id.txt1);
        txt2=(TextView)rootView.findViewById(R.id.txt2);
        txt3=(TextView)rootView.findViewById(R.id.txt3);
        txt4=(TextView)rootView.findViewById(R.id.txt4);
        txt5=(TextView)rootView.findViewById(R.id.txt5);
        txt6=(TextView)rootView.findViewById(R.id.txt6);
        txt7=(TextView)rootView.findViewById(R.id.txt7);
        txt8=(TextView)rootView.findViewById(R.id.txt8);
        txt9=(TextView)rootView.findViewById(R.id.txt9);
        txt10=(TextView)rootView.findViewById(R.id.txt10);
        txt11=(TextView)rootView.findViewById(R.id.txt11);
        txt12=(TextView)rootView.findViewById(R.id.txt12);
        txt13=(TextView)rootView.findViewById(R.id.txt13);
        txt14=(TextView)rootView.findViewById(R.id.txt14);
        txt15=(TextView)rootView.findViewById(R.id.txt15);
        txt16=(TextView)rootView.findViewById(R.id.txt16);
        txt17=(TextView)rootView.findViewById(R.id.txt17);
        txt18=(TextView)rootView.findViewById(R.id.txt18);
        txt19=(TextView)rootView.findViewById(R.id.txt19);
        txt20=(TextView)rootView.findViewById(R.id.txt20);
        txt21=(TextView)rootView.findViewById(R.id.txt21);
        txt22=(TextView)rootView.findViewById(R.id.txt22);
        txt23=(TextView)rootView.findViewById(R.id.txt23);
        txt24=(TextView)rootView.findViewById(R.id.txt24);
        txt25=(TextView)rootView.findViewById(R.id.txt25);
        txt26=(TextView)rootView.findViewById(R.id.txt26);

        // Runs on every view creation, so recreating the view (for example, paging away and back)
        // issues a fresh request and opens a new dialog.
        getList();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops Volley from delivering a late response into the text views of a view
        // that is being torn down.
        jsonObjReq.cancel();
        pDialog.dismiss();
    }

    public void getList() {

        // A new dialog is created on each call. Because it is not cancelable, it stays up until
        // one of the listeners below dismisses it.
        pDialog = new ProgressDialog(getContext());
        pDialog.setMessage("Please Wait");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(false);
        pDialog.show();
        // Tag used to cancel the request
        String tag_json_obj = "json_obj_req";
        String url = "http://www44.results-feed.example/live4d/api/json_4dmy/api_4dmy_jlive.asp";

        final ArrayList<z_AudioModel> videoModelArrayList = new ArrayList<>();
        jsonObjReq = new StringRequest(com.android.volley.Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {
                    // Dismissed before parsing so the spinner is gone even if parsing throws; the
                    // dismiss after the try block repeats this for the exception path.
                    pDialog.dismiss();
                    // Expected shape: {"result":{"draw4d":[..., {"n":[{"i":..,"z":..}, ...]},
                    // ...]}}. Index 1 is the second draw4d entry, and a missing key or a shorter
                    // array throws into the outer catch.
                    JSONObject djobj = new JSONObject(response);
                    JSONObject result = djobj.getJSONObject("result");
                    JSONArray js = result.getJSONArray("draw4d");
                    JSONObject j1 = js.getJSONObject(1);
                    JSONArray array=j1.getJSONArray("n");

                    values.clear();
                    for (int i = 0; i < array.length(); i++) {
                        // A bad entry is skipped, and every later value moves up one slot. For
                        // example, if entry 2 lacks "z", entry 3's "i" lands in values[2] and is
                        // shown in txt3.
                        try {
                            JSONObject obji = array.getJSONObject(i);
                            String s = obji.getString("i");
                            // "z" must be present for the entry to count, even though only the "i"
                            // string is kept and shown.
                            String obj1 = obji.getString("z");
                            z_AudioModel audio = new z_AudioModel(s, obj1);
                            values.add(s);

                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }

                        // At least 26 values are needed. With 25, values.get(25) throws
                        // IndexOutOfBoundsException into the outer catch, so the toast appears.
                        // Values past 26 are ignored.
                        String value1 = values.get(0);
                        String value2 = values.get(1);
                        String value3 = values.get(2);
                        String value4 = values.get(3);
                        String value5 = values.get(4);
                        String value6 = values.get(5);
                        String value7 = values.get(6);
                        String value8 = values.get(7);
                        String value9 = values.get(8);
                        String value10 = values.get(9);
                        String value11 = values.get(10);
                        String value12 = values.get(11);
                        String value13 = values.get(12);
                        String value14 = values.get(13);
                        String value15 = values.get(14);
                        String value16 = values.get(15);
                        String value17 = values.get(16);
                        String value18 = values.get(17);
                        String value19 = values.get(18);
                        String value20 = values.get(19);
                        String value21 = values.get(20);
                        String value22 = values.get(21);
                        String value23 = values.get(22);
                        String value24 = values.get(23);
                        String value25 = values.get(24);
                        String value26 = values.get(25);

                        // Every get above finishes before any setText, so a short list leaves all
                        // 26 views unchanged rather than half updated.
                        txt1.setText(value1);
                        txt2.setText(value2);
                        txt3.setText(value3);
                        txt4.setText(value4);
                        txt5.setText(value5);
                        txt6.setText(value6);
                        txt7.setText(value7);
                        txt8.setText(value8);
                        txt9.setText(value9);
                        txt10.setText(value10);
                        txt11.setText(value11);
                        txt12.setText(value12);
                        txt13.setText(value13);
                        txt14.setText(value14);
                        txt15.setText(value15);
                        txt16.setText(value16);
                        txt17.setText(value17);
                        txt18.setText(value18);
                        txt19.setText(value19);
                        txt20.setText(value20);
                        txt21.setText(value21);
                        txt22.setText(value22);
                        txt23.setText(value23);
                        txt24.setText(value24);
                        txt25.setText(value25);
                        txt26.setText(value26);


                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), "Could not load the results", Toast.LENGTH_LONG).show();

                }
                pDialog.dismiss();


            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Covers network failures, HTTP errors and timeouts after the retries are used up.
                error.printStackTrace();
                Toast.makeText(getContext(), "Could not load the results", Toast.LENGTH_LONG).show();
                pDialog.dismiss();
            }
        });
        // Each attempt waits up to 20000 ms before it counts as a timeout; the retry count and
        // backoff multiplier are Volley's defaults. The request is then handed to the
        // z_AppController singleton's queue under tag_json_obj.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(20000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        z_AppController.getInstance().addToRequestQueue(jsonObjReq,
                tag_json_obj);
    }

    /**
     * Lists z_AudioModel items, showing getName and getName2 in the two title views of a
     * contain_main row.
     */
    class VideoAdapter extends BaseAdapter {
        LayoutInflater inflater;
        z_AudioModel audiomodel;
        ArrayList<z_AudioModel> videoModelArrayList;

        public VideoAdapter(Context context, ArrayList<z_AudioModel> videoModelArrayList) {
            // This inflater is stored, but getView inflates through a new LayoutInflater taken
            // from the fragment's context.
            inflater = LayoutInflater.from(context);
            this.videoModelArrayList = videoModelArrayList;
        }

        @Override
        public int getCount() {
            return videoModelArrayList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position as an Integer, not the model, so callers of getItem receive the
            // index.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {
            // Inflates a row only when there is no recycled view; recycled rows are reused and
            // only their two texts are overwritten.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.contain_main, parent, false);
            }
            TextView tvTitle = (TextView) convertView.findViewById(R.id.itemTitle);
            TextView tvTitle2 = (TextView) convertView.findViewById(R.id.itemTitle2);
            FrameLayout framelayout = (FrameLayout) convertView.findViewById(R.id.frmList);
            // Overwritten on each getView call, so the field holds the model of the row bound most
            // recently.
            audiomodel = videoModelArrayList.get(position);
            tvTitle.setText(audiomodel.getName());
            tvTitle2.setText(audiomodel.getName2());
            return convertView;
        }
    }
}
