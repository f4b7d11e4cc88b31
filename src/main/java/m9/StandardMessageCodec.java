/*
 * Turns values into bytes and back for a message channel. encodeMessage serialises into a growable
 * stream and copies the bytes into a direct buffer, and decodeMessage switches the buffer to
 * little-endian and reads one value. writeValue and readValueOfType recurse for lists and maps.
 * Subclasses override both, writing their own type byte and passing other values to super. Both
 * directions must agree on these codes and on the order of fields.
 */
package m9;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MessageCodec;

/**
 * The standard message codec: each value is a type byte, then the value. Sizes are ints and
 * numbers are little-endian. Subclasses add types with codes above 127.
 */
public class StandardMessageCodec implements MessageCodec<Object> {

    /**
     * Codes 5 and 9 to 11 are not used here; readValueOfType rejects any code it lacks.
     */
    private static final byte NULL = 0;
    private static final byte TRUE = 1;
    private static final byte FALSE = 2;
    private static final byte INT = 3;
    private static final byte LONG = 4;
    private static final byte DOUBLE = 6;
    private static final byte STRING = 7;
    private static final byte BYTES = 8;
    private static final byte LIST = 12;
    private static final byte MAP = 13;

    @Override
    public ByteBuffer encodeMessage(Object message) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeValue(out, message);
        // The buffer is sized to exactly the written bytes; flip sets the position to 0 and the
        // limit to the end, so the receiver reads from the start.
        ByteBuffer buffer = ByteBuffer.allocateDirect(out.size());
        buffer.put(out.toByteArray()).flip();
        return buffer;
    }

    // Reads one value from the buffer's position on; a null buffer gives null.
    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        // The writers put the low byte first, so reads must be little-endian too; an int 1 arrives
        // as 01 00 00 00.
        message.order(ByteOrder.LITTLE_ENDIAN);
        return readValue(message);
    }

    protected void writeValue(ByteArrayOutputStream out, Object value) {
        if (value == null) {
            out.write(NULL);
        } else if (value instanceof Boolean) {
            // Booleans need no payload, because the type byte alone carries the value.
            out.write((Boolean) value ? TRUE : FALSE);
        } else if (value instanceof Integer) {
            out.write(INT);
            writeInt(out, (Integer) value);
        } else if (value instanceof Long) {
            out.write(LONG);
            writeLong(out, (Long) value);
        } else if (value instanceof Double) {
            out.write(DOUBLE);
            // Doubles travel as their raw IEEE 754 bits, written like a long.
            writeLong(out, Double.doubleToLongBits((Double) value));
        } else if (value instanceof String) {
            out.write(STRING);
            // The length prefix counts UTF-8 bytes, not characters, so "é" has length 2.
            writeBytes(out, ((String) value).getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof byte[]) {
            out.write(BYTES);
            writeBytes(out, (byte[]) value);
        } else if (value instanceof List) {
            out.write(LIST);
            // The count comes first, then each element goes through writeValue, so nested lists
            // and subclass types also work as elements.
            writeInt(out, ((List<?>) value).size());
            for (Object element : (List<?>) value) {
                writeValue(out, element);
            }
        } else if (value instanceof Map) {
            out.write(MAP);
            writeInt(out, ((Map<?, ?>) value).size());
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Each entry is written as key then value, in the map's iteration order.
                writeValue(out, entry.getKey());
                writeValue(out, entry.getValue());
            }
        } else {
            // Any other type, such as Float or Short, is rejected rather than converted.
            throw new IllegalArgumentException("Unsupported value: " + value);
        }
    }

    protected final Object readValue(ByteBuffer buffer) {
        // Consumes the type byte and then the payload, leaving the position just past this value,
        // so list and map elements can be read back to back.
        return readValueOfType(buffer.get(), buffer);
    }

    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        switch (type) {
            case NULL:
                return null;
            case TRUE:
                return true;
            case FALSE:
                return false;
            case INT:
                return buffer.getInt();
            case LONG:
                return buffer.getLong();
            case DOUBLE:
                return buffer.getDouble();
            case STRING:
                return new String(readBytes(buffer), StandardCharsets.UTF_8);
            case BYTES:
                return readBytes(buffer);
            case LIST: {
                int size = buffer.getInt();
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue(buffer));
                }
                return list;
            }
            case MAP: {
                int size = buffer.getInt();
                // Readers get a HashMap, so the sender's entry order is not kept.
                Map<Object, Object> map = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    // Java evaluates arguments left to right, so the key is read before its value.
                    map.put(readValue(buffer), readValue(buffer));
                }
                return map;
            }
            default:
                throw new IllegalArgumentException("Message corrupted, type " + type);
        }
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        for (int i = 0; i < 4; i++) {
            // The low byte goes first, and write keeps only the lowest 8 bits, so 258 becomes 02
            // 01 00 00.
            out.write(value >>> (8 * i));
        }
    }

    private static void writeLong(ByteArrayOutputStream out, long value) {
        // The low 32 bits go first, then the high half, giving eight little-endian bytes.
        writeInt(out, (int) value);
        writeInt(out, (int) (value >>> 32));
    }

    private static void writeBytes(ByteArrayOutputStream out, byte[] bytes) {
        writeInt(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    private static byte[] readBytes(ByteBuffer buffer) {
        // Reads the four-byte length, then exactly that many bytes.
        byte[] bytes = new byte[buffer.getInt()];
        buffer.get(bytes);
        return bytes;
    }
}
