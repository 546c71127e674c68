// Stand-in for the Answers analytics SDK, which no registry serves.
package com.crashlytics.android.answers;

public class RatingEvent extends AnswersEvent<RatingEvent> {

    public RatingEvent putRating(int rating) {
        return put("rating", rating);
    }

    public RatingEvent putContentName(String contentName) {
        return put("contentName", contentName);
    }

    public RatingEvent putContentType(String contentType) {
        return put("contentType", contentType);
    }

    public RatingEvent putContentId(String contentId) {
        return put("contentId", contentId);
    }
}
