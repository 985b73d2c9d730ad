/*
 * Same shape as RecommendationBtn: a VideoDetailsBtn holding a constructor label.
 */
package com.cydara.mytvsuper.atv.model

class RemoveFavoriteBtn(override val label: String): VideoDetailsBtn
