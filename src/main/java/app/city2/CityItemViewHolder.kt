/*
 * Shows a city's address name in a list row; tapping the row hands that address back to the caller
 * of the hosting Activity and closes it.
 */
package app.city2

import android.app.Activity
import android.content.Intent
import android.view.View
import databinding.CityItemBinding
import model.CityItem

class CityItemViewHolder(val binding:CityItemBinding): CityBaseViewHolder(binding.root) {

    override fun bind(itemData: CityItemData?, position: Int) {
        // Null or non-CityItem data sets a null name, and a tap then returns RESULT_OK with a null
        // address extra.
        val cityItem = itemData?.data as? CityItem
        binding.cityName.text = cityItem?.address?.name
        binding.root.setOnClickListener {
            selectCity(this,cityItem,it)
        }
    }

    companion object {
        private fun selectCity(holder: CityItemViewHolder, cityItem: CityItem?, view: View) {
            (holder.binding.root.context as? Activity)?.apply {
                setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        putExtra("result_city_data", cityItem?.address)
                    }
                )
                finish()
            }
        }
    }
}
