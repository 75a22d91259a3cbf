// Stand-in for the review task's completion listener.
package tasks;

public interface ReviewTaskListener {
    void onReviewTaskComplete(ReviewTask task);
}
