// Stand-in for the BitTorrent swarm (not served here): bencode, the torrent file format.
package swarm;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Strings decode to byte[], integers to Long, lists to List, dictionaries to TreeMap with String keys. */
public final class Bencode {
    private final byte[] data;
    private int pos;
    /** Raw bytes of the top-level dictionary's "info" value, as read. */
    public byte[] rawInfo;

    private Bencode(byte[] data) {
        this.data = data;
    }

    public static Object decode(byte[] data) {
        return decodeWithInfo(data).value;
    }

    static Result decodeWithInfo(byte[] data) {
        Bencode b = new Bencode(data);
        Object value = b.read(0);
        if (b.pos != data.length) throw new IllegalArgumentException("trailing data");
        Result r = new Result();
        r.value = value;
        r.rawInfo = b.rawInfo;
        return r;
    }

    static final class Result {
        Object value;
        byte[] rawInfo;
    }

    private Object read(int depth) {
        if (pos >= data.length) throw new IllegalArgumentException("truncated");
        byte c = data[pos];
        if (c == 'i') {
            int end = indexOf('e', pos + 1);
            // Long.parseLong here also accepts a leading '+', leading zeros and "-0", all of which
            // bencode forbids, so such integers decode instead of being rejected.
            long v = Long.parseLong(new String(data, pos + 1, end - pos - 1, StandardCharsets.US_ASCII));
            pos = end + 1;
            return v;
        }
        if (c == 'l') {
            pos++;
            List<Object> list = new ArrayList<>();
            while (peek() != 'e') list.add(read(depth + 1));
            pos++;
            return list;
        }
        if (c == 'd') {
            pos++;
            Map<String, Object> map = new TreeMap<>();
            while (peek() != 'e') {
                String key = new String((byte[]) readString(), StandardCharsets.ISO_8859_1);
                int start = pos;
                Object value = read(depth + 1);
                if (depth == 0 && key.equals("info")) {
                    rawInfo = new byte[pos - start];
                    System.arraycopy(data, start, rawInfo, 0, rawInfo.length);
                }
                // Keys are accepted in any order, and a repeated key silently keeps its last
                // value, whereas bencode requires dictionary keys to be unique and sorted.
                map.put(key, value);
            }
            pos++;
            return map;
        }
        if (c >= '0' && c <= '9') return readString();
        throw new IllegalArgumentException("bad bencode at " + pos);
    }

    private Object readString() {
        int colon = indexOf(':', pos);
        int len = Integer.parseInt(new String(data, pos, colon - pos, StandardCharsets.US_ASCII));
        if (len < 0 || colon + 1 + len > data.length) throw new IllegalArgumentException("truncated");
        byte[] s = new byte[len];
        System.arraycopy(data, colon + 1, s, 0, len);
        pos = colon + 1 + len;
        return s;
    }

    private byte peek() {
        if (pos >= data.length) throw new IllegalArgumentException("truncated");
        return data[pos];
    }

    private int indexOf(char ch, int from) {
        for (int i = from; i < data.length; i++) if (data[i] == ch) return i;
        throw new IllegalArgumentException("truncated");
    }

    public static byte[] encode(Object value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, value);
        return out.toByteArray();
    }

    @SuppressWarnings("unchecked")
    private static void write(ByteArrayOutputStream out, Object v) {
        if (v instanceof String) v = ((String) v).getBytes(StandardCharsets.UTF_8);
        if (v instanceof byte[]) {
            byte[] s = (byte[]) v;
            out.writeBytes((s.length + ":").getBytes(StandardCharsets.US_ASCII));
            out.writeBytes(s);
        } else if (v instanceof Number) {
            out.writeBytes(("i" + ((Number) v).longValue() + "e").getBytes(StandardCharsets.US_ASCII));
        } else if (v instanceof List) {
            out.write('l');
            for (Object o : (List<Object>) v) write(out, o);
            out.write('e');
        } else if (v instanceof Map) {
            out.write('d');
            for (Map.Entry<String, Object> e : new TreeMap<>((Map<String, Object>) v).entrySet()) {
                write(out, e.getKey().getBytes(StandardCharsets.ISO_8859_1));
                write(out, e.getValue());
            }
            out.write('e');
        } else {
            throw new IllegalArgumentException("cannot bencode " + v);
        }
    }
}
