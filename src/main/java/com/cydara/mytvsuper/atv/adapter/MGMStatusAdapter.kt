/*
 * Lists member-get-member programmes, each row showing a logo and a referral status. setData swaps
 * the whole backing list and redraws every row. Each row loads the logo for the current language
 * through Glide. It then picks its text according to whether the programme is effective and how
 * many referred orders it has.
 */
package com.cydara.mytvsuper.atv.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.cydara.gone.model.MGMProgram
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.ItemMgmStatusBinding
import com.cydara.mytvsuper.atv.enum_.Language

class MGMStatusAdapter(private val language: String, private val mgmPrograms: MutableList<MGMProgram> = mutableListOf()): RecyclerView.Adapter<MGMStatusAdapter.MGMStatusViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MGMStatusViewHolder {
        return MGMStatusViewHolder(ItemMgmStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: MGMStatusViewHolder, position: Int) {
        holder.setData(mgmPrograms[position])
    }

    override fun getItemCount(): Int = mgmPrograms.size

    /**
     * The items are copied into the adapter's own list. Clearing it first means a repeated call
     * replaces the rows instead of adding to them.
     */
    fun setData(mgmPrograms: List<MGMProgram>){
        this.mgmPrograms.clear()
        this.mgmPrograms.addAll(mgmPrograms)
        // There is no diff here, so every visible row is rebound.
        notifyDataSetChanged()
    }

    inner class MGMStatusViewHolder(binding: ItemMgmStatusBinding): RecyclerView.ViewHolder(binding.root) {
        private val ivLogo = binding.ivLogo
        private val tvReferrerId = binding.tvReferrerId
        private val tvStatus = binding.tvStatus
        private val root = binding.root
        private val tvDebug = binding.tvDebug

        private val context = itemView.context

        fun setData(mgmProgram: MGMProgram) {

            Glide.with(context)
                .load(if (language == Language.CHINESE.value) mgmProgram.imageStbLogoChi else mgmProgram.imageStbLogoEng)
                .into(ivLogo)

            // isEffective is nullable, and both null and false show the row as ended.
            if (mgmProgram.isEffective == true) {
                tvReferrerId.visibility = View.VISIBLE
                tvReferrerId.text = String.format(context.getString(R.string.mgm_referrer_id), mgmProgram.mgmReferralCode)
                // A count of 0 shows the share-to-earn text. A count such as 3 is put into the
                // reward template as 3.
                tvStatus.text = if (mgmProgram.numberOfReferredOrder == 0) {
                    context.getString(R.string.mgm_offer_share_no_reward)
                } else {
                    String.format(context.getString(R.string.mgm_offer_status_have_reward), mgmProgram.numberOfReferredOrder)
                }
            } else {
                // GONE hides the referral id and frees its space for ended programmes.
                tvReferrerId.visibility = View.GONE
                tvStatus.text = context.getString(R.string.mgm_offer_page_offer_ended)
            }
        }
    }
}
