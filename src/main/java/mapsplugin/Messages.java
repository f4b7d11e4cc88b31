/*
 * Holds the data classes exchanged with the Flutter side and a codec that writes each of them as a
 * one-byte type tag followed by a list of its fields, which are read back in the same order.
 * Nested values go through the same codec, so a camera position's target gets its own lat/lng tag.
 */
package mapsplugin;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import io.flutter.plugin.common.BinaryMessenger;
import m9.StandardMessageCodec;

/**
 * The message types and codec of the maps channels to the Flutter side.
 */
public final class Messages {

    /**
     * Where the map's events go: the messenger, and the suffix that tells map views apart.
     */
    public static final class MapsCallbackApi {

        public final BinaryMessenger binaryMessenger;
        // "" or the suffix with its leading dot, e.g. ".1".
        public final String messageChannelSuffix;

        public MapsCallbackApi(BinaryMessenger binaryMessenger, String messageChannelSuffix) {
            this.binaryMessenger = binaryMessenger;
            // An empty suffix stays empty so that channel names get no dot; any other suffix gets
            // a dot in front, so "1" becomes ".1".
            this.messageChannelSuffix = messageChannelSuffix.isEmpty() ? "" : "." + messageChannelSuffix;
        }
    }

    public static final class PlatformLatLng {

        /**
         * The coordinates are boxed, so either one can be null.
         */
        public Double latitude;
        public Double longitude;

        public PlatformLatLng(Double latitude, Double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    public static final class PlatformCameraPosition {

        public Double bearing;
        public PlatformLatLng target;
        public Double tilt;
        public Double zoom;
    }

    /**
     * The standard codec plus the data classes above, each written as the list of its fields.
     */
    public static final class PigeonCodec extends StandardMessageCodec {

        public static final PigeonCodec INSTANCE = new PigeonCodec();

        private static final byte LAT_LNG = (byte) 129;
        private static final byte CAMERA_POSITION = (byte) 130;

        @Override
        protected void writeValue(ByteArrayOutputStream out, Object value) {
            if (value instanceof PlatformLatLng) {
                PlatformLatLng latLng = (PlatformLatLng) value;
                out.write(LAT_LNG);
                // The fields go as a list in constructor order, latitude then longitude, and
                // readValueOfType relies on that order.
                writeValue(out, Arrays.asList(latLng.latitude, latLng.longitude));
            } else if (value instanceof PlatformCameraPosition) {
                PlatformCameraPosition position = (PlatformCameraPosition) value;
                out.write(CAMERA_POSITION);
                // target goes back through writeValue, so it takes the PlatformLatLng branch and
                // gets its own tag inside the list.
                writeValue(out, Arrays.asList(position.bearing, position.target, position.tilt, position.zoom));
            } else {
                // Any other value falls through to the base codec's own encoding.
                super.writeValue(out, value);
            }
        }

        @Override
        protected Object readValueOfType(byte type, ByteBuffer buffer) {
            if (type == LAT_LNG) {
                List<?> fields = (List<?>) readValue(buffer);
                // A list with fewer than two entries throws IndexOutOfBoundsException, and a
                // non-Double entry throws ClassCastException.
                return new PlatformLatLng((Double) fields.get(0), (Double) fields.get(1));
            }
            if (type == CAMERA_POSITION) {
                List<?> fields = (List<?>) readValue(buffer);
                PlatformCameraPosition position = new PlatformCameraPosition();
                position.bearing = (Double) fields.get(0);
                // The cast holds only if readValue returned the object that the LAT_LNG branch
                // builds for the nested tag.
                position.target = (PlatformLatLng) fields.get(1);
                position.tilt = (Double) fields.get(2);
                position.zoom = (Double) fields.get(3);
                return position;
            }
            return super.readValueOfType(type, buffer);
        }
    }
}
