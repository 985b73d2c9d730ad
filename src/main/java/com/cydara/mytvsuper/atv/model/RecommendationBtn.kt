/*
 * Video details button that takes its label through the constructor.
 */
package com.cydara.mytvsuper.atv.model

class RecommendationBtn(override val label: String): VideoDetailsBtn
