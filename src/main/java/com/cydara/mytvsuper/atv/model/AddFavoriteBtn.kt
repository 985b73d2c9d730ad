/*
 * Button model whose only state is the label required by VideoDetailsBtn.
 */
package com.cydara.mytvsuper.atv.model

class AddFavoriteBtn(
        override val label: String
) : VideoDetailsBtn
