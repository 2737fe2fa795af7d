/*
 * Holds one video's catalogue fields and lets Android pass it between components as a Parcel.
 * writeToParcel and createFromParcel must handle the same fields in the same order.
 */
package com.ixrorel.rabbithole.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Video(
    val catId: Int,
    val contentType: String,
    val description: String,
    val image: String,
    val posterImage1: String,
    val posterImage2: String,
    val releaseDate: String,
    val type: String,
    val videoId: Int,
    val videoTitle: String,
    val videoUrl: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video {
            // Reads the fields in exactly the order writeToParcel writes them. Each readString is
            // asserted non-null, so a parcel holding a null string throws instead of building a
            // Video.
            return Video(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Array slots start as null until the framework fills them.
         */
        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the parcel layout. Reordering or adding a field here without matching
     * createFromParcel shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(catId)
        out.writeString(contentType)
        out.writeString(description)
        out.writeString(image)
        out.writeString(posterImage1)
        out.writeString(posterImage2)
        out.writeString(releaseDate)
        out.writeString(type)
        out.writeInt(videoId)
        out.writeString(videoTitle)
        out.writeString(videoUrl)
    }

}
