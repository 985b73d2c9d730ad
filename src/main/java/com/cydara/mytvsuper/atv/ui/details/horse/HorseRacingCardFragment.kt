package com.cydara.mytvsuper.atv.ui.details.horse

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.color.MaterialColors
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentHorseRacingCardBinding
import com.cydara.mytvsuper.atv.extension.isLogin
import com.cydara.mytvsuper.atv.listener.OnItemClickListener
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.model.HorseRacecardInfo
import com.cydara.mytvsuper.atv.model.HorseRacecardRace
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.persistence.ErrorCodeDao
import com.cydara.mytvsuper.atv.presenter.HorseRacingCardPresenter
import com.cydara.mytvsuper.atv.ui.details.SpecialVideoDetailsViewModel
import com.cydara.mytvsuper.atv.ui.profile.LoginActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Race card (tips or race card): the day's races on the left, the chosen race's card image on the
 * right. The data comes from the activity's view model.
 */
@AndroidEntryPoint
class HorseRacingCardFragment : Hilt_HorseRacingCardFragment<FragmentHorseRacingCardBinding>() {

    private val viewModel: SpecialVideoDetailsViewModel by activityViewModels()

    @Inject
    lateinit var customerDao: CustomerDao

    @Inject
    lateinit var errorCodeDao: ErrorCodeDao

    private var customer: Customer? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHorseRacingCardBinding = FragmentHorseRacingCardBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLoginBtn()
        viewLifecycleOwner.lifecycleScope.launch {
            customerDao.customer.collect { customer ->
                this@HorseRacingCardFragment.customer = customer
                binding.llLogin.visibility = if (customer?.isLogin() == true) View.GONE else View.VISIBLE
            }
        }
        viewModel.background.observe(viewLifecycleOwner) {
            Glide.with(this).load(it).into(binding.ivBackground)
        }
        viewModel.horseRaceCardData.observe(viewLifecycleOwner) { initRaces(it) }
    }

    private fun initRaces(info: HorseRacecardInfo) {
        binding.tvTitle.text = listOfNotNull(info.date, info.week).joinToString(" ")
        val races = info.races.orEmpty()
        val adapter = ArrayObjectAdapter(HorseRacingCardPresenter(object : OnItemClickListener<HorseRacecardRace> {
            override fun onItemClick(item: HorseRacecardRace) {
                showRaceCard(item)
            }
        }))
        binding.vgSchedule.setNumColumns(1)
        binding.vgSchedule.adapter = ItemBridgeAdapter(adapter)
        adapter.addAll(0, races)
        races.firstOrNull()?.let { showRaceCard(it) }
    }

    private fun showRaceCard(race: HorseRacecardRace) {
        Glide.with(this).load(race.imageUrl).into(binding.ivRaceCard)
    }

    private fun initLoginBtn() {
        binding.llLogin.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            binding.ivLogin.setColorFilter(if (hasFocus) {
                MaterialColors.getColor(binding.llLogin, R.attr.iconFocusBgColor)
            } else {
                Color.TRANSPARENT
            })
        }
        binding.llLogin.setOnClickListener {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }
}
