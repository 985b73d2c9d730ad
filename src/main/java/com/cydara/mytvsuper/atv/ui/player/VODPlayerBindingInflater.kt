package com.cydara.mytvsuper.atv.ui.player

import android.view.LayoutInflater
import com.cydara.mytvsuper.atv.databinding.ActivityVodPlayerBinding

// Binding inflater used by VODPlayerActivity
object VODPlayerBindingInflater : (LayoutInflater) -> ActivityVodPlayerBinding by ActivityVodPlayerBinding::inflate
