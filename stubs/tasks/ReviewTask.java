// Stand-in for the review task: a finished result that reaches its listeners later on the main
// looper.
package tasks;

import android.os.Handler;
import android.os.Looper;

public class ReviewTask {
    private final boolean successful;
    private final Object result;

    public ReviewTask(boolean successful, Object result) {
        this.successful = successful;
        this.result = result;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Object getResult() {
        return result;
    }

    public void addListener(ReviewTaskListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onReviewTaskComplete(this));
    }
}
