/*
 * Reports whether a CharSequence is null or has length zero.
 */
package video;

class Strings {

    static boolean isNullOrEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
