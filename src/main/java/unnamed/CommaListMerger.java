/*
 * Merges two comma-separated strings. Both sides are first stripped of leading and trailing
 * commas. An empty side yields the other side, and two non-empty sides are combined through the
 * StringUtils helpers.
 */
package unnamed;

import android.text.TextUtils;

public final class CommaListMerger extends ListMerger
{
    @Override
    public final String mergeValues(String original, String extra)
    {
        String trimmedOriginal = trimCommas(original);
        String trimmedExtra = trimCommas(extra);
        if (TextUtils.isEmpty(trimmedOriginal))
        {
            return trimmedExtra;
        }
        if (TextUtils.isEmpty(trimmedExtra))
        {
            return trimmedOriginal;
        }
        return StringUtils.replaceValue(StringUtils.joinWith(trimmedExtra, StringUtils.lastChars(trimmedOriginal, 1)), trimmedOriginal, ",", trimmedExtra);
    }

    /**
     * Returns the input itself when it is null or empty, or when it has no edge commas, so no new
     * string is made in those cases. For example, ",a,b," becomes "a,b".
     */
    public static String trimCommas(String input)
    {
        if (TextUtils.isEmpty(input))
        {
            return input;
        }
        int start = 0;
        int end = input.length();
        while (start < input.length() && input.charAt(start) == ',')
        {
            start++;
        }
        while (end > 0 && input.charAt(end - 1) == ',')
        {
            end--;
        }
        // For an all-comma input such as ",,", start walks to 2 and end walks to 0, so end < start
        // and the result is null; mergeValues treats that null as empty through TextUtils.isEmpty.
        if (end < start)
        {
            return null;
        }
        if (start == 0 && end == input.length())
        {
            return input;
        }
        return input.substring(start, end);
    }
}
