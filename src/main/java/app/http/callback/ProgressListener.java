/*
 * Callback that receives each Progress update of a transfer.
 */
package app.http.callback;

import app.http.model.Progress;

public interface ProgressListener {

    void dispatch(Progress progress);

}
