package listeners;

import status.StatusUpdate;

/**
 * Holder of the listener of status changes.
 */
public interface AuthListener {

    interface Callback {
        void onUpdate(StatusUpdate update);
    }
}
