/*
 * Carries a subject number and its title between Android components as a Parcelable. Both sides
 * handle subject first and then title.
 */
package pl.talratia.history.models

import android.os.Parcel
import android.os.Parcelable

data class Subject(
        var subject: Int? = null,
        var title: String? = ""

)  : Parcelable
{
    // A leading 0 flag means subject was null and no value follows it. The title may come back
    // null because readString is not forced non-null here.
    constructor(parcel: Parcel) : this(
            if(parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString()) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (subject != null) {
            dest.writeInt(1)
            dest.writeInt(subject!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(title)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Subject> {
        override fun createFromParcel(parcel: Parcel): Subject {
            return Subject(parcel)
        }

        override fun newArray(size: Int): Array<Subject?> {
            return arrayOfNulls(size)
        }
    }

}
