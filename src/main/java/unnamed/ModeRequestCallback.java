/*
 * Both methods receive the mode of the request; onFailure also gets the cause.
 */
package unnamed;

import com.jalvator.batterysaver.powerbattery.mode.ModeModel;

/**
 * Result of a mode store request (add or update).
 */
public interface ModeRequestCallback {

    void onSuccess(ModeModel mode);

    void onFailure(ModeModel mode, Throwable e);

}
