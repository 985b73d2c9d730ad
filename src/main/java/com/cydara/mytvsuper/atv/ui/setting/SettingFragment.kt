/*
 * Shows a full-screen dialog whose single child fragment is chosen by the id of the SettingItem it
 * receives. onCreate reads the item from the arguments, and onCreateView inflates the binding.
 * onViewCreated then makes the window transparent, sizes it to the screen and places the matching
 * child in R.id.container.
 */
package com.cydara.mytvsuper.atv.ui.setting

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentSettingBinding
import com.cydara.mytvsuper.atv.extension.getScreenHeight
import com.cydara.mytvsuper.atv.extension.getScreenWidth
import com.cydara.mytvsuper.atv.model.SettingItem

class SettingFragment : DialogFragment() {

    private var _binding: FragmentSettingBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    private var settingItem: SettingItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            settingItem = it.getParcelable("settingItem")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(
            requireActivity().getScreenWidth(),
            requireActivity().getScreenHeight()
        )

        // Ids 0 to 2 open SettingListFragment, 4 opens AboutFragment, and 3 or 5 to 9 open
        // QnAFragment; any other id, or a null item, leaves the container empty. commitNow
        // attaches the child before onViewCreated returns and adds nothing to the back stack.
        settingItem?.apply {
            when (id) {
                0, 1, 2 -> {
                    childFragmentManager.beginTransaction()
                        .replace(R.id.container, SettingListFragment.newInstance(this))
                        .commitNow()
                }
                3, 5, 6, 7, 8, 9 -> {
                    childFragmentManager.beginTransaction()
                        .replace(R.id.container, QnAFragment.newInstance(this))
                        .commitNow()
                }
                4 -> {
                    childFragmentManager.beginTransaction()
                        .replace(R.id.container, AboutFragment.newInstance(this))
                        .commitNow()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the field no longer holds the destroyed views.
        _binding = null
    }

    companion object {
        fun newInstance(settingItem: SettingItem): SettingFragment {
            return SettingFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("settingItem", settingItem)
                }
            }
        }
    }
}
