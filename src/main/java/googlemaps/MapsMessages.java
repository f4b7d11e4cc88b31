/*
 * Carries marker clusters across the maps channel. PlatformCluster pairs a manager id with its
 * marker ids, and MapsCodec extends the standard codec so that a cluster is written as type byte
 * 128 followed by a two-element list and read back from that list.
 */
package googlemaps;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import m9.StandardMessageCodec;

/**
 * The messages and codec of the maps channels.
 */
public final class MapsMessages {

    // A cluster: its manager and the ids of its markers.
    public static final class PlatformCluster {

        public final String clusterManagerId;
        public final List<Object> markerIds;

        public PlatformCluster(String clusterManagerId, List<Object> markerIds) {
            this.clusterManagerId = clusterManagerId;
            this.markerIds = markerIds;
        }
    }

    public static final class MapsCodec extends StandardMessageCodec {

        public static final MapsCodec INSTANCE = new MapsCodec();

        /**
         * Above 127, so it cannot clash with the base codec's own type codes.
         */
        private static final byte CLUSTER = (byte) 128;

        @Override
        protected void writeValue(ByteArrayOutputStream out, Object value) {
            if (value instanceof PlatformCluster) {
                PlatformCluster cluster = (PlatformCluster) value;
                out.write(CLUSTER);
                // The fields go as a plain list of manager id then marker ids, and readValueOfType
                // depends on this order.
                writeValue(out, Arrays.asList(cluster.clusterManagerId, cluster.markerIds));
            } else {
                super.writeValue(out, value);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        protected Object readValueOfType(byte type, ByteBuffer buffer) {
            // Other type bytes go to the base codec, which throws on codes it does not know.
            if (type != CLUSTER) {
                return super.readValueOfType(type, buffer);
            }
            List<Object> fields = (List<Object>) readValue(buffer);
            // The casts assume index 0 holds a String and index 1 a list, as writeValue produces.
            return new PlatformCluster((String) fields.get(0), (List<Object>) fields.get(1));
        }
    }
}
