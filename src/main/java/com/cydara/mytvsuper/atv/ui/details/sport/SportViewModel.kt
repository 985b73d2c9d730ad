/*
 * ViewModel for the sport screen; it declares no members and holds no state.
 */
package com.cydara.mytvsuper.atv.ui.details.sport

import androidx.lifecycle.ViewModel

class SportViewModel : ViewModel() {

}
