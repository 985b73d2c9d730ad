/*
 * Holds a customer's account record as parsed from JSON by Gson, with each property bound to a
 * snake_case key through @SerializedName, and lets the record be written to and restored from an
 * Android Parcel. writeToParcel flattens the properties in declaration order, and the private
 * Parcel constructor reads them back by position in that same order. CREATOR exposes that
 * constructor to the framework. Nullable Ints and Booleans are framed with a presence flag,
 * Strings rely on Parcel's own null handling, and the nested Address and DebitMethod lists
 * delegate to those types' own Parcelable code. Reader and writer share nothing but the Parcel
 * cursor, so their sequences must stay aligned.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key that is missing from the JSON or sent as null leaves the
 * property null instead of failing the parse, and callers must null-check each value. As a data
 * class, equals, hashCode and copy cover all constructor properties, including the nested lists.
 * Adding a property takes three matching edits at the same position: a parameter here, a read in
 * the Parcel constructor and a write in writeToParcel.
 */
data class CustomerProfile(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("boss_id")
    val bossId: String?,

    @SerializedName("bbc_id")
    val bbcId: String?,

    @SerializedName("is_master")
    val isMaster: Boolean?,

    @SerializedName("drm_id")
    val drmId: String?,

    @SerializedName("profile_enable")
    val profileEnable: Boolean?,

    @SerializedName("profile_id")
    val profileId: Int?,

    @SerializedName("sales_channel")
    val salesChannel: String?,

    @SerializedName("customer_type")
    val customerType: String?,

    @SerializedName("contract_signed_at")
    val contractSignedAt: String?,

    @SerializedName("agreement_number")
    val agreementNumber: String?,

    @SerializedName("billing_cycle_started_at")
    val billingCycleStartedAt: String?,

    @SerializedName("service_mean")
    val serviceMean: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("gender")
    val gender: String?,

    @SerializedName("first_name")
    val firstName: String?,

    @SerializedName("last_name")
    val lastName: String?,

    @SerializedName("chinese_name")
    val chineseName: String?,

    @SerializedName("id_type")
    val idType: String?,

    @SerializedName("id_value")
    val idValue: String?,

    @SerializedName("language")
    val language: String?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("is_mobile_free_trial")
    val isMobileFreeTrial: Boolean?,

    @SerializedName("done_mobile_free_trial_retention")
    val doneMobileFreeTrialRetention: Boolean?,

    @SerializedName("activation_type")
    val activationType: String?,

    @SerializedName("is_adult")
    val isAdult: Boolean?,

    @SerializedName("accepts_adult_content")
    val acceptsAdultContent: Boolean?,

    @SerializedName("accepts_telemarketing")
    val acceptsTelemarketing: Boolean?,

    @SerializedName("accepts_promotional_info")
    val acceptsPromotionalInfo: Boolean?,

    @SerializedName("opt_out_survey")
    val optOutSurvey: Boolean?,

    @SerializedName("email")
    val email: String?,

    @SerializedName("login_email_verified")
    val loginEmailVerified: Boolean?,

    @SerializedName("ui_invitation")
    val uiInvitation: Boolean?,

    @SerializedName("login_email_status")
    val loginEmailStatus: String?,

    @SerializedName("is_email_confirmed")
    val isEmailConfirmed: Boolean?,

    @SerializedName("home_number")
    val homeNumber: String?,

    @SerializedName("mobile_number")
    val mobileNumber: String?,

    @SerializedName("area_code")
    val areaCode: String?,

    @SerializedName("location")
    val location: String?,

    @SerializedName("sale_code")
    val saleCode: String?,

    @SerializedName("vip")
    val vip: Boolean?,

    @SerializedName("remarks")
    val remarks: String?,

    @SerializedName("addresses")
    val addresses: List<Address>?,

    @SerializedName("debit_methods")
    val debitMethods: List<DebitMethod>?,

    @SerializedName("allow_purchase_premium")
    val allowPurchasePremium: Boolean?,

    @SerializedName("allow_purchase_tvod")
    val allowPurchaseTvod: Boolean?,

    @SerializedName("customer_stage")
    val customerStage: String?,

    @SerializedName("preferred_checkout_time")
    val preferredCheckoutTime: String?,

    @SerializedName("max_download_quota")
    val maxDownloadQuota: Int?,

    @SerializedName("barcode")
    val barcode: String?,

    @SerializedName("blocked_cash_payment")
    val blockedCashPayment: Boolean?,

    @SerializedName("expired_credit_card")
    val expiredCreditCard: Int?,

    @SerializedName("acceptance_of_eu_cookies_policy")
    val acceptanceOfEuCookiesPolicy: Boolean?,

    @SerializedName("acceptance_of_eu_privacy_notice")
    val acceptanceOfEuPrivacyNotice: Boolean?,

    @SerializedName("acceptance_of_eu_third_party_promo")
    val acceptanceOfEuThirdPartyPromo: Boolean?,

    @SerializedName("need_acceptance_of_eu_third_party_promo")
    val needAcceptanceOfEuThirdPartyPromo: Boolean?,

    @SerializedName("current_ui_display_level")
    val currentUiDisplayLevel: Int?,

    @SerializedName("current_ui_sub_display_level")
    val currentUiSubDisplayLevel: Int?,

    @SerializedName("current_ui_customer_description_chi")
    val currentUiCustomerDescriptionChi: String?,

    @SerializedName("current_ui_customer_description_eng")
    val currentUiCustomerDescriptionEng: String?,

    @SerializedName("saleschannel")
    val saleschannel: String?,

    @SerializedName("pkgid")
    val pkgId: String?,

    @SerializedName("concurrent_count_for_stb")
    val concurrentCountForStb: Int?,

    @SerializedName("concurrent_count_for_non_stb")
    val concurrentCountForNonStb: Int?,

    @SerializedName("push_temp_tag")
    val pushTempTag: List<String>?,

    @SerializedName("updated_at")
    val updatedAt: String?,

    @SerializedName("created_at")
    val createdAt: String?,

    @SerializedName("normal_flow")
    val normalFlow: Boolean?,

    @SerializedName("ad_free")
    val adFree: Boolean?,

    @SerializedName("viewing_platform")
    val viewingPlatform: String?,

    @SerializedName("commercial_setting")
    val commercialSetting: Boolean?,

    @SerializedName("loyalty_member_id")
    val lpMemberId: String?,

    @SerializedName("loyalty_status")
    val lpStatus: String?,

    @SerializedName("loyalty_checked_in")
    val lpCheckedIn: Boolean?
) : Parcelable {
    // Nullable values are stored as a presence flag followed by the value.
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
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
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else mutableListOf<Address>().apply {
            // The element count follows the presence flag. A present but empty list reads 0 here
            // and yields an empty list, not null, so null and empty stay distinct across the round
            // trip.
            val size = parcel.readInt()
            // Each element is read with Address.CREATOR and must consume exactly the bytes
            // Address.writeToParcel produced. Otherwise every later field in this constructor
            // reads from the wrong offset.
            for (i in 0 until size) add(Address.CREATOR.createFromParcel(parcel))
        },
        if (parcel.readInt() == 0) null else mutableListOf<DebitMethod>().apply {
            // Same framing as addresses: flag 1, then the count, then the elements. A flag of 0
            // yields null without reading a count.
            val size = parcel.readInt()
            // Relies on DebitMethod.CREATOR reading back exactly what DebitMethod.writeToParcel
            // wrote for one element. The loop continues straight into the next element and then
            // into allowPurchasePremium.
            for (i in 0 until size) add(DebitMethod.CREATOR.createFromParcel(parcel))
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    // Writes every property in constructor order, and the private constructor reads with no field
    // tags. A reordered, skipped or added write therefore shifts every later value. Kotlin
    // evaluates constructor arguments left to right, which is what lines the reader's positional
    // reads up with this sequence.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For id = 42 the parcel gets 1 then 42; for null it gets only 0, and the reader stops
        // after the flag and returns null. A bare Int could not tell null apart from any value,
        // including 0.
        if (id == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(id) }
        // writeString encodes null itself and readString returns null for it, so Strings need no
        // separate presence flag.
        parcel.writeString(bossId)
        parcel.writeString(bbcId)
        // Nullable Boolean framing writes the flag, then the value as 1 or 0. isMaster = false
        // writes 1, 0 and reads back as false; null writes only 0. The reader treats any non-zero
        // value as true.
        if (isMaster == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (isMaster) 1 else 0) }
        parcel.writeString(drmId)
        if (profileEnable == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (profileEnable) 1 else 0) }
        // profileId uses the same two-int framing as id. The smart cast after the null check lets
        // the value go to writeInt directly.
        if (profileId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(profileId) }
        parcel.writeString(salesChannel)
        parcel.writeString(customerType)
        parcel.writeString(contractSignedAt)
        parcel.writeString(agreementNumber)
        parcel.writeString(billingCycleStartedAt)
        parcel.writeString(serviceMean)
        parcel.writeString(title)
        parcel.writeString(gender)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(chineseName)
        parcel.writeString(idType)
        parcel.writeString(idValue)
        parcel.writeString(language)
        parcel.writeString(status)
        // From here the Boolean and String writes alternate irregularly. Check each write's
        // position against the matching argument in the constructor instead of grouping by type.
        if (isMobileFreeTrial == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (isMobileFreeTrial) 1 else 0) }
        if (doneMobileFreeTrialRetention == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (doneMobileFreeTrialRetention) 1 else 0) }
        parcel.writeString(activationType)
        if (isAdult == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (isAdult) 1 else 0) }
        if (acceptsAdultContent == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (acceptsAdultContent) 1 else 0) }
        if (acceptsTelemarketing == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (acceptsTelemarketing) 1 else 0) }
        if (acceptsPromotionalInfo == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (acceptsPromotionalInfo) 1 else 0) }
        if (optOutSurvey == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (optOutSurvey) 1 else 0) }
        parcel.writeString(email)
        if (loginEmailVerified == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (loginEmailVerified) 1 else 0) }
        if (uiInvitation == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (uiInvitation) 1 else 0) }
        parcel.writeString(loginEmailStatus)
        if (isEmailConfirmed == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (isEmailConfirmed) 1 else 0) }
        parcel.writeString(homeNumber)
        parcel.writeString(mobileNumber)
        parcel.writeString(areaCode)
        parcel.writeString(location)
        parcel.writeString(saleCode)
        if (vip == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (vip) 1 else 0) }
        parcel.writeString(remarks)
        // A list writes flag 1, its size, then each element through its own writeToParcel with the
        // same flags. Two addresses give 1, 2, then the first address's data, then the second's;
        // null gives only 0.
        if (addresses == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(addresses.size); addresses.forEach { it.writeToParcel(parcel, flags) } }
        // debitMethods uses the same framing and must stay directly after addresses to match the
        // reader's order.
        if (debitMethods == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(debitMethods.size); debitMethods.forEach { it.writeToParcel(parcel, flags) } }
        if (allowPurchasePremium == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (allowPurchasePremium) 1 else 0) }
        if (allowPurchaseTvod == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (allowPurchaseTvod) 1 else 0) }
        parcel.writeString(customerStage)
        parcel.writeString(preferredCheckoutTime)
        // A quota of 0 writes 1, 0, while an unknown quota writes just 0, so the reader can tell
        // the two apart.
        if (maxDownloadQuota == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(maxDownloadQuota) }
        parcel.writeString(barcode)
        if (blockedCashPayment == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (blockedCashPayment) 1 else 0) }
        // expiredCreditCard is an Int, not a Boolean, so the raw number follows the flag. The
        // reader returns it with readInt instead of comparing it to zero.
        if (expiredCreditCard == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(expiredCreditCard) }
        if (acceptanceOfEuCookiesPolicy == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (acceptanceOfEuCookiesPolicy) 1 else 0) }
        if (acceptanceOfEuPrivacyNotice == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (acceptanceOfEuPrivacyNotice) 1 else 0) }
        if (acceptanceOfEuThirdPartyPromo == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (acceptanceOfEuThirdPartyPromo) 1 else 0) }
        if (needAcceptanceOfEuThirdPartyPromo == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (needAcceptanceOfEuThirdPartyPromo) 1 else 0) }
        // The two display levels are written as consecutive flagged Ints and must be read back in
        // this order, level before sub level.
        if (currentUiDisplayLevel == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(currentUiDisplayLevel) }
        if (currentUiSubDisplayLevel == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(currentUiSubDisplayLevel) }
        parcel.writeString(currentUiCustomerDescriptionChi)
        parcel.writeString(currentUiCustomerDescriptionEng)
        parcel.writeString(saleschannel)
        parcel.writeString(pkgId)
        // The two concurrent counts go STB first, then non-STB, matching the reader's order.
        if (concurrentCountForStb == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(concurrentCountForStb) }
        if (concurrentCountForNonStb == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(concurrentCountForNonStb) }
        // writeStringList records its own null marker and length, which createStringArrayList in
        // the constructor decodes. This list therefore carries no separate presence flag, unlike
        // addresses and debitMethods. It is read back as an ArrayList, whatever List type was
        // written.
        parcel.writeStringList(pushTempTag)
        parcel.writeString(updatedAt)
        parcel.writeString(createdAt)
        if (normalFlow == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (normalFlow) 1 else 0) }
        if (adFree == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (adFree) 1 else 0) }
        parcel.writeString(viewingPlatform)
        if (commercialSetting == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (commercialSetting) 1 else 0) }
        // lpMemberId and lpStatus come from the loyalty_member_id and loyalty_status keys and are
        // written as plain nullable Strings.
        parcel.writeString(lpMemberId)
        parcel.writeString(lpStatus)
        // The last write, which the constructor's final argument reads as a flagged Boolean. A new
        // property should be appended after it on both the reading and writing sides.
        if (lpCheckedIn == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (lpCheckedIn) 1 else 0) }
    }

    // Returns 0 because no property holds a file descriptor, which is the only case the
    // CONTENTS_FILE_DESCRIPTOR bit marks.
    override fun describeContents(): Int = 0

    // Gives the framework its factory for rebuilding profiles from a Parcel. It is the only route
    // to the private constructor from outside the class.
    class Creator : Parcelable.Creator<CustomerProfile> {
        /**
         * The parcel must be positioned at the first int that writeToParcel wrote for this
         * profile. Reading advances the cursor past the profile's data, ready for whatever was
         * written after it.
         */
        override fun createFromParcel(parcel: Parcel): CustomerProfile = CustomerProfile(parcel)
        /**
         * Returns an array of nulls of the requested length, which the framework fills when
         * unparcelling arrays of profiles.
         */
        override fun newArray(size: Int): Array<CustomerProfile?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerProfile> = Creator()
    }
}
