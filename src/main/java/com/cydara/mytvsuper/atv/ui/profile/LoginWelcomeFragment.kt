package com.cydara.mytvsuper.atv.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.cydara.gone.Gone
import com.cydara.mytvsuper.atv.databinding.FragmentLoginBinding
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.view.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Welcome screen after sign-in: loads the account's profiles (no navigation graph names it).
 */
@AndroidEntryPoint
class LoginWelcomeFragment : Hilt_LoginWelcomeFragment<FragmentLoginBinding>() {

    @Inject
    lateinit var customerDao: CustomerDao

    @Inject
    lateinit var gone: Gone

    private val viewModel: LoginWelcomeViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginBinding
        get() = FragmentLoginBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) LoadingDialog.showLoading(context) else LoadingDialog.dismissLoading()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.clearDisposable()
    }
}
