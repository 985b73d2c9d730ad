/*
 * Drives profile creation, editing, deletion and the loading of preference tags and icons through
 * the gone client, publishing each outcome as LiveData for the screen to observe. Every request is
 * added to one CompositeDisposable and raises loading before it starts. The callbacks clear
 * loading and post either a result or an error message, which is an empty string when the
 * throwable or its message is null. Editing a profile that becomes the new default chains three
 * steps: the public updateProfile, then pairProfile, which writes Customer rows through
 * customerDao, then a status update to "active" that emits defaultProfileComplete.
 */
package com.cydara.mytvsuper.atv.ui.profile.createProfile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cydara.gone.Gone
import com.cydara.gone.model.Customer
import com.cydara.gone.model.Profile
import com.cydara.gone.model.ProfileRequest
import com.cydara.mytvsuper.atv.extension.mapToCustomer
import com.cydara.mytvsuper.atv.helper.SchedulerTransformer
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import com.cydara.mytvsuper.atv.wrapper.Event

import helper.ConfigHelper

import io.reactivex.disposables.CompositeDisposable
import io.swagger.client.model.BasicTagObject
import io.swagger.client.model.ProfileIcons
import io.swagger.client.model.ProfilePreferenceList

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

import model.profile.ProfileClass

import timber.log.Timber

class CreateProfileViewModel @Inject constructor(private val gone: Gone, private val customerDao: CustomerDao, private val dataStoreManager: DataStoreManager) : ViewModel() {

    private val _profileCreated = MutableLiveData<Boolean>()
    val profileCreated: LiveData<Boolean> = _profileCreated

    private val _defaultProfileComplete = MutableLiveData<Boolean>()
    val defaultProfileComplete: LiveData<Boolean> = _defaultProfileComplete

    private val _profilePreferenceTags = MutableLiveData<List<BasicTagObject>>()
    val profilePreferenceTags: LiveData<List<BasicTagObject>> = _profilePreferenceTags

    private val _profileIcons = MutableLiveData<Event<ProfileIcons>>()
    val profileIcons: LiveData<Event<ProfileIcons>> = _profileIcons

    /**
     * Nothing in this class writes step1Data or step2Data; other code sets and reads them.
     */
    val step1Data = MutableLiveData<Profile>()
    val step2Data = MutableLiveData<Profile>()

    val focusSubmitBtnEvent = MutableLiveData<Event<Unit>>()

    var focusBottomUpBtnEvent = MutableLiveData<Event<Unit>>()

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _errorMsg = MutableLiveData<String>()
    val errorMsg: LiveData<String> = _errorMsg

    private val disposable = CompositeDisposable()

    /**
     * Create profile api call
     */
    fun createProfile(profile: Profile) {
        _loading.value = true
        disposable.add(gone.createProfile(
            ProfileRequest(profile),
            {
                _loading.value = false
                // A null response still clears loading but emits nothing else, so observers see
                // neither success nor error.
                if (it != null) _profileCreated.value = true
            },
            {
                _loading.value = false
                _errorMsg.value = it?.message ?: ""
            }
        ))
    }

    /**
     * Update profile api call
     */
    fun updateProfile(profileId: String, profile: Profile, isNewDefault: Boolean?, profileNumber: Int?) {
        _loading.value = true;
        disposable.add(gone.updateProfile(profileId, ProfileRequest(profile), {
            // The DAO write runs in a separate coroutine, so the code below it runs without
            // waiting. A null name or icon id skips only this local write, not the success
            // handling.
            viewModelScope.launch {
                val profileName = profile.profileName ?: return@launch
                val profileIconId = profile.profileIconId ?: return@launch

                customerDao.updateCustomerProfileNameAndProfileIconId(
                    profileId = profileId,
                    profileName = profileName,
                    profileIconId = profileIconId
                )
            }

            _loading.value = false
            if (it != null) {
                if (isNewDefault == true) {
                    // pairProfile sets loading to true again. The flow then finishes through
                    // defaultProfileComplete instead of profileCreated.
                    pairProfile(profile, profileId, profileNumber)
                } else _profileCreated.value = true
            }
        }, {
            _loading.value = false
            _errorMsg.value = it?.message ?: ""
        }))
    }

    private fun pairProfile(profile: Profile, profileId: String, profileNumber: Int?) {
        _loading.value = true
        // The DRM id is read with runBlocking, so the calling thread blocks until the data store
        // emits its first value. The cast throws if the stored value is not a String.
        disposable.add(gone.pair(profileId,
            gone.getUserToken(),
            null,
            null,
            null,
            runBlocking { dataStoreManager.getFromDataStore(DataStoreManager.DRM_ID).first() as String },
            { it: Customer? ->
                if (it != null) {
                    // The global user token changes only when the paired customer carries one.
                    it.token?.let { it1 -> ConfigHelper.userToken = it1 }
                }
                viewModelScope.launch {
                    val customer = it?.mapToCustomer()
                    // The customer row is inserted twice. The first insert carries only the
                    // profile id and name. The status update is then fired, and the second insert
                    // adds the number, colour, class and icon. For example, profileNumber 3 is
                    // stored as "3", and a null profileClass is stored as the GENERAL string.
                    if (customer != null) {
                        customer.profileId = profileId
                        customer.profileName = profile.profileName
                        customerDao.insertCustomer(customer)
                        updateProfile(profileId, "active")
                        customer.profileId = profileId
                        customer.profileName = profile.profileName
                        customer.profileNumber = profileNumber?.toString()
                        customer.profileColor = profile.profileColor
                        customer.profileClass = profile.profileClass
                            ?: ProfilePreferenceList.ProfileClassEnum.GENERAL.toString()
                        customer.profileIconId = profile.profileIconId
                        customerDao.insertCustomer(customer)
                    } else {
                        // Even when pairing returns no customer, the profile is still marked
                        // "active", so defaultProfileComplete can still fire.
                        updateProfile(profileId, "active")
                    }
                }
                // A null class is treated as GENERAL; any other class than the GENERAL string is treated as KIDS.
                ConfigHelper.profileClass = (
                    if ((profile.profileClass ?: ProfilePreferenceList.ProfileClassEnum.GENERAL.toString()) == ProfilePreferenceList.ProfileClassEnum.GENERAL.toString())
                        ProfileClass.GENERAL else ProfileClass.KIDS
                )
            }, {
                _loading.value = false
                _errorMsg.value = it?.message ?: ""
            }
        ))
    }


    /**
     * Sends a Profile whose only non-null field is the status, passed as the tenth constructor
     * argument.
     */
    private fun updateProfile(profileId: String, status: String) {
        disposable.add(gone.updateProfile(
            profileId,
            ProfileRequest(Profile(null, null, null, null, null, null, null, null, null, status)),
            {
                // Only the "active" status clears loading and signals completion. Any other status
                // leaves loading as it was.
                if (status == "active") {
                    _loading.value = false
                    _defaultProfileComplete.value = true
                }

            },
            {
                _loading.value = false
                _errorMsg.value = it?.message ?: ""
            }
        ))
    }

    /**
     * Delete profile api call
     */
    fun deleteProfile(profileId: String) {
        _loading.value = true
        disposable.add(gone.deleteProfile(profileId, {
            _loading.value = false
            // A successful delete is reported through profileCreated, the same signal used for
            // create and update.
            if (it != null) _profileCreated.value = true
        }, {
            _loading.value = false
            _errorMsg.value = it?.message ?: ""
        }))
    }

    fun getProfilePreferenceList(
        profileClass: String? = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString()
    ) {
        _loading.value = true
        // When profileClass is explicitly null, no request is sent.
        profileClass?.let {
            disposable.add(gone.getProfilePreferenceList(profileClass, {
                _loading.value = false
                Timber.d("preference list size = ${it.tags?.size ?: 0}")
                // Missing tags are published as an empty list, so observers always receive a
                // non-null list.
                _profilePreferenceTags.value = it.tags ?: emptyList()
            }, {
                _loading.value = false
                _errorMsg.value = it?.message ?: ""
            })
            )
        }
    }

    fun getProfileIconById(iconId: String) {
        disposable.add(
            gone.getProfileIconById(iconId)
                .onErrorReturn { ProfileIcons() }
                .compose(SchedulerTransformer())
                .subscribe({
                    _profileIcons.value = Event(it)
                }, {
                    val error = gone.getErrorFromThrowable(it)
                    // Logs the code and message extracted by the gone client; the UI is not
                    // notified.
                    Timber.d("code[" + error.code + ", message: " + error.message)
                })
        )
    }

    fun clearDisposable() {
        // clear() disposes every pending request but keeps the composite usable, so later calls
        // can add new subscriptions.
        disposable.clear()
    }


}
