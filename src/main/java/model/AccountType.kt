package model

/**
 * Enum for different types of accounts, namely TVB Member ID and Customer ID
 * - [AccountType.TVB_MEMBER_ID] - TVB Member ID
 * - [AccountType.CUSTOMER_ID] - Customer ID
 */
enum class AccountType {
    /** TVB Member ID */
    TVB_MEMBER_ID,
    /** Customer ID */
    CUSTOMER_ID
}
