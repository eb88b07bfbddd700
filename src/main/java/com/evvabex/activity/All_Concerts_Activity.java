/*
 * Shows the concerts of one location in a list and opens a detail screen for the row tapped. The
 * location id and address come in through the launching intent. Every onResume posts the id to the
 * concert list service through AQueryResponse, parses the JSON reply into ConsertVo objects and
 * installs a fresh Adapter_Consert_List. A tapped row reaches Consert_Detail through the
 * PianoApplication singleton, not through intent extras, while the add button forwards the
 * location id to Activity_Add_Concert as an extra.
 */
package com.evvabex.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.evvabex.R;
import com.evvabex.adapter.Adapter_Consert_List;
import com.evvabex.application.PianoApplication;
import com.evvabex.listener.ICallBack;
import com.evvabex.utility.AQueryResponse;
import com.evvabex.vo.ConsertVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class All_Concerts_Activity extends AppCompatActivity {

    private All_Concerts_Activity activity;
    private PianoApplication application;
    private AQueryResponse aQueryResponse;
    private ListView conserlistView;
    private List<ConsertVo> consertVoList;
    /**
     * Replaced by a new adapter on each successful load; the row click listener reads its rows
     * from here.
     */
    private Adapter_Consert_List adp;
    private TextView txt_back, textView_header_name, textView_add;
    private ProgressDialog progressDialog;
    /**
     * Read from the launching intent in init and reused by both the add button and every list
     * request; getStringExtra gives null when the intent lacks this key.
     */
    private String location_id;
    /**
     * Never sent to the service; it is copied into each parsed ConsertVo so the detail screen can
     * show the location address.
     */
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consert_list);
        init();
    }

    private void init() {

        activity = this;
        application = (PianoApplication) getApplicationContext();

        aQueryResponse = new AQueryResponse(activity);
        conserlistView = (ListView) findViewById(R.id.conserlistView);
        txt_back = (TextView) findViewById(R.id.txt_back);
        textView_header_name = (TextView) findViewById(R.id.textView_header_name);
        textView_add = (TextView) findViewById(R.id.textView_add);

        textView_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the location id on so the new concert belongs to this location; the list
                // picks it up on return because onResume reloads.
                Intent dIntent = new Intent(activity, Activity_Add_Concert.class);
                dIntent.putExtra("location_id", location_id);
                startActivity(dIntent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

            }
        });

        txt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Read before onResume runs, so the first request already has the location id.
        Intent intent = getIntent();
        location_id = intent.getStringExtra("location_id");
        address = intent.getStringExtra("address");

        application.setTypemajalla(textView_header_name);


        conserlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Reads the row from the adapter on screen: consertVoList is replaced as soon as a
                // reload starts, while the old rows still show.
                ConsertVo consertVo = adp.getItem(position);
                PianoApplication.getInstance().setSelectedConsertVo(consertVo);
                Intent intent = new Intent(activity, Consert_Detail.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });

    }

    /**
     * Reloads on every resume, so coming back from Activity_Add_Concert or Consert_Detail shows
     * the server's current list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getConsertList();
    }

    /**
     * Resets consertVoList, posts location_id and parses the reply in the callback. Only a reply
     * whose data.Success is "1" rebuilds the list. Any other value shows data.Message in a dialog
     * and keeps the old rows. A JSON error, such as a missing key, is only printed and leaves the
     * screen unchanged.
     */
    private void getConsertList() {

        consertVoList = new ArrayList<ConsertVo>();

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("location_id", location_id);

        aQueryResponse.getPostResponse(activity, params, "https://evvabex.org/app/api/consert_list.php", new ICallBack() {
            @Override
            public void onCallBackResult(String jsonData) {

                try {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    JSONObject jsonObjectdata = jsonObject.getJSONObject("data");
                    String success = jsonObjectdata.getString("Success");
                    String message = jsonObjectdata.getString("Message");

                    // A reply shaped like {"data":{"Success":"1","Message":"...","detail":[...]}}
                    // takes this branch; the flag is compared as a string, ignoring case.
                    if (success.equalsIgnoreCase("1")) {

                        JSONArray jsonArray = jsonObjectdata.getJSONArray("detail");
                        if (jsonArray != null && jsonArray.length() > 0) {

                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject jObj = jsonArray.getJSONObject(i);
                                ConsertVo vo = new ConsertVo();

                                // getString throws on any missing key, which jumps to the catch
                                // below, so one incomplete entry stops the whole load before the
                                // adapter is replaced.
                                vo.setConsert_id(jObj.getString("consert_id"));
                                vo.setLocation_id(jObj.getString("location_id"));
                                vo.setEvent_title(jObj.getString("event_title"));
                                vo.setAuthor_name(jObj.getString("author_name"));
                                vo.setDate(jObj.getString("date"));
                                vo.setImage(jObj.getString("image"));
                                vo.setDescription(jObj.getString("description"));
                                vo.setIs_active(jObj.getString("is_active"));
                                vo.setIs_deleted(jObj.getString("is_deleted"));
                                vo.setAdd_address(address);
                                consertVoList.add(vo);
                            }
                        }
                        // Runs even when detail is empty, so a location with no concerts shows an
                        // empty list instead of the previous rows.
                        adp = new Adapter_Consert_List(activity, consertVoList);
                        conserlistView.setAdapter(adp);

                    } else {

                        application.setShowDialog(activity, "", message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        finish();
    }
}
