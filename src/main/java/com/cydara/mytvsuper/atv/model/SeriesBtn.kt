/*
 * Video-details button that carries only the label that VideoDetailsBtn requires.
 */
package com.cydara.mytvsuper.atv.model

class SeriesBtn(override val label: String) : VideoDetailsBtn
