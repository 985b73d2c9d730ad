/*
 * Serializable request body whose mobile_number and send_sms fields use snake_case keys; sendSMS
 * defaults to true when not given.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RequestOTC(

    @SerialName("mobile_number")
    val mobileNumber: String? = null,


    @SerialName("send_sms")
    val sendSMS: Boolean = true,



    val locale: String? = null,
    val content: HashMap<String, String>? = null,
)
