// Stand-in for the map SDK's search page (com.didi.map.sug.business.view), the maker's outside code. It
// searches nothing: it holds the list-click listener and the distance check that the app hooks
// (mSearchListItemClickListener, mCheckDistanceModel) and hands list clicks to that listener.
package com.didi.map.sug.business.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;

import checkdistance.StatusListener;

public class SugSearchActivity extends Activity {
    public static StatusListener mCheckDistanceModel;
    public AdapterView.OnItemClickListener mSearchListItemClickListener = (parent, view, position, id) -> { };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setOnItemClickListener((parent, view, position, id) ->
                mSearchListItemClickListener.onItemClick(parent, view, position, id));
        setContentView(list);
    }
}
