/*
 * Enum whose two promo types each carry a lowercase string value.
 */
package model.boss

enum class AvailableUpsellPromoType(val value: String) {
    Subscription("subscription"), Redirect("redirect");
}
