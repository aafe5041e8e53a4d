/*
 * Immutable carrier of a dialog title and content text, created only through getInstance because
 * the constructor is private.
 */
package com.brimerex.android.common.messaging.message;

/**
 * Asks the visible activity to show an error dialog with this title and content.
 */
public final class ErrorDialogMessage extends Message {
    private final String title;
    private final String content;

    private ErrorDialogMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns a new instance on every call, and null arguments are stored as given.
     */
    public static ErrorDialogMessage getInstance(String title, String content) {
        return new ErrorDialogMessage(title, content);
    }
}
