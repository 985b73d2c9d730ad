/*
 * Sets up the profile editing screen. It reads an optional profile id and profile from the intent
 * extras and places CreateProfileFragment, built from them, in the fragment_edit_profile
 * container. At the same time it loads the stored customer in a coroutine and swaps the logo to
 * the gold version when that customer is on the gold plan.
 */
package com.cydara.mytvsuper.atv.ui.profile.createProfile

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.cydara.gone.model.Profile
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.ActivityCreateProfileBinding
import com.cydara.mytvsuper.atv.extension.isGoldPlan
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.theme.MyAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CreateProfileActivity :
    Hilt_CreateProfileActivity<ActivityCreateProfileBinding>() {

    private var profileId: String? = null
    private var profile: Profile? = null
    override fun getBindingInflater(): (LayoutInflater) -> ActivityCreateProfileBinding =
        ActivityCreateProfileBinding::inflate

    @Inject
    lateinit var customerDao: CustomerDao

    override fun syncTheme(appTheme: MyAppTheme) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Extras are optional, and without them both fields stay null and the fragment is built
        // with null arguments.
        intent.extras?.let { bundle ->

            profileId = bundle.getString(
                "profileId"
            )

            profile = bundle.getParcelable(
                "profile"
            )
        }

        /* Show the gold logo for customers on the gold plan */
        lifecycleScope.launch {
            val customer =
                customerDao.getCustomerInOneShot()

            // Comparing with true treats a null customer the same as a non-gold one, so the
            // default logo stays.
            if (customer?.isGoldPlan() == true) {
                binding.ivLogo.setImageResource(
                    R.drawable.logo_mytv_gold
                )
            }
        }

        // The fragment is placed without waiting for the coroutine above, so the logo change can
        // appear after the fragment is already shown.
        replaceFragment(
            R.id.fragment_edit_profile,
            CreateProfileFragment.newInstance(
                profileId,
                profile
            )
        )
    }
}
