package com.sdk.address.city;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.address.AddressNavigatorImpl;
import com.sdk.address.R;
import com.sdk.poibase.model.city.RpcCity;

import java.io.IOException;
import java.util.ArrayList;

import app.city2.CityItemData;
import app.city2.CityItemViewHolder;
import app.poi.ResultCallback;
import databinding.CityItemBinding;
import model.CityItem;

/**
 * The city list: the cities the navigator's query gives, one row each; a tapped row returns its
 * city to the opener ("result_city_data").
 */
public class CityListActivity extends Activity {

    public static final String EXTRA_PARAM = "ExtraCityParam";

    private final ArrayList<RpcCity> cities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        setContentView(list);
        final RecyclerView.Adapter<CityItemViewHolder> adapter = new RecyclerView.Adapter<CityItemViewHolder>() {
            @Override
            public CityItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new CityItemViewHolder(CityItemBinding.inflate(getLayoutInflater(), parent, false));
            }

            @Override
            public void onBindViewHolder(CityItemViewHolder holder, int position) {
                holder.bind(new CityItemData(new CityItem(cities.get(position))), position);
            }

            @Override
            public int getItemCount() {
                return cities.size();
            }
        };
        list.setAdapter(adapter);
        new AddressNavigatorImpl().queryCities(this, 0, true, true, 1, new ResultCallback<ArrayList<RpcCity>>() {
            public void onSuccess(ArrayList<RpcCity> result) {
                cities.clear();
                cities.addAll(result);
                adapter.notifyDataSetChanged();
            }

            public void onFailure(IOException e) {
                Toast.makeText(CityListActivity.this, getString(R.string.address_city_list_failed, 0), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
