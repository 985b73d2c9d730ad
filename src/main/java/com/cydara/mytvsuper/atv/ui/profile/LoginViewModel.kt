/*
 * Drives a profile-picking login screen: it loads the account's profiles and their icons, pairs
 * the device to a chosen profile, and then fetches the customer profile to update the stored
 * customer and tracking. Results leave only through LiveData fields, and loading is set to true
 * before each request and back to false when it ends. On creation it reads the stored customer
 * from CustomerDao and only then calls getProfiles, so the current profile can be matched by id.
 * RxJava requests share one CompositeDisposable that clearDisposable empties, while DAO work runs
 * in viewModelScope coroutines.
 */
package com.cydara.mytvsuper.atv.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.squareup.moshi.Moshi
import com.cydara.gone.Gone
import com.cydara.gone.model.CustomerProfile
import com.cydara.gone.model.Profile
import com.cydara.gone.model.ProfileRequest
import com.cydara.mytvsuper.atv.SuperApplication
import com.cydara.mytvsuper.atv.extension.isNewDefault
import com.cydara.mytvsuper.atv.extension.mapToCustomer
import com.cydara.mytvsuper.atv.extension.mapToSubscription
import com.cydara.mytvsuper.atv.extension.setTradeDeskToken
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.helper.ResourcesHelper
import com.cydara.mytvsuper.atv.helper.SchedulerTransformer
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import helper.ConfigHelper
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.swagger.client.model.ProfileIcons
import io.swagger.client.model.ProfilePreferenceList
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import timber.log.Timber

class LoginViewModel @Inject constructor(
    private val gone: Gone,
    private val moshi: Moshi,
    private val customerDao: CustomerDao,
    private val resourcesHelper: ResourcesHelper,
    private val dataStoreManager: DataStoreManager
) : ViewModel() {

    private val _showAddProfileItem = MutableLiveData<Boolean>()
    val showAddProfileItem: LiveData<Boolean> = _showAddProfileItem

    private val _loginHeader = MutableLiveData<String>()
    val loginHeader: LiveData<String> = _loginHeader

    /**
     * Holds three things: the profile whose id matches the stored customer's profileId (null if
     * none matches), the icons that loaded with a non-null id, and the full profile list from the
     * response.
     */
    private val _profiles =
        MutableLiveData<Triple<Profile?, List<ProfileIcons>, List<Profile>?>>()
    val profiles: LiveData<Triple<Profile?, List<ProfileIcons>, List<Profile>?>> = _profiles

    private val _paired = MutableLiveData<Profile>()
    val paired: LiveData<Profile> = _paired

    private val _customerProfile = MutableLiveData<CustomerProfile>()
    val customerProfile: LiveData<CustomerProfile> = _customerProfile

    private val _errorMsg = MutableLiveData<String>()
    private val errorMsg: LiveData<String> = _errorMsg

    private val _profileActive = MutableLiveData<Boolean>()
    val profileActive: LiveData<Boolean> = _profileActive

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * Loaded once in init. getProfiles matches profiles against its profileId, and
     * getCustomerProfile changes this in-memory object without writing it back through
     * customerDao.
     */
    var customer: Customer? = null

    private val disposable = CompositeDisposable()
    /**
     * Index of the profile that matches customer.profileId. It stays 0 until a match is found, and
     * a later reload with no match keeps the previous value.
     */
    var currentProfileItemPosition = 0

    init {
        // getProfiles is called only after the customer read finishes, so the matching in its
        // subscriber can see the stored profileId.
        viewModelScope.launch {
            customer = customerDao.getCustomerInOneShot()
            getProfiles()
        }
    }

    fun getProfiles() {
        _loading.value = true
        disposable.add(
            gone.profiles()
                .flatMap {

                    // The DAO update is launched and not awaited, so the icon requests go ahead
                    // while it runs.
                    viewModelScope.launch {
                        customerDao.updateUpdateProfileClass(it.updateProfileClass)
                    }

                    val profileIconList = ArrayList<ProfileIcons>()
                    // Missing or blank icon ids are dropped, and each remaining id becomes a
                    // request whose error turns into an empty ProfileIcons, so one failed icon
                    // cannot fail the zip. For example, ids "a", null and "" give a single request
                    // for "a".
                    val profileIconsObservableList = it.profiles?.map { profile ->
                        profile.profileIconId ?: ""
                    }?.filter { id ->
                        id.isNotEmpty()
                    }?.map { id ->
                        gone.getProfileIconById(id).onErrorReturn { ProfileIcons() }
                    }

                    // An RxJava zip over an empty list emits nothing, so when there are no icon
                    // ids the response is passed on directly with no icons and the subscriber
                    // still runs.
                    if (profileIconsObservableList.isNullOrEmpty())
                        Observable.just(Pair(profileIconList, it))
                    else
                        Observable.zip(profileIconsObservableList) { profileInfos ->
                            profileInfos.forEach { any ->
                                if (any is ProfileIcons && any.id != null) {
                                    profileIconList.add(any)
                                }
                            }
                        }.map { _ ->
                            Pair(profileIconList, it)
                        }
                }
                .compose(SchedulerTransformer())
                .subscribe(
                    {
                        val icons = it.first
                        val response = it.second

                        _loading.value = false

                        // When the response has no profile list, neither the add-item flag nor the
                        // header is set.
                        response.profiles?.let { profiles ->
                            if (profiles.isNotEmpty() && profiles.size == 1 && profiles[0].isNewDefault()) {
                                _showAddProfileItem.value = false
                                _loginHeader.value = resourcesHelper.loginHeaderAddProfile()
                            } else {
                                _showAddProfileItem.value = response.currentProfileCount.let { currentProfileCount ->
                                    val maxProfileCount = response.maxProfileCount
                                    if (currentProfileCount != null && maxProfileCount != null) currentProfileCount < maxProfileCount else false
                                }
                                _loginHeader.value = resourcesHelper.loginHeaderChooseProfile()
                            }
                        }

                        // Ids are compared as strings against customer.profileId. With no stored
                        // customer nothing matches, so the index is -1 and the current data is
                        // null.
                        val currentItemPosition = response.profiles?.indexOfFirst { profile ->
                            profile.id.toString() == customer?.profileId
                        }

                        val currentData = response.profiles?.find { profile ->
                            profile.id.toString() == customer?.profileId
                        }

                        if (currentItemPosition != null && currentItemPosition != -1) {
                            currentProfileItemPosition = currentItemPosition
                        }

                        _profiles.value = Triple(currentData, icons, response.profiles)
                    },
                    {
                        // An error only clears loading; profiles receives no value.
                        _loading.value = false
                    }
                )
        )
    }

    fun pairProfile(profile: Profile) {
        _loading.value = true
        viewModelScope.launch {
        // Reads the stored DRM id once, before pairing starts. The cast throws if the stored value
        // is not a String.
        val drmId = dataStoreManager.getFromDataStore(DataStoreManager.DRM_ID).first() as String
        disposable.add(
            gone.pair(
                profile.id.toString(),
                gone.userToken,
                null,
                null,
                null,
                drmId,
                {
                    // A returned token replaces ConfigHelper.userToken before the customer record
                    // is written.
                    it?.token?.let {
                        ConfigHelper.userToken = it
                    }
                    viewModelScope.launch {
                        // The customer write finishes before the log line and the activation step
                        // below run.
                        run {
                            // If a customer row exists, it is updated in place with the pairing
                            // tokens and the chosen profile's fields. A missing pairing id becomes
                            // "-1", and a null profileClass falls back to GENERAL. With no stored
                            // row, the pairing response is mapped to a new customer, and nothing
                            // is written if the response is null.
                            val currentUseCustomer = customerDao.getCustomerInOneShot()
                            if (currentUseCustomer != null) {
                                customerDao.updatePairAndProfileParams(
                                    it?.id ?: "-1",
                                    it?.token,
                                    it?.refreshToken,
                                    it?.accessToken,
                                    it?.deviceId,
                                    it?.deviceName,
                                    it?.subscriptions?.mapToSubscription(),
                                    profile.id.toString(),
                                    profile.profileName,
                                    profile.profileNumber.toString(),
                                    profile.profileColor,
                                    profile.profileClass
                                        ?: ProfilePreferenceList.ProfileClassEnum.GENERAL.toString()
                                )
                            } else {
                                it?.mapToCustomer()?.let { mappedCustomer ->
                                    customerDao.insertCustomer(mappedCustomer)
                                }
                            }
                        }

                        Timber.d("[fixbug] getCustomerInOneShot after: ${customerDao.getCustomerInOneShot() != null}")

                        // For a new default profile, loading stays on and updateProfile marks it
                        // "active", which is signalled through profileActive instead of paired.
                        // Any other profile ends loading and emits paired.
                        if (profile.isNewDefault()) {
                            updateProfile(profile.id.toString(), "active")
                        } else {
                            _loading.value = false
                            _paired.value = profile
                        }
                    }
                },
                {
                    // A pairing failure only clears loading.
                    _loading.value = false
                }
            )
        )
        }
    }

    fun getCustomerProfile(pairedProfile: Profile) {

        // A missing id falls back to -1, so the customer's profileId becomes "-1"; a missing
        // profile number becomes an empty string.
        val profileId = pairedProfile.id ?: -1
        val profileNumber = pairedProfile.profileNumber?.toString() ?: ""

        _loading.value = true
        disposable.add(
            gone.customerProfile(
                {
                    viewModelScope.launch {
                        _loading.value = false

                        // Fields are copied only when both the in-memory customer and the response
                        // exist. customerProfile is set either way, even to null.
                        val currentCustomer = customer
                        if (currentCustomer != null) {
                            it?.let {
                                // The UI display level defaults to 0 when the response has none.
                                ConfigHelper.userUiDisplayLevel = it.currentUiDisplayLevel ?: 0
                                currentCustomer.profileId = profileId.toString()
                                currentCustomer.profileNumber = profileNumber
                                currentCustomer.commercialSetting = it.commercialSetting
                                currentCustomer.concurrentCountForStb = it.concurrentCountForStb
                                currentCustomer.customerStage = it.customerStage
                                currentCustomer.salesChannel = it.salesChannel
                                currentCustomer.customerType = it.customerType
                                currentCustomer.pkgid = it.pkgId
                                currentCustomer.expiredCreditCard = it.expiredCreditCard
                                currentCustomer.hkid = it.idValue
                                currentCustomer.email = Utils.md5(it.email)
                                currentCustomer.currentUIDisplayLevel = it.currentUiDisplayLevel
                                currentCustomer.currentUISubDisplayLevel = it.currentUiSubDisplayLevel
                                currentCustomer.adFree = it.adFree
                                currentCustomer.areaCode = it.areaCode
                                currentCustomer.mobile_number = it.mobileNumber
                                currentCustomer.viewingPlatform = it.viewingPlatform
                                currentCustomer.profileClass = pairedProfile.profileClass

                                // Tracking calls come after all the field copies, so
                                // setUserProperty sees the customer's updated values.
                                val params = hashMapOf(
                                    "scnID" to "Profile",
                                    "scnLabel" to "profile",
                                    "type" to "profile",
                                    "label" to "update_user_property",
                                    "resID" to "select"
                                )
                                TrackingManager.customEvent("userPropertyUpdate", params)

                                TrackingManager.setUserId(gone.bossId)

                                TrackingManager.setUserProperty(
                                    gone.bossId,
                                    currentCustomer
                                )
                                Firebase.crashlytics.setUserId(gone.bossId)

                                // Add to TradeDesk
                                SuperApplication.instance.setTradeDeskToken(gone.userToken)
                            }
                        }
                        _customerProfile.value = it
                    }
                },
                {
                    _loading.value = false
                }
            )
        )
    }

    internal fun updateProfile(profileId: String, status: String) {
        // The request body carries only the new status.
        val profile = Profile(status = status)
        disposable.add(
            gone.updateProfile(
                profileId,
                ProfileRequest(profile),
                {
                    // Only the "active" status ends loading and sets profileActive on success; any
                    // other status leaves both unchanged.
                    when (status) {
                        "active" -> {
                            _loading.value = false
                            _profileActive.value = true
                        }
                    }

                },
                {
                    // A failure ends loading and keeps the error message, or an empty string when
                    // there is none.
                    _loading.value = false
                    _errorMsg.value = it?.message ?: ""
                }
            )
        )
    }

    fun removeStoredCustomer() {
        // Deletion is launched without being awaited, so the caller gets no signal when it
        // finishes.
        viewModelScope.launch {
            customerDao.deleteCustomer()
        }
    }

    fun clearDisposable() {
        // clear disposes the current subscriptions but leaves the container usable, so later
        // requests can still be added to it.
        disposable.clear()
    }

}
