/*
 * Treats the customer table as a single-row store: every read takes the first row, and the column
 * update queries have no WHERE clause, so they rewrite every row. Reads come either as a Flow that
 * emits again on table changes or as a one-shot suspend call. Writes range from single columns to
 * a combined pairing-and-profile statement. Two default methods map Profile and CustomerProfile
 * objects onto those queries.
 */
package com.cydara.mytvsuper.atv.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.cydara.gone.model.CustomerProfile
import com.cydara.gone.model.Profile
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.model.Customer.SubscriptionsResponse

import kotlinx.coroutines.flow.Flow

@Dao
interface CustomerDao {
    /**
     * Emits the first row, or null when the table is empty, and emits again whenever Room sees the
     * customer table change.
     */
    @Query("SELECT * FROM customer LIMIT 1")
    fun getCustomer(): Flow<Customer?>

    /**
     * The same stream as getCustomer(), read as a property.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("customerFlow")
    @get:Query("SELECT * FROM customer LIMIT 1")
    val customer: Flow<Customer?>

    /**
     * Same single-row read without observation, for callers that need the value once inside a
     * coroutine.
     */
    @Query("SELECT * FROM customer LIMIT 1")
    suspend fun getCustomerInOneShot(): Customer?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCustomer(customer: Customer)

    /**
     * Matches the stored row by primary key and returns how many rows changed, so 0 means no
     * stored row had this customer's key.
     */
    @Update
    suspend fun updateCustomer(customer: Customer): Int

    /**
     * Writes every column of the stored row with this customer's id.
     */
    @Update
    suspend fun updateCustomerInfo(customer: Customer)

    /**
     * Clears every customer row; collectors of the customer Flow then receive null.
     */
    @Query("DELETE FROM customer")
    suspend fun deleteCustomer()

    /**
     * With no WHERE clause, every row receives this hkid.
     */
    @Query("UPDATE customer SET hkid = :hkid")
    suspend fun updateHKID(hkid: String)

    @Query("UPDATE customer SET deviceId = :deviceId, token = :token")
    suspend fun updateDeviceIdAndToken(deviceId: String, token: String)

    /**
     * All three columns change in one statement, so observers never see a mix of old and new
     * values.
     */
    @Query("UPDATE customer SET currentUIDisplayLevel = :currentUIDisplayLevel, pkgid = :pkgid, viewingPlatform = :viewingPlatform")
    suspend fun updateProfileStatus(currentUIDisplayLevel: Int, pkgid: String, viewingPlatform: String)

    @Query("UPDATE customer SET profileClass = :profileClass")
    suspend fun updateProfileClass(profileClass: String?)

    @Query("UPDATE customer SET updateProfileClass = :updateProfileClass")
    suspend fun updateUpdateProfileClass(updateProfileClass: Boolean?)

    @Query("UPDATE customer SET profileColor = :profileColor")
    suspend fun updateProfileColor(profileColor: String?)

    @Query("UPDATE customer SET profileId = :profileId, profileName = :profileName, profileIconId = :profileIconId")
    suspend fun updateCustomerProfileNameAndProfileIconId(profileId: String, profileName: String, profileIconId: String)

    /**
     * Writes pairing credentials, device details, subscriptions and profile fields in one
     * statement. The id parameter goes into the hkid column. Subscriptions pass through
     * SubscriptionsResponseConverter as JSON text.
     */
    @Query("UPDATE customer SET hkid = :id, token = :token, refreshToken = :refreshToken, accessToken = :accessToken, deviceId = :deviceId, deviceName = :deviceName, subscriptions = :subscriptions, profileId = :profileId, profileName = :profileName, profileNumber = :profileNumber, profileColor = :profileColor, profileClass = :profileClass")
    suspend fun updatePairAndProfileParams(
        id: String,
        token: String?,
        refreshToken: String?,
        accessToken: String?,
        deviceId: String?,
        deviceName: String?,
        subscriptions: List<SubscriptionsResponse>?,
        profileId: String,
        profileName: String?,
        profileNumber: String,
        profileColor: String?,
        profileClass: String
    )

    @Query("UPDATE customer SET profileName = :profileName, profileIconId = :profileIconId, profileClass = :profileClass, profileColor = :profileColor, profileNumber = :profileNumber")
    suspend fun updateProfileDetail(profileName: String?, profileIconId: String?, profileClass: String?, profileColor: String?, profileNumber: String?)

    /**
     * Stores the fetched detail of the current profile; a null profile changes nothing.
     */
    suspend fun updateProfileDetail(profile: Profile?) {
        if (profile != null) {
            // profileNumber is turned into text with toString; a null number stays null and clears
            // that column.
            updateProfileDetail(profile.profileName, profile.profileIconId, profile.profileClass, profile.profileColor, profile.profileNumber?.toString())
        }
    }

    /**
     * Stores the display level, package id and viewing platform of a fetched customer profile;
     * the caller checks that all three are present.
     */
    suspend fun updateCustomerProfile(customerProfile: CustomerProfile) {
        // The !! operators throw NullPointerException if any of the three fields is null, before
        // any write runs.
        updateProfileStatus(customerProfile.currentUiDisplayLevel!!, customerProfile.pkgId!!, customerProfile.viewingPlatform!!)
    }
}
