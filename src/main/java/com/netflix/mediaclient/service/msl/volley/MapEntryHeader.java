/*
 * Adapts one map entry, made of a header name and its list of values, to the Apache Header
 * interface by joining those values into a single string. Its static decode helper fills the
 * string fields of the volley classes through a shared table that is built lazily.
 */
package com.netflix.mediaclient.service.msl.volley;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HeaderElement;

class MapEntryHeader implements Header {
    /**
     * Built on the first decode call and reused afterward; its 32767 entries limit how long a
     * decode input can be.
     */
    public static char[] decodeTable;
    final Map.Entry<String, List<String>> entry;

    public MapEntryHeader(Map.Entry<String, List<String>> entry) {
        this.entry = entry;
    }

    @Override // org.apache.http.Header
    public String getValue() {
        List<String> values = this.entry.getValue();
        StringBuilder builder = new StringBuilder();
        boolean isFirst = true;
        for (int i = 0; i < values.size(); i++) {
            if (isFirst) {
                isFirst = false;
            } else {
                builder.append(";");
            }
            builder.append(values.get(i));
        }
        return builder.toString();
    }

    // Decodes an obfuscated string by XOR with a lazily generated key table.
    public static String decode(String data) {
        if (decodeTable == null) {
            decodeTable = new char[32767];
            int key = 3;
            for (int i = 0; i < 32767; i++) {
                // Each entry is the running key reduced modulo 63, and the sum is never negative,
                // so every entry lies in 0..62.
                key = ((key + (i ^ key)) + 112) % 63;
                decodeTable[i] = (char) key;
            }
        }
        // An input longer than 32767 characters would index past the table and throw
        // ArrayIndexOutOfBoundsException.
        char[] out = new char[data.length()];
        char[] in = data.toCharArray();
        for (int i = 0; i < data.length(); i++) {
            // out[i] is still zero when it is read, so each output char is simply the input char
            // XOR the table entry at the same index.
            char c = (char) (((char) (in[i] ^ decodeTable[i])) + out[i]);
            out[i] = c;
        }
        return new String(out);
    }

    @Override // org.apache.http.Header
    public String getName() {
        // Concatenation turns a null key into the text "null" instead of returning null.
        return "" + this.entry.getKey();
    }

    @Override // org.apache.http.Header
    public HeaderElement[] getElements() {
        // No parsed header elements are offered, only an empty array.
        return new HeaderElement[0];
    }
}
