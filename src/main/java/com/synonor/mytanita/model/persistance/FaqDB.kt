/*
 * Room entity for one FAQ question and answer, with Parcelable written by hand so it can be passed
 * in a Parcel.
 */
package com.synonor.mytanita.model.persistance

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FaqDB(
    @PrimaryKey
    val id: Int,
    val question: String?,
    val answer: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(question)
        parcel.writeString(answer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FaqDB> {
        /**
         * Reads the fields in the order writeToParcel writes them (id, question, answer); changing
         * one order without the other gives wrong values.
         */
        override fun createFromParcel(parcel: Parcel): FaqDB {
            return FaqDB(parcel.readInt(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<FaqDB?> {
            return arrayOfNulls(size)
        }
    }
}
