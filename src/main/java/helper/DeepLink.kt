/*
 * Groups a link string with its DeepLinkType and an optional id, compared by value.
 */
package helper

/**
 * id may be null; idType defaults to DeepLinkIdType.NA when omitted.
 */
data class DeepLink(val link:String, val type : DeepLinkType, val id : String?, val idType : DeepLinkIdType = DeepLinkIdType.NA)
