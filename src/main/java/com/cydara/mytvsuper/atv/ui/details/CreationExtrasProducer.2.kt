package com.cydara.mytvsuper.atv.ui.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?,private val thisViewModels: ComponentActivity) : () -> CreationExtras {
    /**
     * A supplied producer takes precedence; without one, the activity's default extras apply.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
}
