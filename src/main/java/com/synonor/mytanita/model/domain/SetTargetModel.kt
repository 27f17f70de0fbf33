/*
 * Writes a target setting to a Parcel: the indicator by enum name and an optional TargetDB. A
 * marker int before the target records whether it is present, and createFromParcel checks that
 * marker before reading a TargetDB.
 */
package com.synonor.mytanita.model.domain

import android.os.Parcel
import android.os.Parcelable
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.model.persistance.TargetDB
import kotlinx.parcelize.parcelableCreator

data class SetTargetModel(
    val indicator: StaticIndicator,
    var target: TargetDB?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(indicator.name)
        // Inside run, writeToParcel resolves to TargetDB's own method, so the target writes itself
        // after the marker.
        target?.run {
            out.writeInt(1) //1 if not null, 0 if null
            writeToParcel(out, flags)
        } ?: run {
            out.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SetTargetModel> {
        override fun createFromParcel(parcel: Parcel): SetTargetModel {
            return SetTargetModel(
                StaticIndicator.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcelableCreator<TargetDB>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SetTargetModel?> {
            return arrayOfNulls(size)
        }
    }
}
