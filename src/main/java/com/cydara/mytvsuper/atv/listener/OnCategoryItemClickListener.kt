/*
 * Handles a click on a category item or its has-more entry; page title and reference default to
 * null.
 */
package com.cydara.mytvsuper.atv.listener

import io.swagger.client.model.BasicFlipitem

interface OnCategoryItemClickListener {
    fun onCategoryItemClick(item: BasicFlipitem, pageTitle: String? = null, pageRef: Any? = null)
    fun onHasMoreClick(pageTitle: String? = null, pageRef: Any? = null)
}
