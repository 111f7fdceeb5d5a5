/*
 * Supplies the rows shown in the address list's empty state, choosing a layout from each item's
 * emptyViewType. Type 1 inflates a start row and type 3 an address row, whose title and content
 * come from an RpcPoiBaseInfo; every other type gets a tip row. The view type drives recycling, so
 * a reused convertView always carries the layout and ViewHolder that match its type.
 */
package ui.address.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sdk.address.R;
import com.sdk.address.fastframe.CollectionUtil;
import com.sdk.address.widget.EmptyViewItem;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.util.ArrayList;

/**
 * 地址列表空视图条目的Adapter
 */

public class PoiAddressAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied: changing the list outside the adapter changes what getCount
     * and getItem return.
     */
    public ArrayList<EmptyViewItem> items;

    public PoiAddressAdapter(ArrayList<EmptyViewItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return CollectionUtil.size(items);
    }

    @Override
    public EmptyViewItem getItem(int position) {
        // For a non-empty list, an out-of-range position still throws from ArrayList.get; null
        // comes back only when the list is null or empty.
        if (!CollectionUtil.isEmpty(items)) {
            return items.get(position);
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Recycling requires every value getItemViewType returns to lie in 0 to 3, so
        // emptyViewType must stay in that range.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        EmptyViewItem item = getItem(position);
        // A missing item reports 2, which falls to the tip layout branch in getView.
        return null != item ? item.emptyViewType : 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        EmptyViewItem item = getItem(position);

        if (null == item) {
            return convertView;
        }

        View view = null;
        ViewHolder holder = null;

        if (null == convertView) {
            holder = new ViewHolder();

            // Only type 3 looks up its TextViews. The holders for the other layouts keep null
            // fields, which is harmless because only the type 3 branch below reads them.
            if (item.emptyViewType == 1) {
                view = LayoutInflater.from(context).inflate(R.layout.poi_one_address_empty_view_item_start, parent, false);
            } else if (item.emptyViewType == 3) {
                view = LayoutInflater.from(context).inflate(R.layout.poi_one_address_empty_view_item, parent, false);
                holder.titleView = (TextView) view.findViewById(R.ViewId.text_title);
                holder.contentView = (TextView) view.findViewById(R.ViewId.text_content);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.poi_one_address_empty_view_item_tip, parent, false);
            }

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }

        if (item.emptyViewType == 1) {
            // Nothing to do here
        } else if (item.emptyViewType == 3) {
            // The cast throws ClassCastException if a type 3 item carries any address object other
            // than an RpcPoiBaseInfo.
            RpcPoiBaseInfo poiBaseInfo = (RpcPoiBaseInfo) item.address;
            if (null != poiBaseInfo) {
                holder.titleView.setText(poiBaseInfo.displayname);
                holder.contentView.setText(poiBaseInfo.address);
            } else {
                // Clearing both texts stops a recycled row from showing the previous item's
                // address.
                holder.titleView.setText(null);
                holder.contentView.setText(null);
            }
        } else {
            // Nothing to do here
        }

        return view;
    }

    public class ViewHolder {
        public TextView titleView = null;
        public TextView contentView = null;
    }
}
