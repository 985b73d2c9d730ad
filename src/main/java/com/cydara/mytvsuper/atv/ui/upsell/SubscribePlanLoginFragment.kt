package com.cydara.mytvsuper.atv.ui.upsell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.cydara.gone.Gone
import com.cydara.mytvsuper.atv.databinding.FragmentSubscribePlanLoginBinding
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.ui.profile.LoginActivity
import com.cydara.mytvsuper.atv.ui.upsell.adapter.SubscribePlanLoginAdapter
import com.cydara.mytvsuper.atv.view.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Start of the login graph for a guest: the acquisition campaigns, each leading to login-and-subscribe
 * with its campaign code, and a login button. A TV that already has profiles goes on to choose one.
 */
@AndroidEntryPoint
class SubscribePlanLoginFragment : Hilt_SubscribePlanLoginFragment<FragmentSubscribePlanLoginBinding>() {

    @Inject
    lateinit var customerDao: CustomerDao

    @Inject
    lateinit var gone: Gone

    private val viewModel: SubscribePlanLoginModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSubscribePlanLoginBinding
        get() = FragmentSubscribePlanLoginBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? LoginActivity)?.setFullScreenFragment(true)
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) LoadingDialog.showLoading(context) else LoadingDialog.dismissLoading()
        }
        viewModel.profiles.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) toLogin()
        }
        viewModel.campaigns.observe(viewLifecycleOwner) { campaigns ->
            binding.subscribeRecycleview.adapter = SubscribePlanLoginAdapter(campaigns, language) {
                findNavController().navigate(
                    SubscribePlanLoginFragmentDirections.actionSubscribePlanLoginFragmentToLoginAndSubscribeFragment()
                        .setCampaignCode(it.code ?: "")
                )
            }
        }
        binding.loginSubBtn.setOnClickListener {
            findNavController().navigate(
                SubscribePlanLoginFragmentDirections.actionSubscribePlanLoginFragmentToLoginAndSubscribeFragment()
            )
        }
        binding.loginSubBtn.requestFocus()
        viewModel.getCampaigns()
    }

    private fun toLogin() {
        val loginActivity = activity as? LoginActivity
        findNavController().navigate(
            SubscribePlanLoginFragmentDirections.actionSubscribePlanLoginFragmentToLoginFragment()
                .setSideMenuId(loginActivity?.sideMenuId ?: 0)
                .setClipID(loginActivity?.clipID ?: 0)
                .setNetworkCode(loginActivity?.networkCode ?: "")
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.clearDisposable()
    }
}
