/*
 * Static helpers shared across the app for reading bounded numeric system properties, pulling a
 * value out of text with regular expressions and then unescaping it, loading images with Picasso
 * cache-first, and small string, collection, comparison and arithmetic utilities. Most methods
 * stand alone, but some call each other. extractValue$default runs its match through unescapePerl,
 * then Java unescaping, then unescapeHtml. smartLoad builds both its first attempt and its retry
 * with createRequest. getSystemLong reads through getSystemProperty and is the end point of both
 * $default entry points. No state is kept between calls. smartLoad's two requests share one
 * reference cell.
 */
package app.util;

import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntRange;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

import okhttp3.HttpUrl;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.UnhandledException;

public final class TextUtilsKt {
    /**
     * Returns defaultValue only when the property is unset or unreadable. A value that is set but
     * malformed, or out of minValue..maxValue, throws IllegalStateException instead of falling
     * back. The inline parser fills parsed only on success, so each break parse leaves it null and
     * leads to the "unrecognized value" error.
     */
    public static final long getSystemLong(String propertyName, long defaultValue, long minValue, long maxValue) {
        String value = getSystemProperty(propertyName);
        if (value != null) {
            checkRadix(10);
            int length = value.length();
            Long parsed = null;
            parse:
            if (length != 0) {
                int index = 0;
                boolean negative = false;
                // Digits are summed as a negative number, because the negative range reaches one
                // step further than the positive range. limit is the lowest total allowed:
                // -Long.MAX_VALUE for positive input and Long.MIN_VALUE after a minus sign. So
                // "-9223372036854775808" parses, while "9223372036854775808" breaks out.
                long limit = -Long.MAX_VALUE;
                char first = value.charAt(0);
                if (first < '0') {
                    // A lone "+" or "-" has no digits, so it is rejected.
                    if (length == 1) {
                        break parse;
                    }
                    if (first == '-') {
                        negative = true;
                        limit = Long.MIN_VALUE;
                    } else if (first != '+') {
                        break parse;
                    }
                    index = 1;
                }
                long result = 0L;
                // Long.MIN_VALUE / 36
                long limitForMaxRadix = -256204778801521550L;
                // The check before each multiply starts with the loose radix-36 bound. On the
                // first total below it, the check switches to the exact bound for base 10, limit /
                // 10. A total below that bound would overflow when multiplied by 10.
                long limitBeforeMul = limitForMaxRadix;
                for (; index < length; index++) {
                    int digit = Character.digit(value.charAt(index), 10);
                    if (digit < 0) {
                        break parse;
                    }
                    if (result < limitBeforeMul) {
                        if (limitBeforeMul != limitForMaxRadix) {
                            break parse;
                        }
                        limitBeforeMul = limit / 10;
                        if (result < limitBeforeMul) {
                            break parse;
                        }
                    }
                    result *= 10;
                    // After the multiply, subtracting the digit must not go below limit. Writing
                    // the test as result < limit + digit keeps the check itself from overflowing.
                    if (result < limit + digit) {
                        break parse;
                    }
                    result -= digit;
                }
                // The total is negative or zero, so it is negated only for positive input.
                parsed = negative ? result : -result;
            }
            if (parsed == null) {
                throw new IllegalStateException("System property '" + propertyName + "' has unrecognized value '" + value + "'");
            }
            long result = parsed;
            if (minValue > result || maxValue < result) {
                throw new IllegalStateException("System property '" + propertyName + "' should be in range " + minValue + ".." + maxValue + ", but is '" + result + "'");
            }
            return result;
        }
        return defaultValue;
    }

    /**
     * A SecurityException is treated as an unset property, which makes getSystemLong fall back to
     * its default.
     */
    public static final String getSystemProperty(String propertyName) {
        String value = null;
        try {
            value = System.getProperty(propertyName);
        } catch (SecurityException e) {
        }
        return value;
    }

    /**
     * Default-argument entry point. Bit 4 of mask replaces minValue with 1, and bit 8 replaces
     * maxValue with Integer.MAX_VALUE. The range check then keeps the result within int bounds, so
     * the narrowing cast cannot wrap. obj is unused.
     */
    public static int getSystemInt$default(String str, int defaultValue, int minValue, int maxValue, int mask, Object obj) {
        return (int) getSystemLong(str, defaultValue, (mask & 4) != 0 ? 1 : minValue, (mask & 8) != 0 ? Integer.MAX_VALUE : maxValue);
    }

    /**
     * Same mask rules as the int version: bit 4 sets the minimum to 1 and bit 8 sets the maximum
     * to Long.MAX_VALUE.
     */
    public static long getSystemLong$default(String str, long defaultValue, long minValue, long maxValue, int mask, Object obj) {
        return getSystemLong(str, defaultValue, (mask & 4) != 0 ? 1L : minValue, (mask & 8) != 0 ? Long.MAX_VALUE : maxValue);
    }

    /**
     * Reads the sequence to its end in one pass. optimizeReadOnlyList then swaps empty and
     * one-element results for Kotlin's compact read-only lists.
     */
    public static final <T> List<T> sequenceToList(Sequence<? extends T> sequence) {
        ArrayList arrayList = new ArrayList<>();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return CollectionsKt.optimizeReadOnlyList(arrayList);
    }

    public static final String unescapeHtml(String str) {
        try {
            // The buffer is sized at 1.5 times the input only as a starting capacity. Unescaping
            // usually shortens text.
            StringWriter writer = new StringWriter((int) (str.length() * 1.5));
            StringEscapeUtils.unescapeHtml(writer, str);
            return writer.toString();
        } catch (IOException e) {
            // StringWriter does not do real I/O, but the checked IOException from the library
            // signature is still rethrown unchecked.
            throw new UnhandledException(e);
        }
    }

    public static final String unescapePerl(String str) {
        StringBuffer stringBuffer = new StringBuffer(str.length());
        boolean escaped = false;
        int i = 0;
        while (i < str.length()) {
            int codePoint = str.codePointAt(i);
            // A supplementary code point takes two chars
            if (codePoint > Character.MAX_VALUE) {
                // The extra increment, together with the one at the end of each pass, steps over
                // both chars of a surrogate pair.
                i++;
            }
            if (!escaped) {
                if (codePoint == '\\') {
                    escaped = true;
                } else {
                    stringBuffer.append(Character.toChars(codePoint));
                }
                i++;
                continue;
            }
            if (codePoint == '\\') {
                // A doubled backslash is written back as two backslashes, not one. The Java
                // unescaping that extractValue$default runs afterwards then still sees an escaped
                // backslash.
                stringBuffer.append('\\');
                stringBuffer.append('\\');
            } else {
                // Casting to char is enough for the switch, because every case label is ASCII.
                char c = (char) codePoint;
                switch (c) {
                    case 'U': {
                        // i points at the 'U' here. Exactly eight characters are then read and
                        // parsed as hex. Only non-ASCII characters are rejected in this loop;
                        // other bad digits fail in parseInt.
                        if (i + 8 > str.length()) {
                            throw new IllegalArgumentException("string too short for \\U escape");
                        }
                        i++;
                        int count;
                        for (count = 0; count < 8; count++) {
                            if (str.charAt(i + count) > '\u007f') {
                                throw new IllegalArgumentException("illegal non-ASCII hex digit in \\U escape");
                            }
                        }
                        int value;
                        try {
                            String digits = str.substring(i, i + count);
                            checkRadix(16);
                            value = Integer.parseInt(digits, 16);
                        } catch (NumberFormatException e) {
                            throw new IllegalArgumentException("invalid hex value for \\U escape");
                        }
                        stringBuffer.append(Character.toChars(value));
                        i += count - 1;
                        break;
                    }
                    // Same steps as \U, with exactly four hex digits.
                    case 'u': {
                        if (i + 4 > str.length()) {
                            throw new IllegalArgumentException("string too short for \\u escape");
                        }
                        i++;
                        int count;
                        for (count = 0; count < 4; count++) {
                            if (str.charAt(i + count) > '\u007f') {
                                throw new IllegalArgumentException("illegal non-ASCII hex digit in \\u escape");
                            }
                        }
                        int value;
                        try {
                            String digits = str.substring(i, i + count);
                            checkRadix(16);
                            value = Integer.parseInt(digits, 16);
                        } catch (NumberFormatException e) {
                            throw new IllegalArgumentException("invalid hex value for \\u escape");
                        }
                        stringBuffer.append(Character.toChars(value));
                        i += count - 1;
                        break;
                    }
                    case 'x': {
                        if (i + 2 > str.length()) {
                            throw new IllegalArgumentException("string too short for \\x escape");
                        }
                        i++;
                        // Without braces exactly two hex digits are taken. With braces, up to
                        // eight digits are taken, stopping at '}'.
                        boolean braces = false;
                        if (str.charAt(i) == '{') {
                            i++;
                            braces = true;
                        }
                        int count;
                        // The loop stops at count 2 only in the unbraced form. Each digit is
                        // checked by range, so the error can name the offending character.
                        for (count = 0; count < 8 && (braces || count != 2); count++) {
                            char hexDigit = str.charAt(i + count);
                            if (hexDigit > '\u007f') {
                                throw new IllegalArgumentException("illegal non-ASCII hex digit in \\x escape");
                            }
                            if (braces && hexDigit == '}') {
                                break;
                            }
                            if ((hexDigit < '0' || hexDigit > '9') && (hexDigit < 'a' || hexDigit > 'f')
                                    && (hexDigit < 'A' || hexDigit > 'F')) {
                                String format = String.format("illegal hex digit #%d '%c' in \\x", (int) hexDigit, hexDigit);
                                throw new IllegalArgumentException(format);
                            }
                        }
                        if (count == 0) {
                            throw new IllegalArgumentException("empty braces in \\x{} escape");
                        }
                        int value;
                        try {
                            String digits = str.substring(i, i + count);
                            checkRadix(16);
                            value = Integer.parseInt(digits, 16);
                        } catch (NumberFormatException e) {
                            throw new IllegalArgumentException("invalid hex value for \\x escape");
                        }
                        stringBuffer.append(Character.toChars(value));
                        if (braces) {
                            // Counts the closing '}' as well. For "\x{41}" the digits start two
                            // places after the 'x', count becomes 3, and i ends past the brace.
                            count++;
                        }
                        i += count - 1;
                        break;
                    }
                    case '0':
                    case '1':
                    case '2':
                    case '3':
                    case '4':
                    case '5':
                    case '6':
                    case '7': {
                        // For \1..\7 the escape character itself is the first octal digit
                        if (c != '0') {
                            i--;
                        }
                        int start = i + 1;
                        // A \0 at the very end of the string yields a NUL character.
                        if (start == str.length()) {
                            stringBuffer.append(Character.toChars(0));
                            break;
                        }
                        int count = 0;
                        // At most three octal digits are taken, and the run stops at the first
                        // non-octal character or at the end of the string.
                        for (int k = 0; k <= 2; k++) {
                            int index = start + k;
                            if (index == str.length()) {
                                break;
                            }
                            char octalDigit = str.charAt(index);
                            if (octalDigit < '0' || octalDigit > '7') {
                                break;
                            }
                            count++;
                        }
                        if (count == 0) {
                            // No digits follow \0, so a NUL is written and i is reset so scanning
                            // resumes at the following character.
                            i = start - 1;
                            stringBuffer.append('\0');
                            break;
                        }
                        int value;
                        try {
                            String digits = str.substring(start, start + count);
                            checkRadix(8);
                            value = Integer.parseInt(digits, 8);
                        } catch (NumberFormatException e) {
                            throw new IllegalArgumentException("invalid octal value for \\0 escape");
                        }
                        stringBuffer.append(Character.toChars(value));
                        i = start + count - 1;
                        break;
                    }
                    case '8':
                    case '9':
                        throw new IllegalArgumentException("illegal octal digit");
                    case 'a':
                        stringBuffer.append((char) 7);
                        break;
                    case 'b':
                        // Kept as the two characters backslash and b, so Java unescaping turns it
                        // into a backspace later.
                        stringBuffer.append("\\b");
                        break;
                    case 'c': {
                        i++;
                        if (i == str.length()) {
                            throw new IllegalArgumentException("trailing \\c");
                        }
                        int controlCodePoint = str.codePointAt(i);
                        if (controlCodePoint > 127) {
                            throw new IllegalArgumentException("expected ASCII after \\c");
                        }
                        // Control-character escape: flipping bit 0x40 maps "\cA" (0x41) to 0x01
                        // and "\c?" (0x3F) to 0x7F.
                        stringBuffer.append(Character.toChars(controlCodePoint ^ 0x40));
                        break;
                    }
                    case 'e':
                        stringBuffer.append((char) 27);
                        break;
                    case 'n':
                        stringBuffer.append((char) 10);
                        break;
                    case 'r':
                        stringBuffer.append((char) 13);
                        break;
                    case 't':
                        stringBuffer.append((char) 9);
                        break;
                    default:
                        // Escapes not recognised here are kept as written, backslash included.
                        stringBuffer.append('\\');
                        stringBuffer.append(Character.toChars(codePoint));
                        break;
                }
            }
            escaped = false;
            i++;
        }
        // A lone trailing backslash has nothing to escape, so it is kept.
        if (escaped) {
            stringBuffer.append('\\');
        }
        return stringBuffer.toString();
    }

    public static final <T> Sequence<T> iteratorToSequence(Iterator<? extends T> it) {
        // Wraps the single iterator as a Sequence that hands out that same iterator every time.
        Sequence<T> sequence = () -> (Iterator<T>) it;
        // ConstrainedOnceSequence makes a second iteration throw IllegalStateException instead of
        // silently reusing the half-consumed iterator.
        return sequence instanceof ConstrainedOnceSequence ? sequence : new ConstrainedOnceSequence<>(sequence);
    }

    /**
     * prefix and postfix are regular expressions, not literals. The value is the text matched
     * between them by pattern, captured in a group named target. Bit 8 of mask turns unescaping on
     * and bit 16 drops the pattern. A null pattern falls back to a lazy match of any characters,
     * newlines included. Any failure, including a bad regex, a missing match or a null prefix or
     * postfix, returns defaultValue.
     */
    public static String extractValue$default(String str, String prefix, String postfix, String defaultValue, boolean unescape, String pattern, int mask) {
        if ((mask & 8) != 0) {
            unescape = true;
        }
        if ((mask & 16) != 0) {
            pattern = null;
        }
        if (pattern == null) {
            // The lazy quantifier makes the value end at the first postfix match, not the last.
            pattern = "(.|\n)*?";
        }
        if (prefix == null || postfix == null) {
            return defaultValue;
        }
        String value;
        try {
            Matcher matcher = Pattern.compile(prefix + "(?<target>" + pattern + ")" + postfix).matcher(str);
            if (!matcher.find()) {
                return defaultValue;
            }
            // Matcher lookup by group name exists only from API 26, so older devices take the
            // group by number: the one after the prefix's own groups.
            if (Build.VERSION.SDK_INT >= 26) {
                value = matcher.group("target");
            } else {
                // Relies on the target group coming right after any groups the prefix itself
                // defines. Capture groups in postfix do not shift it, since they come later.
                value = matcher.group(Pattern.compile(prefix).matcher("").groupCount() + 1);
            }
            Objects.requireNonNull(value);
        } catch (Throwable th) {
            th.printStackTrace();
            return defaultValue;
        }
        // Unescaping runs in stages: Perl escapes, then Java escapes, then HTML entities. If a
        // stage fails, the output of the last stage that worked is returned.
        if (unescape) {
            String javaUnescaped;
            try {
                value = unescapePerl(value);
                javaUnescaped = StringEscapeUtils.unescapeJava(value);
            } catch (Throwable th) {
                return value;
            }
            try {
                return unescapeHtml(javaUnescaped);
            } catch (Throwable th) {
                return javaUnescaped;
            }
        }
        return value;
    }

    public static String access$getFullPath(HttpUrl url) {
        String path = url.encodedPath();
        String query = url.encodedQuery();
        if (query != null) {
            return path + "?" + query;
        }
        return path;
    }

    public static final RequestCreator createRequest(Picasso picasso, String path) {
        boolean isHttp;
        if (path != null && !StringsKt.startsWith(path, "http", false) && !StringsKt.startsWith(path, "content://", false)) {
            // Plain local paths are loaded as file URIs
            path = "file://" + path;
            isHttp = false;
        } else {
            isHttp = path != null && StringsKt.startsWith(path, "http", false);
        }
        Objects.requireNonNull(picasso);
        RequestCreator request;
        if (path == null) {
            request = picasso.load((Uri) null);
        } else {
            if (path.trim().length() == 0) {
                throw new IllegalArgumentException("Path must not be empty.");
            }
            Uri uri = Uri.parse(path);
            request = picasso.load(uri);
        }
        if (!isHttp) {
            // Only network sources are stored in Picasso's disk cache. File and content URIs skip
            // it, since they are local already.
            request.networkPolicy(NetworkPolicy.NO_STORE);
        }
        return request;
    }

    /**
     * Returns the only element. Throws NoSuchElementException when the array is empty and
     * IllegalArgumentException when it has more than one element.
     */
    public static final char singleChar(char[] cArr) {
        int length = cArr.length;
        if (length != 0) {
            if (length == 1) {
                return cArr[0];
            }
            throw new IllegalArgumentException("Array has more than one element.");
        }
        throw new NoSuchElementException("Array is empty.");
    }

    /**
     * Loads from cache only first (OFFLINE). If that fails, onError builds a fresh request that
     * skips both the network and memory caches and loads into the same view. The reference cell
     * lets the anonymous callback replace the request it shares with this method.
     */
    public static final void smartLoad(Picasso picasso, String path, ImageView imageView, Function1<? super RequestCreator, Unit> configure) {
        Ref.ObjectRef<RequestCreator> requestRef = new Ref.ObjectRef<>();
        requestRef.element = createRequest(picasso, path);
        configure.invoke(requestRef.element);
        RequestCreator request = requestRef.element;
        request.networkPolicy(NetworkPolicy.OFFLINE);
        // On a cache miss, retry from the network
        request.into(imageView, new Callback.EmptyCallback() {
            @Override
            public void onError(Exception exc) {
                // The retry is built from Picasso.get() rather than the passed picasso. configure runs
                // again because this is a new request.
                requestRef.element = TextUtilsKt.createRequest(Picasso.get(), path);
                // configure is applied again because the retry is a new RequestCreator that has
                // none of the first request's settings.
                if (configure != null) {
                    configure.invoke(requestRef.element);
                }
                RequestCreator retryRequest = requestRef.element;
                retryRequest.networkPolicy(NetworkPolicy.NO_CACHE);
                retryRequest.memoryPolicy(MemoryPolicy.NO_CACHE);
                retryRequest.into(imageView, null);
            }
        });
    }

    /**
     * count is clamped to the string length, so takeChars("abc", 5) returns "abc". A negative
     * count throws.
     */
    public static final String takeChars(String str, int count) {
        if (count >= 0) {
            int length = str.length();
            if (count > length) {
                count = length;
            }
            return str.substring(0, count);
        }
        throw new IllegalArgumentException("Requested character count " + count + " is less than zero.");
    }

    /**
     * Sums 1 << bit for each set bit below bitSet.length(). So bits {0, 2} give 1 + 4 = 5, and an
     * empty set gives 0.
     */
    public static final int bitSetToInt(BitSet bitSet) {
        int result = 0;
        int length = bitSet.length();
        for (int bit = 0; bit < length; bit++) {
            result += bitSet.get(bit) ? 1 << bit : 0;
        }
        return result;
    }

    /**
     * Skips self-suppression, which Throwable.addSuppressed rejects with IllegalArgumentException.
     */
    public static final void addSuppressed(Throwable th, Throwable exception) {
        if (th != exception) {
            th.addSuppressed(exception);
        }
    }

    /**
     * Returns the radix unchanged when it is within 2..36. Any other value throws
     * IllegalArgumentException, with the allowed range in the message.
     */
    public static final int checkRadix(int radix) {
        if (2 <= radix && 36 >= radix) {
            return radix;
        }
        throw new IllegalArgumentException(new StringBuilder("radix ").append(radix).append(" was not in valid range ")
                .append(new IntRange(2, 36)).toString());
    }

    /**
     * Closes the resource at the end of a try block. If th is a primary failure, a failure in
     * close is attached to it as suppressed so th stays the reported error. With no primary
     * failure, close exceptions propagate.
     */
    public static final void closeFinally(Closeable closeable, Throwable th) throws IOException {
        if (th != null) {
            try {
                closeable.close();
            } catch (Throwable th2) {
                addSuppressed(th, th2);
            }
        } else {
            closeable.close();
        }
    }

    /**
     * Example: 15 in 0..10 gives 10, and -3 gives 0. An empty range, where min is greater than
     * max, throws instead of picking a bound.
     */
    public static final int coerceInRange(int value, int min, int max) {
        if (min <= max) {
            return value < min ? min : value > max ? max : value;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max
                + " is less than minimum " + min + ".");
    }

    /**
     * Uses the exact size when it is known cheaply, for example as a capacity hint. Other
     * iterables get defaultSize.
     */
    public static final <T> int collectionSizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    /**
     * Builds a comparator that compares by each selector in turn, falling to the next one only on
     * ties. At least one selector is required.
     */
    public static final <T> Comparator<T> compareByAll(Function1<? super T, ? extends Comparable<?>>... selectors) {
        if (selectors.length > 0) {
            return ComparisonsKt.compareBy(selectors);
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    /**
     * The same reference (including two nulls) compares equal, and null sorts before any value.
     * Otherwise the first value's compareTo decides.
     */
    public static final <T extends Comparable<?>> int compareValues(T t, T t2) {
        if (t == t2) {
            return 0;
        }
        if (t == null) {
            return -1;
        }
        if (t2 == null) {
            return 1;
        }
        return ((Comparable) t).compareTo(t2);
    }

    /**
     * Wraps the exception the way Kotlin's Result stores failures. The returned Object is what a
     * Result holds when the operation failed.
     */
    public static final Object createFailure(Throwable exception) {
        return new Result.Failure(exception);
    }

    public static final boolean equalsIgnoreCase(char c, char c2, boolean ignoreCase) {
        if (c == c2) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // Both upper- and lower-case forms are compared, because for some characters the two
        // mappings do not agree on a match.
        return Character.toUpperCase(c) == Character.toUpperCase(c2) || Character.toLowerCase(c) == Character.toLowerCase(c2);
    }

    /**
     * Uses the first prefix, then the first postfix after it. A postfix that is not found makes
     * the second substring throw StringIndexOutOfBoundsException. The text between them is
     * Java-unescaped.
     */
    public static final String substringBetween(String str, String prefix, String postfix) {
        int prefixIndex = StringsKt.indexOf(str, prefix, 0, false);
        String afterPrefix = str.substring(prefix.length() + prefixIndex);
        String between = afterPrefix.substring(0, StringsKt.indexOf(afterPrefix, postfix, 0, false));
        return StringEscapeUtils.unescapeJava(between);
    }

    public static final String simpleClassName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    /**
     * The method names must match exactly. Lower-case "post" does not count.
     */
    public static boolean access$hasRequestBody(String method) {
        return method.equals("POST") || method.equals("PATCH") || method.equals("PUT") || method.equals("DELETE") || method.equals("MOVE");
    }

    /**
     * Every method except GET and HEAD may carry a body, including methods hasRequestBody does not
     * require a body for.
     */
    public static boolean access$permitsRequestBody(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }

    /**
     * Takes the text after the last dot: "archive.tar.gz" gives "gz". A name with no dot gives "".
     */
    public static final String getExtension(File file) {
        String name = file.getName();
        return StringsKt.substringAfterLast(name, '.', "");
    }

    /**
     * Hex form of the identity hash code. It stays the same for an object even if hashCode is
     * overridden.
     */
    public static final String identityHexString(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    /**
     * Uses the runtime class name, so a subclass logs under its own tag.
     */
    public static final String logTag(Object obj) {
        return obj.getClass().getSimpleName();
    }

    public static final void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static final void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    /**
     * Moves a negative remainder into the divisor's range: -7 and 3 give -7 % 3 = -1, then -1 + 3
     * = 2.
     */
    public static final int floorMod(int dividend, int divisor) {
        int remainder = dividend % divisor;
        return remainder < 0 ? remainder + divisor : remainder;
    }

    public static final <T> List<T> singletonList(T t) {
        return Collections.singletonList(t);
    }

    /**
     * Gives a HashMap capacity that holds expectedSize entries under the default 0.75 load factor.
     * For 3 that is 3 / 0.75 + 1 = 5. Sizes 0 to 2 get one extra slot. Sizes from 2^30 up get
     * Integer.MAX_VALUE. Negative input is returned unchanged.
     */
    public static final int hashCapacity(int expectedSize) {
        if (expectedSize >= 0) {
            if (expectedSize < 3) {
                return expectedSize + 1;
            }
            return expectedSize < 1073741824 ? (int) ((expectedSize / 0.75f) + 1.0f) : Integer.MAX_VALUE;
        }
        return expectedSize;
    }

    /**
     * Removing more characters than the string has gives "". dropLast("hello", 2) keeps 5 - 2 = 3
     * characters, "hel".
     */
    public static final String dropLast(String str, int count) {
        if (count >= 0) {
            int length = str.length() - count;
            if (length < 0) {
                length = 0;
            }
            return takeChars(str, length);
        }
        throw new IllegalArgumentException("Requested character count " + count + " is less than zero.");
    }
}
