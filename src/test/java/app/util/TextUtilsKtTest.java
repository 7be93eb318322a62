package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Result;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TextUtilsKtTest {
    private static final String PROPERTY = "app.util.test.value";

    @After
    public void clearProperty() {
        System.clearProperty(PROPERTY);
    }

    private static long readLong(String value, long min, long max) {
        System.setProperty(PROPERTY, value);
        return TextUtilsKt.getSystemLong(PROPERTY, -1, min, max);
    }

    private static void assertMessage(String expected, Throwable thrown) {
        assertEquals(expected, thrown.getMessage());
    }

    @Test
    public void systemPropertiesGiveBoundedNumbers() {
        assertNull(TextUtilsKt.getSystemProperty(PROPERTY));
        assertEquals(7, TextUtilsKt.getSystemLong(PROPERTY, 7, 0, 10));
        assertEquals(10, readLong("10", 0, 10));
        assertEquals(-3, readLong("-3", -3, 0));
        assertEquals("-3", TextUtilsKt.getSystemProperty(PROPERTY));
        assertEquals(Long.MIN_VALUE, readLong("-9223372036854775808", Long.MIN_VALUE, 0));
        assertEquals(Long.MAX_VALUE, readLong("+9223372036854775807", 0, Long.MAX_VALUE));
        for (String bad : new String[]{"9223372036854775808", "", "-", "12a", "99999999999999999999"}) {
            assertMessage("System property '" + PROPERTY + "' has unrecognized value '" + bad + "'",
                    assertThrows(IllegalStateException.class, () -> readLong(bad, Long.MIN_VALUE, Long.MAX_VALUE)));
        }
        assertMessage("System property '" + PROPERTY + "' should be in range 0..10, but is '11'",
                assertThrows(IllegalStateException.class, () -> readLong("11", 0, 10)));
        // Mask bit 4 sets the lower bound to 1, bit 8 the upper bound to the type's maximum.
        System.setProperty(PROPERTY, "3");
        assertEquals(3, TextUtilsKt.getSystemInt$default(PROPERTY, 0, 5, 10, 4, null));
        assertThrows(IllegalStateException.class, () -> TextUtilsKt.getSystemInt$default(PROPERTY, 0, 5, 10, 0, null));
        System.setProperty(PROPERTY, "2147483647");
        assertEquals(Integer.MAX_VALUE, TextUtilsKt.getSystemInt$default(PROPERTY, 0, 0, 10, 8, null));
        System.setProperty(PROPERTY, "9223372036854775807");
        assertEquals(Long.MAX_VALUE, TextUtilsKt.getSystemLong$default(PROPERTY, 0, 0, 10, 8, null));
        System.setProperty(PROPERTY, "0");
        assertThrows(IllegalStateException.class, () -> TextUtilsKt.getSystemLong$default(PROPERTY, 0, 0, 10, 4, null));
    }

    @Test
    public void unescapePerlResolvesEscapes() {
        String[][] cases = {
                {"a\\tb\\n\\r", "a\tb\n\r"}, {"\\x41\\x{263A}", "A\u263A"}, {"\\u00e9\\U0001F600", "\u00e9\uD83D\uDE00"},
                {"\\101", "A"}, {"\\08", "\u00008"}, {"x\\0", "x\u0000"}, {"\\cA\\c?", "\u0001\u007f"},
                {"\\e\\a", "\u001b\u0007"}, {"\\\\", "\\\\"}, {"\\b\\q", "\\b\\q"}, {"a\\", "a\\"},
                {"\uD83D\uDE00\\t", "\uD83D\uDE00\t"},
        };
        for (String[] c : cases) {
            assertEquals(c[0], c[1], TextUtilsKt.unescapePerl(c[0]));
        }
        assertMessage("illegal octal digit", assertThrows(IllegalArgumentException.class, () -> TextUtilsKt.unescapePerl("\\8")));
        assertMessage("empty braces in \\x{} escape", assertThrows(IllegalArgumentException.class, () -> TextUtilsKt.unescapePerl("\\x{}")));
        assertMessage("illegal hex digit #103 'g' in \\x", assertThrows(IllegalArgumentException.class, () -> TextUtilsKt.unescapePerl("\\xg1")));
        assertMessage("trailing \\c", assertThrows(IllegalArgumentException.class, () -> TextUtilsKt.unescapePerl("\\c")));
        assertMessage("string too short for \\u escape", assertThrows(IllegalArgumentException.class, () -> TextUtilsKt.unescapePerl("\\u12")));
        assertMessage("invalid hex value for \\U escape", assertThrows(IllegalArgumentException.class, () -> TextUtilsKt.unescapePerl("\\U0000zz00")));
    }

    @Test
    public void unescapesHtmlAndJava() {
        assertEquals("<a> & \u00e9", TextUtilsKt.unescapeHtml("&lt;a&gt; &amp; &#233;"));
        // The first prefix, up to the first postfix after it, then Java-unescaped.
        assertEquals("a\tb", TextUtilsKt.substringBetween("x]y[a\\tb]c]", "[", "]"));
    }

    @Test
    public void extractValueFindsTheTextBetweenPatterns() {
        String page = "<i>x</i> id=\"4\n2\" id=\"7\"";
        assertEquals("4\n2", TextUtilsKt.extractValue$default(page, "id=\"", "\"", "none", false, null, 0));
        assertEquals("7", TextUtilsKt.extractValue$default(page, "id=\"", "\"", "none", false, "\\d", 0));
        // Mask 16 drops the pattern, mask 8 forces the Perl, Java, then HTML chain.
        assertEquals("4\n2", TextUtilsKt.extractValue$default(page, "id=\"", "\"", "none", false, "\\d", 16));
        String escaped = "<b>\\x26lt;\\'</b>";
        assertEquals("\\x26lt;\\'", TextUtilsKt.extractValue$default(escaped, "<b>", "</b>", "none", false, null, 0));
        assertEquals("<'", TextUtilsKt.extractValue$default(escaped, "<b>", "</b>", "none", false, null, 8));
        // A failing Perl stage returns the value as matched, a failing Java stage the Perl output.
        assertEquals("\\8x", TextUtilsKt.extractValue$default("<b>\\8x</b>", "<b>", "</b>", "none", true, null, 0));
        assertEquals("\\u12zz", TextUtilsKt.extractValue$default("<b>\\x5cu12zz</b>", "<b>", "</b>", "none", true, null, 0));
        assertEquals("none", TextUtilsKt.extractValue$default(page, "name=\"", "\"", "none", false, null, 0));
        assertEquals("none", TextUtilsKt.extractValue$default(page, null, "\"", "none", false, null, 0));
        assertEquals("none", TextUtilsKt.extractValue$default(page, "(", "\"", "none", false, null, 0));
        // Below API 26 the target is taken by number, after the prefix's own groups.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        assertEquals("4\n2", TextUtilsKt.extractValue$default(page, "(i)d=\"", "\"", "none", false, null, 0));
    }

    @Test
    public void httpRequestHelpers() {
        assertEquals("/a%20b?x=1&y", TextUtilsKt.access$getFullPath(HttpUrl.parse("http://host/a%20b?x=1&y")));
        assertEquals("/a%20b", TextUtilsKt.access$getFullPath(HttpUrl.parse("http://host/a%20b")));
        for (String method : new String[]{"POST", "PATCH", "PUT", "DELETE", "MOVE"}) {
            assertTrue(TextUtilsKt.access$hasRequestBody(method));
        }
        assertFalse(TextUtilsKt.access$hasRequestBody("OPTIONS"));
        assertTrue(TextUtilsKt.access$permitsRequestBody("OPTIONS"));
        assertFalse(TextUtilsKt.access$permitsRequestBody("GET"));
        assertFalse(TextUtilsKt.access$permitsRequestBody("HEAD"));
    }

    @Test
    public void sequencesAndCollections() {
        Sequence<String> once = TextUtilsKt.iteratorToSequence(Arrays.asList("a", "b").iterator());
        assertEquals(Arrays.asList("a", "b"), TextUtilsKt.sequenceToList(once));
        assertThrows(IllegalStateException.class, () -> once.iterator());
        assertEquals(Arrays.asList("c", "d"), TextUtilsKt.sequenceToList(SequencesKt.sequenceOf("c", "d")));
        assertEquals(Collections.emptyList(), TextUtilsKt.sequenceToList(SequencesKt.emptySequence()));
        assertEquals(Collections.singletonList(1), TextUtilsKt.singletonList(1));
        assertEquals(2, TextUtilsKt.collectionSizeOrDefault(Arrays.asList(1, 2), 9));
        assertEquals(9, TextUtilsKt.collectionSizeOrDefault(() -> Collections.emptyIterator(), 9));
        assertEquals(3, TextUtilsKt.hashCapacity(2));
        assertEquals(17, TextUtilsKt.hashCapacity(12));
        assertEquals(Integer.MAX_VALUE, TextUtilsKt.hashCapacity(1 << 30));
        assertEquals(-1, TextUtilsKt.hashCapacity(-1));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void comparing() {
        Function1<String, Integer> length = String::length;
        Function1<String, String> text = s -> s;
        Comparator<String> comparator = TextUtilsKt.compareByAll(length, text);
        List<String> words = new ArrayList<>(Arrays.asList("bb", "c", "ab", "a"));
        words.sort(comparator);
        assertEquals(Arrays.asList("a", "c", "ab", "bb"), words);
        assertMessage("Failed requirement.", assertThrows(IllegalArgumentException.class, () -> TextUtilsKt.compareByAll()));
        assertEquals(0, TextUtilsKt.compareValues(null, null));
        assertEquals(-1, TextUtilsKt.compareValues(null, "a"));
        assertEquals(1, TextUtilsKt.compareValues("a", null));
        assertTrue(TextUtilsKt.compareValues("a", "b") < 0);
    }

    @Test
    public void charactersAndStrings() {
        assertEquals("ab", TextUtilsKt.takeChars("abc", 2));
        assertEquals("abc", TextUtilsKt.takeChars("abc", 5));
        assertEquals("ab", TextUtilsKt.dropLast("abc", 1));
        assertEquals("", TextUtilsKt.dropLast("abc", 5));
        assertMessage("Requested character count -1 is less than zero.",
                assertThrows(IllegalArgumentException.class, () -> TextUtilsKt.takeChars("abc", -1)));
        assertThrows(IllegalArgumentException.class, () -> TextUtilsKt.dropLast("abc", -1));
        assertEquals('x', TextUtilsKt.singleChar(new char[]{'x'}));
        assertMessage("Array is empty.", assertThrows(NoSuchElementException.class, () -> TextUtilsKt.singleChar(new char[0])));
        assertMessage("Array has more than one element.",
                assertThrows(IllegalArgumentException.class, () -> TextUtilsKt.singleChar(new char[]{'x', 'y'})));
        assertTrue(TextUtilsKt.equalsIgnoreCase('a', 'A', true));
        assertFalse(TextUtilsKt.equalsIgnoreCase('a', 'A', false));
        // Theta symbol and theta match only in lower case.
        assertTrue(TextUtilsKt.equalsIgnoreCase('\u03f4', '\u03b8', true));
        assertEquals("gz", TextUtilsKt.getExtension(new File("dir.d/a.tar.gz")));
        assertEquals("", TextUtilsKt.getExtension(new File("dir.d/README")));
        assertEquals(36, TextUtilsKt.checkRadix(36));
        assertMessage("radix 1 was not in valid range 2..36", assertThrows(IllegalArgumentException.class, () -> TextUtilsKt.checkRadix(1)));
        assertThrows(IllegalArgumentException.class, () -> TextUtilsKt.checkRadix(37));
    }

    @Test
    public void numbersAndBits() {
        BitSet bits = new BitSet();
        bits.set(0);
        bits.set(2);
        assertEquals(5, TextUtilsKt.bitSetToInt(bits));
        bits.set(31);
        bits.set(32);
        assertEquals(Integer.MIN_VALUE + 6, TextUtilsKt.bitSetToInt(bits));
        assertEquals(3, TextUtilsKt.coerceInRange(5, 0, 3));
        assertEquals(0, TextUtilsKt.coerceInRange(-1, 0, 3));
        assertEquals(2, TextUtilsKt.coerceInRange(2, 0, 3));
        assertMessage("Cannot coerce value to an empty range: maximum 0 is less than minimum 3.",
                assertThrows(IllegalArgumentException.class, () -> TextUtilsKt.coerceInRange(1, 3, 0)));
        assertEquals(2, TextUtilsKt.floorMod(-7, 3));
        assertEquals(1, TextUtilsKt.floorMod(7, 3));
        assertThrows(ArithmeticException.class, () -> TextUtilsKt.floorMod(1, 0));
    }

    @Test
    public void failuresAndClosing() throws IOException {
        IOException closeFailure = new IOException("close");
        Closeable failing = () -> {
            throw closeFailure;
        };
        RuntimeException body = new RuntimeException("body");
        TextUtilsKt.addSuppressed(body, body);
        assertEquals(0, body.getSuppressed().length);
        TextUtilsKt.closeFinally(failing, body);
        assertSame(closeFailure, body.getSuppressed()[0]);
        assertSame(closeFailure, assertThrows(IOException.class, () -> TextUtilsKt.closeFinally(failing, null)));
        assertSame(body, ((Result.Failure) TextUtilsKt.createFailure(body)).exception);
    }

    @Test
    public void namesAndLogging() {
        assertEquals("ArrayList", TextUtilsKt.simpleClassName(new ArrayList<>()));
        assertEquals("String", TextUtilsKt.logTag("text"));
        Object object = new Object();
        assertEquals(System.identityHashCode(object), Integer.parseUnsignedInt(TextUtilsKt.identityHexString(object), 16));
        TextUtilsKt.logDebug("Tag", "debug");
        TextUtilsKt.logWarning("Tag", "warning");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Tag");
        assertEquals(2, logs.size());
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals("debug", logs.get(0).msg);
        assertEquals(Log.WARN, logs.get(1).type);
        assertEquals("warning", logs.get(1).msg);
    }
}
