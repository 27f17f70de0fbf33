/*
 * Carries one labelled value through Android Parcels; createFromParcel must read the fields in
 * exactly the order writeToParcel writes them.
 */
package com.synonor.mytanita.model.domain

import android.os.Parcel
import android.os.Parcelable

data class MeasurementEntries(
    val id: Int,
    val label: String?,
    val value: Float,
    val judgement: Int?,
    val indicatorAbbrv: String?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<MeasurementEntries> {
        override fun createFromParcel(parcel: Parcel): MeasurementEntries {
            return MeasurementEntries(
                parcel.readInt(),
                parcel.readString(),
                parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * Supplies an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<MeasurementEntries?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(label)
        parcel.writeFloat(value)
        // The nullable judgement becomes a flag int, 0 for null or 1 followed by the value, so 3
        // is written as 1 then 3 and the reader checks the flag first.
        if (judgement == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(judgement)
        }
        parcel.writeString(indicatorAbbrv)
    }
}
