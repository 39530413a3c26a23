package com.netflix.mediaclient.service.error;

/**
 * What an alert dialog shows: a title, a message and one button with what it runs
 * (AlertDialogFactory builds the dialog; its TwoButtonAlertDialogDescriptor adds a second button).
 */
public class AlertDialogDescriptor {
    public final String title;
    public final String message;
    public final String posButtonLabel;
    public final Runnable posButtonHandler;
    /** Run when the Escape key closes the dialog; null for none. */
    public Runnable escKeyHandler;

    public AlertDialogDescriptor(String title, String message, String posButtonLabel, Runnable posButtonHandler) {
        this.title = title;
        this.message = message;
        this.posButtonLabel = posButtonLabel;
        this.posButtonHandler = posButtonHandler;
    }
}
