/*
 * Declares a user grid with a fixed count of six entries. The last position is typed
 * TYPE_EDIT_USER and the others TYPE_ADD_USER. Both types inflate the same ItemUserBinding layout,
 * and binding sets nothing on the view. The adapter keeps itemWidth and an optional click
 * listener.
 */
package com.cydara.mytvsuper.atv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydara.mytvsuper.atv.databinding.ItemUserBinding
import com.cydara.mytvsuper.atv.listener.OnItemClickListener

class UserAdapter(
    private val itemWidth: Int,
    private val onItemClickListener: OnItemClickListener<String>? = null
) : RecyclerView.Adapter<UserAdapter.UserViewHolder>() {

    companion object {
        const val TYPE_EDIT_USER = 0
        const val TYPE_ADD_USER = 1
    }

    inner class UserViewHolder(binding: ItemUserBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val binding = ItemUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserViewHolder(binding)
    }

    /**
     * With itemCount 6, position 5 gets TYPE_EDIT_USER and positions 0 to 4 get TYPE_ADD_USER.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == itemCount - 1) {
            return TYPE_EDIT_USER
        } else {
            return TYPE_ADD_USER
        }
    }

    override fun getItemCount(): Int {
        return 6
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {

    }

}
