/*
 * Writes a reached target to a Parcel and reads it back. It writes three floats, then the
 * indicator by enum name, then the nested TargetDB. createFromParcel reads the fields in that same
 * order, so the two methods must change together.
 */
package com.synonor.mytanita.model.domain

import android.os.Parcel
import android.os.Parcelable
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.model.persistance.TargetDB
import kotlinx.parcelize.parcelableCreator

data class ReachedTarget(
    val currentValue: Float, val targetValue: Float, val valueDifference: Float,
    val indicator: StaticIndicator, val targetDB: TargetDB
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeFloat(currentValue)
            writeFloat(targetValue)
            writeFloat(valueDifference)
            writeString(indicator.name)
            // TargetDB writes its fields straight into this parcel rather than as a wrapped
            // Parcelable, so reading uses its creator on the same stream.
            targetDB.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReachedTarget> {
        override fun createFromParcel(parcel: Parcel): ReachedTarget {
            return ReachedTarget(
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                StaticIndicator.valueOf(parcel.readString()!!),
                parcelableCreator<TargetDB>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ReachedTarget?> {
            return arrayOfNulls(size)
        }
    }
}
