package wrapped;

import android.os.IInterface;

/**
 * An opaque object that travels as a binder, such as a camera update or a screen point.
 */
public interface WrappedObject extends IInterface {
}
