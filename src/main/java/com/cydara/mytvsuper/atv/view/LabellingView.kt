/*
 * Builds a stack of label chips for a tag, a programme or an episode from flags on the model.
 * Every entry point hides the view, removes old chips and sets the orientation, then appends one
 * chip per matching flag through getTextView. getTextView is the only place the view becomes
 * visible again, so it stays GONE when no flag matches. It spaces chips by the stacking direction,
 * so orientation must be set before any chip is added.
 */
package com.cydara.mytvsuper.atv.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.cydara.mytvsuper.atv.R

import helper.DisplayEpisodeLabel
import helper.DisplayProgrammeLabel

import io.swagger.client.model.BasicTagObject

class LabellingView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {


    /**
     * Always adds exactly one chip, whose background resource id is the tagId parsed as an Int; a
     * null tagId throws from the !! operator.
     */
    fun addTextView(tag: BasicTagObject) {
        visibility = GONE
        removeAllViews()
        orientation = VERTICAL
        val labelTextView = getTextView()
        labelTextView.setBackgroundResource(tag.tagId!!.toInt())
        labelTextView.text = tag.nameTc

    }

    /**
     * Builds a vertical stack, and a null model leaves the view hidden and empty. Chips appear in
     * this order: platform limit, free preview all, free preview count, gold early, early free.
     */
    fun addTextView(programModel: DisplayProgrammeLabel?) {
        visibility = GONE
        removeAllViews()
        orientation = VERTICAL
        programModel?.let {
            if (programModel.isLimitedPlatformOnly) {
                val labelTextView = getTextView()
                labelTextView.setBackgroundResource(R.drawable.labelling_blue)
                // A null platform group passes null as the format argument.
                labelTextView.text = context.getString(R.string.label_platform_limit,programModel.limitedPlatformGroup?.value)
            }

            if (programModel.isFreePreviewAll == true) {
                val labelTextView = getTextView()
                labelTextView.setBackgroundResource(R.drawable.labelling_orange)
                labelTextView.text = context.getString(R.string.label_free_preview_all)
            }
            // A count of 1 uses the single string, while a count of 3 uses the plural string with
            // 3 filled in. A count of 0 or below adds no chip even when the flag is set.
            if (programModel.isFreePreviewN == true && programModel.freePreviewCount.toInt() > 0) {
                val labelTextView = getTextView()
                labelTextView.setBackgroundResource(R.drawable.labelling_orange)
                labelTextView.text = if(programModel.freePreviewCount.toInt()==1) context.getString(R.string.label_free_preview_n_single) else context.getString(R.string.label_free_preview_n_many,programModel.freePreviewCount)
            }
            if (programModel.isGoldEarlyRelease) {
                val labelTextView = getTextView()
                labelTextView.setBackgroundResource(R.drawable.labelling_gold)
                labelTextView.text = context.getString(R.string.label_gold_early)
            }
            if (programModel.isEarlyFreeRelease) {
                val labelTextView = getTextView()
                labelTextView.setBackgroundResource(R.drawable.labelling_blue)
                labelTextView.text = context.getString(R.string.label_platform_early,programModel.earlyFreeReleasePlatformGroup?.value)
            }
        }
    }

    /**
     * Builds a horizontal row for a non-null episode model. Unlike the programme variant, it has a
     * single free-preview chip with no count.
     */
    fun addTextView(model: DisplayEpisodeLabel) {
        visibility = GONE
        removeAllViews()
        orientation = HORIZONTAL
        if (model.isLimitedPlatformOnly) {
            val labelTextView = getTextView()
            labelTextView.setBackgroundResource(R.drawable.labelling_blue)
            labelTextView.text = context.getString(R.string.label_platform_limit,model.limitedPlatformGroup?.value)
        }


        if (model.isFreePreview == true) {
            val labelTextView = getTextView()
            labelTextView.setBackgroundResource(R.drawable.labelling_orange)
            labelTextView.text = context.getString(R.string.episode_preview)
        }
        if (model.isGoldEarlyRelease) {
            val labelTextView = getTextView()
            labelTextView.setBackgroundResource(R.drawable.labelling_gold)
            labelTextView.text = context.getString(R.string.label_gold_early)
        }
        if (model.isEarlyFreeRelease) {
            val labelTextView = getTextView()
            labelTextView.setBackgroundResource(R.drawable.labelling_blue)
            labelTextView.text = context.getString(R.string.label_platform_early,model.earlyFreeReleasePlatformGroup?.value)
        }
    }

    /**
     * isOnlyFree splits the chips: true shows only the free-preview chips, and false only the
     * platform, gold-early and early-free chips. Every chip here is sized to the sp12 dimension in
     * pixels.
     */
    fun addTvForDetail(model: DisplayProgrammeLabel,isOnlyFree:Boolean) {
        visibility = GONE
        removeAllViews()
        orientation = HORIZONTAL

        if(isOnlyFree){
            if (model.isFreePreviewAll == true) {
                val labelTextView = getTextView()
                labelTextView.setBackgroundResource(R.drawable.labelling_orange)
                labelTextView.text = context.getString(R.string.label_free_preview_all)
                labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp12))
            }
            if (model.isFreePreviewN == true && model.freePreviewCount.toInt() > 0) {
                val labelTextView = getTextView()
                labelTextView.setBackgroundResource(R.drawable.labelling_orange)
                labelTextView.text = if(model.freePreviewCount.toInt()==1) context.getString(R.string.label_free_preview_n_single) else context.getString(R.string.label_free_preview_n_many,model.freePreviewCount)
                labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp12))
            }
        }else
        {
            if (model.isLimitedPlatformOnly) {
                val labelTextView = getTextView()
                labelTextView.setBackgroundResource(R.drawable.labelling_blue)
                labelTextView.text = context.getString(R.string.label_platform_limit,model.limitedPlatformGroup?.value)
                labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp12))
            }
            if (model.isGoldEarlyRelease) {
                val labelTextView = getTextView()
                labelTextView.setBackgroundResource(R.drawable.labelling_gold)
                labelTextView.text = context.getString(R.string.label_gold_early)
                labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp12))
            }
            if (model.isEarlyFreeRelease) {
                val labelTextView = getTextView()
                labelTextView.setBackgroundResource(R.drawable.labelling_blue)
                labelTextView.text = context.getString(R.string.label_platform_early,model.earlyFreeReleasePlatformGroup?.value)
                labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp12))
            }
        }
    }

    /**
     * Inflates one chip layout, adds it as the last child and returns its inner label TextView, so
     * callers style the text view rather than the inflated container.
     */
    private fun getTextView(): TextView {
        this.visibility = VISIBLE
        val inflater = LayoutInflater.from(context)
        val viewLayout =
                inflater.inflate(
                        R.layout.labelling_textview,
                        this,
                        false
                ) as ViewGroup
        // childCount is read before addView, so the first chip gets no gap and each later one a
        // dp3 margin. For example, the third chip in a horizontal row gets leftMargin dp3, while
        // in a vertical stack it would get topMargin instead.
        if (orientation == HORIZONTAL) {
            (viewLayout.layoutParams as MarginLayoutParams).leftMargin = if (childCount > 0) resources.getDimensionPixelSize(R.dimen.dp3) else 0
        } else {
            (viewLayout.layoutParams as MarginLayoutParams).topMargin = if (childCount > 0) resources.getDimensionPixelSize(R.dimen.dp3) else 0
        }
        addView(viewLayout)
        val labelTextView = viewLayout.findViewById<TextView>(R.id.label_tv)
        return labelTextView
    }
}
