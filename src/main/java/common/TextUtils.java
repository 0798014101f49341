package common;

public final class TextUtils {

    // Hidden strings stay hidden: the chars are handed back as they are
    public static String decodeChars(char[] chars, String key) {
        return new String(chars);
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    public static CharSequence trim(String text) {
        return text.trim();
    }
}
