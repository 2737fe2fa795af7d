/*
 * Holds one subscription package as Gson reads it from JSON, and lets it travel between Android
 * components as a Parcelable. A Parcel stores values without field names. writeToParcel and
 * createFromParcel must therefore handle all sixteen fields in the same order and with the same
 * types. Any change to one method must be mirrored in the other.
 */
package com.ixrorel.rabbithole.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubscriptionPackage(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("amount_bdt")
    val amountBdt: String?,
    @SerializedName("amount_usd")
    val amountUsd: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("cycle")
    val cycle: String,
    @SerializedName("details")
    val details: String?,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("external_package_id")
    val externalPackageId: String,
    @SerializedName("id")
    val id: Long,
    @SerializedName("package_name")
    val packageName: String,
    @SerializedName("payment_method_id")
    val paymentMethodId: Int,
    @SerializedName("payment_method_type")
    val paymentMethodType: Int,
    @SerializedName("status")
    val status: String,
    @SerializedName("updated_at")
    val updatedAt: String
) : Parcelable {
    /**
     * Writes fields in constructor order. Nullable strings may be written as null, and readString
     * gives them back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(amount)
        out.writeString(amountBdt)
        out.writeString(amountUsd)
        out.writeString(country)
        out.writeString(createdAt)
        out.writeString(currency)
        out.writeString(cycle)
        out.writeString(details)
        out.writeInt(duration)
        out.writeString(externalPackageId)
        out.writeLong(id)
        out.writeString(packageName)
        out.writeInt(paymentMethodId)
        out.writeInt(paymentMethodType)
        out.writeString(status)
        out.writeString(updatedAt)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable framework looks up a static field named CREATOR, and naming the companion
     * object this way supplies it.
     */
    companion object CREATOR : Parcelable.Creator<SubscriptionPackage> {
        /**
         * Reads values back in the exact order writeToParcel wrote them. The four nullable strings
         * amountBdt, amountUsd, country and details are taken as they are. Every other string is
         * asserted with !!, so a null there throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): SubscriptionPackage {
            return SubscriptionPackage(
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns a typed array of the requested size with every slot null, which the framework
         * fills when it reads parcelled arrays.
         */
        override fun newArray(size: Int): Array<SubscriptionPackage?> {
            return arrayOfNulls(size)
        }
    }
}
