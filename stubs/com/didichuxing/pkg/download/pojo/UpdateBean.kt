/*
 * Stand-in for the maker's package-download SDK's update answer (com.didichuxing.pkg.download.pojo):
 * only the package entry that the app stores, a Parcelable with its key.
 */
package com.didichuxing.pkg.download.pojo

import android.os.Parcel
import android.os.Parcelable

class UpdateBean {

    data class PkgsBean(var key: String? = null, var version: String? = null, var url: String? = null) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(key)
            dest.writeString(version)
            dest.writeString(url)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PkgsBean> {
                override fun createFromParcel(source: Parcel) =
                    PkgsBean(source.readString(), source.readString(), source.readString())

                override fun newArray(size: Int) = arrayOfNulls<PkgsBean>(size)
            }
        }
    }
}
