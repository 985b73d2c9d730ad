/*
 * Shows profiles as a list of UserButton items, and can add a final "create profile" item after
 * them. For each profile, onBindViewHolder shows a tick when its id equals currentProfileId. It
 * finds the image by matching the profile's icon id against profileIcons. A click on a profile
 * goes to onItemClickListener, and a click on the create item goes to
 * profileListener.onAddProfile. A focused item reports its position to profileListener and
 * restyles its button. updateCurrentProfileId changes the ticked profile and rebinds every item.
 */
package com.cydara.mytvsuper.atv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.cydara.gone.model.Profile
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.ItemUserBinding
import com.cydara.mytvsuper.atv.extension.containEmptyProfileInfo
import com.cydara.mytvsuper.atv.extension.isNewDefault
import com.cydara.mytvsuper.atv.listener.OnItemClickListener
import com.cydara.mytvsuper.atv.view.UserButton
import io.swagger.client.model.ProfileIcons

/**
 * The default currentProfileId of -1 ticks no profile unless a profile's id is -1. Both listeners
 * are nullable, so clicks and focus do nothing when they are left out.
 */
class ProfileAdapter(private var list: List<Profile>,
                     private var currentProfileId: Int = -1,
                     private val showAddProfileItem:Boolean = false,
                     private val profileIcons:List<ProfileIcons>,
                     private val onItemClickListener: OnItemClickListener<Profile>? = null,
                     private val profileListener: ProfileListener? = null)
    : RecyclerView.Adapter<ProfileAdapter.UserViewHolder>() {

    companion object {
        const val TYPE_EDIT_USER = 0
        const val TYPE_ADD_USER = 1
    }

    inner class UserViewHolder(binding: ItemUserBinding) : RecyclerView.ViewHolder(binding.root) {
        val btnUser: UserButton = binding.btnUser
        val root: RelativeLayout = binding.root
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val binding = ItemUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {

        // With the create item on, itemCount is list.size + 1, so only the last position
        // (list.size) skips the list lookup; every other position reads list[position].
        if(showAddProfileItem){
            if(position == itemCount-1){
                holder.btnUser.setUserIcon(R.drawable.icon_user)
                holder.btnUser.showAddIcon()
                holder.btnUser.setLabel(holder.root.context.getString(R.string.create_profile))
                holder.root.setOnClickListener {
                    profileListener?.onAddProfile()
                }
            }else{
                val profile = list[position]
                with(holder.btnUser) {
                    toggleTickIcon(profile.id == currentProfileId)
                    setProfileIcon(profile,this)
                }
                holder.root.setOnClickListener {
                    onItemClickListener?.onItemClick(profile)
                }
            }
        }else{
            val profile = list[position]
            with(holder.btnUser) {
                toggleTickIcon(profile.id == currentProfileId)
                // Without the create item, a profile that isNewDefault and containEmptyProfileInfo
                // is drawn as a create-profile entry, yet its click still goes to
                // onItemClickListener with that profile.
                if (profile.isNewDefault()) {
                    if (profile.containEmptyProfileInfo()) {
                        setUserIcon(R.drawable.icon_user)
                        showAddIcon()
                        setLabel(holder.root.context.getString(R.string.create_profile))
                    } else {
                        setLabel(profile.profileName,false)
                        hideBottomRightIcon()
                        setUserIcon(R.drawable.icon_user)
                    }
                } else {
                    setProfileIcon(profile,this)
                }
            }
            holder.root.setOnClickListener {
                onItemClickListener?.onItemClick(profile)
            }
        }
        // The listener captures the position it was bound at, so onFocusProfile reports that value
        // until the item is rebound.
        holder.root.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                profileListener?.onFocusProfile(position)

            holder.btnUser.updateBackgroundAndTextStyle(hasFocus)
        }
    }

    /**
     * Matches the profile's profileIconId against profileIcons. On a hit it sets the large image
     * and calls setLabel with false. With no match it calls setLabel with true and passes 0 as the
     * icon resource.
     */
    private fun setProfileIcon(item:Profile,userButton: UserButton){
       profileIcons.firstOrNull { it.id == item.profileIconId }?.let {
           userButton.setUserIcon(it.image.large)
           userButton.setLabel(item.profileName,false)
       }?: run{
           userButton.setLabel(item.profileName,true)
           userButton.setUserIcon(0)
       }
    }
    override fun getItemViewType(position: Int): Int {
        return if(position == itemCount -1) TYPE_EDIT_USER else TYPE_ADD_USER
    }

    override fun getItemCount(): Int {
        // For example, 3 profiles with the create item give 4 positions, with the create item at
        // index 3.
        return list.size + if(showAddProfileItem) 1 else 0
    }

    fun updateCurrentProfileId(profileId: Int){
        currentProfileId = profileId
        // Passing a payload marks every position as a partial change. This adapter overrides only
        // the two-argument onBindViewHolder, so each item is still fully rebound with the new tick
        // state.
        notifyItemRangeChanged(0,itemCount, Object())
    }
    /**
     * The adapter calls onAddProfile with no argument, so the profile there defaults to null.
     */
    interface ProfileListener {
        fun onFocusProfile(position: Int)
        fun onAddProfile(profile: Profile? = null)
    }
}
