/*
 * Holds one test question with three answers, a level and a subject. Firebase fills it, and
 * Android passes it between components as a Parcelable. The Parcel constructor must read the
 * fields in the order writeToParcel writes them, or every value after the mismatch shifts.
 */
package pl.talratia.history.models

import android.os.Parcel
import android.os.Parcelable

import com.google.firebase.database.IgnoreExtraProperties

/**
 * When Firebase maps a record onto this class, it ignores database keys that match no property.
 */
@IgnoreExtraProperties
data class Test(
        var Id: Int? = null,
        var answer1: String? = "",
        var answer2: String? = "",
        var answer3: String? = "",
        var level: Int? = null,
        var question: String? = "",
        var subject: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            if(parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            if(parcel.readInt() != 0) parcel.readInt() else null) {
    }

    /**
     * Nullable Ints go out as a flag and then the value, so level = 2 writes 1 and then 2, while a
     * null level writes just 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (Id != null) {
            dest.writeInt(1)
            dest.writeInt(Id!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(answer1)
        dest.writeString(answer2)
        dest.writeString(answer3)
        if (level != null) {
            dest.writeInt(1)
            dest.writeInt(level!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(question)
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

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android uses to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<Test> {
        override fun createFromParcel(parcel: Parcel): Test {
            return Test(parcel)
        }

        override fun newArray(size: Int): Array<Test?> {
            return arrayOfNulls(size)
        }
    }

}
