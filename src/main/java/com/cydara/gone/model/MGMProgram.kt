/*
 * MGMProgram holds one referral program record, built by Gson from snake_case JSON keys through
 * @SerializedName, and is Parcelable so it can travel inside a Parcel. writeToParcel writes every
 * property in constructor order. CREATOR.createFromParcel reads them back positionally in that
 * same order. The two methods must stay in step, because a Parcel carries no field names. The
 * nullable Boolean isEffective is stored as a presence int followed by an optional value int.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable except numberOfReferredOrder, a plain Int. That is why it is the only
 * field parcelled with a bare writeInt/readInt and no null handling.
 */
data class MGMProgram(
    @SerializedName("description_chi")
    val descriptionChi: String?,
    @SerializedName("description_eng")
    val descriptionEng: String?,
    @SerializedName("image_app_chi")
    val imageAppChi: String?,
    @SerializedName("image_app_eng")
    val imageAppEng: String?,
    @SerializedName("image_stb_chi")
    val imageStbChi: String?,
    @SerializedName("image_stb_eng")
    val imageStbEng: String?,
    @SerializedName("image_web_chi")
    val imageWebChi: String?,
    @SerializedName("image_web_eng")
    val imageWebEng: String?,
    @SerializedName("image_app_logo_chi")
    val imageAppLogoChi: String?,
    @SerializedName("image_app_logo_eng")
    val imageAppLogoEng: String?,
    @SerializedName("image_stb_logo_chi")
    val imageStbLogoChi: String?,
    @SerializedName("image_stb_logo_eng")
    val imageStbLogoEng: String?,
    @SerializedName("image_web_logo_chi")
    val imageWebLogoChi: String?,
    @SerializedName("image_web_logo_eng")
    val imageWebLogoEng: String?,
    @SerializedName("is_effective")
    val isEffective: Boolean?,
    @SerializedName("mgm_referral_code")
    val mgmReferralCode: String?,
    @SerializedName("mgm_referral_url_chi")
    val mgmReferralUrlChi: String?,
    @SerializedName("mgm_referral_url_eng")
    val mgmReferralUrlEng: String?,
    @SerializedName("number_of_referred_order")
    val numberOfReferredOrder: Int,
    @SerializedName("off_shelf_date")
    val offShelfDate: String?,
    @SerializedName("referral_message_content_chi")
    val referralMessageContentChi: String?,
    @SerializedName("referral_message_content_eng")
    val referralMessageContentEng: String?,
    @SerializedName("title_chi")
    val titleChi: String?,
    @SerializedName("title_eng")
    val titleEng: String?,
    @SerializedName("tnc_chi")
    val tncChi: String?,
    @SerializedName("tnc_eng")
    val tncEng: String?
): Parcelable {
    // Naming the companion object CREATOR makes Kotlin emit a static CREATOR field on MGMProgram,
    // which is the field Android's Parcelable machinery looks up.
    companion object CREATOR : Parcelable.Creator<MGMProgram> {
        /**
         * Arguments are read in exactly the order writeToParcel wrote them, so inserting, removing
         * or reordering a property on one side shifts every later value. For isEffective, a first
         * int of 0 yields null and no second int is read. A first int of 1 is followed by a second
         * int: 1 gives true and 0 gives false.
         */
        override fun createFromParcel(parcel: Parcel): MGMProgram {
            return MGMProgram(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Supplies a correctly typed array of nulls when a Parcel holds an array of MGMProgram.
         */
        override fun newArray(size: Int): Array<MGMProgram?> {
            return arrayOfNulls(size)
        }
    }

    // The flags argument is unused.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(descriptionChi)
        parcel.writeString(descriptionEng)
        parcel.writeString(imageAppChi)
        parcel.writeString(imageAppEng)
        parcel.writeString(imageStbChi)
        parcel.writeString(imageStbEng)
        parcel.writeString(imageWebChi)
        parcel.writeString(imageWebEng)
        parcel.writeString(imageAppLogoChi)
        parcel.writeString(imageAppLogoEng)
        parcel.writeString(imageStbLogoChi)
        parcel.writeString(imageStbLogoEng)
        parcel.writeString(imageWebLogoChi)
        parcel.writeString(imageWebLogoEng)
        // Presence flag first, then the value when present
        if (isEffective == null) {
            // Only the presence int is written here, so the reader must not consume a value int
            // for a null.
            parcel.writeInt(0)
        } else {
            // Example: isEffective = true writes 1 then 1, and false writes 1 then 0.
            parcel.writeInt(1)
            parcel.writeInt(if (isEffective) 1 else 0)
        }
        parcel.writeString(mgmReferralCode)
        parcel.writeString(mgmReferralUrlChi)
        parcel.writeString(mgmReferralUrlEng)
        // Written without a presence flag because the property can never be null.
        parcel.writeInt(numberOfReferredOrder)
        parcel.writeString(offShelfDate)
        parcel.writeString(referralMessageContentChi)
        parcel.writeString(referralMessageContentEng)
        parcel.writeString(titleChi)
        parcel.writeString(titleEng)
        parcel.writeString(tncChi)
        parcel.writeString(tncEng)
    }

    // Returns 0 because no file descriptors are written into the Parcel.
    override fun describeContents(): Int {
        return 0
    }
}
