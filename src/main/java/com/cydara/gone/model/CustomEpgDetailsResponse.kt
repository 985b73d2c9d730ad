/*
 * Top-level guide response for one network code, holding items grouped by date. It writes its list
 * with the same flag, size and inline-entry layout as CustomEpgDetailsItem. A whole response, down
 * to each CustomEpg, therefore travels as one flat sequence that must be read back in write order.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomEpgDetailsResponse(
    @SerializedName("network_code")
    val networkCode: String?,
    @SerializedName("item")
    val item: List<CustomEpgDetailsItem>?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(networkCode)
        if(item == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(item.size)
            item.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomEpgDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): CustomEpgDetailsResponse {
            val networkCode = parcel.readString()
            val items:ArrayList<CustomEpgDetailsItem>?
            if (parcel.readInt() == 0){
                items = null
            }
            else{
                var size : Int = parcel.readInt()
                items = ArrayList()
                for(i in 0 until size){
                    // Each item reads its own date, flag, count and entries from the parcel before
                    // the next item starts.
                    val item = CustomEpgDetailsItem.createFromParcel(parcel)
                    items.add(item)
                }
            }

            return CustomEpgDetailsResponse(networkCode,items)
        }

        override fun newArray(size: Int): Array<CustomEpgDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }

}
