/*
 * Declares a class with no members, so it carries no behaviour.
 */
package helper

class AESHelper
