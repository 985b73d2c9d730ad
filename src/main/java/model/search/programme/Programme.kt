/*
 * Holds one programme entry from a search result and turns it into display text. Fields are filled
 * by kotlinx.serialization from snake_case keys, and any key that is absent falls back to its
 * declared default. The helper methods only read that state. They pick a title by language, pull a
 * year from the first air date, and build a line saying which field matched the search keyword.
 * The cast fields are typed Any? because the code accepts either a single String or an ArrayList
 * of names, and treats each shape differently.
 */
package model.search.programme

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.common.ApiImage
import model.page.page_v2.PageFlipLabelling

@Serializable
data class Programme(
        val path : String? = null,
        val image : ApiImage? = null,
        @SerialName("programme_id") val programmeID : Int = 0,
        @SerialName("name_tc") val nameTc: String? = null,
        @SerialName("name_en") val nameEn: String? = null,
        @SerialName("short_desc_tc") val shortDescTc : String? = null,
        @SerialName("short_desc_en") val shortDescEn : String? = null,
        @SerialName("first_time_onair") val firstTimeOnair : String? = null,
        @SerialName("match_field") var matchField : String? = null,
        @SerialName("match_fields") val matchFields : List<String>? = null,

        // 主要演藝人員
        @SerialName("main_cast_human" ) @Contextual val mainCastHuman : Any? = null,
        @SerialName("side_cast_human") @Contextual val sideCastHuman : Any? = null,
        // 演藝人員角色
        @SerialName("main_cast_credit" ) @Contextual val mainCastCredit : Any? = null,
        @SerialName("labelling_group") val labellingGroup : List<PageFlipLabelling> = listOf()
) {
        /**
         * Returns an empty string when image is null, when toMap yields null, or when the name has
         * no entry.
         */
        fun getImageByResName(name: String): String {
                return image?.toMap()?.get(name) ?: ""
        }
        fun getTitle(isEnglish: Boolean): String? = if (isEnglish) nameEn else nameTc

        /**
         * Takes the text before the first hyphen as the year. For example, "2019-05-01" gives
         * "2019". A value with no hyphen, such as "2019", gives noYearReplaceText, and so does a
         * year part of "0000".
         */
        fun getYear(noYearReplaceText: String): String{
                if (firstTimeOnair.isNullOrEmpty()){
                        return noYearReplaceText
                }

                var year = noYearReplaceText

                firstTimeOnair.let {
                        if (it.contains("-")){
                                val text = it.split("-")[0]
                                if (text != "0000"){
                                        year = text
                                }
                        }
                }
                return year
        }

        /**
         * Only the first entry of matchFields decides the output. A title match returns a single
         * space, while unknown or missing fields return an empty string.
         */
        fun getMatchedField(txtChaInfoAct: String, txtSearchShowing:String, txtSearchKeywordMatchDesc: String): String {
                if (!matchFields.isNullOrEmpty() && matchFields.isNotEmpty()){
                        val field = matchFields[0]
                        if (field.equals("title", true)) return " "
                        if (field.equals("main_cast_human", true)){
                                var contentHuman = ""
                                var contentCredit = ""
                                var index = 0
                                // A plain String cast value is used as is. When the value is an
                                // ArrayList, the search below replaces it instead.
                                if (mainCastHuman is String){
                                        contentHuman = mainCastHuman.toString()
                                }
                                if (mainCastCredit is String){
                                        contentCredit = mainCastCredit.toString()
                                }
                                // Finds the first name containing matchField as a case-sensitive
                                // substring, and pairs it with the credit at the same position.
                                // For example, names ["Ann","Bob"], credits ["x","y"] and
                                // matchField "Bo" give index 1 and "Bob <act> y". With no hit,
                                // contentHuman stays empty but the credit still comes from index
                                // 0.
                                if (mainCastHuman is ArrayList<*>){
                                        loop@ for (name in mainCastHuman) {
                                                if (matchField == null){
                                                        break
                                                }
                                                if (name is String){
                                                        if (name.contains(matchField!!)){
                                                                index = mainCastHuman.indexOf(name)
                                                                contentHuman = name
                                                                break@loop
                                                        }
                                                }
                                        }
                                }
                                // getOrNull keeps a credit list shorter than the name list from
                                // throwing; the credit is then left empty.
                                if (mainCastCredit is ArrayList<*>){
                                        if (mainCastCredit.getOrNull(index) is String)
                                                contentCredit = mainCastCredit[index] as String
                                }
                                // The two parts are joined around txtChaInfoAct with spaces, so
                                // empty parts still leave the spaces in place.
                                return "$contentHuman $txtChaInfoAct $contentCredit"
                        }else if (field.equals("main_cast_credit", true)){
                                var contentHuman = ""
                                var contentCredit = ""
                                var index = 0
                                if (mainCastHuman is String){
                                        contentHuman = mainCastHuman.toString()
                                }
                                if (mainCastCredit is String){
                                        contentCredit = mainCastCredit.toString()
                                }
                                // Mirrors the branch above with the roles swapped: it searches the
                                // credits and takes the name at the matching index.
                                if (mainCastCredit is ArrayList<*>){
                                        loop@ for (name in mainCastCredit) {
                                                if (matchField == null){
                                                        break
                                                }
                                                if (name is String){
                                                        if (name.contains(matchField!!)){
                                                                index = mainCastCredit.indexOf(name)
                                                                contentCredit = name
                                                                break@loop
                                                        }
                                                }
                                        }
                                }
                                if (mainCastHuman is ArrayList<*>){
                                        if (mainCastHuman.getOrNull(index) is String)
                                                contentHuman = mainCastHuman[index] as String
                                }
                                return "$contentHuman $txtChaInfoAct $contentCredit"
                        }else if (field.equals("side_cast_human", true)){
                                // Copying the field into a local val lets the is-checks below
                                // smart-cast it.
                                val side = sideCastHuman
                                if (side is String){
                                        return "$txtSearchShowing: $sideCastHuman"
                                }
                                // Returns at the first side-cast name containing matchField. With
                                // no hit, control falls through to the final empty result.
                                if (side is ArrayList<*>){
                                        loop@ for (name in side) {
                                                if (matchField == null){
                                                        break
                                                }
                                                if (name is String){
                                                        if (name.contains(matchField!!)){
                                                                return "$txtSearchShowing: $name"
                                                        }
                                                }
                                        }
                                }
                        }else if (field.equals("description", true) || field.equals("description_short", true)){
                                // Description matches show fixed text instead of the matched
                                // content.
                                return txtSearchKeywordMatchDesc
                        }else{
                                return ""
                        }
                }else{
                        return ""
                }
                // Reached only from the side_cast_human branch, when nothing matched or the value
                // is neither a String nor an ArrayList.
                return ""
        }
}
