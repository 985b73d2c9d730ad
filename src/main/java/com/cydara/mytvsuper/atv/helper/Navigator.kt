package com.cydara.mytvsuper.atv.helper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.cydara.gone.model.survey.Survey
import com.cydara.mytvsuper.atv.ui.home.SurveyWebViewActivity

class Navigator {
    /**
     * The activity reads the "url" and "survey" extras, and its result comes back through
     * activityResult.
     */
    fun toSurveyWebView(
        context: Context,
        activityResult: ActivityResultLauncher<Intent>,
        url: String,
        survey: Survey
    ) {
        val intent = Intent(context, SurveyWebViewActivity::class.java)
        val bundle = Bundle()
        intent.putExtra("url", url)
        // survey must be Parcelable or Serializable for putExtra to accept it.
        intent.putExtra("survey", survey)
        intent.putExtras(bundle)
        activityResult.launch(intent)
    }
}
