package com.cydara.mytvsuper.atv.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

// The list under the details header: fades at its top edge only.
class TopFadingRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    override fun getBottomFadingEdgeStrength(): Float = 0f
}
