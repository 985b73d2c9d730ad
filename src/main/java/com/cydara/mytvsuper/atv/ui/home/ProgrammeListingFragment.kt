/*
 * Shows a dialog holding a six-column grid of programmes, given a header title and a list of
 * integer references passed through its arguments. onCreate reads the arguments. onViewCreated
 * sizes the window to the screen less 50 dp each way, builds the grid, and calls initData.
 * initData gives the references to the activity-scoped HomeViewModel, starts the first fetch and
 * appends each page the view model publishes. Selecting an item near the end fetches another page,
 * and clicking a programme with a non-zero id opens its details screen.
 */
package com.cydara.mytvsuper.atv.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import com.cydara.mytvsuper.atv.databinding.FragmentProgrammeListingBinding
import com.cydara.mytvsuper.atv.extension.dpToPx
import com.cydara.mytvsuper.atv.extension.getScreenHeight
import com.cydara.mytvsuper.atv.extension.getScreenWidth
import com.cydara.mytvsuper.atv.listener.OnProgrammeClickListener
import com.cydara.mytvsuper.atv.presenter.ProgrammeListingPresenter
import com.cydara.mytvsuper.atv.ui.details.VideoDetailsActivity
import javax.inject.Inject
import timber.log.Timber

@Deprecated(message = "no use anymore, for reference only")
class ProgrammeListingFragment : DialogFragment(), OnProgrammeClickListener {

    private var _binding: FragmentProgrammeListingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it after _binding is cleared
     * throws.
     */
    private val binding get() = _binding!!

    private val viewModel: HomeViewModel by activityViewModels()

    private lateinit var adapter: ArrayObjectAdapter

    private var title: String? = null
    private var refList: ArrayList<Int> = ArrayList()
    private var width: Int? = null
    private var height: Int? = null
    /**
     * Copied from each published page and checked, together with the view model's loading flag,
     * before another page is fetched.
     */
    private var hasMore = false

    @Inject
    lateinit var language: String

    companion object {
        const val ARG_TITLE = "title"
        const val ARG_REF_LIST = "ref_list"

        /**
         * The values travel in a Bundle so the framework can restore them when it recreates the
         * fragment.
         */
        fun newInstance(title: String, refList: ArrayList<Int>) =
            ProgrammeListingFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putIntegerArrayList(ARG_REF_LIST, refList)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString(ARG_TITLE)
            // A missing list becomes an empty one, so initTags always receives a non-null list.
            refList = it.getIntegerArrayList(ARG_REF_LIST) ?: ArrayList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProgrammeListingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The 50 dp margin is taken off both screen dimensions; onResume applies the results as
        // the dialog window size.
        width = requireActivity().getScreenWidth() - requireContext().dpToPx(50)
        height = requireActivity().getScreenHeight() - requireContext().dpToPx(50)
        Timber.d("ProgrammeListing width=$width, height=$height")

        binding.tvHeader.text = title

        // width was assigned just above, so this block always runs.
        width?.let {
            adapter = ArrayObjectAdapter(ProgrammeListingPresenter(this, language))
            val bridgeAdapter = ItemBridgeAdapter(adapter)
            binding.vgProgrammeList.apply {
                setNumColumns(6)
                horizontalSpacing = 20
                verticalSpacing = 10
                setGravity(Gravity.CENTER_HORIZONTAL)
                adapter = bridgeAdapter
                // Load the next page when one of the last row's items gets selected
                setOnChildSelectedListener { _, _, position, _ ->
                    val listAdapter = this@ProgrammeListingFragment.adapter
                    // With 18 items, selecting any of positions 12 through 17 (the last row of
                    // six) triggers a fetch; lists shorter than 18 never page.
                    if (listAdapter.size() >= 18) {
                        if (position >= listAdapter.size() - 6 && position <= listAdapter.size() - 1) {
                            // Comparing with false also skips the fetch while loading has no value
                            // yet.
                            if (viewModel.loading.value == false && hasMore) {
                                Timber.d("loadMore getProgrammeList")
                                viewModel.fetchProgrammeList()
                            }
                        }
                    }
                }
            }

            initData()
        }
    }

    private fun initData() {
        viewModel.initTags(refList)
        viewModel.fetchProgrammeList()

        // Each emission is appended after the existing items, so pages build up rather than
        // replace one another.
        viewModel.programmeList.observe(viewLifecycleOwner) { it ->
            hasMore = it.isHasMore
            adapter.addAll(adapter.size(), it.items)
        }
    }

    override fun onStart() {
        super.onStart()
        // Set the dialog window's width and height
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onResume() {
        super.onResume()
        // Offsets the window 50 in x and y from its gravity position, then applies the size
        // computed in onViewCreated.
        val layoutParams = dialog?.window?.attributes
        layoutParams?.x = 50
        layoutParams?.y = 50
        dialog?.window?.attributes = layoutParams

        if (width != null && height != null) dialog?.window?.setLayout(width!!, height!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model is shared with the activity and outlives this view, so its
        // clearDisposable is called here.
        viewModel.clearDisposable()
        _binding = null
    }

    override fun onProgrammeClick(programmeId: Int) {
        // An id of 0 opens nothing.
        if (programmeId != 0) {
            val intent = Intent(requireContext(), VideoDetailsActivity::class.java)
            intent.putExtra("programmeId", programmeId)
            startActivity(intent)
        }
    }

}
