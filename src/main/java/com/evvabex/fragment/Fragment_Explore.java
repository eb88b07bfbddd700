/*
 * Loads the location list when the view is created and shows it in a grid. Each entry of the
 * response's detail array becomes an ExploreVo. The same object is added to this fragment's list
 * and to the shared Constants.exploreVoList, and a new Adapter_Explora is built over the
 * fragment's list. Tapping a cell stores that item as the selected ExploreVo in the application
 * singleton and starts Explore_Sub_Activity with a slide-left animation. Each fetch replaces the
 * fragment's list. The shared list is cleared only when the response reports success.
 */
package com.evvabex.fragment;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.evvabex.R;
import com.evvabex.activity.Act_Explore;
import com.evvabex.activity.Explore_Sub_Activity;
import com.evvabex.adapter.Adapter_Explora;
import com.evvabex.application.PianoApplication;
import com.evvabex.listener.ICallBack;
import com.evvabex.utility.AQueryResponse;
import com.evvabex.utility.Constants;
import com.evvabex.vo.ExploreVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Explore extends Fragment {
    /**
     * The host is cast to Act_Explore, so hosting this fragment anywhere else throws
     * ClassCastException in init.
     */
    private Act_Explore activity;
    private PianoApplication application;
    private AQueryResponse aQueryResponse;
    private Adapter_Explora adp;

    private ArrayList<String> arrayimages;
    private GridView gridView_exp;
    /**
     * Replaced by a new list on each fetch; grid positions index straight into it because the
     * adapter is built over this same list.
     */
    private List<ExploreVo> exploreVoList;
    private ProgressDialog progressDialog;
    private int intimage = 0;

    public Fragment_Explore() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_explore, container, false);
        init(rootView);
        return rootView;
    }

    private void init(View rootView) {
        application = (PianoApplication) getActivity().getApplicationContext();
        activity = (Act_Explore) getActivity();

        gridView_exp= (GridView) rootView.findViewById(R.id.gridView);

        arrayimages = new ArrayList<>();
        aQueryResponse = new AQueryResponse(activity);

        Log.e("Fragment_Explore","#############");


        // Works because the adapter was built over exploreVoList itself, so the clicked position
        // matches the list index.
        gridView_exp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ExploreVo exploreVo=exploreVoList.get(position);
                // Stored before startActivity; the intent carries no extras, so this is the only
                // place the choice is recorded.
                PianoApplication.getInstance().setSelectedExploreVo(exploreVo);
                Intent intent=new Intent(activity, Explore_Sub_Activity.class);
                startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });
        // Started after the click listener is installed.
        getLocationList();

    }

    private void getLocationList() {
        // A fresh list each time. The old adapter keeps its own list until a successful response
        // replaces the adapter.
        exploreVoList=new ArrayList<>();

        // Empty map, so the post carries no fields.
        HashMap<String,Object> params = new HashMap<>();

            aQueryResponse.getPostResponse(getActivity(), params, "http://evvabex.org/app/api/location_list.php", new ICallBack() {
                @Override
                public void onCallBackResult(String result) {
                    try {

                            Log.e("response","#############3"+result);
                            // Expects an object with a "data" object holding string keys "Success"
                            // and "Message", plus a "detail" array when Success is "1".
                            JSONObject jObject = new JSONObject(result);
                            JSONObject jsonObjectData = jObject.getJSONObject("data");

                                Log.e("jsonObjectData","#############3"+jsonObjectData);

                            String Success = jsonObjectData.getString("Success");
                            String Message = jsonObjectData.getString("Message");
                            if (Success.equalsIgnoreCase("1")) {
                                // Cleared only on success, so a failed response leaves the shared
                                // list as it was.
                                Constants.exploreVoList.clear();
                                JSONArray jsonArray = jsonObjectData.getJSONArray("detail");
                                    Log.e("jsonArray","#############"+jsonArray);
                                // With an empty array the loop is skipped, and an adapter over the
                                // empty list is still set, which clears the grid.
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        arrayimages.clear();
                                        JSONObject jobject = jsonArray.getJSONObject(i);
                                        ExploreVo exploreVo = new ExploreVo();

                                        // getString throws JSONException on a missing key, which
                                        // ends parsing. Entries added before that stay in both
                                        // lists, but no new adapter is set.
                                        exploreVo.setLocation_id(jobject.getString("location_id"));
                                        exploreVo.setName(jobject.getString("name"));
                                        exploreVo.setDescription(jobject.getString("description"));
                                        exploreVo.setArtist_name(jobject.getString("artist_name"));
                                        exploreVo.setArtist_image(jobject.getString("artist_image"));
                                        exploreVo.setBiography(jobject.getString("biography"));
                                        exploreVo.setAddress(jobject.getString("address"));
                                        exploreVo.setLatitude(jobject.getString("latitude"));
                                        exploreVo.setLongitude(jobject.getString("longitude"));
                                        exploreVo.setIs_active(jobject.getString("is_active"));
                                        exploreVo.setIs_deleted(jobject.getString("is_deleted"));
                                        // Stored raw; Adapter_Explora splits it on commas and
                                        // shows only the first part.
                                        exploreVo.setImage(jobject.getString("image"));

                                        exploreVoList.add(exploreVo);
                                        // The same object goes into both lists, so an edit through
                                        // one list is visible through the other.
                                        Constants.exploreVoList.add(exploreVo);
                                    }
                                }
                                // A new adapter replaces any earlier one, so a repeated fetch
                                // never shows entries from the old list.
                                adp= new Adapter_Explora(activity,exploreVoList);
                                gridView_exp.setAdapter(adp);

                            } else {
                                // Any Success value other than "1" shows the server's Message in a
                                // dialog and leaves the grid unchanged.
                                application.setShowDialog(getActivity(), "", Message);
                            }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
    }




}
