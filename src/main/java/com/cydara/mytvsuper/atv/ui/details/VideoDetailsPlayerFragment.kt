/*
 * Inflates the player layout through view binding and holds that binding only between onCreateView
 * and onDestroyView; beyond the default superclass call, it attaches no listeners and loads no
 * data.
 */
package com.cydara.mytvsuper.atv.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cydara.mytvsuper.atv.databinding.FragmentVideoDetailPlayerBinding

@Deprecated("no use anymore, for reference only")
class VideoDetailsPlayerFragment : Fragment() {

    /**
     * Nullable backing field: the binding getter's !! assertion throws if it is read before
     * onCreateView or after onDestroyView.
     */
    private var _binding: FragmentVideoDetailPlayerBinding? = null
    private val binding: FragmentVideoDetailPlayerBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVideoDetailPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the view hierarchy be released while the fragment instance
        // itself may stay alive on the back stack.
        _binding = null
    }
}
