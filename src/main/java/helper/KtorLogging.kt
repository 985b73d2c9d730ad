/*
 * Declares an empty class with no members or behaviour.
 */
package helper

class KtorLogging {
}
