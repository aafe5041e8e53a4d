// Part of the stand-in for the WireGuard tunnel library (com.wireguard.android:tunnel), written from this project's callers.
package com.wireguard.config;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * An IPv4 or IPv6 address with a prefix length; also holds the parsing shared by the config
 * classes. Addresses are parsed as literals only, never looked up.
 */
public final class InetNetwork {

    private final InetAddress address;
    private final int mask;

    private InetNetwork(final InetAddress address, final int mask) {
        this.address = address;
        this.mask = mask;
    }

    public InetAddress getAddress() {
        return address;
    }

    public int getMask() {
        return mask;
    }

    /**
     * Parses "address" or "address/prefix"; without a prefix the whole address is meant.
     */
    static InetNetwork parse(final String text) throws BadConfigException {
        // Unlike the library, where InetNetwork.parse is public and reports bad input with
        // ParseException, this stub's parse is package-private and throws BadConfigException
        // directly.
        final int slash = text.indexOf('/');
        final String addressText = slash < 0 ? text : text.substring(0, slash);
        final InetAddress address = parseAddress(addressText);
        final int maxMask = addressText.indexOf(':') < 0 ? 32 : 128;
        final int mask = slash < 0 ? maxMask : parseNumber(text.substring(slash + 1), maxMask, "prefix");
        return new InetNetwork(address, mask);
    }

    static InetAddress parseAddress(final String text) throws BadConfigException {
        final byte[] bytes = text.indexOf(':') < 0 ? parseV4(text) : parseV6(text);
        if (bytes == null) {
            throw new BadConfigException("Not an IP address: " + text);
        }
        try {
            return InetAddress.getByAddress(bytes);
        } catch (final UnknownHostException e) {
            throw new BadConfigException("Not an IP address: " + text, e);
        }
    }

    static int parseNumber(final String text, final int max, final String what) throws BadConfigException {
        if (text.isEmpty() || text.length() > 5 || !isDecimal(text) || Integer.parseInt(text) > max) {
            throw new BadConfigException("Bad " + what + ": " + text);
        }
        return Integer.parseInt(text);
    }

    /**
     * Splits a comma separated list, trimming each item; empty items are refused.
     */
    static List<String> splitList(final CharSequence text) throws BadConfigException {
        final List<String> items = new ArrayList<>();
        for (final String item : text.toString().split(",", -1)) {
            if (item.trim().isEmpty()) {
                throw new BadConfigException("Empty item in list: " + text);
            }
            items.add(item.trim());
        }
        return items;
    }

    private static boolean isDecimal(final String text) {
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) < '0' || text.charAt(i) > '9') {
                return false;
            }
        }
        return true;
    }

    private static byte[] parseV4(final String text) {
        final String[] parts = text.split("\\.", -1);
        if (parts.length != 4) {
            return null;
        }
        final byte[] bytes = new byte[4];
        for (int i = 0; i < 4; i++) {
            if (parts[i].isEmpty() || parts[i].length() > 3 || !isDecimal(parts[i])
                    || Integer.parseInt(parts[i]) > 255) {
                return null;
            }
            bytes[i] = (byte) Integer.parseInt(parts[i]);
        }
        return bytes;
    }

    private static byte[] parseV6(final String text) {
        final int gap = text.indexOf("::");
        if (gap >= 0 && text.indexOf("::", gap + 1) >= 0) {
            return null;
        }
        final List<Integer> head = new ArrayList<>();
        final List<Integer> tail = new ArrayList<>();
        if (!parseGroups(gap < 0 ? text : text.substring(0, gap), head, gap < 0)
                || gap >= 0 && !parseGroups(text.substring(gap + 2), tail, true)) {
            return null;
        }
        final int count = head.size() + tail.size();
        if (gap < 0 ? count != 8 : count > 7) {
            return null;
        }
        final byte[] bytes = new byte[16];
        for (int i = 0; i < head.size(); i++) {
            bytes[2 * i] = (byte) (head.get(i) >> 8);
            bytes[2 * i + 1] = head.get(i).byteValue();
        }
        for (int i = 0; i < tail.size(); i++) {
            final int at = 16 - 2 * (tail.size() - i);
            bytes[at] = (byte) (tail.get(i) >> 8);
            bytes[at + 1] = tail.get(i).byteValue();
        }
        return bytes;
    }

    /**
     * Reads colon separated 16-bit hex groups; the last one may be a dotted IPv4 address.
     */
    private static boolean parseGroups(final String part, final List<Integer> groups, final boolean v4Last) {
        if (part.isEmpty()) {
            return true;
        }
        final String[] fields = part.split(":", -1);
        for (int i = 0; i < fields.length; i++) {
            final String field = fields[i];
            if (v4Last && i == fields.length - 1 && field.indexOf('.') >= 0) {
                final byte[] v4 = parseV4(field);
                if (v4 == null) {
                    return false;
                }
                groups.add((v4[0] & 0xff) << 8 | v4[1] & 0xff);
                groups.add((v4[2] & 0xff) << 8 | v4[3] & 0xff);
                continue;
            }
            if (field.isEmpty() || field.length() > 4) {
                return false;
            }
            for (int c = 0; c < field.length(); c++) {
                if ("0123456789abcdefABCDEF".indexOf(field.charAt(c)) < 0) {
                    return false;
                }
            }
            groups.add(Integer.parseInt(field, 16));
        }
        return true;
    }
}
