/*
 * Holds one fiche record that Firebase fills from the database and Android passes between
 * components as a Parcelable. The Parcel constructor must read the fields in the same order
 * writeToParcel writes them: Level, answer, id, orderid, subject.
 */
package pl.talratia.history.models

import android.os.Parcel
import android.os.Parcelable

import com.google.firebase.database.IgnoreExtraProperties

/**
 * Firebase skips database keys that match no property, and the all-default parameters give the
 * no-argument constructor that Firebase needs.
 */
@IgnoreExtraProperties
data class Fiche(

        var Level: Int? = null,
        var answer: String = "",
        var id: Int? = null,
        var orderid: String = "",
        var subject: Int? = null

):   Parcelable
{
    constructor(parcel: Parcel) : this(
            if(parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString()!!,
            if(parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString()!!,
            if(parcel.readInt() != 0) parcel.readInt() else null) {
    }



    // Each nullable Int is written as a presence flag and then its value, so Level = 3 writes 1
    // and then 3, while a null Level writes only 0.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (Level != null) {
            dest.writeInt(1)
            dest.writeInt(Level!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(answer)
        if (id != null) {
            dest.writeInt(1)
            dest.writeInt(id!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(orderid)
        if (subject != null) {
            dest.writeInt(1)
            dest.writeInt(subject!!)
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Fiche> {
        override fun createFromParcel(parcel: Parcel): Fiche {
            return Fiche(parcel)
        }

        override fun newArray(size: Int): Array<Fiche?> {
            return arrayOfNulls(size)
        }
    }


}
