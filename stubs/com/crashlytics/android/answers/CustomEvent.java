// Stand-in for the Answers analytics SDK, which no registry serves.
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent<CustomEvent> {

    public CustomEvent(String eventName) {
        put("name", eventName);
    }
}
