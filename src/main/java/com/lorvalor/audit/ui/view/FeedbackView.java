/*
 * Single callback fired when feedback submission completes.
 */
package com.lorvalor.audit.ui.view;

public interface FeedbackView {
    void feedbackComplete();
}
